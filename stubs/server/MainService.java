// 替代应用服务器 AppServices.asmx 中 MainKsoapRequest 调用的方法（replaces the app's own web service for MainKsoapRequest）：
// 用户、小区、好友与通知、活动与报名、邀约与报名、订单、余额与充值记录，存在内存中；目录数据来自 main-data.json
package server;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainService {
	/** 短信发件箱：手机号 → 最近一次要发送的验证码 */
	public static final Map<String, String> OUTBOX = new ConcurrentHashMap<String, String>();

	static final JSONObject DATA;
	static final JSONArray USERS, BUILDINGS, NOTIFICATIONS, ACTIVITIES, DEPOSITS, APPLICANTS, APPOINTMENTS, SIGNUPS, ORDERS, RECHARGES;
	static final JSONArray FEEDBACK = new JSONArray();

	static {
		try {
			InputStream in = MainService.class.getResourceAsStream("/server/main-data.json");
			DATA = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
			in.close();
			USERS = DATA.getJSONArray("users");
			BUILDINGS = DATA.getJSONArray("buildings");
			NOTIFICATIONS = DATA.getJSONArray("notifications");
			ACTIVITIES = DATA.getJSONArray("activities");
			DEPOSITS = DATA.getJSONArray("deposits");
			APPLICANTS = DATA.getJSONArray("applicants");
			APPOINTMENTS = DATA.getJSONArray("appointments");
			SIGNUPS = DATA.getJSONArray("signups");
			ORDERS = DATA.getJSONArray("orders");
			RECHARGES = DATA.getJSONArray("recharges");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static void register() {
		String[] names = { "GetSystemNotifications", "GetActivityApplicantsList", "ExistsPhone", "GetUserInfoByHXAccounts",
				"ForgetPassword", "QueryUserSignature", "AddAppActivityApplicants", "DeleteOrder", "UserLoginValidate", "AddUser",
				"UpdateUserPwd", "AddUserFeedbackAndSuggestions", "AddAppartakeInfo", "UpdateUserXiaoQu", "UpdateUserSignature",
				"UpdateCoordinate", "UpdateUserNickName", "QueryNewActivities", "GetMyNeighborByBuildingId", "GetAppartakeInfo",
				"MyAppointment", "MyPublishAppointment", "GetUserFriendList", "UserFriendFuzzySearch", "UserNeighborFuzzySearch",
				"GetAllAppointmentDetail", "QueryBuildingNameByUserId", "GetActivityInfo", "GetActivityInfoForPropertyId",
				"QueryUserHomePage", "QueryUserBalance", "QueryUserInfo", "GetPropertyInfoMoney", "GetAppActivityRule", "LookActivity",
				"GetBuildingName", "QueryUserRechargeRecord", "GetOrderByAppUserId", "InsertBuilding", "InsertSystemNotifications",
				"DelNotifications" };
		for (final String name : names) {
			AppServer.METHODS.put(name, new AppServer.Method() {
				public String call(Map<String, String> args) throws Exception {
					return MainService.call(name, args);
				}
			});
		}
		for (final String name : new String[] { "GetCityName", "GetCityLikeName", "GetHXIdByBuildingId", "GetUserOldAndNewHXId", "AddHXId" }) {
			AppServer.METHODS.put(name, new AppServer.Method() {
				public String call(Map<String, String> args) throws Exception {
					return MainService.community(name, args);
				}
			});
		}
		for (final String name : new String[] { "GetAllAppointmentInfo", "SearchAppointmentInfo" }) {
			AppServer.METHODS.put(name, new AppServer.Method() {
				public String call(Map<String, String> args) throws Exception {
					return appointments(name, args);
				}
			});
		}
		// 个人资料：性别、生日
		AppServer.METHODS.put("UpdateUserSex", new AppServer.Method() {
			public String call(Map<String, String> args) throws Exception {
				synchronized (MainService.class) {
					return set(user(num(args, "AppUserId")), "UserSex", num(args, "UserSex"));
				}
			}
		});
		AppServer.METHODS.put("UpdateUserBirthday", new AppServer.Method() {
			public String call(Map<String, String> args) throws Exception {
				synchronized (MainService.class) {
					return set(user(num(args, "AppUserId")), "UserBirthday", args.get("UserBirthday"));
				}
			}
		});
	}

	/** 用户记录（供其他服务读写；"Balance" 是数字，"Friends" 是好友 AppUserId 的数组），没有时为 null */
	public static JSONObject user(int appUserId) {
		return find(USERS, "AppUserId", appUserId);
	}

	/** 充值：余额增加，并记下一条充值记录 */
	public static synchronized void recharge(int appUserId, String money) throws JSONException {
		JSONObject user = user(appUserId);
		user.put("Balance", user.getDouble("Balance") + Double.parseDouble(money));
		RECHARGES.put(new JSONObject().put("AppPayInfoId", nextId(RECHARGES, "AppPayInfoId")).put("AppUserId", appUserId)
				.put("AppMoney", money).put("AppPayDate", now()));
	}

	static synchronized String call(String name, Map<String, String> args) throws JSONException {
		JSONObject user = args.containsKey("AppUserId") ? user(num(args, "AppUserId")) : null;
		switch (name) {
		// 帐号
		case "ExistsPhone":
			if (userByPhone(args.get("UserPhone")) != null) {
				return state(0);
			}
			OUTBOX.put(args.get("UserPhone"), args.get("ValidateCode"));
			return state(1);
		case "ForgetPassword":
			if (userByPhone(args.get("UserPhone")) == null) {
				return state(0);
			}
			OUTBOX.put(args.get("UserPhone"), args.get("ValidateCode"));
			return state(1);
		case "AddUser":
			if (userByPhone(args.get("UserPhone")) != null) {
				return state(2);
			}
			USERS.put(new JSONObject().put("AppUserId", nextId(USERS, "AppUserId")).put("UserPhone", args.get("UserPhone"))
					.put("UserLoginPwd", args.get("UserLoginPwd")).put("RegisterType", num(args, "RegisterType"))
					.put("UserChatAccounts", args.get("UserChatAccounts")).put("NickName", args.get("UserPhone")).put("UserLogo", "upload/logo/default.png")
					.put("UserSex", 0).put("UserBirthday", "1990-01-01 00:00:00").put("UserSignature", "").put("UserIntegral", "0")
					.put("Balance", 0.0).put("CoordinateX", "0").put("CoordinateY", "0").put("AppBuildingId", 0).put("Friends", new JSONArray()));
			return state(1);
		case "UserLoginValidate":
			user = userByPhone(args.get("LoginName"));
			if (user == null || !user.getString("UserLoginPwd").equals(args.get("LoginPwd"))) {
				return state(0);
			}
			return one(pick(user, "UserChatAccounts", "UserLoginPwd", "AppUserId"));
		case "UpdateUserPwd":
			user = userByPhone(args.get("UserPhone"));
			return set(user, "UserLoginPwd", args.get("UserPassWord"));
		case "UpdateUserSignature":
			return set(user, "UserSignature", args.get("Content"));
		case "UpdateUserNickName":
			return set(user, "NickName", args.get("NickName"));
		case "UpdateCoordinate":
			set(user, "CoordinateX", args.get("Longitude"));
			return set(user, "CoordinateY", args.get("Latitude"));
		case "UpdateUserXiaoQu":
			return set(building(num(args, "AppBuildingId")) == null ? null : user, "AppBuildingId", num(args, "AppBuildingId"));
		case "AddUserFeedbackAndSuggestions":
			if (user == null) {
				return state(0);
			}
			FEEDBACK.put(new JSONObject().put("AppUserId", user.getInt("AppUserId")).put("AppType", num(args, "AppType"))
					.put("Content", args.get("Content")).put("CreatedAt", now()));
			return state(1);
		case "QueryUserSignature":
			return one(user == null ? null : pick(user, "UserSignature"));
		case "GetUserInfoByHXAccounts":
			user = find(USERS, "UserChatAccounts", args.get("UserHXAccounts"));
			return one(user == null ? null : pick(user, "AppUserId", "NickName", "UserLogo"));
		case "QueryUserHomePage":
			if (user == null) {
				return state(0);
			}
			return one(pick(user, "AppBuildingId", "AppUserId", "UserIntegral", "NickName", "UserLogo").put("BuildingName", buildingOf(user).optString("BuildingName")));
		case "QueryUserInfo":
			if (user == null) {
				return state(0);
			}
			JSONObject building = buildingOf(user);
			return one(person(user, "UserBirthday", "UserChatAccounts").put("BuildingName", building.optString("BuildingName"))
					.put("BuildingAddress", building.optString("BuildingAddress")).put("BuildingCityName", building.optString("CityName")));
		case "QueryUserBalance":
			return one(user == null ? null : pick(user, "AppUserId").put("UserBalance", String.valueOf(user.getDouble("Balance"))));

		// 小区与邻居
		case "GetBuildingName": {
			JSONArray rows = new JSONArray();
			for (int i = 0; i < BUILDINGS.length(); i++) {
				building = BUILDINGS.getJSONObject(i);
				if ((args.get("CityName").equals(building.getString("CityName")) || args.get("CityName").equals(building.getString("DistrictName")))
						&& building.getString("BuildingName").contains(args.get("BuildingName"))) {
					rows.put(pick(building, "BuildingName", "AppBuildingId"));
				}
			}
			return list(rows);
		}
		case "InsertBuilding":
			for (int i = 0; i < BUILDINGS.length(); i++) {
				building = BUILDINGS.getJSONObject(i);
				if (building.getString("CityName").equals(args.get("CityName")) && building.getString("BuildingName").equals(args.get("BuildingName"))) {
					return state(0);
				}
			}
			BUILDINGS.put(new JSONObject().put("AppBuildingId", nextId(BUILDINGS, "AppBuildingId")).put("BuildingName", args.get("BuildingName"))
					.put("BuildingAddress", args.get("BuildingAddress")).put("CityName", args.get("CityName")).put("DistrictName", args.get("DistrictName")));
			return new JSONObject().put("State", 1).put("Message", "添加成功").toString();
		case "QueryBuildingNameByUserId":
			user = user(num(args, "UserId"));
			if (user == null || building(user.getInt("AppBuildingId")) == null) {
				return state(0);
			}
			return one(pick(user, "AppUserId", "AppBuildingId").put("BuildingName", buildingOf(user).getString("BuildingName")));
		case "GetMyNeighborByBuildingId":
		case "UserNeighborFuzzySearch": {
			if (building(num(args, "AppBuildingId")) == null) {
				return state(0);
			}
			JSONArray rows = new JSONArray();
			for (int i = 0; i < USERS.length(); i++) {
				if (USERS.getJSONObject(i).getInt("AppBuildingId") == num(args, "AppBuildingId")) {
					rows.put(USERS.getJSONObject(i));
				}
			}
			return people(rows, args);
		}

		// 好友与通知
		case "GetUserFriendList":
		case "UserFriendFuzzySearch": {
			if (user == null) {
				return state(0);
			}
			JSONArray rows = new JSONArray();
			for (int i = 0; i < user.getJSONArray("Friends").length(); i++) {
				rows.put(user(user.getJSONArray("Friends").getInt(i)));
			}
			return people(rows, args);
		}
		case "InsertSystemNotifications": {
			JSONObject friend = userByPhone(args.get("FriendPhone"));
			if (user == null || friend == null || friend == user) {
				return state(2);
			}
			if (has(user.getJSONArray("Friends"), friend.getInt("AppUserId"))) {
				return state(0);
			}
			NOTIFICATIONS.put(new JSONObject().put("AppSystemNotificationsId", nextId(NOTIFICATIONS, "AppSystemNotificationsId"))
					.put("AppUserId", friend.getInt("AppUserId")).put("AppFriendUserId", user.getInt("AppUserId")).put("NotificationsType", 3)
					.put("NotificationsContent", user.getString("NickName") + "请求添加您为好友").put("NotificationsDate", now()));
			return state(1);
		}
		case "GetSystemNotifications": {
			if (user == null) {
				return state(0);
			}
			JSONArray rows = new JSONArray();
			for (int i = NOTIFICATIONS.length() - 1; i >= 0; i--) {
				int to = NOTIFICATIONS.getJSONObject(i).getInt("AppUserId");
				if (to == 0 || to == user.getInt("AppUserId")) {
					rows.put(NOTIFICATIONS.getJSONObject(i));
				}
			}
			return page(rows, args, "PageSize", "CurrentPage");
		}
		case "DelNotifications":
			return state(remove(NOTIFICATIONS, "AppSystemNotificationsId", num(args, "AppSystemNotificationsId")) ? 1 : 0);

		// 活动
		case "QueryNewActivities": {
			JSONArray rows = new JSONArray();
			for (int i = ACTIVITIES.length() - 1; i >= 0; i--) {
				JSONObject act = ACTIVITIES.getJSONObject(i);
				rows.put(pick(act, "AppPublishActivityId", "ActivityName", "ActivityLogo", "ActivityBeginDate", "ActivityLocation")
						.put("Number", applicants(act.getInt("AppPublishActivityId")).length()));
			}
			return page(rows, args, "pageSize", "pageIndex");
		}
		case "GetActivityInfo":
			return activityInfo(find(ACTIVITIES, "AppPublishActivityId", num(args, "AppPublishActivityId")));
		case "GetActivityInfoForPropertyId":
			return activityInfo(num(args, "PropertyId") == 0 ? null : find(ACTIVITIES, "AppBusinessId", num(args, "PropertyId")));
		case "GetAppActivityRule": {
			JSONObject act = find(ACTIVITIES, "AppPublishActivityId", num(args, "AppPublishActivityId"));
			return act == null ? state(0) : list(act.getJSONArray("Rules"));
		}
		case "GetPropertyInfoMoney": {
			JSONObject deposit = find(DEPOSITS, "AppNewPropertyId", num(args, "PropertyId"));
			return one(deposit == null ? null : pick(deposit, "PayMoney", "Moneys", "AppBuildingActivityId", "AppPublishActivityId"));
		}
		case "AddAppActivityApplicants": {
			int id = num(args, "AppPublishActivityId");
			if (user == null || find(ACTIVITIES, "AppPublishActivityId", id) == null) {
				return state(2);
			}
			JSONArray rows = applicants(id);
			for (int i = 0; i < rows.length(); i++) {
				if (rows.getJSONObject(i).getInt("AppUserId") == user.getInt("AppUserId")) {
					return state(0);
				}
			}
			APPLICANTS.put(new JSONObject().put("AppPublishActivityId", id).put("AppUserId", user.getInt("AppUserId"))
					.put("AppBuildingId", user.getInt("AppBuildingId")).put("ApplicantsDate", now()));
			return state(1);
		}
		case "GetActivityApplicantsList": {
			int id = num(args, "AppPublishActivityId");
			if (find(ACTIVITIES, "AppPublishActivityId", id) == null) {
				return state(0);
			}
			JSONArray rows = new JSONArray();
			for (int i = 0; i < applicants(id).length(); i++) {
				rows.put(user(applicants(id).getJSONObject(i).getInt("AppUserId")));
			}
			return people(rows, args);
		}
		case "LookActivity": {
			user = user(num(args, "AppUserID"));
			if (user == null) {
				return state(0);
			}
			JSONArray rows = new JSONArray();
			String now = now();
			for (int i = 0; i < APPLICANTS.length(); i++) {
				JSONObject applicant = APPLICANTS.getJSONObject(i);
				if (applicant.getInt("AppUserId") == user.getInt("AppUserId")) {
					JSONObject act = find(ACTIVITIES, "AppPublishActivityId", applicant.getInt("AppPublishActivityId"));
					int activityState = now.compareTo(act.getString("RegistrationBeginDate")) < 0 ? 1 : now.compareTo(act.getString("ActivityBeginDate")) < 0 ? 2
							: now.compareTo(act.getString("ActivityEndDate")) < 0 ? 3 : 4;
					rows.put(pick(act, "ActivityName", "ActivityLogo", "ActivityLocation", "AppPublishActivityId")
							.put("ApplicantsDate", applicant.getString("ApplicantsDate")).put("ActivityState", activityState));
				}
			}
			return page(rows, args, "pageSize", "pageIndex");
		}

		// 邀约
		case "GetAllAppointmentDetail": {
			JSONObject appointment = find(APPOINTMENTS, "AppointmentInfoId", num(args, "AppointmentInfoId"));
			if (appointment == null) {
				return state(0);
			}
			appointment.put("ViewNum", appointment.getInt("ViewNum") + 1);
			JSONObject row = person(user(appointment.getInt("AppUserId")), "UserChatAccounts");
			return one(copy(appointment, row, "CoordinateX", "CoordinateY", "ProjectDetail", "Position", "AppointmentTime", "InvitationMessage",
					"ProjectType", "InviteObjectType"));
		}
		case "AddAppartakeInfo": {
			int id = num(args, "AppointmentInfoId");
			if (user == null || find(APPOINTMENTS, "AppointmentInfoId", id) == null) {
				return state(2);
			}
			for (int i = 0; i < SIGNUPS.length(); i++) {
				if (SIGNUPS.getJSONObject(i).getInt("AppointmentInfoId") == id && SIGNUPS.getJSONObject(i).getInt("AppUserId") == user.getInt("AppUserId")) {
					return state(0);
				}
			}
			SIGNUPS.put(new JSONObject().put("AppointmentInfoId", id).put("AppUserId", user.getInt("AppUserId")).put("AppartakeTime", now()));
			return state(1);
		}
		case "GetAppartakeInfo": {
			JSONObject appointment = find(APPOINTMENTS, "AppointmentInfoId", num(args, "AppointmentInfoId"));
			if (appointment == null) {
				return new JSONObject().put("State", 0).put("Count", 0).toString();
			}
			JSONArray rows = new JSONArray();
			for (int i = 0; i < SIGNUPS.length(); i++) {
				JSONObject signup = SIGNUPS.getJSONObject(i);
				if (signup.getInt("AppointmentInfoId") == appointment.getInt("AppointmentInfoId")) {
					rows.put(person(user(signup.getInt("AppUserId")), "CoordinateX", "CoordinateY").put("AppartakeTime", signup.getString("AppartakeTime"))
							.put("ProjectDetail", appointment.getString("ProjectDetail")).put("AppointmentInfoId", appointment.getInt("AppointmentInfoId")));
				}
			}
			return new JSONObject(page(rows, args, "pageNum", "MaxNum")).put("Count", rows.length()).toString();
		}
		case "MyAppointment":
		case "MyPublishAppointment": {
			if (user == null) {
				return state(0);
			}
			JSONArray rows = new JSONArray();
			for (int i = APPOINTMENTS.length() - 1; i >= 0; i--) {
				JSONObject appointment = APPOINTMENTS.getJSONObject(i);
				boolean mine = name.equals("MyPublishAppointment") ? appointment.getInt("AppUserId") == user.getInt("AppUserId") : signed(appointment, user);
				if (mine) {
					JSONObject publisher = user(appointment.getInt("AppUserId"));
					rows.put(copy(appointment, pick(publisher, "NickName", "UserLogo"), "AppointmentInfoId", "ProjectType", "ProjectDetail", "Position",
							"AppointmentTime", "PublishTime", "CoordinateX", "CoordinateY", "ViewNum").put("AppartNum", signups(appointment)));
				}
			}
			return page(rows, args, "pageNum", "MaxNum");
		}

		// 订单与充值记录
		case "GetOrderByAppUserId": {
			if (user == null) {
				return state(0);
			}
			JSONArray rows = new JSONArray();
			for (int i = ORDERS.length() - 1; i >= 0; i--) {
				if (ORDERS.getJSONObject(i).getInt("AppUserId") == user.getInt("AppUserId")) {
					rows.put(ORDERS.getJSONObject(i));
				}
			}
			return page(rows, args, "pageNum", "MaxNum");
		}
		case "DeleteOrder":
			return state(remove(ORDERS, "AppOrderInfoId", num(args, "AppOrderInfoId")) ? 1 : 0);
		case "QueryUserRechargeRecord": {
			// 只回答该用户的记录，新的在前（客户端不分页）
			if (user == null) {
				return state(0);
			}
			JSONArray rows = new JSONArray();
			for (int i = RECHARGES.length() - 1; i >= 0; i--) {
				if (RECHARGES.getJSONObject(i).getInt("AppUserId") == user.getInt("AppUserId")) {
					rows.put(new JSONObject(RECHARGES.getJSONObject(i).toString()).put("RowNumber", rows.length() + 1));
				}
			}
			for (int i = 0; i < rows.length(); i++) {
				rows.getJSONObject(i).put("SumNumber", rows.length());
			}
			return list(rows);
		}
		}
		throw new IllegalArgumentException(name);
	}

	private static String activityInfo(JSONObject act) throws JSONException {
		if (act == null) {
			return state(0);
		}
		return one(pick(act, "ActivityName", "ActivityDetailsImage", "RegistrationLocation", "ActivityType", "AppBusinessId", "AppPublishActivityId")
				.put("times", act.getString("ActivityBeginDate")));
	}

	private static JSONArray applicants(int activityId) throws JSONException {
		JSONArray rows = new JSONArray();
		for (int i = 0; i < APPLICANTS.length(); i++) {
			if (APPLICANTS.getJSONObject(i).getInt("AppPublishActivityId") == activityId) {
				rows.put(APPLICANTS.getJSONObject(i));
			}
		}
		return rows;
	}

	private static int signups(JSONObject appointment) throws JSONException {
		int count = 0;
		for (int i = 0; i < SIGNUPS.length(); i++) {
			if (SIGNUPS.getJSONObject(i).getInt("AppointmentInfoId") == appointment.getInt("AppointmentInfoId")) {
				count++;
			}
		}
		return count;
	}

	private static boolean signed(JSONObject appointment, JSONObject user) throws JSONException {
		for (int i = 0; i < SIGNUPS.length(); i++) {
			JSONObject signup = SIGNUPS.getJSONObject(i);
			if (signup.getInt("AppointmentInfoId") == appointment.getInt("AppointmentInfoId") && signup.getInt("AppUserId") == user.getInt("AppUserId")) {
				return true;
			}
		}
		return false;
	}

	/** 用户列表行：AppUserId、昵称、头像、性别、年龄、环信帐号，按 SearchContent 过滤昵称，再分页 */
	private static String people(JSONArray users, Map<String, String> args) throws JSONException {
		String search = args.containsKey("SearchContent") ? args.get("SearchContent") : "";
		JSONArray rows = new JSONArray();
		for (int i = 0; i < users.length(); i++) {
			if (users.getJSONObject(i).getString("NickName").contains(search)) {
				rows.put(person(users.getJSONObject(i), "UserChatAccounts"));
			}
		}
		return args.containsKey("PageSize") ? page(rows, args, "PageSize", "CurrentPage") : page(rows, args, "pageNum", "MaxNum");
	}

	private static JSONObject person(JSONObject user, String... more) throws JSONException {
		int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(user.getString("UserBirthday").substring(0, 4));
		return copy(user, pick(user, "AppUserId", "NickName", "UserLogo", "UserSex").put("UserAge", age), more);
	}

	private static JSONObject userByPhone(String phone) throws JSONException {
		return find(USERS, "UserPhone", phone);
	}

	private static JSONObject building(int id) {
		return find(BUILDINGS, "AppBuildingId", id);
	}

	private static JSONObject buildingOf(JSONObject user) throws JSONException {
		JSONObject building = building(user.getInt("AppBuildingId"));
		return building == null ? new JSONObject() : building;
	}

	private static String set(JSONObject row, String key, Object value) throws JSONException {
		if (row == null) {
			return state(0);
		}
		row.put(key, value);
		return state(1);
	}

	private static int num(Map<String, String> args, String key) {
		return Integer.parseInt(args.get(key));
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static JSONObject find(JSONArray rows, String key, Object value) {
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.optJSONObject(i);
			if (String.valueOf(value).equals(row.optString(key))) {
				return row;
			}
		}
		return null;
	}

	private static boolean remove(JSONArray rows, String key, int id) {
		for (int i = 0; i < rows.length(); i++) {
			if (rows.optJSONObject(i).optInt(key) == id) {
				rows.remove(i);
				return true;
			}
		}
		return false;
	}

	private static boolean has(JSONArray ids, int id) {
		for (int i = 0; i < ids.length(); i++) {
			if (ids.optInt(i) == id) {
				return true;
			}
		}
		return false;
	}

	static int nextId(JSONArray rows, String key) {
		int max = 0;
		for (int i = 0; i < rows.length(); i++) {
			max = Math.max(max, rows.optJSONObject(i).optInt(key));
		}
		return max + 1;
	}

	static JSONObject pick(JSONObject from, String... keys) throws JSONException {
		return copy(from, new JSONObject(), keys);
	}

	private static JSONObject copy(JSONObject from, JSONObject to, String... keys) throws JSONException {
		for (String key : keys) {
			to.put(key, from.get(key));
		}
		return to;
	}

	static String state(int state) {
		return "{\"State\":" + state + "}";
	}

	static String one(JSONObject data) throws JSONException {
		return data == null ? state(0) : new JSONObject().put("State", 1).put("Data", data).toString();
	}

	static String list(JSONArray rows) throws JSONException {
		return new JSONObject().put("State", 1).put("Data", rows).toString();
	}

	/** 分页（页大小、从 1 起的页码），每行加 RowNumber */
	static String page(JSONArray rows, Map<String, String> args, String sizeKey, String indexKey) throws JSONException {
		int size = num(args, sizeKey), from = (num(args, indexKey) - 1) * size;
		JSONArray data = new JSONArray();
		for (int i = Math.max(from, 0); i < rows.length() && i < from + size; i++) {
			data.put(new JSONObject(rows.getJSONObject(i).toString()).put("RowNumber", i + 1));
		}
		return list(data);
	}

	/** 城市列表（小区所在的城市，不重复），小区的环信群 ID（"HXId"） */
	static synchronized String community(String name, Map<String, String> args) throws JSONException {
		if (name.startsWith("GetCity")) {
			JSONArray rows = new JSONArray();
			for (int i = 0; i < BUILDINGS.length(); i++) {
				String city = BUILDINGS.getJSONObject(i).getString("CityName");
				if (find(rows, "CityName", city) == null && (name.equals("GetCityName") || city.contains(args.get("CityName")))) {
					rows.put(new JSONObject().put("CityName", city));
				}
			}
			return list(rows);
		}
		JSONObject building = building(num(args, "AppBuildingId"));
		if (name.equals("AddHXId")) {
			return set(building, "HXId", args.get("HXId"));
		}
		if (building == null || !building.has("HXId")) {
			return state(0);
		}
		return one(new JSONObject().put(name.equals("GetHXIdByBuildingId") ? "HXId" : "OldAndNewHXId", building.getString("HXId")));
	}

	/** 首页的邀约，最新的在前；SearchAppointmentInfo 按类型、邀约对象、日期、发布人性别筛选，0 或空为不限 */
	static synchronized String appointments(String name, Map<String, String> args) throws JSONException {
		boolean search = name.equals("SearchAppointmentInfo");
		JSONArray rows = new JSONArray();
		for (int i = APPOINTMENTS.length() - 1; i >= 0; i--) {
			JSONObject appointment = APPOINTMENTS.getJSONObject(i);
			JSONObject publisher = user(appointment.getInt("AppUserId"));
			if (search && (num(args, "ProjectType") != 0 && num(args, "ProjectType") != appointment.getInt("ProjectType")
					|| num(args, "InviteObjectType") != 0 && num(args, "InviteObjectType") != appointment.getInt("InviteObjectType")
					|| !appointment.getString("AppointmentTime").startsWith(args.get("AppointmentTime"))
					|| num(args, "UserSex") != 0 && num(args, "UserSex") != publisher.getInt("UserSex"))) {
				continue;
			}
			rows.put(copy(appointment, pick(publisher, "NickName", "UserLogo"), "AppointmentInfoId", "AppUserId", "ProjectType", "InviteObjectType",
					"PublishTime", "ViewNum", "CoordinateX", "CoordinateY", "InvitationMessage", "AppointmentTime", "Position", "ProjectDetail")
					.put("AppartNum", signups(appointment)).put("BuildingName", buildingOf(publisher).optString("BuildingName")));
		}
		return search ? page(rows, args, "pageSize", "pageIndex") : page(rows, args, "pageNum", "MaxNum");
	}
}
