/*
 * Wraps each server operation the app uses in a static method that builds a SOAP 1.2 request,
 * posts it to AppServices.asmx under JgyxApp.URL_SERVICE, and turns the JSON text in the reply
 * into view objects or a status code. Every method follows the same steps: name the operation and
 * add parameters, send through a new HttpTransportSE, rewrite the reply so an array the server
 * sends inside a quoted string becomes real JSON, then read State and, when it is 1, Data. The
 * class shares no state apart from the static base URL, so the methods may be called in any order.
 * Each call blocks on the network, so it has to run off the Android main thread. JSON errors are
 * caught, printed and turned into a default result (0 or 3, null, an empty string or an empty
 * list), while transport and XML errors reach the caller as IOException or XmlPullParserException.
 */
package com.meldano.util.ksoaprequest;

import android.util.Log;

import com.meldano.VO.CityVO;
import com.meldano.VO.GetActivityInfoVO;
import com.meldano.VO.GetAllAppointmentDetailVO;
import com.meldano.VO.GetAllAppointmentInfoVO;
import com.meldano.VO.GetAppActivityRuleVo;
import com.meldano.VO.GetAppartakeInfoVO;
import com.meldano.VO.GetAppointmentViewNumVO;
import com.meldano.VO.GetBuildingListVO;
import com.meldano.VO.GetOrderByAppUserIdVO;
import com.meldano.VO.GetPropertyInfoMoneyVO;
import com.meldano.VO.GetSystemNotificationsVO;
import com.meldano.VO.GetUserFriendListVO;
import com.meldano.VO.ISLookFriendVO;
import com.meldano.VO.LoginInfo;
import com.meldano.VO.LookActivityVO;
import com.meldano.VO.LookFriendListVO;
import com.meldano.VO.MyAppointmentVO;
import com.meldano.VO.MyPublishAppointmentVO;
import com.meldano.VO.QueryBuildingApplicantsVO;
import com.meldano.VO.QueryBuildingNameByUserIdVO;
import com.meldano.VO.QueryNewActivitiesVO;
import com.meldano.VO.QueryUserBalanceVO;
import com.meldano.VO.QueryUserHomePageVO;
import com.meldano.VO.QueryUserInfoVO;
import com.meldano.VO.QueryUserRechargeRecordVO;
import com.meldano.VO.RefreshVO;
import com.meldano.VO.UserMianVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;
import com.meldano.global.JgyxApp;

/**
 * The class has no fields and no instances; callers invoke one static method per server operation.
 * Paged methods take a RefreshVO, but which of its two getters feeds which server parameter
 * differs from method to method. Check every request block before changing what pageNum and maxNum
 * mean in RefreshVO.
 */
