/*
 * Calls remote SOAP web-service operations for the app and turns their JSON replies into value
 * objects, status codes or strings. Each public static method builds a SoapObject named after one
 * remote operation, adds its arguments, wraps it in a SOAP 1.2 envelope, posts it with a fresh
 * HttpTransportSE, and reads the reply text back from the envelope. The service nests its data as
 * a quoted, backslash-escaped JSON string, so most methods first rewrite the reply with plain
 * string replacements and only then hand it to org.json. No mutable state is shared; the only
 * common data are the namespace and endpoint constants, so the calls need no particular order.
 * JSON errors are caught and logged, leaving an empty list, null, an empty string or a fixed
 * default code. Transport and XML errors reach the caller as IOException or
 * XmlPullParserException.
 */
package com.meldano.util.ksoaprequest;

import android.util.Log;

import com.meldano.VO.AddPropertyBrowseVO;
import com.meldano.VO.AllExpress;
import com.meldano.VO.CanPayCityVO;
import com.meldano.VO.Complaint;
import com.meldano.VO.Express;
import com.meldano.VO.FileImageManyVO;
import com.meldano.VO.GetAllPropertyVO;
import com.meldano.VO.GetLouPanXqByPropertyIdVO;
import com.meldano.VO.GetNewPropertyInfoVO;
import com.meldano.VO.GetNoticeByBuildingIdVO;
import com.meldano.VO.GetPropertyXzImagesListVO;
import com.meldano.VO.LifeBigClassificationVO;
import com.meldano.VO.LifeDetailsVO;
import com.meldano.VO.LifeGoodsDetailsVO;
import com.meldano.VO.LifeGoodsVO;
import com.meldano.VO.LifeSmallClassificationVO;
import com.meldano.VO.PayCityVO;
import com.meldano.VO.PayProvince;
import com.meldano.VO.PayUnitPriceVO;
import com.meldano.VO.PayUnitVO;
import com.meldano.VO.RefreshVO;
import com.meldano.VO.UserInfoByPhoneVO;
import com.meldano.VO.ViolationsForCityVO;
import com.meldano.VO.ViolationsInfoVO;
import com.meldano.VO.WuYeRepair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;
import com.meldano.global.JgyxApp;

/**
 * Holds only static methods and four constants. NAMESPACE and URL address the app's own ASMX
 * service, while NAMESPACE2 and URL2 address the phone-number lookup service, which only
 * getMobileCodeInfo uses. URL and URL2 are built from JgyxApp values once, when the class is
 * initialized, so later changes to those values do not move these requests. Every method creates
 * its own SoapObject, envelope and transport, so two calls in flight share nothing but the
 * constants.
 */
public class FwKsoapRequest {
	//请求服务器地址定义
	private static final String NAMESPACE = "http://tempuri.org/";
	//定义webservice服务路径
	private static final String URL = JgyxApp.URL_SERVICE + "AppServices.asmx";
	//请求服务器地址定义--第三方
	private static final String NAMESPACE2 = "http://WebXml.com.cn/";
	//定义webservice服务路径--第三方
	private static final String URL2 = "http://" + JgyxApp.HOST_WEBXML + "/WebServices/MobileCodeWS.asmx";
	
	/* 云管家 */
	
