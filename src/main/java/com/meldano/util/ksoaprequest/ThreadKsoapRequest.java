/*
 * Fetches data from remote HTTP and SOAP services and turns the JSON in their replies into the
 * app's value objects. Three methods follow one path: build an Apache HttpClient with a 5 s
 * connect and 20 s read timeout, send a GET whose query string is built by joining the arguments
 * onto the URL, read the whole body as text, then walk it with org.json. TelCheck instead sends a
 * ksoap2 envelope and cleans the returned string before parsing it. Every method is static and
 * shares no state, and each call builds its own client, so calls may come in any order; each
 * blocks its thread until a reply or a timeout.
 */
package com.meldano.util.ksoaprequest;

import android.util.Log;

import com.meldano.VO.LifeListVO;
import com.meldano.VO.MobileChargeVO;
import com.meldano.VO.OtherMarketVO;
import com.meldano.VO.ZxingProductVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;
import com.meldano.global.JgyxApp;

public class ThreadKsoapRequest {
	

	/**
	 * 最新的通过经纬度获取城市名称方法
	 * @param position   我们取到的经纬度
	 * @return 城市、区、省；失败时对应项为null
	 */
	public static String[] geoCodeToCityName(String position) {
		// Timeouts are in milliseconds; when one expires, execute throws and the outer catch
		// swallows it.
		BasicHttpParams httpParams = new BasicHttpParams();
		// 设置连接超时时间
		HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
		// 设置请求超时时间
		HttpConnectionParams.setSoTimeout(httpParams, 20000);
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		// position is appended as given, without URL encoding, so callers must pass it already in
		// query-safe form.
		String url = "http://" + JgyxApp.HOST_BAIDU + "/geocoder/v2/?ak=YOUR_BAIDU_AK&location="+position+"&output=json&pois=1";
		HttpGet httpGet = new HttpGet(url);
		// Slots are filled in the order city, district, province; any slot not reached before a
		// failure stays null. For example, if district is missing, the caller gets the city, null,
		// null, and the array itself is never null.
		String[] region = new String[3];
		 
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			String result = EntityUtils.toString(httpResponse.getEntity());
			 
			// The inner catch covers only JSON parsing, while failures of the network call fall to
			// the outer catch; both only print the trace.
			try {
				JSONObject jsonObject = new JSONObject(result);
				JSONObject jsonObject1 = jsonObject.getJSONObject("result");
				JSONObject jsonobject_all = jsonObject1
						.getJSONObject("addressComponent");
				String city = jsonobject_all.getString("city"); // 获取当前城市
				region[0] = city;
				String district = jsonobject_all.getString("district"); // 获取区
				region[1] = district;
				String province = jsonobject_all.getString("province"); // 获取省
				region[2] = province;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return region;
	}

	 
	
	/**
	 * 查询手机充值
	 * @param phone
	 * @param Money
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public  static MobileChargeVO TelCheck(String phone,int Money) throws IOException, XmlPullParserException{

        String WSDL = JgyxApp.URL_SERVICE + "AppServices.asmx";
        String METHOD_NAME = "TelCheck";
        String NAMESPACE = "http://tempuri.org/";
        
        // The properties Phone and Money become child elements of the TelCheck operation in the
        // request body.
        SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
        request.addProperty("Phone", phone);
        request.addProperty("Money", Money);
        // Uses a SOAP 1.2 envelope; dotNet set to true makes ksoap2 lay out elements the way an
        // ASP.NET asmx service expects.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = request;
        envelope.dotNet = true; 
        HttpTransportSE httpTransportSE = new HttpTransportSE(WSDL);
        // A null SOAPAction is passed; IOException and XmlPullParserException from the call reach
        // the caller, unlike the JSON errors below.
        httpTransportSE.call(null, envelope);
        String getResponse =  envelope.getResponse().toString(); 
        // The reply holds an array as a quoted, escaped string, so three replaces unquote it:
        // {"x":"[{\"a\":1}]"} becomes {"x":[{"a":1}]}. The last replace strips every backslash,
        // including any inside values.
        String strRes1 = getResponse.replace("\"[{", "[{");  
        String strRes2 = strRes1.replace("}]\"", "}]");
        String strRes3 = strRes2.replace("\\","");
        Log.i("查询手机充值-------", strRes3);
        MobileChargeVO mobileChargeVOvo = null;
		try {
			// The object is created before parsing, so a JSONException still returns it with price
			// and time left unset rather than returning null.
			mobileChargeVOvo = new MobileChargeVO();
			JSONObject jsonObject = new JSONObject(strRes3);
			JSONObject jsonObject1 = jsonObject.getJSONObject("result");
			if (jsonObject1 == null) {
				return null;
			}else{
				String price = jsonObject1.getString("price"); //获取手机号充值的价格
				String time = jsonObject1.getString("time");   //获取手机号关联的运营商有效时间
				mobileChargeVOvo.setPrice(price);
				mobileChargeVOvo.setTime(time);
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mobileChargeVOvo;
	}
	
	 
	/**
	 * Asks for catering places near a coordinate and maps each element of the result array to a
	 * LifeListVO holding name, address, tags, phone and recommended dishes.
	 */
	public static List<LifeListVO> GetLifeList(float lng, float lat) throws IOException, XmlPullParserException{
		 
		BasicHttpParams httpParams = new BasicHttpParams();
		// 设置连接超时时间
		HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
		// 设置请求超时时间
		HttpConnectionParams.setSoTimeout(httpParams, 20000);
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		// The floats are joined with Java's default float formatting, so 116.4f prints as 116.4
		// but a value below 0.001 prints in exponent form, such as 1.0E-4.
		String url = "http://" + JgyxApp.HOST_JUHE + "/catering/query?key=YOUR_JUHE_KEY&lng="+lng+"&lat="+lat;
		HttpGet httpGet = new HttpGet(url);
		List<LifeListVO> lifeListVOList = null;
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			String result = EntityUtils.toString(httpResponse.getEntity());

			// The list exists only once a body has arrived, so a network failure returns null. A
			// parse failure partway returns a partial list instead: if the third element lacks
			// phone, the first two are kept.
			lifeListVOList = new ArrayList<LifeListVO>();
			Log.i("最新生活商城的列表>>>>>>>", result);

			JSONObject jsonObject = new JSONObject(result);
			JSONArray jsonArray = jsonObject.getJSONArray("result");
			for (int i = 0; i < jsonArray.length(); i++) {
				LifeListVO lifeVO = new LifeListVO();
				JSONObject lifeJSONObject = jsonArray.getJSONObject(i);
				String name = lifeJSONObject.getString("name");
				lifeVO.setName(name);
				String address = lifeJSONObject.getString("address");
				lifeVO.setAddress(address);
				String tags = lifeJSONObject.getString("tags");
				lifeVO.setTags(tags);
				String phone = lifeJSONObject.getString("phone");
				lifeVO.setPhone(phone);
				String recommended_dishes = lifeJSONObject
						.getString("recommended_dishes");
				lifeVO.setRecommended_dishes(recommended_dishes);
				lifeListVOList.add(lifeVO);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		// The null check covers the network-failure case; each entry kept is logged by its
		// address.
		if (lifeListVOList != null) {
			for (LifeListVO listVO : lifeListVOList) {
				Log.i("LifeListVO", listVO.getAddress());
			}
		}
		return lifeListVOList;
	}
	
	
	/**
	 * 扫描二维码的产品
	 * @param barcode  扫描到商品返回的条码
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static List<ZxingProductVO> ZxingProduct(String barcode) throws IOException, XmlPullParserException{
		 
		// Same timeout setup as above: 5 s to connect, 20 s to wait for data.
		BasicHttpParams httpParams = new BasicHttpParams();
		// 设置连接超时时间
		HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
		// 设置请求超时时间
		HttpConnectionParams.setSoTimeout(httpParams, 20000);
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		// barcode is appended without encoding; the city id is fixed at 1.
		String url = "http://" + JgyxApp.HOST_JUHEAPI + "/jhbar/bar?appkey=YOUR_JUHE_APPKEY&pkg=com.meldano&barcode="+barcode+"&cityid=1";
		HttpGet httpGet = new HttpGet(url);
		List<ZxingProductVO> zxingProductVOList = null;
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			String result = EntityUtils.toString(httpResponse.getEntity());

			// As in GetLifeList, null means the request failed. An empty list means the body
			// arrived but the JSON broke before the single product was added at the end.
			zxingProductVOList = new ArrayList<ZxingProductVO>();
			Log.i("最新生活商城的列表>>>>>>>", result);

			JSONObject jsonObject = new JSONObject(result);
			// Summary fields are read first; shopNum and eshopNum then decide which of the shop
			// and eshop arrays are read.
			JSONObject result1 = jsonObject.getJSONObject("result");
			JSONObject summary = result1.getJSONObject("summary");
			String name = summary.getString("name");
			String imgurl = summary.getString("imgurl");
			String interval = summary.getString("interval");
			int shopNum = summary.getInt("shopNum");
			int eshopNum = summary.getInt("eshopNum");
			
			ZxingProductVO zxingProductVO = new ZxingProductVO();
			List<OtherMarketVO> otherMarketVOList = new ArrayList<OtherMarketVO>();
			// The four branches cover every mix of zero and non-zero counts. With shopNum 3 and
			// eshopNum 0, only shop is read; with both non-zero, shop entries come before eshop
			// entries in one list.
			if ((shopNum != 0) && (eshopNum == 0)) {
				JSONArray jsonArray = result1.getJSONArray("shop");
				for (int i = 0; i < jsonArray.length(); i++) {
					OtherMarketVO otherMarketVO = new OtherMarketVO();
					JSONObject jsonObject2 = jsonArray.getJSONObject(i);
					String price = jsonObject2.getString("price");
					String shopname = jsonObject2.getString("shopname");
					otherMarketVO.setPrice(price);
					otherMarketVO.setShopname(shopname);
					otherMarketVOList.add(otherMarketVO);
				}
				zxingProductVO.setOtherMarketVO(otherMarketVOList);
			}else if ((shopNum == 0) && (eshopNum != 0)) {
				JSONArray jsonArray = result1.getJSONArray("eshop");
				for (int i = 0; i < jsonArray.length(); i++) {
					OtherMarketVO otherMarketVO = new OtherMarketVO();
					JSONObject jsonObject2 = jsonArray.getJSONObject(i);
					String price = jsonObject2.getString("price");
					String shopname = jsonObject2.getString("shopname");
					jsonObject2.getString("dsid");
					otherMarketVO.setPrice(price);
					otherMarketVO.setShopname(shopname);
					otherMarketVOList.add(otherMarketVO);
				}
				zxingProductVO.setOtherMarketVO(otherMarketVOList);
			}else if ((shopNum != 0) && (eshopNum != 0)) {
				JSONArray jsonArray = result1.getJSONArray("shop");
				JSONArray jsonArray2 = result1.getJSONArray("eshop");
				for (int i = 0; i < jsonArray.length(); i++) {
					OtherMarketVO otherMarketVO = new OtherMarketVO();
					JSONObject jsonObject2 = jsonArray.getJSONObject(i);
					String price = jsonObject2.getString("price");
					String shopname = jsonObject2.getString("shopname");
					otherMarketVO.setPrice(price);
					otherMarketVO.setShopname(shopname);
					otherMarketVOList.add(otherMarketVO);
				}
				for (int i = 0; i < jsonArray2.length(); i++) {
					OtherMarketVO otherMarketVO = new OtherMarketVO();
					JSONObject jsonObject2 = jsonArray2.getJSONObject(i);
					String price = jsonObject2.getString("price");
					String shopname = jsonObject2.getString("shopname");
					otherMarketVO.setPrice(price);
					otherMarketVO.setShopname(shopname);
					otherMarketVOList.add(otherMarketVO);
				}
				zxingProductVO.setOtherMarketVO(otherMarketVOList);
			}else if((shopNum == 0) && (eshopNum == 0)){
				OtherMarketVO otherMarketVO = new OtherMarketVO();
				otherMarketVO.setPrice("没有");
				otherMarketVO.setShopname("没有");
				otherMarketVOList.add(otherMarketVO);
				zxingProductVO.setOtherMarketVO(otherMarketVOList);
			}
			
			
			// These fields are set after the branches, and the product is added last, so the
			// returned list holds at most one element.
			zxingProductVO.setName(name);
			zxingProductVO.setImgurl(imgurl);
			zxingProductVO.setInterval(interval);
			
			zxingProductVOList.add(zxingProductVO);
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		// Logs each product name; on network failure the list is null and nothing is logged.
		if (zxingProductVOList != null) {
			for (ZxingProductVO listVO : zxingProductVOList) {
				Log.i("LifeListVO", listVO.getName());
			}
		}
		return zxingProductVOList;
	}
	
}
