/*
 * Acts as the app's Application object and as a shared static hub. It fixes the server and
 * outside-service addresses from system properties once, at class load. It holds global lists and
 * the chat helper, and wraps SharedPreferences reads and writes for location, login and profile
 * data. onCreate must run before the static context and instance are non-null and before the chat
 * helper gets its context. Each save/take pair uses a fixed preferences file and key, so a getter
 * only sees values written to the same file. A static list tracks open activities so that all of
 * them, or all but one class, can be finished together.
 */
package com.meldano.global;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.easemob.EMCallBack;
import com.meldano.UI.view.adapter.MoreFwVO;
import com.meldano.VO.GetLouPanXqByPropertyIdVO;
import com.meldano.VO.LoginInfo;
import com.meldano.hxim.DB.HxUserMsgDB;
import com.meldano.hxim.DB.User;
import com.meldano.hxim.global.DemoHXSDKHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用于项目中的静态变量、本地用户信息和环信聊天相关管理
 */
public class JgyxApp extends Application {

	/**
	 * Set in onCreate along with appobj and applicationContext, so it is null until the framework
	 * creates the Application.
	 */
	private static JgyxApp instance;

	/**
	 * 服务器地址：只在这里读取一次，运行和测试时用 -Djgyx.host 指向本机（端口 -Djgyx.port）
	 */
	public static final String HOST = System.getProperty("jgyx.host", "203.0.113.25");
	/**
	 * Read once at class load. Integer.getInteger falls back to 8000 when the property is absent
	 * or is not a valid integer.
	 */
	public static final int PORT = Integer.getInteger("jgyx.port", 8000);
	/**
	 * With the default port this is port 8000, and the page and housing addresses use the next two
	 * ports, 8001 and 8002. Setting jgyx.port=9000 moves all three to 9000, 9001 and 9002.
	 */
	public static final String URL_SERVICE = "http://" + HOST + ":" + PORT + "/";
	public static final String URL_PAGE = "http://" + HOST + ":" + (PORT + 1) + "/";
	public static final String URL_HOUSING = "http://" + HOST + ":" + (PORT + 2) + "/";
	/**
	 * 外部服务地址（百度地图、聚合数据、WebXml），用 -Djgyx.outside 指向本机
	 */
	public static final String HOST_BAIDU = outsideHost("api.map.baidu.com");
	public static final String HOST_JUHE = outsideHost("apis.juhe.cn");
	public static final String HOST_JUHEAPI = outsideHost("api.juheapi.com");
	public static final String HOST_WEBXML = outsideHost("webservice.webxml.com.cn");

	/**
	 * When jgyx.outside is set, all four outside hosts resolve to that one value; otherwise each
	 * keeps the host name passed in. It is called from static initializers, so the property must
	 * be set before the class loads.
	 */
	private static String outsideHost(String host) {
		return System.getProperty("jgyx.outside", host);
	}


	/**
	 * Returns the object stored by onCreate, or null if called before it.
	 */
	public static JgyxApp getInstance() {
		return instance;
	}

	/**
	 * Shared across callers by reference; it starts null and stays null until some caller assigns
	 * it.
	 */
	public static List<GetLouPanXqByPropertyIdVO> listJdhx;

	public static List<GetLouPanXqByPropertyIdVO> getListJdhx() {
		return listJdhx;
	}

	/**
	 * Like listJdhx, this starts null, and getListStr returns the same reference.
	 */
	public static List<String> liststr;

	public static List<String> getListStr() {
		return liststr;
	}

	/**
	 * 全局变量
	 */
	public static String LouName;

	/**
	 * Holds the same object as instance once onCreate has run.
	 */
	static JgyxApp appobj;
	/**
	 * 系统上下文
	 */
	public static Context applicationContext;

	/**
	 * Starts as an empty string rather than null.
	 */
	public static String currentUserNick = "";
	/**
	 * 环信资源
	 */
	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();
	/**
	 * 当前的每个页面的activity
	 */
	public static List<Activity> runingActivities = new ArrayList<Activity>();

	/**
	 * Both lists are handed out by reference through getList and getList2, so a caller that
	 * modifies the result changes the shared content.
	 */
	public static List<MoreFwVO> list = new ArrayList<MoreFwVO>();

	public static List<MoreFwVO> list2 = new ArrayList<MoreFwVO>();

	/**
	 * 查看附近的人列表方式（邀约或聊天）
	 */
	public static int typeIsYaoyueOrChat = 0;

	/**
	 * Returns whatever was last assigned to LouName, or null if nothing was.
	 */
	public static String getLouName() {
		return LouName;
	}

	public static List<MoreFwVO> getList() {
		return list;
	}

	public static List<MoreFwVO> getList2() {
		return list2;
	}