	// 查询所有的楼盘
	@SuppressWarnings("deprecation")
	public static List<GetAllPropertyVO> GetAllProperty(RefreshVO refreshVO,
			String CityName) throws IOException, XmlPullParserException {
		// Fetches one page of properties for a city. Like every call in this class it blocks on
		// network I/O, and Android refuses network access on the main thread, so callers must run
		// it on a worker thread and handle both checked exceptions.
		Log.i("查询所有的楼盘传惨","");
		String METHOD_NAME = "GetAllProperty";
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		// The service's pageSize argument is filled from refreshVO.getPageNum() and its pageIndex
		// from getMaxNum(). The other paged property and mall calls here use the same pairing, so
		// a change to this mapping has to be made in all of them together.
		rpc.addProperty("pageSize", refreshVO.getPageNum());
		rpc.addProperty("pageIndex", refreshVO.getMaxNum());
		rpc.addProperty("CityName", CityName);
		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		// Assigning bodyOut makes rpc the body of the request. The envelope is serialized only
		// inside call, so any argument added to rpc before call is still sent, as the mall methods
		// below rely on.
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		// The first argument is null here and in every method of this class. The call returns only
		// once the HTTP reply has been read and parsed as XML. Network failures surface as
		// IOException and unreadable XML as XmlPullParserException, and nothing in this method
		// catches either, so both go straight to the caller.
		httpTransportSE.call(null, envelope);
		// getResponse yields the first value in the reply body, and its text form is the JSON
		// string the service produced. If the service answers with a SOAP fault, that fault is
		// thrown from here as an exception instead.
		String response = envelope.getResponse().toString();
		// The service returns Data as a quoted JSON string, so three rewrites turn it back into a
		// real array. For example, {"State":1,"Data":"[{\"A\":1}]"} first loses the quote before
		// [{, then the quote after }], and then every backslash. It ends as
		// {"State":1,"Data":[{"A":1}]}, which org.json reads with Data as an array.
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		// Every backslash is removed, including any inside a value. If a value held an escaped
		// quote, that quote would now end the string early, the parse would throw, and the method
		// would return an empty list.
		String strRes3 = strRes2.replace("\\", "");
		Log.i("查询所有的楼盘",strRes3);
		List<GetAllPropertyVO> list = new ArrayList<GetAllPropertyVO>();
		try {
			// Rows are added one by one inside the try. If a row lacks a key, the JSONException
			// ends the loop, but the rows already added are still returned, so the caller cannot
			// tell a short page from a partly parsed one.
			JSONObject JsonObject = new JSONObject(strRes3);
			int state = JsonObject.getInt("State");
			// Rows are read only when State is exactly 1. Any other value, or a reply without
			// State, returns an empty list rather than an error, so an empty result can mean
			// either no data or a refused request.
			if (1 == state) {
				// Data must be an array once the rewrites are done. If the reply did not contain
				// the matched sequences, Data is still a string, this call throws, and the result
				// is an empty list.
				JSONArray jArray = JsonObject.getJSONArray("Data");
				for(int i = 0; i < jArray.length(); i++) {
					GetAllPropertyVO getAllPropertyVO = new GetAllPropertyVO();
					JSONObject jObject = jArray.getJSONObject(i);
					//逐个按键查找
					int AppNewPropertyId = jObject.getInt("AppNewPropertyId");
					int BrowseNum = jObject.getInt("BrowseNum");
					String CoverImage = jObject.getString("CoverImage");
					String HighPrice = jObject.getString("HighPrice");
					String Label = jObject.getString("Label");
					String LowPrice = jObject.getString("LowPrice");
					String PropertyAddress = jObject.getString("PropertyAddress");
					String PropertyLogo = jObject.getString("PropertyLogo");
					String PropertyName = jObject.getString("PropertyName");
					int PropertyType = jObject.getInt("PropertyType");
					getAllPropertyVO.setAppNewPropertyId(AppNewPropertyId);
					getAllPropertyVO.setBrowseNum(BrowseNum);
					getAllPropertyVO.setCoverImage(CoverImage);
					getAllPropertyVO.setHighPrice(HighPrice);
					getAllPropertyVO.setLabel(Label);
					getAllPropertyVO.setLowPrice(LowPrice);
					getAllPropertyVO.setPropertyAddress(PropertyAddress);
					getAllPropertyVO.setPropertyLogo(PropertyLogo);
					getAllPropertyVO.setPropertyName(PropertyName);
					getAllPropertyVO.setPropertyType(PropertyType);
					list.add(getAllPropertyVO);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The returned list is never null. It is empty when State is not 1, when Data has no rows,
		// or when the first row fails to parse.
		return list;
	}
	
	/**
	 * 根据物业分类别（物业类型）分类查询楼盘
	 */
	@SuppressWarnings("deprecation")
	public static List<GetAllPropertyVO> GetPropertyByPropertyType(RefreshVO refreshVO,int PropertyType) throws IOException, XmlPullParserException {
		// Uses the same request and parsing steps as GetAllProperty, but filters by the integer
		// PropertyType instead of a city name, and each row must also carry RowNumber.
		String METHOD_NAME = "GetPropertyByPropertyType";
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("pageSize", refreshVO.getPageNum());
		rpc.addProperty("pageIndex", refreshVO.getMaxNum());
		rpc.addProperty("PropertyType", PropertyType);
		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("查询所有的楼盘",strRes3);
		List<GetAllPropertyVO> list = new ArrayList<GetAllPropertyVO>();
		// A row without RowNumber throws here, where GetAllProperty would accept it, so the same
		// reply shape can give a full list from one method and a shortened list from this one.
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				JSONArray jArray = JsonObject.getJSONArray("Data");
				for(int i = 0; i < jArray.length(); i++) {
					GetAllPropertyVO getAllPropertyVO = new GetAllPropertyVO();
					JSONObject jObject = jArray.getJSONObject(i);
					//逐个按键查找
					int AppNewPropertyId = jObject.getInt("AppNewPropertyId");
					int BrowseNum = jObject.getInt("BrowseNum");
					String CoverImage = jObject.getString("CoverImage");
					String HighPrice = jObject.getString("HighPrice");
					String Label = jObject.getString("Label");
					String LowPrice = jObject.getString("LowPrice");
					String PropertyAddress = jObject.getString("PropertyAddress");
					String PropertyLogo = jObject.getString("PropertyLogo");
					String PropertyName = jObject.getString("PropertyName");
					// Named PropertyType1 because a local variable cannot reuse the parameter's
					// name. It is this row value, not the requested filter, that is stored on the
					// value object.
					int PropertyType1 = jObject.getInt("PropertyType");
					int RowNumber = jObject.getInt("RowNumber");
					getAllPropertyVO.setAppNewPropertyId(AppNewPropertyId);
					getAllPropertyVO.setBrowseNum(BrowseNum);
					getAllPropertyVO.setCoverImage(CoverImage);
					getAllPropertyVO.setHighPrice(HighPrice);
					getAllPropertyVO.setLabel(Label);
					getAllPropertyVO.setLowPrice(LowPrice);
					getAllPropertyVO.setPropertyAddress(PropertyAddress);
					getAllPropertyVO.setPropertyLogo(PropertyLogo);
					getAllPropertyVO.setPropertyName(PropertyName);
					getAllPropertyVO.setPropertyType(PropertyType1);
					getAllPropertyVO.setRowNumber(RowNumber);
					list.add(getAllPropertyVO);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 楼盘模糊搜索
	 * @return
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<GetAllPropertyVO> GetPropertyBySearchContent(RefreshVO refreshVO,int PropertyType,String SearchContent) throws IOException, XmlPullParserException{
		// Runs a text search over properties and parses the rows exactly as
		// GetPropertyByPropertyType does, including the required RowNumber key.
		Log.i("按搜索内容搜索楼盘", PropertyType+"==PropertyType=="+SearchContent+"==SearchContent==");
		String METHOD_NAME = "GetPropertyBySearchContent";
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("pageSize", refreshVO.getPageNum());
		rpc.addProperty("pageIndex", refreshVO.getMaxNum());
	    // SearchContent is sent as given. The kSOAP XML serializer escapes markup characters in
	    // element text, so the search text needs no manual escaping before this point.
	    rpc.addProperty("SearchContent",SearchContent);
		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("查询所有的楼盘",strRes3);
		List<GetAllPropertyVO> list = new ArrayList<GetAllPropertyVO>();
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				JSONArray jArray = JsonObject.getJSONArray("Data");
				for(int i = 0; i < jArray.length(); i++) {
					GetAllPropertyVO getAllPropertyVO = new GetAllPropertyVO();
					JSONObject jObject = jArray.getJSONObject(i);
					//逐个按键查找
					int AppNewPropertyId = jObject.getInt("AppNewPropertyId");
					int BrowseNum = jObject.getInt("BrowseNum");
					String CoverImage = jObject.getString("CoverImage");
					String HighPrice = jObject.getString("HighPrice");
					String Label = jObject.getString("Label");
					String LowPrice = jObject.getString("LowPrice");
					String PropertyAddress = jObject.getString("PropertyAddress");
					String PropertyLogo = jObject.getString("PropertyLogo");
					String PropertyName = jObject.getString("PropertyName");
					int PropertyType1 = jObject.getInt("PropertyType");
					int RowNumber = jObject.getInt("RowNumber");
					getAllPropertyVO.setAppNewPropertyId(AppNewPropertyId);
					getAllPropertyVO.setBrowseNum(BrowseNum);
					getAllPropertyVO.setCoverImage(CoverImage);
					getAllPropertyVO.setHighPrice(HighPrice);
					getAllPropertyVO.setLabel(Label);
					getAllPropertyVO.setLowPrice(LowPrice);
					getAllPropertyVO.setPropertyAddress(PropertyAddress);
					getAllPropertyVO.setPropertyLogo(PropertyLogo);
					getAllPropertyVO.setPropertyName(PropertyName);
					getAllPropertyVO.setPropertyType(PropertyType1);
					getAllPropertyVO.setRowNumber(RowNumber);
					list.add(getAllPropertyVO);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	/**
	 * 楼栋公告
	 * @return
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<GetNoticeByBuildingIdVO> GetNoticeByBuildingId(RefreshVO refreshVO,int AppBuildingId) throws IOException, XmlPullParserException{
			// Fetches one page of notices for a building. Unlike the property queries, the service
			// names its paging arguments pageNum and MaxNum, and the two RefreshVO values go to
			// the slots with matching names.
			String METHOD_NAME = "GetNoticeByBuildingId";
			SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
			rpc.addProperty("pageNum", refreshVO.getPageNum());
			rpc.addProperty("MaxNum", refreshVO.getMaxNum());
			rpc.addProperty("AppBuildingId",AppBuildingId);
			// 设置要发给webservice的soap信息
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER12);
			envelope.bodyOut = rpc;
			envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
			HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
			httpTransportSE.call(null, envelope);
			String response = envelope.getResponse().toString();
			String strRes1 = response.replace("\"[{", "[{");
			String strRes2 = strRes1.replace("}]\"", "}]");
			String strRes3 = strRes2.replace("\\", "");
			Log.i("查询所有的楼盘",strRes3);
			List<GetNoticeByBuildingIdVO> list = new ArrayList<GetNoticeByBuildingIdVO>();
			try {
				JSONObject JsonObject = new JSONObject(strRes3);
				int state = JsonObject.getInt("State");
				if (1 == state) {
					JSONArray jArray = JsonObject.getJSONArray("Data");
					for(int i = 0; i < jArray.length(); i++) {
						GetNoticeByBuildingIdVO getNoticeByBuildingIdVO = new GetNoticeByBuildingIdVO();
						JSONObject jObject = jArray.getJSONObject(i);
						//逐个按键查找
						String AppNoticeContent = jObject.getString("AppNoticeContent");
						String AppNoticePublishTime = jObject.getString("AppNoticePublishTime");
						int RowNumber = jObject.getInt("RowNumber");
						// Each notice row must carry RowNumber and Totle as integers. Totle is
						// read per row and stored on each value object, so an empty page leaves no
						// row to hold it.
						int Totle = jObject.getInt("Totle");
						getNoticeByBuildingIdVO.setAppNoticeContent(AppNoticeContent);
						getNoticeByBuildingIdVO.setAppNoticePublishTime(AppNoticePublishTime);
						getNoticeByBuildingIdVO.setRowNumber(RowNumber);
						getNoticeByBuildingIdVO.setTotle(Totle);
						list.add(getNoticeByBuildingIdVO);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return list;
	}
	
	/**
	 * 楼盘详情查询
	 * @return
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<GetLouPanXqByPropertyIdVO> GetLouPanXqByPropertyId(int AppNewPropertyId) throws IOException, XmlPullParserException{
		// Returns the detail sections of one property, one entry per row in Data, each with its
		// own InfoType and AppPropertyInfoId. The list is empty when State is not 1.
		String METHOD_NAME = "GetLouPanXqByPropertyId";
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("AppNewPropertyId", AppNewPropertyId);
		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("查询所有的楼盘详情------",strRes3);
		List<GetLouPanXqByPropertyIdVO> list = new ArrayList<GetLouPanXqByPropertyIdVO>();
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				JSONArray jArray = JsonObject.getJSONArray("Data");
				for(int i = 0; i < jArray.length(); i++) {
					GetLouPanXqByPropertyIdVO getLouPanXqByPropertyIdVO = new GetLouPanXqByPropertyIdVO();
					JSONObject jObject = jArray.getJSONObject(i);
					//逐个按键查找
					int APNewPropertyId = jObject.getInt("AppNewPropertyId");
					int InfoType = jObject.getInt("InfoType");
					String Title = jObject.getString("Title");
					String ImageUrl = jObject.getString("ImageUrl");
					String Contents = jObject.getString("Contents");
					int BrowseNum = jObject.getInt("BrowseNum");
					int AppPropertyInfoId = jObject.getInt("AppPropertyInfoId");
					getLouPanXqByPropertyIdVO.setAppNewPropertyId(APNewPropertyId);
					getLouPanXqByPropertyIdVO.setImageUrl(ImageUrl);
					getLouPanXqByPropertyIdVO.setInfoType(InfoType);
					getLouPanXqByPropertyIdVO.setTitle(Title);
					getLouPanXqByPropertyIdVO.setContents(Contents);
					getLouPanXqByPropertyIdVO.setBrowseNum(BrowseNum);
					getLouPanXqByPropertyIdVO.setAppPropertyInfoId(AppPropertyInfoId);
					list.add(getLouPanXqByPropertyIdVO);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 浏览楼盘时增加浏览数量
	 * @return
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static AddPropertyBrowseVO AddPropertyBrowse(int AppNewPropertyId) throws IOException, XmlPullParserException{
		// Increments the browse count of one property on the server and returns the count the
		// server reports. Unlike the list calls, it returns null when State is not 1 or the reply
		// is not JSON, so callers must check for null.
		String METHOD_NAME = "AddPropertyBrowse";
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("AppNewPropertyId", AppNewPropertyId);
		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		// Here Data is a one-element array that is unwrapped to a bare object rather than to an
		// array. For example, {"State":1,"Data":"[{\"Count\":7}]"} becomes
		// {"State":1,"Data":{"Count":7}} after the three rewrites, and the method returns an
		// object with count 7. A Data array of two or more objects would become invalid JSON and
		// give null.
		String strRes1 = response.replace("\"[{", "{");
		String strRes2 = strRes1.replace("}]\"", "}");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("根据约会id查询该约会的详细内容",strRes3);
		AddPropertyBrowseVO addPropertyBrowseVO = null;
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				// The object is created before Data and Count are read. If either is missing, the
				// exception leaves this object with its count unset, and it is returned instead of
				// null.
				addPropertyBrowseVO = new AddPropertyBrowseVO();
				JSONObject jObject = JsonObject.getJSONObject("Data");
				int count = jObject.getInt("Count");
				addPropertyBrowseVO.setCount(count);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return addPropertyBrowseVO;
	}
	
	
	
	/**
	 * 商品多个图片
	 * @param goodsId
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static List<FileImageManyVO> imgLifeDetailList(int goodsId) throws IOException, XmlPullParserException{
		// Fetches the image list of one mall item by sending only Id to the remote operation
		// zhGetListByPage. That is the same operation name the paged method zhGetListByPage below
		// uses. Rows here must carry JzfLifeId, LifeImagesURL and JzfImagesId.
		String METHOD_NAME = "zhGetListByPage";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("Id", goodsId);
		
		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("查询生活商城商品多个图片",strRes3);
		Log.i("查询生活商城商品id",goodsId+"");
		List<FileImageManyVO> list = new ArrayList<FileImageManyVO>();
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				JSONArray jArray = JsonObject.getJSONArray("Data");
				for(int i = 0; i < jArray.length(); i++) {
					FileImageManyVO fileImageManyVO = new FileImageManyVO();
					JSONObject jObject = jArray.getJSONObject(i);
					//逐个按键查找
					int JzfLifeId = jObject.getInt("JzfLifeId");
					String LifeImagesURL = jObject.getString("LifeImagesURL");
					int JzfImagesId = jObject.getInt("JzfImagesId");
					fileImageManyVO.setJzfLifeId(JzfLifeId);
					fileImageManyVO.setJzfImagesId(JzfImagesId);
					fileImageManyVO.setLifeImagesURL(LifeImagesURL);
					list.add(fileImageManyVO);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return list;
	}
	
	
	/**
	 * 全景看房图片
	 * @return
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<GetPropertyXzImagesListVO> GetPropertyXzImagesList(int AppPropertyInfoId) throws IOException, XmlPullParserException{
			// Returns the panorama images for one property info section. Each row's ImagesOrder is
			// copied as-is and the list keeps the server's row order, so any sorting by
			// ImagesOrder is left to the caller.
			String METHOD_NAME = "GetPropertyXzImagesList";
			SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
			rpc.addProperty("AppPropertyInfoId",AppPropertyInfoId);
			// 设置要发给webservice的soap信息
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER12);
			envelope.bodyOut = rpc;
			envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
			HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
			httpTransportSE.call(null, envelope);
			String response = envelope.getResponse().toString();
			String strRes1 = response.replace("\"[{", "[{");
			String strRes2 = strRes1.replace("}]\"", "}]");
			String strRes3 = strRes2.replace("\\", "");
			Log.i("查询全景看房图片",strRes3);
			List<GetPropertyXzImagesListVO> list = new ArrayList<GetPropertyXzImagesListVO>();
			try {
				JSONObject JsonObject = new JSONObject(strRes3);
				int state = JsonObject.getInt("State");
				if (1 == state) {
					JSONArray jArray = JsonObject.getJSONArray("Data");
					for(int i = 0; i < jArray.length(); i++) {
						GetPropertyXzImagesListVO getPropertyXzImagesListVO = new GetPropertyXzImagesListVO();
						JSONObject jObject = jArray.getJSONObject(i);
						//逐个按键查找
						int InAppPropertyInfoIdd = jObject.getInt("AppPropertyInfoId");
						int ImagesOrder = jObject.getInt("ImagesOrder");
						String XzImages = jObject.getString("XzImages");
						getPropertyXzImagesListVO.setAppPropertyInfoId(InAppPropertyInfoIdd);
						getPropertyXzImagesListVO.setImagesOrder(ImagesOrder);
						getPropertyXzImagesListVO.setXzImages(XzImages);
						list.add(getPropertyXzImagesListVO);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return list;
	}

	
	/**
	 * 预约生活商城商品
	 * @param AppUserID
	 * @param id
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static int AddBookingOrder(int AppUserID,int id) throws IOException,
			XmlPullParserException {
		// Books a mall item for a user and returns the reply's State unchanged; Data is not read.
		String METHOD_NAME = "AddBookingOrder";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("AppUserId", AppUserID);
		rpc.addProperty("ProductId", id);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("查询生活商城商品预约",strRes3);
		Log.i("查询生活商城商品用户的-id",AppUserID+"");
		Log.i("查询生活商城商品的--id",id+"");
		// 3 is returned when the reply is not JSON or has no integer State, so a parse failure and
		// a real State of 3 look the same to the caller.
		int sta = 3;
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			sta = JsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sta;
	}
	
	
	
	/**
	 * 添加用户活动页面手机充值记录
	 * 
	 * @param AppUserId
	 * @param money
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static int InsertActivityUser(int AppUserId,String money) throws IOException,
			XmlPullParserException {
		Log.i("添加用户活动页面手机充值记录",AppUserId + "=====" + money);
		// Records a phone top-up on the activity page for a user and returns the reply's State.
		// money is sent as a string, so its format is whatever the caller built; nothing here
		// checks it.
		String METHOD_NAME = "InsertActivityUser";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("AppUserId", AppUserId);
		rpc.addProperty("money", money);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("添加用户活动页面手机充值记录",strRes3);
		// 3 is returned when the reply cannot be parsed or lacks an integer State, the same rule
		// as in AddBookingOrder.
		int sta = 3;
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			sta = JsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sta;
	}
	
	
	/**
	 * 更新用户余额
	 * 
	 * @param AppUserId
	 * @param Money
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static int UpdateUserBalance(int AppUserId,String Money) throws IOException,
			XmlPullParserException {
		Log.i("添加用户活动页面手机充值记录",AppUserId + "=====" + Money);
		// Sends a balance amount for a user as a string and returns State. The argument log uses
		// the same tag as InsertActivityUser, so in the log the two calls are told apart only by
		// the values that follow the tag.
		String METHOD_NAME = "UpdateUserBalance";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("AppUserId", AppUserId);
		rpc.addProperty("Money", Money);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("更新用户余额",strRes3);
		// As in the two calls above, 3 is returned when the reply cannot be parsed.
		int sta = 3;
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			sta = JsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sta;
	}
	
	/**
	 * 查询用户是否预约过生活服务商城的商品
	 * @param AppUserID
	 * @param id
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static int QueryUserIsBooking(int AppUserID,int id) throws IOException,
			XmlPullParserException {
		// Asks whether a user has already booked a mall item. The answer is the reply's State, and
		// 2 is returned when the reply cannot be parsed.
		String METHOD_NAME = "QueryUserIsBooking";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("AppUserId", AppUserID);
		rpc.addProperty("ProductId", id);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("查询生活商城商品预约",strRes3);
		Log.i("查询生活商城商品用户的-id",AppUserID+"");
		Log.i("查询生活商城商品的--id",id+"");
		int sta = 2;
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			// Data must parse as an array before State is read. A reply whose Data is missing or
			// is not an array keeps the default 2, even if it carries a valid State.
			JSONArray jArray = JsonObject.getJSONArray("Data");
			sta = JsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sta;
	}
	
	/**
	 * 查询用户领取红包金额
	 * @param AppUserID
	 * @param AppNewPropertyId
	 * @param PropertyName
	 * @param CityName
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static int[] QueryUserGrabRedMoney(int AppUserID,int AppNewPropertyId,String PropertyName,String CityName) throws IOException,
			XmlPullParserException {
		Log.e("查询用户领取红包金额",AppUserID+"=="+AppNewPropertyId+"=="+PropertyName+"=="+CityName);
		// Looks up the red-packet amount a user claimed for a property in a city. The four
		// arguments are sent unchanged, and the result comes back as a two-slot array.
		String METHOD_NAME = "QueryUserGrabRedMoney";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("AppUserId", AppUserID);
		rpc.addProperty("AppNewPropertyId", AppNewPropertyId);
		rpc.addProperty("PropertyName", PropertyName);
		rpc.addProperty("CityName", CityName);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.e("查询用户领取红包金额",strRes3);
		// Slot 0 receives State and slot 1 receives Count. Java fills a new array with zeros, so a
		// parse failure returns {0, 0}. Because State is stored before Count is read, a reply with
		// State but no Count returns {State, 0}.
		int[] sta = new int[2];
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			sta[0] = JsonObject.getInt("State");
			sta[1] = JsonObject.getInt("Count");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sta;
	}
	
	/**
	 * 查询固话可否充值
	 * @param phoneno
	 * @param pervalue
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static String FixedLine(String phoneno,int pervalue) throws IOException,
			XmlPullParserException {
		// Checks a landline number and an amount with the service and returns only the game_area
		// field of the result. An empty string means State was not 1 or the reply could not be
		// read.
		String METHOD_NAME = "FixedLine";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		// teltype and chargetype are always sent as 1; only phoneno and pervalue come from the
		// caller.
		rpc.addProperty("teltype", 1);
		rpc.addProperty("phoneno", phoneno);
		rpc.addProperty("pervalue", pervalue);
		rpc.addProperty("chargetype", 1);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		// In this reply Data arrives as a quoted object, not an array, so two more rewrites follow
		// the backslash removal. For example,
		// {"State":1,"Data":"{\"result\":{\"game_area\":\"X\"}}"} first loses its backslashes,
		// then the quote before the first {, then the quote after the last }. It ends as
		// {"State":1,"Data":{"result":{"game_area":"X"}}}.
		String strRes4 = strRes3.replace("\"{", "{");
		String strRes5 = strRes4.replace("}\"", "}");
		Log.i("查询固话可否充值-------", strRes5);
		String cardname = "";
		String inprice = "";
		String game_area = "";
		try {
			JSONObject JsonObject = new JSONObject(strRes5);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				// Data must hold an object named result, and result must hold cardname, inprice
				// and game_area, which are read in that order.
				JSONObject result = JsonObject.getJSONObject("Data");
				JSONObject jObject = result.getJSONObject("result");
				cardname = jObject.getString("cardname");
				inprice = jObject.getString("inprice");
				game_area = jObject.getString("game_area");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// game_area is assigned last. If cardname or inprice is missing, the exception leaves
		// game_area empty, and the method returns "" even when game_area was present in the reply.
		return game_area;
	}
	
	/**
	 * 快递公司列表
	 * 
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static List<AllExpress> GetAllExpress()
			throws IOException, XmlPullParserException {
		// Lists the express companies the service supports. The request has no arguments, and each
		// row yields ExpressName and ExpressNum as strings.
		String METHOD_NAME = "GetAllExpress";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("查询快递公司列表-------", strRes3);
		List<AllExpress> list = new ArrayList<AllExpress>();
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				JSONArray jArray = JsonObject.getJSONArray("Data");
				for (int i = 0; i < jArray.length(); i++) {
					AllExpress allExpress = new AllExpress();
					JSONObject jObject = jArray.getJSONObject(i);
					// 逐个按键查找
					String ExpressName = jObject
							.getString("ExpressName");
					String ExpressNum = jObject
							.getString("ExpressNum");
					allExpress.setExpressName(ExpressName);
					allExpress.setExpressNum(ExpressNum);
					list.add(allExpress);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;

	}
	
	/**
	 * 快递查询
	 * 
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static List<Express> QueryExpress(String ExpressNum,String Company)
			throws IOException, XmlPullParserException {
		// Tracks one shipment by number and company. It returns one Express object per tracking
		// record, and each object repeats the company name, company code and shipment number taken
		// from the shared result.
		String METHOD_NAME = "QueryExpress";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("ExpressNum", ExpressNum);
		rpc.addProperty("Company", Company);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		// These rewrites expect Data as a quoted object followed by another member, not as a
		// quoted array. For example, "Data":"{\"a\":1}","Count":1 first loses the quote before {,
		// then its backslashes. Then the }"," sequence becomes },", leaving
		// "Data":{"a":1},"Count":1.
		String strRes1 = response.replace("\"{", "{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		// The closing quote is removed only where }" is directly followed by ,". If the quoted
		// object were the last member, that quote would remain, parsing would fail, and the list
		// would be empty.
		String strRes4 = strRes3.replace("}\",\"", "},\"");
		// This log shows strRes3, while the text actually parsed is strRes4, so the logged JSON
		// can still contain the quote removed in the last rewrite.
		Log.i("查询快递公司列表-------", strRes3);
		List<Express> list = new ArrayList<Express>();
		try {
			JSONObject JsonObject = new JSONObject(strRes4);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				JSONObject jObject = JsonObject.getJSONObject("Data");
				// Data.result must contain company, com, no and a list array. If any of these is
				// missing, parsing ends before the first record is added, and the list is empty.
				JSONObject Result = jObject.getJSONObject("result");
				String company = Result.getString("company");//公司名称
				String com1 = Result.getString("com");//公司编码
				String no = Result.getString("no");
				JSONArray List1 = Result.getJSONArray("list");
				for(int j = 0 ; j < List1.length() ; j++){
					JSONObject list1 = List1.getJSONObject(j);
					// Each record must contain datetime, remark and zone. A missing key stops the
					// loop at that record, and the earlier records are kept.
					String datetime = list1.getString("datetime");//日期
					String remark = list1.getString("remark");
					String zone = list1.getString("zone");
					// 每条物流记录单独建一个对象
					Express express = new Express();
					express.setCompany(company);
					express.setCom(com1);
					express.setNo(no);
					express.setDatetime(datetime);
					express.setRemark(remark);
					express.setZone(zone);
					list.add(express);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		for (Express e : list) {
			Log.i("Express对象000-------", e + "");
		}
		return list;

	}
	
	
	// 燃气(充值)
	public static String PayRecharge(String provid, String cityid, String type,
			String code, String cardid, String account, String cardnum)
			throws IOException, XmlPullParserException {
		// Submits a gas top-up with seven string fields sent exactly as given. It returns the
		// reply's reason text, or "" when the reply is not JSON or has no reason. No State check
		// is made, so callers judge success from that text alone.
		String METHOD_NAME = "PayRecharge";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("provid", provid);
		rpc.addProperty("cityid", cityid);
		rpc.addProperty("type", type);
		rpc.addProperty("code", code);
		rpc.addProperty("cardid", cardid);
		rpc.addProperty("account", account);
		rpc.addProperty("cardnum", cardnum);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("查询快递公司列表-------", strRes3);
		List<Express> list = new ArrayList<Express>();
		String reason ="";
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			reason = JsonObject.getString("reason");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		for (Express e : list) {
			Log.i("Express对象000-------", e + "");
		}
		return reason;

	}
	
	// 燃气(支持查询的省份)
	public static List<PayProvince> GetCanPayProvince() throws IOException,
			XmlPullParserException {
		// Lists the provinces where gas payment is offered. No arguments are sent, and each row
		// gives ProvinceId and ProvinceName as strings.
		String METHOD_NAME = "GetCanPayProvince";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("查询快递公司列表-------", strRes3);
		List<PayProvince> list = new ArrayList<PayProvince>();
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				JSONArray jArray = JsonObject.getJSONArray("Data");
				for (int i = 0; i < jArray.length(); i++) {
					PayProvince payProvince = new PayProvince();
					JSONObject jObject = jArray.getJSONObject(i);
					// 逐个按键查找
					String ProvinceId = jObject
							.getString("ProvinceId");
					String ProvinceName = jObject
							.getString("ProvinceName");
					payProvince.setProvinceId(ProvinceId);
					payProvince.setProvinceName(ProvinceName);
					list.add(payProvince);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		for (PayProvince e : list) {
			Log.i("Express对象000-------", e + "");
		}
		return list;

	}
	
	// 燃气(查询可用城市)
	public static List<PayCityVO> GetCanPayCityForId(String ProvinceId) throws IOException,
			XmlPullParserException {
		// Lists the cities of one province where gas payment is offered. ProvinceId is sent as a
		// string, matching the string ProvinceId that GetCanPayProvince returns.
		String METHOD_NAME = "GetCanPayCityForId";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("ProvinceId", ProvinceId);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("ProvinceId", ProvinceId);
		Log.i("strRes3", strRes3);
		List<PayCityVO> list = new ArrayList<PayCityVO>();
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				JSONArray jArray = JsonObject.getJSONArray("Data");
				for (int i = 0; i < jArray.length(); i++) {
					PayCityVO payCityVO = new PayCityVO();
					JSONObject jObject = jArray.getJSONObject(i);
					// 逐个按键查找
					String CityId = jObject
							.getString("CityId");
					String CityName = jObject
							.getString("CityName");
					payCityVO.setCityId(CityId);
					payCityVO.setCityName(CityName);
					list.add(payCityVO);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		for (PayCityVO e : list) {
			Log.i("Express对象000-------", e + "");
		}
		return list;

	}

	/**
	 * 燃气(查询可用缴费单位)
	 */
	@SuppressWarnings("deprecation")
	public static List<PayUnitVO> GetPayUnitName(String CityName,String ConvenienceType) throws IOException, XmlPullParserException{
		// Lists the payment units for a city and a convenience type. All eight fields of each row
		// are read as strings, including the IDs, and any key missing from a row ends the list at
		// that row.
		String METHOD_NAME = "GetPayUnitName";
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("CityName", CityName);
		rpc.addProperty("ConvenienceType", ConvenienceType);
		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("strRes3", strRes3);
		List<PayUnitVO> list = new ArrayList<PayUnitVO>();
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				JSONArray jArray = JsonObject.getJSONArray("Data");
				for (int i = 0; i < jArray.length(); i++) {
					PayUnitVO payUnitVO = new PayUnitVO();
					JSONObject jObject = jArray.getJSONObject(i);
					String ProvinceName = jObject
							.getString("ProvinceName");
					String ProvinceId = jObject
							.getString("ProvinceId");
					// CityName1 and ConvenienceType1 hold the row's values because the parameters
					// already use those names. The objects therefore record what the server
					// returned, not what was asked for.
					String CityName1 = jObject
							.getString("CityName");
					String CityId = jObject
							.getString("CityId");
					String ConvenienceType1 = jObject
							.getString("ConvenienceType");
					String PayUnitId = jObject
							.getString("PayUnitId");
					String PayUnitName = jObject
							.getString("PayUnitName");
					String ProductId = jObject
							.getString("ProductId");
					payUnitVO.setProvinceName(ProvinceName);
					payUnitVO.setProvinceId(ProvinceId);
					payUnitVO.setCityName(CityName1);
					payUnitVO.setCityId(CityId);
					payUnitVO.setConvenienceType(ConvenienceType1);
					payUnitVO.setPayUnitId(PayUnitId);
					payUnitVO.setPayUnitName(PayUnitName);
					payUnitVO.setProductId(ProductId);
					list.add(payUnitVO);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		for (PayUnitVO e : list) {
			Log.i("Express对象000-------", e + "");
		}
		return list;
	}

	/**
	 * 燃气(用户欠费查询)
	 */
	@SuppressWarnings("deprecation")
	public static PayUnitPriceVO UserArrearsList(String provname,
			String cityname, String type, String code, String name,
			String account, String cardid) throws IOException,
			XmlPullParserException {
		// Queries the amount owed on a utility account and returns a single value object. It
		// returns null when the reply's error_code is not 0 or the reply cannot be parsed.
		String METHOD_NAME = "UserArrearsList";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		Log.i("生活服务-水电煤账户欠费查询穿残", provname + "==" +cityname+"=="+type+"=="+code+"=="
				+name+"=="+account+"=="+"=="+cardid);
		rpc.addProperty("provname", provname);
		rpc.addProperty("cityname", cityname);
		rpc.addProperty("type", type);
		rpc.addProperty("code", code);
		rpc.addProperty("name", name);
		rpc.addProperty("account", account);
		rpc.addProperty("cardid", cardid);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("水电煤账户欠费查询", strRes3);
		List<PayUnitPriceVO> list = new ArrayList<PayUnitPriceVO>();
		PayUnitPriceVO payUnitPriceVO = null;
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			// This reply signals success with error_code equal to 0 and carries a top-level result
			// object, unlike the State and Data keys the other lists use. The same unwrapping is
			// still applied before parsing.
			int state = JsonObject.getInt("error_code");
			if (0 == state) {
				JSONObject jObject = JsonObject.getJSONObject("result");
				payUnitPriceVO = new PayUnitPriceVO();
					// All four keys are read before any setter runs. If any of them is missing,
					// the object created above is returned with none of its fields set, not null.
					String account1 = jObject.getString("account");
					String accountName = jObject.getString("accountName");
					String balance = jObject.getString("balance");
					String contractNo = jObject.getString("contractNo");
					payUnitPriceVO.setAccount(account1);
					payUnitPriceVO.setAccountName(accountName);
					payUnitPriceVO.setBalance(balance);
					payUnitPriceVO.setContractNo(contractNo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		for (PayUnitPriceVO e : list) {
			Log.i("Express对象000-------", e + "");
		}
		return payUnitPriceVO;
	}
	
	/**
	 * 根据活动ID查询楼盘详情
	 */
	@SuppressWarnings("deprecation")
	public static GetNewPropertyInfoVO GetNewPropertyInfo(int AppPublishActivityId) throws IOException,
			XmlPullParserException {
		// Looks up the property linked to a published activity and returns its name and ID. It
		// returns null when State is not 1 or the reply cannot be parsed.
		String METHOD_NAME = "GetNewPropertyInfo";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		Log.e("根据活动ID查询楼盘详情 chuan", AppPublishActivityId+"");
		rpc.addProperty("AppPublishActivityId", AppPublishActivityId);
		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		// Data is unwrapped to a bare object, as in AddPropertyBrowse. For example,
		// {"State":1,"Data":"[{\"PropertyName\":\"P\",\"AppNewPropertyId\":5}]"} becomes
		// {"State":1,"Data":{"PropertyName":"P","AppNewPropertyId":5}}.
		String response = envelope.getResponse().toString()
				.replace("\"[{", "{").replace("}]\"", "}").replace("\\", "");
		Log.e("根据活动ID查询楼盘详情", response);
		// The object is created up front but returned only from inside the State check. Every
		// other path, including a missing key, ends in the null at the end of the method.
		GetNewPropertyInfoVO getNewPropertyInfoVO = new GetNewPropertyInfoVO();
		try {
			JSONObject jsonObject = new JSONObject(response);
			int state = jsonObject.getInt("State");
			if (1 == state) {
				Log.e("jinlai l ma ", state+"");
				JSONObject jObject = jsonObject.getJSONObject("Data");
				String PropertyName = jObject.getString("PropertyName");
				Log.e("jinlai l ma ", PropertyName+"");
				int AppNewPropertyId = jObject.getInt("AppNewPropertyId");
				Log.e("jinlai l ma ", AppNewPropertyId+"");
				getNewPropertyInfoVO.setAppNewPropertyId(AppNewPropertyId);
				getNewPropertyInfoVO.setPropertyName(PropertyName);
				Log.e("sdhfkjsdk", getNewPropertyInfoVO.getPropertyName()+""+getNewPropertyInfoVO.getAppNewPropertyId());
				return getNewPropertyInfoVO;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 违章查询
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static List<ViolationsForCityVO> GetViolationsForCity(String CityName) throws IOException, XmlPullParserException {
		// Lists the cities supported for traffic-violation lookup. Each row gives a city name, a
		// code and an abbreviation as strings.
		String METHOD_NAME = "GetViolationsForCity";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("CityName", CityName);
		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("违章信息城市列表",strRes3);
		List<ViolationsForCityVO> list = new ArrayList<ViolationsForCityVO>();
		int state;
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			state = JsonObject.getInt("State");
			// Count must be present as an integer. A reply without it throws here and yields an
			// empty list, even when State is 1.
			JsonObject.getInt("Count");
			if (1 == state) {
				JSONArray jArray= JsonObject.getJSONArray("Data");
				for(int i = 0; i < jArray.length(); i++){
					ViolationsForCityVO violationsForCityVO = new ViolationsForCityVO();
					JSONObject jObject = jArray.getJSONObject(i);
					String City_name = jObject.getString("City_name");
					String City_code = jObject.getString("City_code");
					String City_abbr = jObject.getString("City_abbr");
					violationsForCityVO.setCity_name(City_name);
					violationsForCityVO.setCity_code(City_code);
					violationsForCityVO.setCity_abbr(City_abbr);
					list.add(violationsForCityVO);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		for(ViolationsForCityVO e : list){
			Log.i("Express对象000-------",e+"");
		}
		return list;
	}
	
	/**
	 * 查询违章信息
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static List<ViolationsInfoVO> GetViolationsInfo(String citycode,String hphm,String engineno, String classno) throws IOException, XmlPullParserException {
		// Looks up the violations of one vehicle in one city. citycode, hphm, engineno and classno
		// are sent as strings, and the rows come back from result.lists.
		String METHOD_NAME = "GetViolationsInfo";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("citycode", citycode);
		rpc.addProperty("hphm", hphm);
		rpc.addProperty("engineno", engineno);
		rpc.addProperty("classno", classno);
		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("查询违章信息",strRes3);
		List<ViolationsInfoVO> list = new ArrayList<ViolationsInfoVO>();
		int resultcode;
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			// Success here is a resultcode of 200, not a State of 1. Any other code, or a missing
			// result or lists, returns an empty list.
			resultcode = JsonObject.getInt("resultcode");
			if (200 == resultcode) {
				JSONObject res= JsonObject.getJSONObject("result");
				JSONArray jsonArray = res.getJSONArray("lists");
				for(int i = 0; i < jsonArray.length(); i++){
					ViolationsInfoVO violationsInfoVO = new ViolationsInfoVO();
					JSONObject jObj = jsonArray.getJSONObject(i);
					// Each violation row must hold date, area, act, money and fen. All five are
					// kept as strings, so money and fen are not parsed as numbers at this point.
					String date = jObj.getString("date");
					String area = jObj.getString("area");
					String act = jObj.getString("act");
					String money = jObj.getString("money");
					String fen = jObj.getString("fen");
					violationsInfoVO.setDate(date);
					violationsInfoVO.setArea(area);
					violationsInfoVO.setAct(act);
					violationsInfoVO.setMoney(money);
					violationsInfoVO.setFen(fen);
					list.add(violationsInfoVO);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		for(ViolationsInfoVO e : list){
			Log.i("违章查询明细-------",e+"");
		}
		return list;
	}
	
	
	/**
	 * 第三方接口
	 * 手机号码归属地接口(传递手机号码)
	 * @param mobileCode
	 * @param userID
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static String getMobileCodeInfo(String mobileCode,String userID) throws IOException,XmlPullParserException{
		// Queries the number-lookup service at URL2 under NAMESPACE2. It is the only call in this
		// class sent outside the app's own service, and it returns the reply text minus its first
		// 12 characters.
		String METHOD_NAME = "getMobileCodeInfo";
		//设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE2, METHOD_NAME);
		rpc.addProperty("mobileCode", mobileCode);
		rpc.addProperty("userID", userID);
		
		//设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true;  //webservice服务端是由.net构建的，因此要设置此项为true
		
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL2);
		httpTransportSE.call(null, envelope);
		
		// The same three rewrites run here even though the reply is not parsed as JSON. They
		// change the text only where it contains the matched sequences or backslashes.
		String response = envelope.getResponse().toString().replace("\"[{", "[{").replace("}]\"", "}]").replace("\\", "");
		// substring(12) drops a fixed number of leading characters. A reply shorter than 12
		// characters throws StringIndexOutOfBoundsException, which nothing here catches, so it
		// reaches the caller as an unchecked exception.
		return response.substring(12);
	}
	
	/**
	 * 水电根据表类型查询可激费城市
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static List<CanPayCityVO> GetCanPayCityNameForSelect(String ConvenienceType, String CityName) throws IOException, XmlPullParserException{
		// Lists the cities where a given meter type can be paid, filtered by CityName. Each row
		// yields only its CityName, which is stored in CityName2 because the parameter already
		// uses that name.
		String METHOD_NAME = "GetCanPayCityNameForSelect";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("ConvenienceType", ConvenienceType);
		rpc.addProperty("CityName", CityName);
		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("查询可激费城市",strRes3);
		List<CanPayCityVO> list = new ArrayList<CanPayCityVO>();
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				JSONArray jArray = JsonObject.getJSONArray("Data");
				for(int i = 0; i < jArray.length(); i++) {
					CanPayCityVO canPayCityVO = new CanPayCityVO();
					JSONObject jObject = jArray.getJSONObject(i);
					//逐个按键查找
					String CityName2 = jObject.getString("CityName");
					canPayCityVO.setCityName(CityName2);
					list.add(canPayCityVO);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	
	/**
	 * 流量充值
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static int Phonerecharge(String Phone,String Money) throws IOException,
			XmlPullParserException {
		// Tops up mobile data for a phone number and returns the sta value from the reply's
		// result. It returns 9 when the reply cannot be read or reports anything other than the
		// fixed success text.
		String METHOD_NAME = "Phonerecharge";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("Phone", Phone);
		rpc.addProperty("Money",Money);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("strRes3", strRes3);
		int sta = 9;
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			String reason = JsonObject.getString("reason");
			// Success depends on an exact match between reason and the fixed literal. Any other
			// wording, even with extra spaces, leaves sta at 9 without result ever being read.
			if ("返回成功".equals(reason)) {
				// result must contain an integer sta. A success reason with result or sta missing
				// throws here and leaves the default 9.
				JSONObject result = JsonObject.getJSONObject("result");
				sta = result.getInt("sta");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sta;
	}
	
	/**
	 * Files a property repair request through the remote operation TousuOrBaoxiu, which
	 * addNewWuYeComplaint also calls; Type 1 marks it as a repair. The int State is returned boxed
	 * as an Integer inside Object, or 0 when the reply cannot be parsed, so callers must cast the
	 * result.
	 */
	public static Object addNewWuYeRePairs(int AppUserId, WuYeRepair wyRepair)
			throws HttpResponseException, IOException, XmlPullParserException {
		String METHOD_NAME = "TousuOrBaoxiu";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("UserId", AppUserId);
		rpc.addProperty("Address", wyRepair.getRepairAddress());
		rpc.addProperty("Username", wyRepair.getRepairMan());
		rpc.addProperty("Telephone", wyRepair.getRepairPhone());
		rpc.addProperty("Remark", wyRepair.getRepairContent());
		// RepairsIamgeID is always sent as 11 and Type as 1; only the user ID and the WuYeRepair
		// fields change from call to call.
		rpc.addProperty("RepairsIamgeID",11);
		rpc.addProperty("RepairsTime", wyRepair.getRepairTime());
		rpc.addProperty("Type",1);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString()
				.replace("\"[{", "{").replace("}]\"", "}").replace("\\", "");
		Log.i("新增报修", response);
		int sta = 0;
		try {
			JSONObject JsonObject = new JSONObject(response);
			sta = JsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sta;
	}
	
	
	
	
	// 物业投诉添加
	public static Object addNewWuYeComplaint(int AppUserId,Complaint complaint)
			throws HttpResponseException, IOException, XmlPullParserException {
		// Files a complaint through the same TousuOrBaoxiu operation as addNewWuYeRePairs, marked
		// by Type 2. It likewise returns State boxed in Object, or 0 when the reply cannot be
		// read.
		String METHOD_NAME = "TousuOrBaoxiu";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("UserId", AppUserId);
		// The complaint's target goes into the Address slot, and its person, phone and content go
		// into Username, Telephone and Remark, the same slots the repair call fills.
		rpc.addProperty("Address", complaint.getComplaintObject());
		rpc.addProperty("Username", complaint.getComplaintMan());
		rpc.addProperty("Telephone", complaint.getComplaintPhone());
		rpc.addProperty("Remark", complaint.getComplaintContent());
		// RepairsIamgeID is sent as an empty string and RepairsTime as 0, whereas the repair call
		// sends 11 and the repair time.
		rpc.addProperty("RepairsIamgeID","");
		rpc.addProperty("RepairsTime", 0);
		rpc.addProperty("Type",2);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString()
				.replace("\"[{", "{").replace("}]\"", "}").replace("\\", "");
		Log.i("新增投诉", response);
		int sta = 0;
		try {
			JSONObject JsonObject = new JSONObject(response);
			sta = JsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sta;
	}
	
	/**
	 * Adds FriendId as a friend of AppUserId and returns the reply's State, or 0 when the reply
	 * cannot be parsed. The reply text is written to standard output in addition to the log.
	 */
	public static int AddUserFriend(int AppUserId,int FriendId)
			throws HttpResponseException, IOException, XmlPullParserException {
		Log.i("确认添加好友", AppUserId+"好友id"+FriendId);
		String METHOD_NAME = "AddUserFriend";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("AppUserId", AppUserId);
		rpc.addProperty("FriendId", FriendId);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString()
				.replace("\"[{", "{").replace("}]\"", "}").replace("\\", "");
		Log.i("devuser", response);
		System.out.println("444546"+response);
		int sta = 0;
		try {
			JSONObject JsonObject = new JSONObject(response);
			sta = JsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sta;
	}

	/* 生活商城 */
	/**
	 * 一级分类
	 */
	public static List<LifeBigClassificationVO> HeadlineList() throws IOException,
			XmlPullParserException {
		// Lists the mall's top-level categories. The request has no arguments, and each row gives
		// an integer JzfHeadlineId together with a name and an image URL.
		String METHOD_NAME = "HeadlineList";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("查询生活商城大分类",strRes3);
		List<LifeBigClassificationVO> list = new ArrayList<LifeBigClassificationVO>();
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				JSONArray jArray = JsonObject.getJSONArray("Data");
				for(int i = 0; i < jArray.length(); i++) {
					LifeBigClassificationVO lifeBigClassificationVO = new LifeBigClassificationVO();
					JSONObject jObject = jArray.getJSONObject(i);
					//逐个按键查找
					int JzfHeadlineId = jObject.getInt("JzfHeadlineId");
					String HeadlineName = jObject.getString("HeadlineName");
					String HeadlineImagesURL = jObject.getString("HeadlineImagesURL");
					lifeBigClassificationVO.setJzfHeadlineId(JzfHeadlineId);
					lifeBigClassificationVO.setHeadlineName(HeadlineName);
					lifeBigClassificationVO.setHeadlineImagesURL(HeadlineImagesURL);
					list.add(lifeBigClassificationVO);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 二级或者三级分类
	 */
	public static List<LifeSmallClassificationVO> HeadlinextList(int id) throws IOException,
			XmlPullParserException {
		// Lists the child categories of category id. Each row gives an integer
		// JzfLifeClassificationId, a name and an image URL.
		String METHOD_NAME = "HeadlinextList";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);

		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		rpc.addProperty("Id", id);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("查询生活商城小分类"+id,strRes3);
		List<LifeSmallClassificationVO> list = new ArrayList<LifeSmallClassificationVO>();
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				JSONArray jArray = JsonObject.getJSONArray("Data");
				for(int i = 0; i < jArray.length(); i++) {
					LifeSmallClassificationVO lifeSmallClassificationVO = new LifeSmallClassificationVO();
					JSONObject jObject = jArray.getJSONObject(i);
					//逐个按键查找
					int JzfLifeClassificationId = jObject.getInt("JzfLifeClassificationId");
					String ClassificationName = jObject.getString("ClassificationName");
					String LifeImagesURL = jObject.getString("LifeImagesURL");
					lifeSmallClassificationVO.setJzfLifeClassificationId(JzfLifeClassificationId);
					lifeSmallClassificationVO.setClassificationName(ClassificationName);
					lifeSmallClassificationVO.setLifeImagesURL(LifeImagesURL);
					list.add(lifeSmallClassificationVO);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * 商场商品明细
	 * @param id
	 * @return
	 */
	public static List<LifeGoodsDetailsVO> LifeDetail(int id) throws IOException,
	XmlPullParserException {
	// Fetches the full details of one mall item by Id. Each row must carry all seventeen keys read
	// below, so a single missing key empties or shortens the list.
	String METHOD_NAME = "LifeDetail";
	// 设置调用的soap参数
	SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);

	// 设置要发给webservice的soap信息
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
			SoapEnvelope.VER12);
	rpc.addProperty("Id", id);
	envelope.bodyOut = rpc;
	envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
	HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
	httpTransportSE.call(null, envelope);
	String response = envelope.getResponse().toString();
	String strRes1 = response.replace("\"[{", "[{");
	String strRes2 = strRes1.replace("}]\"", "}]");
	String strRes3 = strRes2.replace("\\", "");
	Log.i("查询生活商城详情"+id,strRes3);
	List<LifeGoodsDetailsVO> list = new ArrayList<LifeGoodsDetailsVO>();
	try {
		JSONObject JsonObject = new JSONObject(strRes3);
		int state = JsonObject.getInt("State");
		if (1 == state) {
			JSONArray jArray = JsonObject.getJSONArray("Data");
			for(int i = 0; i < jArray.length(); i++) {
				LifeGoodsDetailsVO lifeGoodsDetailsVO = new LifeGoodsDetailsVO();
				JSONObject jObject = jArray.getJSONObject(i);
				//逐个按键查找
				int JzfLifeId = jObject.getInt("JzfLifeId");
				int JzfLifeClassificationId = jObject.getInt("JzfLifeClassificationId");
				int JzfCityId = jObject.getInt("JzfCityId");
				int JzfLifeServeClassId = jObject.getInt("JzfLifeServeClassId");
				String LifeName = jObject.getString("LifeName");
				String LifeDescription = jObject.getString("LifeDescription");
				String LifeInfo = jObject.getString("LifeInfo");
				String LifeParameter = jObject.getString("LifeParameter");
				// This key is lowercase volume, while the other keys here start with a capital
				// letter. JSONObject keys are case-sensitive, so Volume would not match.
				String Volume = jObject.getString("volume");
				String Stock = jObject.getString("Stock");
				String Price = jObject.getString("Price");
				String Freight = jObject.getString("Freight");
				String TruePrice = jObject.getString("TruePrice");
				String LifeimgURL = jObject.getString("LifeimgURL");
				String Contents = jObject.getString("Contents");
				String CityName = jObject.getString("CityName");
				String Name = jObject.getString("Name");
				lifeGoodsDetailsVO.setJzfLifeId(JzfLifeId);
				lifeGoodsDetailsVO.setJzfLifeClassificationId(JzfLifeClassificationId);
				lifeGoodsDetailsVO.setJzfCityId(JzfCityId);
				lifeGoodsDetailsVO.setJzfLifeServeClassId(JzfLifeServeClassId);
				lifeGoodsDetailsVO.setLifeName(LifeName);
				lifeGoodsDetailsVO.setLifeDescription(LifeDescription);
				lifeGoodsDetailsVO.setLifeInfo(LifeInfo);
				lifeGoodsDetailsVO.setLifeParameter(LifeParameter);
				lifeGoodsDetailsVO.setVolume(Volume);
				lifeGoodsDetailsVO.setStock(Stock);
				lifeGoodsDetailsVO.setPrice(Price);
				lifeGoodsDetailsVO.setFreight(Freight);
				lifeGoodsDetailsVO.setTruePrice(TruePrice);
				lifeGoodsDetailsVO.setLifeimgURL(LifeimgURL);
				lifeGoodsDetailsVO.setContents(Contents);
				lifeGoodsDetailsVO.setCityName(CityName);
				lifeGoodsDetailsVO.setName(Name);
				list.add(lifeGoodsDetailsVO);
			}
		}
	} catch (JSONException e) {
		e.printStackTrace();
	}
	return list;
	}
	
	
	/**
	 * 商场商品明细(新)
	 * @param LifeId
	 * @return
	 */
	public static List<LifeGoodsDetailsVO> GetLifeGoodsDetails(int LifeId) throws IOException,
	XmlPullParserException {
	// Reads the same seventeen keys into the same value object as LifeDetail, but calls
	// GetLifeGoodsDetails and sends the item as LifeId instead of Id.
	String METHOD_NAME = "GetLifeGoodsDetails";
	// 设置调用的soap参数
	SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);

	// 设置要发给webservice的soap信息
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
			SoapEnvelope.VER12);
	rpc.addProperty("LifeId", LifeId);
	envelope.bodyOut = rpc;
	envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
	HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
	httpTransportSE.call(null, envelope);
	String response = envelope.getResponse().toString();
	String strRes1 = response.replace("\"[{", "[{");
	String strRes2 = strRes1.replace("}]\"", "}]");
	String strRes3 = strRes2.replace("\\", "");
	Log.i("查询生活商城详情"+LifeId,strRes3);
	List<LifeGoodsDetailsVO> list = new ArrayList<LifeGoodsDetailsVO>();
	try {
		JSONObject JsonObject = new JSONObject(strRes3);
		int state = JsonObject.getInt("State");
		if (1 == state) {
			JSONArray jArray = JsonObject.getJSONArray("Data");
			for(int i = 0; i < jArray.length(); i++) {
				LifeGoodsDetailsVO lifeGoodsDetailsVO = new LifeGoodsDetailsVO();
				JSONObject jObject = jArray.getJSONObject(i);
				//逐个按键查找
				int JzfLifeId = jObject.getInt("JzfLifeId");
				int JzfLifeClassificationId = jObject.getInt("JzfLifeClassificationId");
				int JzfCityId = jObject.getInt("JzfCityId");
				int JzfLifeServeClassId = jObject.getInt("JzfLifeServeClassId");
				String LifeName = jObject.getString("LifeName");
				String LifeDescription = jObject.getString("LifeDescription");
				String LifeInfo = jObject.getString("LifeInfo");
				String LifeParameter = jObject.getString("LifeParameter");
				String Volume = jObject.getString("volume");
				String Stock = jObject.getString("Stock");
				String Price = jObject.getString("Price");
				String Freight = jObject.getString("Freight");
				String TruePrice = jObject.getString("TruePrice");
				String LifeimgURL = jObject.getString("LifeimgURL");
				String Contents = jObject.getString("Contents");
				String CityName = jObject.getString("CityName");
				String Name = jObject.getString("Name");
				lifeGoodsDetailsVO.setJzfLifeId(JzfLifeId);
				lifeGoodsDetailsVO.setJzfLifeClassificationId(JzfLifeClassificationId);
				lifeGoodsDetailsVO.setJzfCityId(JzfCityId);
				lifeGoodsDetailsVO.setJzfLifeServeClassId(JzfLifeServeClassId);
				lifeGoodsDetailsVO.setLifeName(LifeName);
				lifeGoodsDetailsVO.setLifeDescription(LifeDescription);
				lifeGoodsDetailsVO.setLifeInfo(LifeInfo);
				lifeGoodsDetailsVO.setLifeParameter(LifeParameter);
				lifeGoodsDetailsVO.setVolume(Volume);
				lifeGoodsDetailsVO.setStock(Stock);
				lifeGoodsDetailsVO.setPrice(Price);
				lifeGoodsDetailsVO.setFreight(Freight);
				lifeGoodsDetailsVO.setTruePrice(TruePrice);
				lifeGoodsDetailsVO.setLifeimgURL(LifeimgURL);
				lifeGoodsDetailsVO.setContents(Contents);
				lifeGoodsDetailsVO.setCityName(CityName);
				lifeGoodsDetailsVO.setName(Name);
				list.add(lifeGoodsDetailsVO);
			}
		}
	} catch (JSONException e) {
		e.printStackTrace();
	}
	return list;
	}
	
	
	/**
	 * 商场商品基本信息
	 * @param LifeId
	 * @return
	 */
	public static List<LifeDetailsVO> GetLifeGoodsBasicInfo(int LifeId) throws IOException,
	XmlPullParserException {
	// Fetches the basic information of one mall item by LifeId into LifeDetailsVO. Rows need eight
	// keys, including DistrictName, which the two detail calls do not read.
	String METHOD_NAME = "GetLifeGoodsBasicInfo";
	// 设置调用的soap参数
	SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);

	// 设置要发给webservice的soap信息
	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
			SoapEnvelope.VER12);
	rpc.addProperty("LifeId", LifeId);
	envelope.bodyOut = rpc;
	envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
	HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
	httpTransportSE.call(null, envelope);
	String response = envelope.getResponse().toString();
	String strRes1 = response.replace("\"[{", "[{");
	String strRes2 = strRes1.replace("}]\"", "}]");
	String strRes3 = strRes2.replace("\\", "");
	Log.i("查询生活商城详情"+LifeId,strRes3);
	List<LifeDetailsVO> list = new ArrayList<LifeDetailsVO>();
	try {
		JSONObject JsonObject = new JSONObject(strRes3);
		int state = JsonObject.getInt("State");
		if (1 == state) {
			JSONArray jArray = JsonObject.getJSONArray("Data");
			for(int i = 0; i < jArray.length(); i++) {
				LifeDetailsVO lifeDetailsVO = new LifeDetailsVO();
				JSONObject jObject = jArray.getJSONObject(i);
				//逐个按键查找
				int JzfLifeId = jObject.getInt("JzfLifeId");
				String LifeName = jObject.getString("LifeName");
				String volume = jObject.getString("volume");
				String Price = jObject.getString("Price");
				String TruePrice = jObject.getString("TruePrice");
				String Contents = jObject.getString("Contents");
				String CityName = jObject.getString("CityName");
				String DistrictName = jObject.getString("DistrictName");
				lifeDetailsVO.setJzfLifeId(JzfLifeId);
				lifeDetailsVO.setLifeName(LifeName);
				lifeDetailsVO.setVolume(volume);
				lifeDetailsVO.setPrice(Price);
				lifeDetailsVO.setTruePrice(TruePrice);
				lifeDetailsVO.setContents(Contents);
				lifeDetailsVO.setCityName(CityName);
				lifeDetailsVO.setDistrictName(DistrictName);
				list.add(lifeDetailsVO);
			}
		}
	} catch (JSONException e) {
		e.printStackTrace();
	}
	return list;
	}
	
	
	/**
	 * 生活商城商品模糊查询
	 * @return
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<LifeGoodsVO> NewLifeSearch(int id,RefreshVO refreshVO) throws IOException, XmlPullParserException{
			// Returns one page of mall items for id. The rows carry the same five fields that
			// zhGetListByPage reads.
			String METHOD_NAME = "NewLifeSearch";
			// 设置调用的soap参数
			SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);

			// 设置要发给webservice的soap信息
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER12);
			rpc.addProperty("id", id);
			// pageIndex is filled from getMaxNum and pageSize from getPageNum, the same pairing
			// the property queries use.
			rpc.addProperty("pageIndex", refreshVO.getMaxNum());
			rpc.addProperty("pageSize", refreshVO.getPageNum());
			envelope.bodyOut = rpc;
			envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
			HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
			httpTransportSE.call(null, envelope);
			String response = envelope.getResponse().toString();
			String strRes1 = response.replace("\"[{", "[{");
			String strRes2 = strRes1.replace("}]\"", "}]");
			String strRes3 = strRes2.replace("\\", "");
			Log.i("查询生活商城详情"+id,strRes3);
			Log.i("生活商城当前页"+id,refreshVO.getPageNum()+"");
			Log.i("生活商城pagesize"+id,refreshVO.getMaxNum()+"");
			List<LifeGoodsVO> list = new ArrayList<LifeGoodsVO>();
			try {
				JSONObject JsonObject = new JSONObject(strRes3);
				int state = JsonObject.getInt("State");
				if (1 == state) {
					JSONArray jArray = JsonObject.getJSONArray("Data");
					for(int i = 0; i < jArray.length(); i++) {
						LifeGoodsVO lifeGoodsVO = new LifeGoodsVO();
						JSONObject jObject = jArray.getJSONObject(i);
						//逐个按键查找
						int JzfLifeId = jObject.getInt("JzfLifeId");
						String LifeimgURL = jObject.getString("LifeimgURL");
						String LifeName = jObject.getString("LifeName");
						String volume = jObject.getString("volume");
						String Price = jObject.getString("Price");
						lifeGoodsVO.setJzfLifeId(JzfLifeId);
						lifeGoodsVO.setLifeimgURL(LifeimgURL);
						lifeGoodsVO.setLifeName(LifeName);
						lifeGoodsVO.setVolume(volume);
						lifeGoodsVO.setPrice(Price);
						list.add(lifeGoodsVO);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return list;
	}
	
	/**
	 * 生活服务项目商品查询
	 */
	public static List<LifeGoodsVO> zhGetListByPage(int textId,int AppUserID,RefreshVO refreshVO) throws IOException, XmlPullParserException {
		// Returns one page of items for the category textId, with the paging values sent as Index
		// and Size.
		String METHOD_NAME = "zhGetListByPage";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("Id", textId);
		// Index takes getMaxNum and Size takes getPageNum, following the pageIndex and pageSize
		// pairing used elsewhere in this class.
		rpc.addProperty("Index", refreshVO.getMaxNum());
        rpc.addProperty("Size", refreshVO.getPageNum());
		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("查询生活商城商品列表",strRes3);
		Log.i("查询生活商城传递的textid",textId+"");
		List<LifeGoodsVO> list = new ArrayList<LifeGoodsVO>();
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				JSONArray jArray = JsonObject.getJSONArray("Data");
				for(int i = 0; i < jArray.length(); i++) {
					LifeGoodsVO lifeGoodsVO = new LifeGoodsVO();
					JSONObject jObject = jArray.getJSONObject(i);
					//逐个按键查找
					int JzfLifeId = jObject.getInt("JzfLifeId");
					String LifeimgURL = jObject.getString("LifeimgURL");
					String LifeName = jObject.getString("LifeName");
					String volume = jObject.getString("volume");
					String Price = jObject.getString("Price");
					lifeGoodsVO.setJzfLifeId(JzfLifeId);
					lifeGoodsVO.setLifeimgURL(LifeimgURL);
					lifeGoodsVO.setLifeName(LifeName);
					lifeGoodsVO.setVolume(volume);
					lifeGoodsVO.setPrice(Price);
					list.add(lifeGoodsVO);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	// 固话充值
	public static int RechargeLine(String phoneno, String pervalue)
			throws IOException, XmlPullParserException {
		// Tops up a landline and returns result.sta from the reply. It returns 9 when reason is
		// not the fixed success text or the reply cannot be parsed, the same rules as
		// Phonerecharge.
		String METHOD_NAME = "RechargeLine";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("teltype", 1);
		rpc.addProperty("phoneno", phoneno);
		// pervalue is a String here but an int in FixedLine, so the two calls pass the amount to
		// addProperty as different Java types. teltype and chargetype are fixed at 1 in both.
		rpc.addProperty("pervalue", pervalue);
		rpc.addProperty("chargetype", 1);
		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("strRes3", strRes3);
		int sta = 9;
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			String reason = JsonObject.getString("reason");
			if ("返回成功".equals(reason)) {
				JSONObject result = JsonObject.getJSONObject("result");
				sta = result.getInt("sta");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sta;
	}
	
	/**
	 * 根据手机号码查询用户信息
	 * @return
	 * @throws IOException
	 * @throws XmlPullParserException
	 */
	public static List<UserInfoByPhoneVO> GetUserInfoByPhone(String Phone) throws IOException, XmlPullParserException{
		// Returns the users registered under a phone number. Each row needs AppUserId and UserSex
		// as integers plus five string fields, and a missing one ends the list at that row.
		String METHOD_NAME = "GetUserInfoByPhone";
		// 设置调用的soap参数
		SoapObject rpc = new SoapObject(NAMESPACE, METHOD_NAME);
		rpc.addProperty("Phone", Phone);
		// 设置要发给webservice的soap信息
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER12);
		envelope.bodyOut = rpc;
		envelope.dotNet = true; // webservice服务端是由.net构建的，因此要设置此项为true
		HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
		httpTransportSE.call(null, envelope);
		String response = envelope.getResponse().toString();
		String strRes1 = response.replace("\"[{", "[{");
		String strRes2 = strRes1.replace("}]\"", "}]");
		String strRes3 = strRes2.replace("\\", "");
		Log.i("strRes3",strRes3);
		List<UserInfoByPhoneVO> list = new ArrayList<UserInfoByPhoneVO>();
		try {
			JSONObject JsonObject = new JSONObject(strRes3);
			int state = JsonObject.getInt("State");
			if (1 == state) {
				JSONArray jArray = JsonObject.getJSONArray("Data");
				for(int i = 0; i < jArray.length(); i++) {
					UserInfoByPhoneVO userInfoByPhoneVO = new UserInfoByPhoneVO();
					JSONObject jObject = jArray.getJSONObject(i);
					int AppUserId = jObject.getInt("AppUserId");
					String UserPhone = jObject.getString("UserPhone");
					String NickName = jObject.getString("NickName");
					String UserAge = jObject.getString("UserAge");
					String UserLogo = jObject.getString("UserLogo");
					String UserSignature = jObject.getString("UserSignature");
					int UserSex = jObject.getInt("UserSex");
					userInfoByPhoneVO.setAppUserId(AppUserId);
					userInfoByPhoneVO.setUserPhone(UserPhone);
					userInfoByPhoneVO.setNickName(NickName);
					userInfoByPhoneVO.setUserAge(UserAge);
					userInfoByPhoneVO.setUserLogo(UserLogo);
					userInfoByPhoneVO.setUserSignature(UserSignature);
					userInfoByPhoneVO.setUserSex(UserSex);
					list.add(userInfoByPhoneVO);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		for(UserInfoByPhoneVO vo:list){
			Log.i("UserInfoByPhoneVO", vo.getNickName());
		}
		return list;
	}
	
}