public  class MainKsoapRequest {
	/**
	 * 获取所有的约会的信息
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<GetAllAppointmentInfoVO> GetAllAppointmentInfo(RefreshVO refreshVo) throws IOException, XmlPullParserException{
		// Fetches one page of published appointments. The operation name and the tempuri namespace
		// given here become the body element of the request. Because call below passes null as the
		// SOAPAction, this element is the only part of the request that names the operation.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetAllAppointmentInfo");
		//SoapObject对象传递请求的参数
		request.addProperty("pageNum", refreshVo.getPageNum());
		// pageNum is filled from getPageNum and MaxNum from getMaxNum. ksoap2 writes each property
		// as a child element with exactly this name, so a change in spelling or case sends a
		// parameter the service does not recognise.
		request.addProperty("MaxNum", refreshVo.getMaxNum());
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		// bodyOut must be set before the transport call. The call serializes whatever the envelope
		// holds at that moment, and without a body it would send an empty request.
		envelope.bodyOut = request;
		//设置与NET接口交互
		envelope.dotNet = true;
		// A new transport is built for each call, and its URL is the shared base from JgyxApp plus
		// the asmx page. Changing URL_SERVICE therefore redirects every method in this class at
		// once.
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		// getResponse gives the service's return value, and toString turns it into the JSON text
		// that the lines below rewrite and parse. An empty or fault response fails here or in the
		// call above, before any JSON handling runs.
		String ress = envelope.getResponse().toString();
		// The server returns Data as a JSON array encoded inside a string, so a raw reply looks
		// like {"State":1,"Data":"[{\"Id\":5}]"}. This line removes the quote before [{, the next
		// removes the quote after }], and the last removes every backslash. The result is
		// {"State":1,"Data":[{"Id":5}]}, where Data is a real array.
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		// The backslash removal has to run after the two quote removals, and it applies to the
		// whole text, not just to Data. A backslash that belongs inside a value is removed as
		// well. An escaped quote inside a user-entered field then ends that string early, and the
		// parse below throws.
		ress = ress.replace("\\", "");
		Log.i("最新邀约", ress);
		// The list is created outside the try, so entries added before a JSONException are still
		// returned. If the fourth element lacks a key, the caller gets the first three. If State
		// is not 1, the list stays empty.
		List<GetAllAppointmentInfoVO> list = new ArrayList<GetAllAppointmentInfoVO>();
		try {
			// Throws JSONException when the rewritten text is not valid JSON. This happens for
			// example when Data was an empty array that stayed quoted, because getJSONArray then
			// meets a string. The catch below leaves the list empty.
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			// Any State other than 1 leaves Data unread and returns an empty list. A server-side
			// failure and a page with no rows therefore look the same to the caller.
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				// getInt and getString throw when a key is absent, so every key read below must be
				// present in every element. getInt also accepts a numeric string such as "5", and
				// getString turns a number or JSON null into text.
				for(int i=0; i<jArray.length(); i++){
					GetAllAppointmentInfoVO gauiv = new GetAllAppointmentInfoVO();
					JSONObject jObject = jArray.getJSONObject(i);
					int RowNumber = jObject.getInt("RowNumber");
					int AppointmentInfoId = jObject.getInt("AppointmentInfoId");
					int AppartNum = jObject.getInt("AppartNum");
					int ProjectType = jObject.getInt("ProjectType");
					String PublishTime = jObject.getString("PublishTime");
					int ViewNum = jObject.getInt("ViewNum");
					int AppUserId = jObject.getInt("AppUserId");
					int InviteObjectType = jObject.getInt("InviteObjectType");
					String NickName  = jObject.getString("NickName");
					String UserLogo = jObject.getString("UserLogo");
					String CoordinateX = jObject.getString("CoordinateX");
					String CoordinateY = jObject.getString("CoordinateY");
					String InvitationMessage = jObject.getString("InvitationMessage");
					String AppointmentTime = jObject.getString("AppointmentTime");
					String BuildingName =  jObject.getString("BuildingName"); 
					String Position = jObject.getString("Position");
					String ProjectDetail = jObject.getString("ProjectDetail");
					//封装
					gauiv.setAppartNum(AppartNum);
					gauiv.setAppointmentInfoId(AppointmentInfoId);
					gauiv.setAppointmentTime(AppointmentTime);
					gauiv.setAppUserId(AppUserId);
					gauiv.setBuildingName(BuildingName);
					gauiv.setCoordinateX(CoordinateX);
					gauiv.setCoordinateY(CoordinateY);
					gauiv.setInvitationMessage(InvitationMessage);
					gauiv.setInviteObjectType(InviteObjectType);
					gauiv.setNickName(NickName);
					gauiv.setPublishTime(PublishTime);
					gauiv.setProjectType(ProjectType);
					gauiv.setRowNumber(RowNumber);
					gauiv.setUserLogo(UserLogo);
					gauiv.setViewNum(ViewNum);
					gauiv.setPosition(Position);
					gauiv.setProjectDetail(ProjectDetail);
					//添加
					list.add(gauiv);
				}
			}
		} catch (JSONException e) {
			// Only JSON errors are caught here. IOException and XmlPullParserException from the
			// call above have already left the method before parsing starts.
			e.printStackTrace();
		} 
		return  list;
	}
	
	/**
	 * 筛选约会内容
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<GetAllAppointmentInfoVO> SearchAppointmentInfo(int ProjectType, int InviteObjectType, String AppointmentTime, int UserSex,RefreshVO refreshVo ) throws IOException, XmlPullParserException{
		// Works like GetAllAppointmentInfo but sends four filter values as given. What a filter
		// value such as ProjectType or UserSex means, including any value meaning no filter, is
		// decided by the server.
		SoapObject request = new SoapObject("http://tempuri.org/", "SearchAppointmentInfo");
		//SoapObject对象传递请求的参数
		request.addProperty("pageSize", refreshVo.getPageNum());
		// Here pageSize is filled from getPageNum and pageIndex from getMaxNum. A RefreshVO built
		// for this call must therefore carry the page size in pageNum and the page index in
		// maxNum.
		request.addProperty("pageIndex", refreshVo.getMaxNum());
		request.addProperty("ProjectType", ProjectType);
		request.addProperty("InviteObjectType", InviteObjectType);
		// AppointmentTime is sent as the caller's string with no formatting or parsing here, so
		// the caller must already match the format the server expects.
		request.addProperty("AppointmentTime", AppointmentTime);
		request.addProperty("UserSex", UserSex);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("筛选邀约", ress);
		List<GetAllAppointmentInfoVO> list = new ArrayList<GetAllAppointmentInfoVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					GetAllAppointmentInfoVO gauiv = new GetAllAppointmentInfoVO();
					JSONObject jObject = jArray.getJSONObject(i);
					int RowNumber = jObject.getInt("RowNumber");
					int AppointmentInfoId = jObject.getInt("AppointmentInfoId");
					int AppartNum = jObject.getInt("AppartNum");
					// The reply values go into ProjectType2, InviteObjectType2 and
					// AppointmentTime2 because the parameters already use the plain names. The
					// objects therefore hold the server's values for each row, not the filter
					// values sent.
					int ProjectType2 = jObject.getInt("ProjectType");
					String PublishTime = jObject.getString("PublishTime");
					int ViewNum = jObject.getInt("ViewNum");
					int AppUserId = jObject.getInt("AppUserId");
					int InviteObjectType2 = jObject.getInt("InviteObjectType");
					String NickName  = jObject.getString("NickName");
					String UserLogo = jObject.getString("UserLogo");
					String CoordinateX = jObject.getString("CoordinateX");
					String CoordinateY = jObject.getString("CoordinateY");
					String InvitationMessage = jObject.getString("InvitationMessage");
					String AppointmentTime2 = jObject.getString("AppointmentTime");
					String BuildingName =  jObject.getString("BuildingName"); 
					String Position = jObject.getString("Position");
					String ProjectDetail = jObject.getString("ProjectDetail");
					//封装
					gauiv.setAppartNum(AppartNum);
					gauiv.setAppointmentInfoId(AppointmentInfoId);
					gauiv.setAppointmentTime(AppointmentTime2);
					gauiv.setAppUserId(AppUserId);
					gauiv.setBuildingName(BuildingName);
					gauiv.setCoordinateX(CoordinateX);
					gauiv.setCoordinateY(CoordinateY);
					gauiv.setInvitationMessage(InvitationMessage);
					gauiv.setInviteObjectType(InviteObjectType2);
					gauiv.setNickName(NickName);
					gauiv.setPublishTime(PublishTime);
					gauiv.setProjectType(ProjectType2);
					gauiv.setRowNumber(RowNumber);
					gauiv.setUserLogo(UserLogo);
					gauiv.setViewNum(ViewNum);
					gauiv.setPosition(Position);
					gauiv.setProjectDetail(ProjectDetail);
					//添加
					list.add(gauiv);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  list;
	}
	/**
	 * 获取系统通知
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<GetSystemNotificationsVO> GetSystemNotifications(int AppUserId, RefreshVO refreshVo) throws IOException, XmlPullParserException{
		// Fetches one page of notifications for a user. Each entry has an id, content, type and
		// date, and entries of type 3 also carry two user ids.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetSystemNotifications");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		// PageSize is filled from getPageNum and CurrentPage from getMaxNum. This is the same
		// mapping as GetUserFriendList but differs from the pageNum/MaxNum names used by
		// GetAllAppointmentInfo.
		request.addProperty("PageSize", refreshVo.getPageNum());
		request.addProperty("CurrentPage", refreshVo.getMaxNum());
		
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("系统通知", ress);
		List<GetSystemNotificationsVO> list = new ArrayList<GetSystemNotificationsVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					GetSystemNotificationsVO brv = new GetSystemNotificationsVO();
					JSONObject jObject = jArray.getJSONObject(i);
					int AppSystemNotificationsId = jObject.getInt("AppSystemNotificationsId");
					String NotificationsContent = jObject.getString("NotificationsContent");
					int NotificationsType = jObject.getInt("NotificationsType");
					String NotificationsDate = jObject.getString("NotificationsDate");
					// AppFriendUserId and AppUserId are read only for type 3, so other types may
					// omit them without ending the loop. For other types those two setters are not
					// called. If a type 3 entry lacks either key, the loop stops there and returns
					// the entries before it.
					if(NotificationsType == 3){
						int AppFriendUserId = jObject.getInt("AppFriendUserId");
						int AppUserId2 = jObject.getInt("AppUserId");
						brv.setAppUserId(AppUserId2);
						brv.setAppFriendUserId(AppFriendUserId);
					}
					brv.setAppSystemNotificationsId(AppSystemNotificationsId);
					brv.setNotificationsContent(NotificationsContent);
					brv.setNotificationsDate(NotificationsDate);
					brv.setNotificationsType(NotificationsType);
				    // The entry is added after all its fields are set. An exception while reading
				    // the entry leaves it out, but keeps the earlier entries.
				    list.add(brv);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return list;
	}
	/**
	 * 根据活动ID和小区ID查询该小区下面的参与人
	 * @param AppPublishActivityId
	 * @param AppBuildingId
	 * @param refreshVo
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<QueryBuildingApplicantsVO> QueryBuildingApplicants(int AppPublishActivityId, int AppBuildingId, RefreshVO refreshVo) throws IOException, XmlPullParserException{
		// Logs the paging values and both ids before the request, so the exact inputs are visible
		// even if the request then throws.
		Log.i("参与人", refreshVo.getPageNum()+"==="+refreshVo.getMaxNum()+"==="+AppPublishActivityId+"==="+AppBuildingId);
		SoapObject request = new SoapObject("http://tempuri.org/", "QueryBuildingApplicants");
		//SoapObject对象传递请求的参数
		request.addProperty("PageSize", refreshVo.getPageNum());
		// PageSize is filled from getPageNum and pageIndex from getMaxNum. The mixed capitals are
		// sent exactly as written, and a property the server does not recognise would not be read
		// as that parameter.
		request.addProperty("pageIndex", refreshVo.getMaxNum());
		request.addProperty("AppPublishActivityId", AppPublishActivityId);
		request.addProperty("AppBuildingId", AppBuildingId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("39.根据活动ID和小区ID查询该小区下面的参与人", ress);
		List<QueryBuildingApplicantsVO> list = new ArrayList<QueryBuildingApplicantsVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					QueryBuildingApplicantsVO qbav = new QueryBuildingApplicantsVO();
					JSONObject jObject = jArray.getJSONObject(i);
					int AppUserId = jObject.getInt("AppUserId");
					int UserSex = jObject.getInt("UserSex");
					int UserAge = jObject.getInt("UserAge");
					// Count is read from each element, not from the top level as in
					// GetAppartakeInfo. Every object therefore carries its own row's value, and an
					// element without Count stops the loop.
					int   Count= jObject.getInt("Count");
					String ApplicantsDate = jObject.getString("ApplicantsDate");
					String NickName = jObject.getString("NickName");
					String UserLogo = jObject.getString("UserLogo");
					
					qbav.setApplicantsDate(ApplicantsDate);
					qbav.setAppUserId(AppUserId);
					qbav.setCount(Count);
					qbav.setNickName(NickName);
					qbav.setUserLogo(UserLogo);
					qbav.setUserAge(UserAge);
					qbav.setUserSex(UserSex);
					list.add(qbav);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return list;
		
	}
	/**
	 * 根据活动ID查询该活动下面的参与人集合
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<QueryBuildingApplicantsVO> GetActivityApplicantsList(int AppPublishActivityId, RefreshVO refreshVo) throws IOException, XmlPullParserException{
		// Logs the activity id and the two paging values before building the request.
		Log.i("AppPublishActivityId+++++++++++refreshVO", AppPublishActivityId+"---"+refreshVo.getPageNum()+"----"+refreshVo.getMaxNum());
		SoapObject request = new SoapObject("http://tempuri.org/", "GetActivityApplicantsList");
		//SoapObject对象传递请求的参数
		request.addProperty("AppPublishActivityId", AppPublishActivityId);
		// CurrentPage, filled from getMaxNum, is added before PageSize, filled from getPageNum.
		// ksoap2 writes properties in the order they are added, so the body lists them in that
		// order.
		request.addProperty("CurrentPage", refreshVo.getMaxNum());
		request.addProperty("PageSize", refreshVo.getPageNum());
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.e("69.根据活动ID查询该活动下面的参与人集合", ress);
		List<QueryBuildingApplicantsVO> list = new ArrayList<QueryBuildingApplicantsVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					QueryBuildingApplicantsVO qbav = new QueryBuildingApplicantsVO();
					JSONObject jObject = jArray.getJSONObject(i);
					// Reads the same keys as QueryBuildingApplicants except Count and
					// ApplicantsDate. Those two setters are never called on the objects returned
					// here.
					int AppUserId = jObject.getInt("AppUserId");
					int UserSex = jObject.getInt("UserSex");
					int UserAge = jObject.getInt("UserAge");
					String NickName = jObject.getString("NickName");
					String UserLogo = jObject.getString("UserLogo");
					
					qbav.setAppUserId(AppUserId);
					qbav.setNickName(NickName);
					qbav.setUserLogo(UserLogo);
					qbav.setUserAge(UserAge);
					qbav.setUserSex(UserSex);
					list.add(qbav);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return list;
		
	}
	/**
	 * 发送验证码（注册、忘记密码）
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int ExistsPhone(String UserPhone, String ValidateCode) throws IOException, XmlPullParserException{
		// Sends a phone number and a validation code and returns the server's State. The reply is
		// parsed as it comes, without the array rewrite used elsewhere, because only the top-level
		// State is read.
		SoapObject request = new SoapObject("http://tempuri.org/", "ExistsPhone");
		//SoapObject对象传递请求的参数
		request.addProperty("UserPhone", UserPhone);
		request.addProperty("ValidateCode", ValidateCode);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		Log.i("发送验证码请求", ress+"");
		// 0 is the value returned when the reply does not parse or has no integer State. Callers
		// cannot tell that case from a server that really sent State 0.
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	/**
	 * 根据环信帐号查询用户信息
	 * @param UserHXAccounts
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static UserMianVO GetUserInfoByHXAccounts(String UserHXAccounts) throws IOException, XmlPullParserException{
		// Looks up one user by chat account name. Returns a UserMianVO when State is 1, and null
		// for any other State or when the reply or Data does not parse.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetUserInfoByHXAccounts");
		//SoapObject对象传递请求的参数
		request.addProperty("UserHXAccounts", UserHXAccounts);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		 // This variant of the rewrite drops the brackets as well as the quotes, so a one-element
		 // Data array turns into a plain object: "[{\"AppUserId\":7}]" becomes {"AppUserId":7}.
		 // With two or more elements the text would have a second object where a key should be,
		 // the parse would fail, and the method would return null.
		 ress = ress.replace("\"[{", "{");
		 ress = ress.replace("}]\"", "}");
		 ress = ress.replace("\\", "");
		Log.i("83.根据环信帐号查询用户信息", ress);
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(state == 1){
				JSONObject jObject = jsonObject.getJSONObject("Data");
				int AppUserId = jObject.getInt("AppUserId");
				String NickName = jObject.getString("NickName");
				String UserLogo = jObject.getString("UserLogo");
				// The object is created only after all three reads succeed. A missing key
				// therefore gives null rather than a half-filled object.
				UserMianVO umv = new UserMianVO();
				umv.setAppUserId(AppUserId);
				umv.setNickName(NickName);
				umv.setUserLogo(UserLogo);
				// The chat account name is copied from the argument, not from the reply, so the
				// returned object holds the caller's spelling of it.
				umv.setUserHXAccounts(UserHXAccounts);
				return umv;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  null;
	}
	/**
	 * 查询环信群id
	 * @param AppBuildingId
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static String[] GetHXIdByBuildingId(int AppBuildingId) throws IOException, XmlPullParserException{
		// Looks up the chat group id of a building and returns a two-slot array. Slot 0 holds
		// State as text, and slot 1 holds the group id when State is 1, otherwise "0".
		SoapObject request = new SoapObject("http://tempuri.org/", "GetHXIdByBuildingId");
		//SoapObject对象传递请求的参数
		request.addProperty("AppBuildingId", AppBuildingId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		 ress = ress.replace("\"[{", "{");
		 ress = ress.replace("}]\"", "}");
		 ress = ress.replace("\\", "");
		Log.i("查询环信群ID", ress);
		// Both slots start as null. If the reply does not parse, both stay null. If State is 1 but
		// Data or HXId is missing, slot 0 is "1" and slot 1 stays null, so callers should test for
		// null before using either slot.
		String[] resMessage = new String[2];
		try {
			JSONObject jsonObject = new JSONObject(ress);
			resMessage[0] = jsonObject.getInt("State")+"";
			// State is compared as text after the int is turned into a string, so State 1 gives
			// "1" and takes this branch. Any other number, such as 0 or 2, goes to the else
			// branch.
			if(resMessage[0].equals("1")){
				JSONObject jObject = jsonObject.getJSONObject("Data");
				String HXId = jObject.getString("HXId");
				resMessage[1] = HXId;
			}else{
				resMessage[1] = 0+"";
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  resMessage;
	}
	/**
	 * 查询新旧环信群id
	 * @param AppUserId
	 * @param AppBuildingId
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static String[] GetUserOldAndNewHXId(int AppUserId,int AppBuildingId) throws IOException, XmlPullParserException{
		// Sends a user id and a building id and reads a single OldAndNewHXId string from the
		// reply. It uses the same one-object rewrite and the same two-slot array as
		// GetHXIdByBuildingId.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetUserOldAndNewHXId");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("AppBuildingId", AppBuildingId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		 ress = ress.replace("\"[{", "{");
		 ress = ress.replace("}]\"", "}");
		 ress = ress.replace("\\", "");
		Log.i("切换小区后新环信群ID和旧环信群ID", ress);
		// Both slots start as null and stay null if the reply fails to parse before State is read.
		String[] resMessage = new String[2];
		try {
			JSONObject jsonObject = new JSONObject(ress);
			resMessage[0] = jsonObject.getInt("State")+"";
			if(resMessage[0].equals("1")){
				JSONObject jObject = jsonObject.getJSONObject("Data");
				String OldAndNewHXId = jObject.getString("OldAndNewHXId");
				// When State is 1, both slots hold the same OldAndNewHXId string and the "1" in
				// slot 0 is replaced. Otherwise slot 0 keeps State as text and slot 1 is "0".
				// Splitting the combined value into old and new ids is left to the caller.
				resMessage[0] = OldAndNewHXId;
				resMessage[1] = OldAndNewHXId;
			}else{
				resMessage[1] = 0+"";
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  resMessage;
	}
	/**
	 * 新增环信群ID
	 * @param AppBuildingId
	 * @param HXId
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int AddHXId(int AppBuildingId,String HXId) throws IOException, XmlPullParserException{
		// Stores a group id for a building. Returns the server's State, or 0 when the reply does
		// not parse. The reply is not rewritten because only State is read.
		SoapObject request = new SoapObject("http://tempuri.org/", "AddHXId");
		//SoapObject对象传递请求的参数
		request.addProperty("AppBuildingId", AppBuildingId);
		request.addProperty("HXId", HXId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		Log.i("新增环信群ID", ress);
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	/**
	 * 忘记密码
	 * @throws IOException 
	 * @throws XmlPullParserException 
	 */
	public static int ForgetPassword(String UserPhone, String ValidateCode) throws IOException, XmlPullParserException{
		//明确请求方法名称--忘记密码
		SoapObject request = new SoapObject("http://tempuri.org/", "ForgetPassword");
		//传递请求参数
		request.addProperty("UserPhone", UserPhone);
		// Uses the same request shape as ExistsPhone but calls a different operation. Both send
		// UserPhone and ValidateCode and return State, with 0 when parsing fails.
		request.addProperty("ValidateCode", ValidateCode);
		//创建SoapSerializationEnvelope，指定版本
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		// The transport here has a different variable name from the other methods, but it is built
		// the same way, from the shared base URL.
		HttpTransportSE httpTranSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//发送请求
		httpTranSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		Log.i("发送验证码请求", ress+"");
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
		
	}
	/**
	 * 查询用户个性签名
	 * @param AppUserId
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static String QueryUserSignature(int AppUserId) throws IOException, XmlPullParserException {
		// Returns the user's signature text when State is 1. Any other State, a missing field or
		// an unparsable reply returns an empty string, so an empty signature and a failed lookup
		// look the same.
		SoapObject request = new SoapObject("http://tempuri.org/", "QueryUserSignature");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		 ress = ress.replace("\"[{", "{");
		 ress = ress.replace("}]\"", "}");
		 ress = ress.replace("\\", "");
		Log.i("查询用户个性签名", ress);
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(state == 1){
				JSONObject jObject = jsonObject.getJSONObject("Data");
				// Returns directly from inside the try. The empty string after the catch is
				// reached only on the non-1 and exception paths.
				return jObject.getString("UserSignature");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  "";
		
	}
	
	/** 向活动报名表新增一条数据
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int AddAppActivityApplicants(int AppUserId, int AppPublishActivityId) throws IOException, XmlPullParserException{
		// Adds a user to a published activity's sign-up list. Returns the server's State, or 0
		// when the reply does not parse; the reply text is logged first.
		SoapObject request = new SoapObject("http://tempuri.org/", "AddAppActivityApplicants");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("AppPublishActivityId", AppPublishActivityId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		Log.i("向活动报名表新增一条数据", ress);
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	
	/**
	 * 根据用户id和订单类型，公司名称，金额等添加订单
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int InsertOrder(int AppUserId, int OrderType, String CompanyName, String OrderPrice) throws IOException, XmlPullParserException{
		// Creates an order for a user. OrderPrice is sent as a string, so any number formatting is
		// the caller's job. OrderType and CompanyName are passed through as given, and the return
		// value is State, or 0 on a parse failure.
		SoapObject request = new SoapObject("http://tempuri.org/", "InsertOrder");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("OrderType", OrderType);
		request.addProperty("CompanyName", CompanyName);
		request.addProperty("OrderPrice", OrderPrice);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		Log.i("根据用户id和订单类型，公司名称，金额来添加订单", ress);
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	
	/**
	 * 根据小区ID查询小区名称
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static String QueryBuildingNameById(String AppBuildingId) throws IOException, XmlPullParserException {
		// Here the building id is a String, unlike the int ids in other methods, and it is sent as
		// text. Returns BuildingName when State is 1, and an empty string for any other State or a
		// parse failure.
		SoapObject request = new SoapObject("http://tempuri.org/", "QueryBuildingNameById");
		//SoapObject对象传递请求的参数
		request.addProperty("AppBuildingId", AppBuildingId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		 ress = ress.replace("\"[{", "{");
		 ress = ress.replace("}]\"", "}");
		 ress = ress.replace("\\", "");
		Log.i("根据小区ID查询小区名称", ress);
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(state == 1){
				JSONObject jObject = jsonObject.getJSONObject("Data");
				return jObject.getString("BuildingName");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  "";
	}
	
	/**
	 * 向充值明细表中新增一条数据
	 * @param AppUserId
	 * @param AppMoney 
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int AddAppPayMoney(int AppUserId, String AppMoney) throws IOException, XmlPullParserException {
		// Records a recharge amount for a user. AppMoney is sent as a string with no formatting,
		// and the method returns State, or 0 when the reply does not parse.
		SoapObject request = new SoapObject("http://tempuri.org/", "AddAppPayMoney");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("AppMoney", AppMoney);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		Log.i("向充值明细表新增一条数据", ress);
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}

	/**
	 * 删除订单
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int DeleteOrder(int AppOrderInfoId) throws IOException, XmlPullParserException {
		// Deletes an order by its id and returns State, or 0 on a parse failure. Nothing is cached
		// locally, so no other state in the app changes here.
		SoapObject request = new SoapObject("http://tempuri.org/", "DeleteOrder");
		//SoapObject对象传递请求的参数
		request.addProperty("AppOrderInfoId", AppOrderInfoId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		Log.i("删除订单", ress);
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	/**
	 * 登录验证
	 * 
	 * @throws IOException 
	 * @throws XmlPullParserException 
	 */
	public static LoginInfo UserLoginValidate(String LoginName, String LoginPwd) throws IOException, XmlPullParserException{
		//明确请求方法名称--登录验证
		SoapObject request = new SoapObject("http://tempuri.org/", "UserLoginValidate");
		//传递请求参数
		request.addProperty("LoginName", LoginName);
		// LoginName and LoginPwd are sent exactly as passed. The reply then goes through the
		// one-object rewrite, so Data has to be a one-element array to become an object.
		request.addProperty("LoginPwd", LoginPwd);
		//创建SoapSerializationEnvelope，指定版本
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTranSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//发送请求
		httpTranSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		 // Turns the quoted one-element Data array into a plain object, as in
		 // GetUserInfoByHXAccounts. A Data with several elements would make the parse below fail
		 // and return null.
		 ress = ress.replace("\"[{", "{");
		 ress = ress.replace("}]\"", "}");
		 ress = ress.replace("\\", "");
		// li starts as null and is created before Data is read. State 1 with a missing Data or
		// field therefore returns an empty LoginInfo, not null. Any other State, or a reply that
		// does not parse, returns null.
		LoginInfo li = null;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			// Logs only the State value, not the full reply.
			Log.i("用户登录验证", state+"");
			if(1 == state){
				li = new LoginInfo();
				JSONObject jObject = jsonObject.getJSONObject("Data");
				String UserChatAccounts = jObject.getString("UserChatAccounts");
				String UserLoginPwd = jObject.getString("UserLoginPwd");
				int AppUserId = jObject.getInt("AppUserId");
				li.setUserChatAccounts(UserChatAccounts);
				li.setUserLoginPwd(UserLoginPwd);
				li.setAppUserId(AppUserId);
				return  li;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  li;
		
	}
	
	/**
	 * 用户注册
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int AddUser(String UserLoginPwd, String UserPhone, int RegisterType, String hxName) throws IOException, XmlPullParserException{
		// Registers a new user. hxName is sent under the parameter name UserChatAccounts, the same
		// key that UserLoginValidate later reads back. Returns State, or 0 when parsing fails.
		SoapObject request = new SoapObject("http://tempuri.org/", "AddUser");
		//SoapObject对象传递请求的参数
		request.addProperty("UserLoginPwd", UserLoginPwd);
		request.addProperty("UserPhone", UserPhone);
		request.addProperty("RegisterType", RegisterType);
		request.addProperty("UserChatAccounts", hxName);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		
		String ress = envelope.getResponse().toString();
		Log.i("用户注册请求", ress);
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	
	/**
	 * 修改密码
	 * @param UserLoginPwd
	 * @param UserPhone
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int UpdateUserPwd(String UserLoginPwd, String UserPhone) throws IOException, XmlPullParserException {
		// The password argument is sent under the name UserPassWord, not UserLoginPwd, and the
		// phone number is added first. Returns State, or 0 on a parse failure.
		SoapObject request = new SoapObject("http://tempuri.org/", "UpdateUserPwd");
		//SoapObject对象传递请求的参数
		request.addProperty("UserPhone", UserPhone);
		request.addProperty("UserPassWord", UserLoginPwd);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		Log.i("用户注册请求", ress);
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	/**
	 * 向用户反馈与建议表新增一条数据
	 * @param AppUserId
	 * @param AppType
	 * @param Content
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int AddUserFeedbackAndSuggestions(int AppUserId, int AppType,String Content) throws IOException, XmlPullParserException {
		// Saves a feedback text for a user. AppType is passed as an int whose meaning the server
		// defines, and the method returns State or 0.
		SoapObject request = new SoapObject("http://tempuri.org/", "AddUserFeedbackAndSuggestions");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("AppType", AppType);
		request.addProperty("Content", Content);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		Log.i("用户反馈与建议", ress);
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	/**
	 * 添加约会
	 * @param AppUserId
	 * @param ProjectType
	 * @param InvitationMessage
	 * @param ProjectDetail
	 * @param AppointmentTime
	 * @param Position
	 * @param Longitude
	 * @param Latitude
	 * @param InviteObjectType
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int AddAppointmentInfo(int AppUserId,int ProjectType,String InvitationMessage,String ProjectDetail,String AppointmentTime, String Position, String Longitude,String Latitude,int InviteObjectType ) throws IOException, XmlPullParserException {
		// Sends nine values to create an appointment. They appear in the body in the order of
		// these addProperty calls, not in the order of the method's parameters. Longitude and
		// Latitude are strings passed through unchanged.
		SoapObject request = new SoapObject("http://tempuri.org/", "AddAppointmentInfo");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("ProjectDetail", ProjectDetail);
		request.addProperty("AppointmentTime", AppointmentTime);
		request.addProperty("Position", Position);
		request.addProperty("Longitude", Longitude);
		request.addProperty("Latitude", Latitude);
		request.addProperty("ProjectType", ProjectType);
		request.addProperty("InviteObjectType", InviteObjectType);
		request.addProperty("InvitationMessage", InvitationMessage);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		Log.i("添加约会", ress);
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	/**
	 * 修改用户头像
	 * @param AppUserId
	 * @param UserLogo
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int UpdateUserLogo(int AppUserId, String UserLogo) throws IOException, XmlPullParserException{
		// Updates a user's logo with the UserLogo string exactly as given. Returns State, or 0
		// when the reply does not parse.
		SoapObject request = new SoapObject("http://tempuri.org/", "UpdateUserLogo");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("UserLogo", UserLogo);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		Log.i("修改用户头像", ress);
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	
	/**
	 *我要报名
	 * 
	 * @param AppUserId
	 * @param AppointmentInfoId
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int AddAppartakeInfo(int AppUserId, int AppointmentInfoId) throws IOException, XmlPullParserException {
		// Signs a user up for an appointment by id. Returns the server's State, or 0 on a parse
		// failure, after logging the reply.
		SoapObject request = new SoapObject("http://tempuri.org/", "AddAppartakeInfo");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("AppointmentInfoId", AppointmentInfoId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		Log.i("我要报名", ress);
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	/**
	 *修改用户小区
	 * 
	 * @param AppUserId
	 * @param AppBuildingId
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int UpdateUserXiaoQu(int AppUserId, int AppBuildingId) throws IOException, XmlPullParserException {
		// Moves a user to another building by building id. Returns State, or 0 when the reply does
		// not parse.
		SoapObject request = new SoapObject("http://tempuri.org/", "UpdateUserXiaoQu");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("AppBuildingId", AppBuildingId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		Log.i("修改用户小区", ress);
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	/**
	 *修改用户个性签名
	 * 
	 * @param AppUserId
	 * @param Content
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int UpdateUserSignature(int AppUserId, String Content) throws IOException, XmlPullParserException {
		// Replaces a user's signature with Content, sent as given. The new text can be read back
		// through QueryUserSignature.
		SoapObject request = new SoapObject("http://tempuri.org/", "UpdateUserSignature");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("Content", Content);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		Log.i("修改用户个性签名", ress);
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	/**
	 * 修改用户地图上的位置
	 * 
	 * @param AppUserId
	 * @param Longitude
	 * @param Latitude
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int UpdateCoordinate(int AppUserId, String Longitude, String Latitude) throws IOException, XmlPullParserException {
		// Stores a user's map position. The coordinates are strings passed unchanged. Unlike most
		// update methods, the reply is not logged.
		SoapObject request = new SoapObject("http://tempuri.org/", "UpdateCoordinate");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("Longitude", Longitude);
		request.addProperty("Latitude", Latitude);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		// Returns State, or 0 when the reply does not parse. The reply is not rewritten because
		// only State is read.
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	
	/**
	 * 修改用户性别
	 * 
	 * @param AppUserId
	 * @param UserSex
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int UpdateUserSex(int AppUserId, int UserSex) throws IOException, XmlPullParserException {
		// Sets a user's sex code as an int whose values the server defines. Returns State or 0,
		// and the reply is not logged.
		SoapObject request = new SoapObject("http://tempuri.org/", "UpdateUserSex");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("UserSex", UserSex);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	/**
	 * 修改用户生日
	 * 
	 * @param AppUserId
	 * @param UserBirthday
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int UpdateUserBirthday(int AppUserId, String UserBirthday) throws IOException, XmlPullParserException {
		// UserBirthday is sent as the caller's string with no date parsing here. Returns State or
		// 0.
		SoapObject request = new SoapObject("http://tempuri.org/", "UpdateUserBirthday");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("UserBirthday", UserBirthday);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		Log.i("修改用户生日", ress);
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}
	/**
	 * 修改用户昵称
	 * 
	 * @param AppUserId
	 * @param NickName
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int UpdateUserNickName(int AppUserId, String NickName) throws IOException, XmlPullParserException {
		// Sets a user's nickname as given. Returns State, or 0 when the reply does not parse.
		SoapObject request = new SoapObject("http://tempuri.org/", "UpdateUserNickName");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("NickName", NickName);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		//获取返回的数据
		String ress = envelope.getResponse().toString();
		Log.i("修改用户昵称", ress);
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  state;
	}

	/***
	 * 查询最新活动
	 * 
	 * @param refreshVo
	 * 
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<QueryNewActivitiesVO> QueryNewActivities(RefreshVO refreshVo) throws IOException, XmlPullParserException{
		// Fetches one page of new activities. This request needs no user or building id.
		SoapObject request = new SoapObject("http://tempuri.org/", "QueryNewActivities");
		//SoapObject对象传递请求的参数
		request.addProperty("pageIndex", refreshVo.getMaxNum());
		request.addProperty("pageSize", refreshVo.getPageNum());
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("查询最新活动", ress);
		List<QueryNewActivitiesVO> list = new ArrayList<QueryNewActivitiesVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					QueryNewActivitiesVO qnav = new QueryNewActivitiesVO();
					JSONObject jObject = jArray.getJSONObject(i);
					int AppPublishActivityId = jObject.getInt("AppPublishActivityId");
					// Number is read as an int and copied to the view object. An element without
					// Number, or with a value getInt cannot convert, ends the loop at that
					// element.
					int Number = jObject.getInt("Number");
					String ActivityName = jObject.getString("ActivityName");
					String  ActivityLogo = jObject.getString("ActivityLogo");
					String ActivityBeginDate = jObject.getString("ActivityBeginDate");
					String ActivityLocation = jObject.getString("ActivityLocation");
					qnav.setActivityBeginDate(ActivityBeginDate);
					qnav.setActivityLocation(ActivityLocation);
					qnav.setActivityName(ActivityName);
					qnav.setAppPublishActivityId(AppPublishActivityId);
					qnav.setNumber(Number);
					qnav.setActivityLogo(ActivityLogo);
					//添加
					list.add(qnav);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  list;
	}
	/**
	 * 查询我的邻友
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<GetUserFriendListVO> GetMyNeighborByBuildingId(int AppBuildingId, RefreshVO refreshVo) throws IOException, XmlPullParserException{
		// Logs the building id and both paging values before the request is built.
		Log.i("查询我的邻友", AppBuildingId+"=="+refreshVo.getMaxNum()+"=="+refreshVo.getPageNum());
		SoapObject request = new SoapObject("http://tempuri.org/", "GetMyNeighborByBuildingId");
		//SoapObject对象传递请求的参数
		request.addProperty("AppBuildingId", AppBuildingId);
		// pageNum and MaxNum use the same getters and names as GetAllAppointmentInfo, together
		// with the building id that limits the results.
		request.addProperty("pageNum", refreshVo.getPageNum());
		request.addProperty("MaxNum", refreshVo.getMaxNum());
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("查询我的邻友", ress);
		List<GetUserFriendListVO> list = new ArrayList<GetUserFriendListVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					   GetUserFriendListVO gufv = new GetUserFriendListVO();
					JSONObject jObject = jArray.getJSONObject(i);
					// Each neighbour's fields are read into locals before any setter runs. An
					// element with a missing key therefore adds nothing, and the loop stops there.
					int RowNumber = jObject.getInt("RowNumber");
					int AppUserId = jObject.getInt("AppUserId");
					int UserSex = jObject.getInt("UserSex");
					int UserAge = jObject.getInt("UserAge");
					String NickName =  jObject.getString("NickName");
					String  UserLogo= jObject.getString("UserLogo");
					gufv.setAppUserId(AppUserId);
					gufv.setNickName(NickName);
					gufv.setRowNumber(RowNumber);
					gufv.setUserAge(UserAge);
					gufv.setUserLogo(UserLogo);
					gufv.setUserSex(UserSex);
					//添加
					list.add(gufv);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  list;
	}
	/**
	 * 根据约会Id查询该约会下的报名人
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<GetAppartakeInfoVO> GetAppartakeInfo(int AppointmentInfoId, RefreshVO refreshVo) throws IOException, XmlPullParserException{
		// Fetches the people who signed up for one appointment, using the same MaxNum and pageNum
		// names as GetAllAppointmentInfo.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetAppartakeInfo");
		//SoapObject对象传递请求的参数
		request.addProperty("AppointmentInfoId", AppointmentInfoId);
		request.addProperty("MaxNum", refreshVo.getMaxNum());
		request.addProperty("pageNum", refreshVo.getPageNum());
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("已报名人", ress);
		List<GetAppartakeInfoVO> list = new ArrayList<GetAppartakeInfoVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			// Count is read from the top level before State is checked. A reply without Count
			// therefore throws here and returns an empty list, even when State is 1. When present,
			// the same total is copied into every object.
			int count = jsonObject.getInt("Count");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					GetAppartakeInfoVO gaiv = new GetAppartakeInfoVO();
					JSONObject jObject = jArray.getJSONObject(i);
					String CoordinateY = jObject.getString("CoordinateY");
					String CoordinateX = jObject.getString("CoordinateX");
					String AppartakeTime = jObject.getString("AppartakeTime");
					String ProjectDetail = jObject.getString("ProjectDetail");
					String NickName = jObject.getString("NickName");
					String UserLogo = jObject.getString("UserLogo");
					// The element's own AppointmentInfoId is kept in AppointmentInfoId2 because
					// the parameter uses the plain name. Each object therefore holds the id from
					// the reply.
					int AppointmentInfoId2 = jObject.getInt("AppointmentInfoId");
					int RowNumber = jObject.getInt("RowNumber");
					int AppUserId = jObject.getInt("AppUserId");
					int UserAge = jObject.getInt("UserAge");
					int UserSex = jObject.getInt("UserSex");
					gaiv.setAppartakeTime(AppartakeTime);
					gaiv.setAppointmentInfoId(AppointmentInfoId2);
					gaiv.setCoordinateX(CoordinateX);
					gaiv.setCoordinateY(CoordinateY);
					gaiv.setNickName(NickName);
					gaiv.setProjectDetail(ProjectDetail);
					gaiv.setRowNumber(RowNumber);
					gaiv.setUserLogo(UserLogo);
					gaiv.setCount(count);
					gaiv.setAppUserId(AppUserId);
					gaiv.setUserSex(UserSex);
					gaiv.setUserAge(UserAge);
					
					list.add(gaiv);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		// Logs how many entries were parsed, which is 0 after a failure or a non-1 State.
		Log.i("我就是我", list.size()+"");
		return  list;
	}
	/**
	 * 查询我报名的约会列表
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<MyAppointmentVO> MyAppointment(int AppUserId, RefreshVO refreshVo) throws IOException, XmlPullParserException{
		// Fetches the appointments a user signed up for, with the same pageNum and MaxNum mapping
		// as GetAllAppointmentInfo.
		SoapObject request = new SoapObject("http://tempuri.org/", "MyAppointment");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("pageNum", refreshVo.getPageNum());
		request.addProperty("MaxNum", refreshVo.getMaxNum());
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("查询我报名的约会列表", ress);
		List<MyAppointmentVO> list = new ArrayList<MyAppointmentVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					MyAppointmentVO mavo = new MyAppointmentVO();
					JSONObject jObject = jArray.getJSONObject(i);
					String UserLogo = jObject.getString("UserLogo");
					String NickName = jObject.getString("NickName");
					String ProjectDetail = jObject.getString("ProjectDetail");
					// The reply's AppointmentTime goes to setAppartakeTime, and AppartNum, read
					// into ArratakeNum, goes to setAppartNum. The local names differ from the
					// keys, so follow the keys when editing.
					String ArratakeTime = jObject.getString("AppointmentTime");
					String CoordinateX = jObject.getString("CoordinateX");
					String CoordinateY = jObject.getString("CoordinateY");
					String Position = jObject.getString("Position");
					int ViewNum = jObject.getInt("ViewNum");
					int ArratakeNum = jObject.getInt("AppartNum");
					int RowNumber = jObject.getInt("RowNumber");
					int AppointmentInfoId = jObject.getInt("AppointmentInfoId");
					int ProjectType = jObject.getInt("ProjectType");
					mavo.setAppartakeTime(ArratakeTime);
					mavo.setAppartNum(ArratakeNum);
					mavo.setAppointmentInfoId(AppointmentInfoId);
					mavo.setCoordinateY(CoordinateY);
					mavo.setCoordinateX(CoordinateX);
					mavo.setNickName(NickName);
					mavo.setProjectDetail(ProjectDetail);
					mavo.setRowNumber(RowNumber);
					mavo.setUserLogo(UserLogo);
					mavo.setViewNum(ViewNum);
					mavo.setPosition(Position);
					mavo.setProjectType(ProjectType);
					//添加
					list.add(mavo);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  list;
	}
	/**
	 * 我发布的
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<MyPublishAppointmentVO> MyPublishAppointment(int AppUserId, RefreshVO refreshVo) throws IOException, XmlPullParserException{
		// Fetches the appointments a user published. It reads fewer fields than MyAppointment: no
		// user, logo or coordinates, because the publisher is the caller.
		SoapObject request = new SoapObject("http://tempuri.org/", "MyPublishAppointment");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("pageNum", refreshVo.getPageNum());
		request.addProperty("MaxNum", refreshVo.getMaxNum());
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("我发布的", ress);
		List<MyPublishAppointmentVO> list = new ArrayList<MyPublishAppointmentVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					MyPublishAppointmentVO mpav = new MyPublishAppointmentVO();
					JSONObject jObject = jArray.getJSONObject(i);
					String Position = jObject.getString("Position");
					String ProjectDetail = jObject.getString("ProjectDetail");
					String PublishTime = jObject.getString("PublishTime");
					int ViewNum = jObject.getInt("ViewNum");
					// AppartNum is read into ArratakeNum and stored through setAppartNum, the same
					// pairing as in MyAppointment.
					int ArratakeNum = jObject.getInt("AppartNum");
					int RowNumber = jObject.getInt("RowNumber");
					int ProjectType = jObject.getInt("ProjectType");
					int AppointmentInfoId = jObject.getInt("AppointmentInfoId");
					mpav.setAppartNum(ArratakeNum);
					mpav.setAppointmentInfoId(AppointmentInfoId);
					mpav.setPosition(Position);
					mpav.setProjectDetail(ProjectDetail);
					mpav.setPublishTime(PublishTime);
					mpav.setRowNumber(RowNumber);
					mpav.setViewNum(ViewNum);
					mpav.setProjectType(ProjectType);
					//添加
					list.add(mpav);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  list;
	}
	/**
	 * 查询所有的联系人
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<GetUserFriendListVO> GetUserFriendList(int AppUserId, RefreshVO refreshVo) throws IOException, XmlPullParserException{
		// Logs the user id and both paging values. The request below sends PageSize from
		// getPageNum and CurrentPage from getMaxNum.
		Log.i("查询好友列表传惨", AppUserId+"=="+refreshVo.getMaxNum()+"=="+refreshVo.getPageNum());
		SoapObject request = new SoapObject("http://tempuri.org/", "GetUserFriendList");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("PageSize", refreshVo.getPageNum());
		request.addProperty("CurrentPage", refreshVo.getMaxNum());
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("查询好友列表", ress);
		List<GetUserFriendListVO> list = new ArrayList<GetUserFriendListVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					GetUserFriendListVO gufv = new GetUserFriendListVO();
					JSONObject jObject = jArray.getJSONObject(i);
					// The setters read straight from the element, so fields are set one by one. A
					// missing key stops the loop before the half-filled object is added.
					gufv.setAppUserId(jObject.getInt("AppUserId"));
					gufv.setNickName(jObject.getString("NickName"));
					gufv.setRowNumber(jObject.getInt("RowNumber"));
					gufv.setUserAge(jObject.getInt("UserAge"));
					gufv.setUserLogo(jObject.getString("UserLogo"));
					gufv.setUserSex(jObject.getInt("UserSex"));
					//添加
					list.add(gufv);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  list;
	}

	/**
	 * 好友模糊查询
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<GetUserFriendListVO> UserFriendFuzzySearch(String SearchContent, int AppUserId, RefreshVO refreshVo) throws IOException, XmlPullParserException{
		// Logs the inputs, then searches a user's friends by SearchContent, passed as given, using
		// the same paging mapping as GetUserFriendList.
		Log.i("搜索好友", AppUserId+"=="+refreshVo.getMaxNum()+"=="+refreshVo.getPageNum());
		SoapObject request = new SoapObject("http://tempuri.org/", "UserFriendFuzzySearch");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("SearchContent",SearchContent);
		request.addProperty("PageSize", refreshVo.getPageNum());
		request.addProperty("CurrentPage", refreshVo.getMaxNum());
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("查询好友列表", ress);
		List<GetUserFriendListVO> list = new ArrayList<GetUserFriendListVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					GetUserFriendListVO gufv = new GetUserFriendListVO();
					JSONObject jObject = jArray.getJSONObject(i);
					gufv.setAppUserId(jObject.getInt("AppUserId"));
					gufv.setNickName(jObject.getString("NickName"));
					gufv.setRowNumber(jObject.getInt("RowNumber"));
					gufv.setUserAge(jObject.getInt("UserAge"));
					gufv.setUserLogo(jObject.getString("UserLogo"));
					gufv.setUserSex(jObject.getInt("UserSex"));
					// Also copies UserChatAccounts into setUserChar, which GetUserFriendList does
					// not read. Each result element must therefore contain that key.
					gufv.setUserChar(jObject.getString("UserChatAccounts"));
					//添加
					list.add(gufv);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  list;
	}
	/**
	 * 小区邻居模糊查询
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<GetUserFriendListVO> UserNeighborFuzzySearch(String SearchContent, int AppBuildingId, RefreshVO refreshVo) throws IOException, XmlPullParserException{
		// Works like UserFriendFuzzySearch but is limited by building id instead of user id, and
		// it requires the same seven keys in every element.
		SoapObject request = new SoapObject("http://tempuri.org/", "UserNeighborFuzzySearch");
		//SoapObject对象传递请求的参数
		request.addProperty("AppBuildingId", AppBuildingId);
		request.addProperty("SearchContent",SearchContent);
		request.addProperty("PageSize", refreshVo.getPageNum());
		request.addProperty("CurrentPage", refreshVo.getMaxNum());
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("查询好友列表", ress);
		List<GetUserFriendListVO> list = new ArrayList<GetUserFriendListVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					GetUserFriendListVO gufv = new GetUserFriendListVO();
					JSONObject jObject = jArray.getJSONObject(i);
					gufv.setAppUserId(jObject.getInt("AppUserId"));
					gufv.setNickName(jObject.getString("NickName"));
					gufv.setRowNumber(jObject.getInt("RowNumber"));
					gufv.setUserAge(jObject.getInt("UserAge"));
					gufv.setUserLogo(jObject.getString("UserLogo"));
					gufv.setUserSex(jObject.getInt("UserSex"));
					gufv.setUserChar(jObject.getString("UserChatAccounts"));
					//添加
					list.add(gufv);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return  list;
	}
	
	/**
	 * 根据约会id查询该约会的详细内容
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static GetAllAppointmentDetailVO GetAllAppointmentDetail(int AppointmentInfoId) throws IOException, XmlPullParserException{
		// Fetches one appointment's details and uses the one-object rewrite, so Data must be a
		// one-element array.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetAllAppointmentDetail");
		//SoapObject对象传递请求的参数
		request.addProperty("AppointmentInfoId", AppointmentInfoId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "{");
		ress = ress.replace("}]\"", "}");
		ress = ress.replace("\\", "");
		Log.i("根据约会id查询该约会的详细内容", ress);
		GetAllAppointmentDetailVO gaav = null;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				// The object is created before any field is read. A missing key after State 1
				// therefore returns a partly filled object. null comes only from another State or
				// a reply that does not parse.
				gaav = new GetAllAppointmentDetailVO();
				JSONObject jObject = jsonObject.getJSONObject("Data");
				String NickName = jObject.getString("NickName");
				String UserLogo = jObject.getString("UserLogo");
				String CoordinateX = jObject.getString("CoordinateX");
				String CoordinateY = jObject.getString("CoordinateY");
				String ProjectDetail = jObject.getString("ProjectDetail");
				String Position = jObject.getString("Position");
				String AppointmentTime = jObject.getString("AppointmentTime");
				String InvitationMessage = jObject.getString("InvitationMessage");
				int AppUserId = jObject.getInt("AppUserId");
				int UserSex = jObject.getInt("UserSex");
				int UserAge = jObject.getInt("UserAge");
				int ProjectType = jObject.getInt("ProjectType");
				int InviteObjectType = jObject.getInt("InviteObjectType");
				String UserChatAccounts = jObject.getString("UserChatAccounts");
				gaav.setAppointmentTime(AppointmentTime);
				gaav.setAppUserId(AppUserId);
				gaav.setCoordinateX(CoordinateX);
				gaav.setCoordinateY(CoordinateY);
				gaav.setInvitationMessage(InvitationMessage);
				gaav.setInviteObjectType(InviteObjectType);
				gaav.setNickName(NickName);
				gaav.setPosition(Position);
				gaav.setProjectDetail(ProjectDetail);
				gaav.setProjectType(ProjectType);
				gaav.setUserAge(UserAge);
				gaav.setUserLogo(UserLogo);
				gaav.setUserSex(UserSex);
				gaav.setUserChatAccounts(UserChatAccounts);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return gaav;
	}
	/**
	 * 根据用户ID查询该用户的小区名称
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static QueryBuildingNameByUserIdVO QueryBuildingNameByUserId(int AppUserId) throws IOException, XmlPullParserException{
		Log.i("参数userid", AppUserId+"");
		// The user id goes out under the parameter name UserId, not AppUserId as in most methods.
		SoapObject request = new SoapObject("http://tempuri.org/", "QueryBuildingNameByUserId");
		//SoapObject对象传递请求的参数
		request.addProperty("UserId", AppUserId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "{");
		ress = ress.replace("}]\"", "}");
		ress = ress.replace("\\", "");
		Log.i("根据用户ID查询该用户的小区名称", ress);
		QueryBuildingNameByUserIdVO qbnbui = null;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				// The object is created before Data is read, so a missing BuildingName, AppUserId
				// or AppBuildingId leaves it partly filled instead of null.
				qbnbui = new QueryBuildingNameByUserIdVO();
				JSONObject jObject = jsonObject.getJSONObject("Data");
				String BuildingName = jObject.getString("BuildingName");
				int AppUserId2 = jObject.getInt("AppUserId");
				int AppBuildingId = jObject.getInt("AppBuildingId");
				qbnbui.setAppBuildingId(AppBuildingId);
				qbnbui.setAppUserId(AppUserId2);
				qbnbui.setBuildingName(BuildingName);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return qbnbui;
	}
	/**
	 * 查询活动详情
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */

	public static GetActivityInfoVO GetActivityInfo(int AppPublishActivityId) throws IOException, XmlPullParserException{
		// Fetches an activity's details. Returns null unless State is 1, and may return a partly
		// filled object if a key is missing after that.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetActivityInfo");
		//SoapObject对象传递请求的参数
		request.addProperty("AppPublishActivityId", AppPublishActivityId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "{");
		ress = ress.replace("}]\"", "}");
		ress = ress.replace("\\", "");
		Log.i("查询活动详情", ress);
		GetActivityInfoVO gaiv = null;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				gaiv = new GetActivityInfoVO();
				JSONObject jObject = jsonObject.getJSONObject("Data");
				String ActivityName = jObject.getString("ActivityName");
				String ActivityDetailsImage = jObject.getString("ActivityDetailsImage");
				// The key times is lowercase, unlike the other keys. It is copied through setTimes
				// as text.
				String times = jObject.getString("times");
				String RegistrationLocation = jObject.getString("RegistrationLocation");
				int ActivityType = jObject.getInt("ActivityType");
				int AppBusinessId = jObject.getInt("AppBusinessId");
				int AppPublishActivityId2 = jObject.getInt("AppPublishActivityId");
				
				gaiv.setActivityDetailsImage(ActivityDetailsImage);
				gaiv.setActivityName(ActivityName);
				gaiv.setTimes(times);
				gaiv.setRegistrationLocation(RegistrationLocation);
				gaiv.setActivityType(ActivityType);
				// AppBusinessId from the reply is stored through setBuildingID. Code reading
				// getBuildingID on this object therefore gets the AppBusinessId value.
				gaiv.setBuildingID(AppBusinessId);
				gaiv.setAppPublishActivityId(AppPublishActivityId2);
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return gaiv;
	}
	
	/**
	 * 查询楼盘活动详情
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */

	public static GetActivityInfoVO GetActivityInfoForPropertyId(int AppPublishActivityId) throws IOException, XmlPullParserException{
		// The argument is named AppPublishActivityId but is sent as PropertyId. ActivityType is
		// not read here, so that setter is never called on the result, unlike in GetActivityInfo.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetActivityInfoForPropertyId");
		//SoapObject对象传递请求的参数
		request.addProperty("PropertyId", AppPublishActivityId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "{");
		ress = ress.replace("}]\"", "}");
		ress = ress.replace("\\", "");
		Log.i("查询楼盘活动详情", ress);
		GetActivityInfoVO gaiv = null;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				gaiv = new GetActivityInfoVO();
				JSONObject jObject = jsonObject.getJSONObject("Data");
				String ActivityName = jObject.getString("ActivityName");
				String ActivityDetailsImage = jObject.getString("ActivityDetailsImage");
				String times = jObject.getString("times");
				String RegistrationLocation = jObject.getString("RegistrationLocation");
				int AppBusinessId = jObject.getInt("AppBusinessId");
				int AppPublishActivityId2 = jObject.getInt("AppPublishActivityId");
				
				gaiv.setActivityDetailsImage(ActivityDetailsImage);
				gaiv.setActivityName(ActivityName);
				gaiv.setTimes(times);
				gaiv.setRegistrationLocation(RegistrationLocation);
				gaiv.setBuildingID(AppBusinessId);
				gaiv.setAppPublishActivityId(AppPublishActivityId2);
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return gaiv;
	}

	/**
	 * 设置里面的个人信息
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static QueryUserHomePageVO QueryUserHomePage(int AppUserId) throws IOException, XmlPullParserException{
		// Loads the data shown on the user's settings page. Returns null unless State is 1, and a
		// partly filled object if a required key is missing.
		SoapObject request = new SoapObject("http://tempuri.org/", "QueryUserHomePage");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "{");
		ress = ress.replace("}]\"", "}");
		ress = ress.replace("\\", "");
		Log.i("设置里面的个人信息", ress);
		QueryUserHomePageVO qube = null;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				qube = new QueryUserHomePageVO();
				JSONObject jObject = jsonObject.getJSONObject("Data");
				int AppBuildingId = jObject.getInt("AppBuildingId");
				// The parameter variable is reused to hold the id from the reply. The request has
				// already been sent, so this only changes the value stored in the object.
				AppUserId = jObject.getInt("AppUserId");
				// optString returns an empty string when BuildingAddress is missing, so that is
				// the only field here that may be absent. Every other getString or getInt in this
				// block throws when its key is missing.
				String BuildingAddress = jObject.optString("BuildingAddress");
				qube.setAppBuildingId(AppBuildingId);
				 
				qube.setAppUserId(AppUserId);
				qube.setBuildingAddress(BuildingAddress);
				qube.setBuildingName(jObject.getString("BuildingName"));
				qube.setNickName(jObject.getString("NickName"));
				qube.setUserLogo(jObject.getString("UserLogo"));
				qube.setUserIntegral(jObject.getString("UserIntegral"));
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return qube;
	}
	/**
	 * 查询用户余额
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static QueryUserBalanceVO QueryUserBalance(int AppUserId) throws IOException, XmlPullParserException{
		// Reads a user's balance, using the one-object rewrite and the same null and partly filled
		// results as QueryUserInfo.
		SoapObject request = new SoapObject("http://tempuri.org/", "QueryUserBalance");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "{");
		ress = ress.replace("}]\"", "}");
		ress = ress.replace("\\", "");
		Log.i("查询用户余额", ress);
		QueryUserBalanceVO qube = null;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				qube = new QueryUserBalanceVO();
				JSONObject jObject = jsonObject.getJSONObject("Data");
				AppUserId = jObject.getInt("AppUserId");
				// The balance is kept as the server's text, with no parsing or rounding here.
				// Formatting is left to whoever displays it.
				String UserBalance = jObject.getString("UserBalance");
				qube.setAppUserId(AppUserId);
				qube.setUserBalance(UserBalance);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return qube;
	}
	/**
	 * 查询用户基本信息
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static QueryUserInfoVO QueryUserInfo(int AppUserId) throws IOException, XmlPullParserException{
		// Loads a user's profile fields, using the one-object rewrite. Returns null unless State
		// is 1.
		SoapObject request = new SoapObject("http://tempuri.org/", "QueryUserInfo");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "{");
		ress = ress.replace("}]\"", "}");
		ress = ress.replace("\\", "");
		Log.i("查询用户基本信息", ress);
		QueryUserInfoVO qube = null;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				qube = new QueryUserInfoVO();
				JSONObject jObject = jsonObject.getJSONObject("Data");
				AppUserId = jObject.getInt("AppUserId");
				String NickName = jObject.getString("NickName");
				String UserBirthday = jObject.getString("UserBirthday");
				String BuildingAddress = jObject.getString("BuildingAddress");
				 
				
				qube.setAppUserId(AppUserId);
				qube.setNickName(NickName);
				qube.setUserBirthday(UserBirthday);
				qube.setBuildingAddress(BuildingAddress);
				qube.setBuildingName(jObject.getString("BuildingName"));
				// BuildingCityName goes to setUserCityName and UserChatAccounts goes to
				// setUserChatCount. The keys and setter names differ, so follow the keys when
				// editing.
				qube.setUserCityName(jObject.getString("BuildingCityName"));
				qube.setUserLogo(jObject.getString("UserLogo"));
				qube.setUserSex(jObject.getInt("UserSex"));
				qube.setUserAge(jObject.getInt("UserAge"));
				qube.setUserChatCount(jObject.getString("UserChatAccounts"));
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return qube;
	}
	/**
	 * 分享接口
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int AddFenXiangInfo(int AppUserID,String AppType,String Apptime) throws IOException, XmlPullParserException{
		// Records a share action. The user id goes out under AppUserID with a capital D, and
		// AppType and Apptime are strings. Returns State, or 0 on a parse failure. The reply is
		// not logged.
		SoapObject request = new SoapObject("http://tempuri.org/", "AddFenXiangInfo");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserID", AppUserID);
		request.addProperty("AppType", AppType);
		request.addProperty("Apptime", Apptime);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		int state = 0;
		try {
			JSONObject jsonObject = new JSONObject(ress);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		}  
		return state;
	}
	/**
	 * 根据360楼盘ID查询交付金额
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static GetPropertyInfoMoneyVO GetPropertyInfoMoney(int  PropertyId) throws IOException, XmlPullParserException{
		// Looks up payment amounts for a property id, using the one-object rewrite.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetPropertyInfoMoney");
		//SoapObject对象传递请求的参数
		request.addProperty("PropertyId", PropertyId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "{");
		ress = ress.replace("}]\"", "}");
		ress = ress.replace("\\", "");
		Log.i("根据360楼盘ID查询交付金额", ress);
		
		// Unlike the other single-object methods, the object is created first and always returned,
		// never null. After a non-1 State or a parse failure it holds no reply values, and a
		// missing key can leave it partly filled.
		GetPropertyInfoMoneyVO gv = new GetPropertyInfoMoneyVO();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(state == 1){
				JSONObject jobject = jsonObject.getJSONObject("Data");
				String PayMoney = jobject.getString("PayMoney");
				String Moneys = jobject.getString("Moneys");
				int AppBuildingActivityId = jobject.getInt("AppBuildingActivityId");
				int AppPublishActivityId = jobject.getInt("AppPublishActivityId");
				gv.setAppBuildingActivityId(AppBuildingActivityId);
				gv.setAppPublishActivityId(AppPublishActivityId);
				gv.setMoneys(Moneys);
				gv.setPayMoney(PayMoney);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return gv;
	}
	/**
	 * 查询活动规则
	 * @param AppPublishActivityId
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<GetAppActivityRuleVo> GetAppActivityRule(int AppPublishActivityId) throws IOException, XmlPullParserException {
		// Fetches an activity's rules in the order the server lists them. RuleOderBy is copied to
		// each object but not used to sort the list.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetAppActivityRule");
		//SoapObject对象传递请求的参数
		request.addProperty("AppPublishActivityId", AppPublishActivityId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("查询活动规则", ress);
		List<GetAppActivityRuleVo> list = new ArrayList<GetAppActivityRuleVo>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					GetAppActivityRuleVo gav = new GetAppActivityRuleVo();
					JSONObject jObject = jArray.getJSONObject(i);
					String RuleContent = jObject.getString("RuleContent");
					int RuleOderBy = jObject.getInt("RuleOderBy");
					gav.setRuleContent(RuleContent);
					gav.setRuleOderBy(RuleOderBy);
					list.add(gav);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return list;
	}
	/**
	 * 根据活动ID查询参与该活动的楼盘
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */

	public static List<GetBuildingListVO> GetBuildingListByActivityId(int AppPublishActivityId, RefreshVO refreshVo) throws IOException, XmlPullParserException{
		// Fetches one page of buildings taking part in an activity. pageSize is filled from
		// getPageNum and pageIndex from getMaxNum.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetBuildingListByActivityId");
		//SoapObject对象传递请求的参数
		request.addProperty("AppPublishActivityId", AppPublishActivityId);
		request.addProperty("pageSize", refreshVo.getPageNum());
		request.addProperty("pageIndex", refreshVo.getMaxNum());
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("参与该活动的楼盘", ress);
		List<GetBuildingListVO> list = new ArrayList<GetBuildingListVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			// Count is read before State, so a reply without it returns an empty list even when
			// State is 1. The one total is copied into every object.
			int count = jsonObject.getInt("Count");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					GetBuildingListVO gv = new GetBuildingListVO();
					JSONObject jObject = jArray.getJSONObject(i);
					String BuildingName = jObject.getString("BuildingName");
					String BuildingAddress = jObject.getString("BuildingAddress");
					// ApplicantsDate from the reply is stored through setDatiemes.
					String datiemes = jObject.getString("ApplicantsDate");
					gv.setBuildingAddress(BuildingAddress);
					gv.setBuildingName(BuildingName);
					gv.setDatiemes(datiemes);
					gv.setCount(count);
					list.add(gv);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return list;
	}
	/**
	 * 查询我参与的活动
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */

	public static List<LookActivityVO> LookActivity(int AppUserID, RefreshVO refreshVo) throws IOException, XmlPullParserException{
		// Fetches the activities a user joined. The id is sent as AppUserID with a capital D, and
		// the paging mapping is the same as GetBuildingListByActivityId.
		SoapObject request = new SoapObject("http://tempuri.org/", "LookActivity");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserID", AppUserID);
		request.addProperty("pageSize", refreshVo.getPageNum());
		request.addProperty("pageIndex", refreshVo.getMaxNum());
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("查询我参与的活动", ress);
		List<LookActivityVO> list = new ArrayList<LookActivityVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					LookActivityVO lv = new LookActivityVO();
					JSONObject jObject = jArray.getJSONObject(i);
					String ActivityName = jObject.getString("ActivityName");
					String ActivityLogo = jObject.getString("ActivityLogo");
		            String ActivityLocation = jObject.getString("ActivityLocation");		
					String ApplicantsDate = jObject.getString("ApplicantsDate");
					int AppPublishActivityId = jObject.getInt("AppPublishActivityId");
					// ActivityState is read as an int and copied to the object unchanged. Its
					// values are defined by the server.
					int ActivityState = jObject.getInt("ActivityState");
					lv.setActivityLocation(ActivityLocation);
					lv.setActivityLogo(ActivityLogo);
					lv.setActivityName(ActivityName);
					lv.setActivityState(ActivityState);
					lv.setAppPublishActivityId(AppPublishActivityId);
					lv.setApplicantsDate(ApplicantsDate);
					list.add(lv);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return list;
	}
	/**
	 * 获取所有的城市
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */

	public static List<String> GetCityName() throws IOException, XmlPullParserException{
		// Takes no parameters, so the body element carries only the operation name. Only CityName
		// is kept from each element, and any other field in the reply is dropped.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetCityName");
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("获取城市列表", ress);
		List<String> list = new ArrayList<String>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					JSONObject jObject = jArray.getJSONObject(i);
					String CityName = jObject.getString("CityName");
					list.add(CityName);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return list;
	}
	/**
	 * 根据城市名称查询小区
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */

	public static List<CityVO> GetBuildingName(String CityName, String BuildingName) throws IOException, XmlPullParserException{
		// Searches buildings by city and building name. Each result's BuildingName goes to
		// setCityName and AppBuildingId to setId, so the CityVO list here holds buildings, not
		// cities.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetBuildingName");
		//SoapObject对象传递请求的参数
		request.addProperty("CityName", CityName);
		request.addProperty("BuildingName", BuildingName);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("根据城市名称查询小区", ress);
		List<CityVO> list = new ArrayList<CityVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					CityVO cv = new CityVO();
					JSONObject jObject = jArray.getJSONObject(i);
					String cityName = jObject.getString("BuildingName");
					int AppBuildingId = jObject.getInt("AppBuildingId");
					cv.setCityName(cityName);
					cv.setId(AppBuildingId);
					list.add(cv);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return list;
	}
	/**
	 * 他们也都看了我
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<ISLookFriendVO> ISLookFriend(int userid) throws IOException, XmlPullParserException{
		// Fetches users who viewed the given user. The parameter is named userid in lowercase, and
		// the reply is not logged.
		SoapObject request = new SoapObject("http://tempuri.org/", "ISLookFriend");
		//SoapObject对象传递请求的参数
		request.addProperty("userid", userid);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		List<ISLookFriendVO> list = new ArrayList<ISLookFriendVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					ISLookFriendVO islf = new ISLookFriendVO();
					JSONObject jObject = jArray.getJSONObject(i);
					islf.setAPPtime(jObject.getString("APPtime"));
					islf.setCoordinateX(jObject.getString("CoordinateX"));
					islf.setCoordinateY(jObject.getString("CoordinateY"));
					islf.setNickName(jObject.getString("NickName"));
					islf.setUserLogo(jObject.getString("UserLogo"));
					// UserSex is read and stored as a string here, while LookFriendList reads the
					// same key as an int.
					islf.setUserSex(jObject.getString("UserSex"));
					list.add(islf);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return list;
	}
	/**
	 * Takes no arguments and sends only the operation name, so the server alone decides which
	 * users are listed. Parsing matches ISLookFriend except that UserAge is read and UserSex is an
	 * int.
	 */
	public static List<LookFriendListVO> LookFriendList() throws IOException, XmlPullParserException{
		SoapObject request = new SoapObject("http://tempuri.org/", "LookFriendList");
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		List<LookFriendListVO> list = new ArrayList<LookFriendListVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					LookFriendListVO lf = new LookFriendListVO();
					JSONObject jObject = jArray.getJSONObject(i);
					lf.setAPPtime(jObject.getString("APPtime"));
					lf.setCoordinateX(jObject.getString("CoordinateX"));
					lf.setCoordinateY(jObject.getString("CoordinateY"));
					lf.setNickName(jObject.getString("NickName"));
					lf.setUserLogo(jObject.getString("UserLogo"));
					lf.setUserAge(jObject.getInt("UserAge"));
					lf.setUserSex(jObject.getInt("UserSex"));
					list.add(lf);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return list;
	}
	/**
	 * 查询充值记录
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<QueryUserRechargeRecordVO> QueryUserRechargeRecord(int AppUserId,RefreshVO refreshVO) throws IOException, XmlPullParserException{
		// Sends only AppUserId, so no paging values from refreshVO reach the server and the page
		// returned is whatever the server chooses.
		SoapObject request = new SoapObject("http://tempuri.org/", "QueryUserRechargeRecord");
		request.addProperty("AppUserId", AppUserId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("查询充值记录", ress);
		List<QueryUserRechargeRecordVO> list = new ArrayList<QueryUserRechargeRecordVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					QueryUserRechargeRecordVO lf = new QueryUserRechargeRecordVO();
					JSONObject jObject = jArray.getJSONObject(i);
					lf.setAppMoney(jObject.getString("AppMoney"));
					lf.setAppPayDate(jObject.getString("AppPayDate"));
					lf.setAppPayInfoId(jObject.getInt("AppPayInfoId"));
					lf.setAppUserId(jObject.getInt("AppUserId"));
					lf.setRowNumber(jObject.getInt("RowNumber"));
					// SumNumber and RowNumber are copied from each element. An element lacking
					// either key ends the loop at that element.
					lf.setSumNumber(jObject.getInt("SumNumber"));
					list.add(lf);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return list;
	}
	/**
	 * 根据约会id查询该约会的浏览量
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static List<GetAppointmentViewNumVO> GetAppointmentViewNum(int AppointmentInfoId,RefreshVO refreshVO) throws IOException, XmlPullParserException{
		// Fetches who viewed an appointment, with the same pageNum and MaxNum mapping as
		// GetAllAppointmentInfo.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetAppointmentViewNum");
		//SoapObject对象传递请求的参数
		request.addProperty("AppointmentInfoId", AppointmentInfoId);
		request.addProperty("pageNum", refreshVO.getPageNum());
		request.addProperty("MaxNum", refreshVO.getMaxNum());
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("根据约会id查询该约会的浏览量", ress);
		List<GetAppointmentViewNumVO> list = new ArrayList<GetAppointmentViewNumVO>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					GetAppointmentViewNumVO lf = new GetAppointmentViewNumVO();
					JSONObject jObject = jArray.getJSONObject(i);
					lf.setAppointmentInfoId(jObject.getInt("AppointmentInfoId"));
					lf.setAPPtime(jObject.getString("APPtime"));
					// The viewer's id key is AppUserID with a capital D. It is stored through
					// setAppUserID, which differs in case from the setters used elsewhere.
					lf.setAppUserID(jObject.getInt("AppUserID"));
					lf.setCoordinateX(jObject.getString("CoordinateX"));
					lf.setCoordinateY(jObject.getString("CoordinateY"));
					lf.setNickName(jObject.getString("NickName"));
					lf.setRowNumber(jObject.getInt("RowNumber"));
					lf.setUserAge(jObject.getInt("UserAge"));
					lf.setUserLogo(jObject.getString("UserLogo"));
					lf.setUserSex(jObject.getInt("UserSex"));
					lf.setViewNum(jObject.getInt("ViewNum"));
					list.add(lf);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return list;
	}
	
	
	
	
	
	
/**
 * 根据用户id查订单详情
 * @param AppUserId
 * @param refreshVo
 * @throws XmlPullParserException 
 * @throws IOException 
 */
	public static List<GetOrderByAppUserIdVO> GetOrderByAppUserId(int AppUserId, RefreshVO refreshVo) throws IOException, XmlPullParserException {
		// Fetches a user's orders page by page, with the same pageNum and MaxNum mapping as
		// GetAllAppointmentInfo.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetOrderByAppUserId");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("pageNum", refreshVo.getPageNum());
		request.addProperty("MaxNum", refreshVo.getMaxNum());
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("根据用户id查订单详情", ress);
		List<GetOrderByAppUserIdVO> list = new ArrayList<GetOrderByAppUserIdVO>();
		try {
			
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					GetOrderByAppUserIdVO gv = new GetOrderByAppUserIdVO();
					JSONObject jObject = jArray.getJSONObject(i);
					int RowNumber = jObject.getInt("RowNumber");
					int AppOrderInfoId = jObject.getInt("AppOrderInfoId");
					// The order's user id from the reply is kept in AppUserId2 so it does not
					// overwrite the parameter. OrderNum, OrderType and OrderState are all ints.
					int AppUserId2 = jObject.getInt("AppUserId");
					int OrderNum = jObject.getInt("OrderNum");
					int OrderType = jObject.getInt("OrderType");
					int OrderState = jObject.getInt("OrderState");
					String CompanyName = jObject.getString("CompanyName");
					String CompanyURL = jObject.getString("CompanyURL");
					String OrderPrice = jObject.getString("OrderPrice");
					String OrderDate = jObject.getString("OrderDate");
					
					gv.setAppOrderInfoId(AppOrderInfoId);
					gv.setAppUserId(AppUserId2 );
					gv.setCompanyName(CompanyName);
					gv.setCompanyURL(CompanyURL);
					gv.setOrderDate(OrderDate);
					gv.setOrderNum(OrderNum);
					gv.setOrderPrice(OrderPrice);
					gv.setOrderState(OrderState);
					gv.setOrderType(OrderType);
					gv.setRowNumber(RowNumber);
					
					list.add(gv);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return list;
	}
	
	
	/**
	 * 手动添加楼盘
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static String InsertBuilding(String CityName, String DistrictName, String BuildingName, String BuildingAddress) throws IOException, XmlPullParserException{
		// Adds a building entered by the user and returns the server's Message text, but only when
		// State is 1. Any other State or a parse failure gives an empty string.
		SoapObject request = new SoapObject("http://tempuri.org/", "InsertBuilding");
		//SoapObject对象传递请求的参数
		request.addProperty("CityName", CityName);
		request.addProperty("DistrictName", DistrictName);
		request.addProperty("BuildingName", BuildingName);
		request.addProperty("BuildingAddress", BuildingAddress);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		// The array rewrite runs here too, although only State and Message are read afterwards.
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("用户自定义添加小区", ress);
		String mes = "";
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				mes = jsonObject.getString("Message");
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return mes;
	}
	
	

	/**
	 * 模糊查询城市列表
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */

	public static List<String> GetCityLikeName(String CityName) throws IOException, XmlPullParserException{
		// Returns the city names that match CityName according to the server, in the server's
		// order. An empty list covers both no matches and a failed request.
		SoapObject request = new SoapObject("http://tempuri.org/", "GetCityLikeName");
		//SoapObject对象传递请求的参数
		request.addProperty("CityName", CityName);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String ress = envelope.getResponse().toString();
		ress = ress.replace("\"[{", "[{");
		ress = ress.replace("}]\"", "}]");
		ress = ress.replace("\\", "");
		Log.i("模糊查询城市名称", ress);
		List<String> list = new ArrayList<String>();
		try {
			JSONObject jsonObject = new JSONObject(ress);
			int state = jsonObject.getInt("State");
			if(1 == state){
				JSONArray jArray = jsonObject.getJSONArray("Data");
				for(int i=0; i<jArray.length(); i++){
					JSONObject jObject = jArray.getJSONObject(i);
					String str = jObject.getString("CityName");
					list.add(str);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return list;
	}
	
	
	
	/***
	 * 查询用户手机上的联系人是否是APP用户
	 * @param ContactsPhoneList
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static String QueryPhoneUserIsExists(String ContactsPhoneList) throws IOException, XmlPullParserException {
		// Checks which phone numbers from the device contacts belong to app users.
		// ContactsPhoneList is one string, and how the numbers are joined is decided by the
		// caller.
		SoapObject request = new SoapObject("http://tempuri.org/", "QueryPhoneUserIsExists");
		//SoapObject对象传递请求的参数
		request.addProperty("ContactsPhoneList", ContactsPhoneList);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String result = envelope.getResponse().toString();
		result = result.replace("\"[{", "[{");
		result = result.replace("}]\"", "}]");
		result = result.replace("\\", "");
		Log.i("查询用户手机上的联系人是否是APP用户", result);
		String resMess = "";
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Data is returned as text without checking State. A reply without Data leaves resMess
			// as the empty string it started with.
			resMess = jsonObject.getString("Data");
			
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		return resMess;
	}
	
	/**
	 * 添加好友请求
	 * @param UserId
	 * @param FriendPhone
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int AddUserFriendByPhone(int UserId, String FriendPhone) throws IOException, XmlPullParserException {
		// Sends a friend request by phone number and returns the server's State.
		SoapObject request = new SoapObject("http://tempuri.org/", "AddUserFriendByPhone");
		//SoapObject对象传递请求的参数
		request.addProperty("UserId", UserId);
		request.addProperty("FriendPhone", FriendPhone);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String result = envelope.getResponse().toString();
		result = result.replace("\"[{", "[{");
		result = result.replace("}]\"", "}]");
		result = result.replace("\\", "");
		Log.i("添加用户好友通过传过来的好友手机号码", result);
		// The fallback here is 3, not 0 as in most status methods, so a reply that does not parse
		// returns 3.
		int  state = 3;
		try {
			JSONObject jsonObject = new JSONObject(result);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return state;
	}
	
	/***
	 * 新增一条系统通知
	 * @param AppUserId
	 * @param friendphone
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int InsertSystemNotifications(int AppUserId, String friendphone) throws IOException, XmlPullParserException {
		// Creates a system notification about a friend phone number, sent under the name
		// FriendPhone.
		SoapObject request = new SoapObject("http://tempuri.org/", "InsertSystemNotifications");
		//SoapObject对象传递请求的参数
		request.addProperty("AppUserId", AppUserId);
		request.addProperty("FriendPhone", friendphone);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String result = envelope.getResponse().toString();
		result = result.replace("\"[{", "[{");
		result = result.replace("}]\"", "}]");
		result = result.replace("\\", "");
		Log.i("添加用户好友通过传过来的好友手机号码", result);
		// Starts at 3 like AddUserFriendByPhone, so a parse failure returns 3, not 0.
		int  state = 3;
		try {
			JSONObject jsonObject = new JSONObject(result);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return state;
	}

	/**
	 * 根据系统通知表id删除通知
	 * @param AppSystemNotificationsId
	 * @throws XmlPullParserException 
	 * @throws IOException 
	 */
	public static int DelNotifications(int AppSystemNotificationsId) throws IOException, XmlPullParserException {
		// Deletes one system notification by its id.
		SoapObject request = new SoapObject("http://tempuri.org/", "DelNotifications");
		//SoapObject对象传递请求的参数
		request.addProperty("AppSystemNotificationsId", AppSystemNotificationsId);
		//创建SoapSerializationEnvelope对象，同时指定soap版本号
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		HttpTransportSE httpTransportSE = new HttpTransportSE(JgyxApp.URL_SERVICE + "AppServices.asmx");
		//调用webService
		httpTransportSE.call(null, envelope);
		String result = envelope.getResponse().toString();
		result = result.replace("\"[{", "[{");
		result = result.replace("}]\"", "}]");
		result = result.replace("\\", "");
		Log.i("添加用户好友通过传过来的好友手机号码", result);
		// Returns 3 when the reply does not parse, like the two friend-related methods above,
		// otherwise the server's State.
		int  state = 3;
		try {
			JSONObject jsonObject = new JSONObject(result);
			state = jsonObject.getInt("State");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return state;
	}
}