	/**
	 * Returns the shared mode flag, which is 0 until some caller changes it.
	 */
	public static int gettypeIsYaoyueOrChat() {
		return typeIsYaoyueOrChat;
	}

	@Override
	public void onCreate() {
		// The static references are assigned first, and only then is the context passed to the
		// chat helper's onInit.
		super.onCreate();
		appobj = this;
		applicationContext = this;
		instance = this;
		hxSDKHelper.onInit(applicationContext);
		// Asks for a writable database at startup so the message database is opened; the returned
		// handle is not kept in the database field.
		HxUserMsgDB dbHelper = new HxUserMsgDB(this);
		dbHelper.getWritableDatabase();
	}

	/**
	 * Delegates to the chat helper, so contact data lives there rather than in this class.
	 */
	public static Map<String, User> getContactList() {
		return hxSDKHelper.getContactList();
	}

	public static void setContactList(Map<String, User> contactList) {
		hxSDKHelper.setContactList(contactList);
	}

	/**
	 * 设置环信用户名
	 * 
	 * @param username
	 */
	public static void setUserName(String username) {
		// The chat user id and password are held by hxSDKHelper; these static methods only forward
		// to it.
		hxSDKHelper.setHXId(username);
	}

	public static String getUserName() {
		return hxSDKHelper.getHXId();
	}

	public static String getPassword() {
		return hxSDKHelper.getPassword();
	}

	public static void setPassword(String pwd) {
		hxSDKHelper.setPassword(pwd);
	}

	/**
	 * 退出登录
	 */
	public static void logout(EMCallBack emCallBack) {
		// Passes the callback through to the chat helper; the preference files here are cleared
		// separately by exitLoginMsg and exitUserMsg.
		hxSDKHelper.logout(emCallBack);
	}

	public final String PREF_USERNAME = "username";

	private SQLiteDatabase database;

	/**
	 * 获取位置信息
	 * 
	 * @param context
	 * @return
	 */
	public static float[] getLocation(Context context) {
		// Returns {lat, lng}. Each value is 0.0f when nothing was saved, so an unsaved location
		// reads as (0, 0).
		SharedPreferences sh = context.getSharedPreferences("JGYX_LOCATION",
				Context.MODE_PRIVATE);
		float[] location = new float[2];
		location[0] = sh.getFloat("lat", 0.0f);
		location[1] = sh.getFloat("lng", 0.0f);
		return location;
	}

	/**
	 * 保存位置信息
	 * 
	 * @param context
	 */
	public static void saveLocation(Context context, float lat, float lng) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_LOCATION",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		edit.putFloat("lat", lat);
		edit.putFloat("lng", lng);
		// commit writes synchronously, so a getLocation call made right afterwards sees the new
		// values.
		edit.commit();
	}

	/**
	 * 保存登录信息
	 * 
	 * @param context
	 */
	public static void savaLoginInfo(Context context, LoginInfo logininfo) {
		// Stores four fields in JGYX_LOGININFO. getLoginInfo, takeAppUserId, saveAppUserId and
		// exitLoginMsg all work on this same file.
		SharedPreferences sh = context.getSharedPreferences("JGYX_LOGININFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		edit.putInt("AppUserId", logininfo.getAppUserId());
		edit.putString("UserChatAccounts", logininfo.getUserChatAccounts());
		edit.putString("UserLoginPwd", logininfo.getUserLoginPwd());
		edit.putString("UserPhone", logininfo.getUserPhone());
		edit.commit();
	}

	public static LoginInfo getLoginInfo(Context context) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_LOGININFO",
				Context.MODE_PRIVATE);
		// Absent keys come back as 0 or empty strings, so a cleared file yields a LoginInfo with
		// AppUserId 0 and empty text fields.
		LoginInfo loginInfo = new LoginInfo();
		loginInfo.setAppUserId(sh.getInt("AppUserId", 0));
		loginInfo.setUserChatAccounts(sh.getString("UserChatAccounts", ""));
		loginInfo.setUserLoginPwd(sh.getString("UserLoginPwd", ""));
		loginInfo.setUserPhone(sh.getString("UserPhone", ""));
		return loginInfo;
	}

	/**
	 * 保存用户的密码和电话
	 * 
	 * @param context
	 * @param UserLoginPwd
	 * @param UserPhone
	 * @param state
	 */
	public static void savaUserPwd(Context context, String UserLoginPwd,
			String UserPhone, String state) {
		// Uses its own file, JGYX_USERPWD, which neither exit method clears, so these values
		// survive exitLoginMsg and exitUserMsg.
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERPWD",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		edit.putString("state", state);
		edit.putString("UserLoginPwd", UserLoginPwd);
		edit.putString("UserPhone", UserPhone);
		edit.commit();
	}

	/**
	 * 得到用户的密码和电话
	 * 
	 * @param context
	 */
	public static String[] takeUserPwd(Context context) {

		SharedPreferences sh = context.getSharedPreferences("JGYX_USERPWD",
				Context.MODE_PRIVATE);
		// The array order is [password, phone, state]; state defaults to "0" when it was never
		// saved.
		String[] values = new String[3];
		values[2] = sh.getString("state", "0");
		values[0] = sh.getString("UserLoginPwd", "");
		values[1] = sh.getString("UserPhone", "");

		return values;
	}

	/**
	 * 得到appUserId
	 * 
	 * @param context
	 */
	public static int takeAppUserId(Context context) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_LOGININFO",
				Context.MODE_PRIVATE);
		// Reads the same key that savaLoginInfo and saveAppUserId write, and returns 0 when it is
		// absent.
		return sh.getInt("AppUserId", 0);
	}

	/**
	 * AppUserId用户使用APP的ID
	 * 
	 * @param AppUserId
	 */
	public static void saveAppUserId(Context context, int AppUserId) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_LOGININFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		// Only AppUserId is replaced; the other login fields in the file stay as they were.
		edit.putInt("AppUserId", AppUserId);
		edit.commit();
	}

	public static void exitLoginMsg(Context context) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_LOGININFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		// clear wipes every key in JGYX_LOGININFO, so takeAppUserId returns 0 afterwards.
		edit.clear();
		edit.commit();
	}

	public static void exitUserMsg(Context context) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		// Wipes the whole JGYX_USERINFO file, including the group, district, signature, building,
		// profile, password and chat-account values written by the save methods below.
		edit.clear();
		edit.commit();
	}

	/**
	 * 保存用户的社区群ID
	 * 
	 * @param context
	 * @param GroupId
	 */
	public static void saveGroupId(Context context, String GroupId) {
		// The profile values from here on share JGYX_USERINFO. UserLoginPwd and UserChatAccounts
		// also exist as keys in JGYX_LOGININFO, and the two files are stored independently.
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		edit.putString("GroupId", GroupId);
		edit.commit();
	}
	/**
	 * 获得用户的社区群ID
	 * 
	 * @param context
	 */
	public static String takeGroupId(Context context) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		// Returns an empty string when the value is unset or after exitUserMsg.
		return sh.getString("GroupId", "");
	}

	/**
	 * 保存用户的UserDistrict
	 * 
	 * @param context
	 */
	public static void saveUserDistrict(Context context, String UserDistrict) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		edit.putString("UserDistrict", UserDistrict);
		edit.commit();
	}

	/**
	 * 得到用户的UserDistrict
	 * 
	 * @param context
	 */
	public static String takeUserDistrict(Context context) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		return sh.getString("UserDistrict", "");
	}

	/**
	 * 保存用户自己设置签名
	 * 
	 * @param context
	 */
	public static void saveUserSignature(Context context, String UserSignature) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		edit.putString("UserSignature", UserSignature);
		edit.commit();
	}

	/**
	 * 得到用户自己设置签名
	 * 
	 * @param context
	 */
	public static String takeUserSignature(Context context) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		return sh.getString("UserSignature", "");
	}

	/**
	 * 保存楼盘的AppBuildingId
	 * 
	 * @param context
	 * @param buildingId
	 */
	public static void saveAppBuildingId(Context context, int buildingId) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		// Logs the id before writing it.
		Log.i("buildingId---", buildingId + "");
		edit.putInt("AppBuildingId", buildingId);
		edit.commit();
	}

	/**
	 * 得到楼盘的AppBuildingId
	 * 
	 * @param context
	 */
	public static int takeAppBuildingId(Context context) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		// Returns 0 when no building has been saved.
		return sh.getInt("AppBuildingId", 0);
	}

	/**
	 * 保存用户的密码
	 * 
	 * @param context
	 * @param UserLoginPwd
	 */
	public static void saveUserLoginPwd(Context context, String UserLoginPwd) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		// Writes only to JGYX_USERINFO; the password saved by savaLoginInfo or savaUserPwd lives
		// in other files and is not updated here.
		edit.putString("UserLoginPwd", UserLoginPwd);
		edit.commit();
	}

	/**
	 * 得到用户的密码
	 * 
	 * @param context
	 */
	public static String takeUserLoginPwd(Context context) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		return sh.getString("UserLoginPwd", "");
	}

	/**
	 * 保存用户的环信ID
	 * 
	 * @param context
	 * @param UserChatAccounts
	 */
	public static void saveUserChatAccounts(Context context,
			String UserChatAccounts) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		// As with the password, this leaves the UserChatAccounts key in JGYX_LOGININFO unchanged.
		edit.putString("UserChatAccounts", UserChatAccounts);
		edit.commit();
	}

	/**
	 * 得到用户的环信ID
	 * 
	 * @param context
	 */
	public static String takeUserChatAccounts(Context context) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		return sh.getString("UserChatAccounts", "");
	}
	
	/**
	 * 保存IconURL
	 * 
	 * @param context
	 * @param iconURL
	 */
	public static void saveIconURL(Context context, String iconURL) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		edit.putString("iconURL", iconURL);
		edit.commit();
	}

	/**
	 * 得到iconURL
	 * 
	 * @param context
	 */
	public static String takeiconURL(Context context) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		return sh.getString("iconURL", "");
	}

	/**
	 * 获取楼盘名称
	 * 
	 * @param context
	 * @return
	 */
	public static String takeBuildingName(Context context) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		// Reads the key BuildName, which saveBuildingName writes.
		return sh.getString("BuildName", "");
	}

	/**
	 * 保存BuildingName
	 * 
	 * @param context
	 * @param buildName
	 */
	public static void saveBuildingName(Context context, String buildName) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		edit.putString("BuildName", buildName);
		edit.commit();
	}

	/**
	 * 保存用户的性别
	 * 
	 * @param context
	 * @param userSex
	 */
	public static void saveUserSex(Context context, int userSex) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		// Stored as an int under UserSex in the same profile file.
		edit.putInt("UserSex", userSex);
		edit.commit();
	}

	/**
	 * 保存用户生日
	 * 
	 * @param context
	 * @param birth
	 */
	public static void saveUserBirth(Context context, String birth) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		edit.putString("UserBirth", birth);
		edit.commit();
	}

	/**
	 * 保存用户昵称
	 * 
	 * @param context
	 * @param nickname
	 */
	public static void saveUserNickName(Context context, String nickname) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		edit.putString("NickName", nickname);
		edit.commit();
	}

	/**
	 * 得到用户昵称
	 * 
	 * @param context
	 * @return
	 */
	public static String takeUserNickName(Context context) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		return sh.getString("NickName", "");
	}

	/**
	 * 保存城市名
	 * 
	 * @param context
	 * @param cityName
	 */
	public static void saveUserCityName(Context context, String cityName) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		edit.putString("CityName", cityName);
		edit.commit();
	}

	/**
	 * 得到城市名称
	 * 
	 * @param context
	 * @return
	 */
	public static String takeUserCityName(Context context) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		return sh.getString("CityName", "");
	}

	/**
	 * 保存省份名称
	 * 
	 * @param context
	 * @param Province
	 */
	public static void saveUserProvince(Context context, String Province) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		Editor edit = sh.edit();
		edit.putString("ProvinceName", Province);
		edit.commit();
	}

	/**
	 * 得到省份名称
	 * 
	 * @param context
	 * @return
	 */
	public static String takeUserProvince(Context context) {
		SharedPreferences sh = context.getSharedPreferences("JGYX_USERINFO",
				Context.MODE_PRIVATE);
		return sh.getString("ProvinceName", "");
	}

	// ======================================退出登录=======================================//

	/**
	 * 将退出之前已经运行的每个页面都记下来，以便能够退出
	 * 
	 * @param activity
	 */
	public static void addActivity(Activity activity) {
		// Duplicates are allowed, so an activity added twice needs two removals.
		runingActivities.add(activity);
	}

	/**
	 * 将退出之前已经运行的每个页面都移除去
	 * 
	 * @param activity
	 */
	public static void removeActivity(Activity activity) {
		// Removes only the first matching entry and does nothing if the activity is absent.
		runingActivities.remove(activity);
	}

	/**
	 * 退出所有的界面
	 */
	public static void exitAllActivity() {

		// runingActivities is public and non-final, so this check guards against it being set to
		// null elsewhere.
		if (runingActivities != null) {
			// The loop condition checks size rather than i. Each pass finishes and removes index
			// 0, and the i-- cancels the i++, so i stays 0. With [A, B], A is finished and
			// removed, then B, then size is 0 and the loop stops.
			for (int i = 0; runingActivities.size() > 0; i++) {
				Activity item = runingActivities.get(i);
				item.finish();
				runingActivities.remove(item);
				i--;
			}

		} else {
			return;
		}

	}

	/**
	 * 退回指定Activity,其余都退出
	 */
	public static void clearAllActivity(Activity context) {
		// Keeps every activity whose simple class name matches the argument's, including other
		// instances of that class. With [Main, Login, Detail] and a Main argument, Main stays,
		// Login is finished and removed, then Detail shifts to index 1 and is finished next,
		// leaving [Main].
		for (int i = 0; i < runingActivities.size(); i++) {
			Activity item = runingActivities.get(i);
			if (!context.getClass().getSimpleName()
					.equals(item.getClass().getSimpleName())) {
				item.finish();
				runingActivities.remove(item);
				// the list shifted left, so stay on the same index
				i--;
			}
		}
	}

}
