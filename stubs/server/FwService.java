// 替代应用服务器的一部分（replaces part of the app's server）：FwKsoapRequest 的方法、TelCheck 与 WebXml MobileCodeWS 的 getMobileCodeInfo，目录数据读自 fw-data.json
package server;

import static server.MainService.find;
import static server.MainService.list;
import static server.MainService.one;
import static server.MainService.pick;
import static server.MainService.state;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FwService {
	static final JSONObject DATA = load("/server/fw-data.json");
	/** 投诉与报修（TousuOrBaoxiu：Type 1 报修，2 投诉） */
	public static final List<JSONObject> TICKETS = new ArrayList<JSONObject>();
	/** 充值活动的参与记录 */
	static final List<JSONObject> ACTIVITY_USERS = new ArrayList<JSONObject>();
	/** 预约：用户id:商品id */
	static final Set<String> BOOKINGS = new HashSet<String>();
	/** 水电煤缴费、手机和固话充值的记录 */
	public static final List<JSONObject> PAYMENTS = new ArrayList<JSONObject>();

	/** 每个公开静态方法就是同名的 SOAP 方法 */
	static void register() {
		for (final java.lang.reflect.Method m : FwService.class.getDeclaredMethods()) {
			if (Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers())) {
				AppServer.METHODS.put(m.getName(), new AppServer.Method() {
					public String call(Map<String, String> args) throws Exception {
						try {
							return (String) m.invoke(null, args);
						} catch (InvocationTargetException e) {
							throw (Exception) e.getCause();
						}
					}
				});
			}
		}
	}

	/* 楼盘 */

	public static String GetAllProperty(Map<String, String> args) throws JSONException {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject p : objects(DATA.getJSONArray("Properties"))) {
			if (p.getString("ProvinceName").startsWith(text(args, "CityName"))) {
				rows.add(p);
			}
		}
		return properties(rows, args);
	}

	public static String GetPropertyByPropertyType(Map<String, String> args) throws JSONException {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject p : objects(DATA.getJSONArray("Properties"))) {
			if (p.getInt("PropertyType") == number(args, "PropertyType")) {
				rows.add(p);
			}
		}
		return properties(rows, args);
	}

	public static String GetPropertyBySearchContent(Map<String, String> args) throws JSONException {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject p : objects(DATA.getJSONArray("Properties"))) {
			if (p.getString("PropertyName").contains(text(args, "SearchContent")) || p.getString("PropertyAddress").contains(text(args, "SearchContent"))) {
				rows.add(p);
			}
		}
		return properties(rows, args);
	}

	private static String properties(List<JSONObject> rows, Map<String, String> args) throws JSONException {
		JSONArray data = new JSONArray();
		for (JSONObject p : rows) {
			data.put(pick(p, "AppNewPropertyId", "BrowseNum", "CoverImage", "HighPrice", "Label", "LowPrice", "PropertyAddress", "PropertyLogo", "PropertyName", "PropertyType"));
		}
		return MainService.page(data, args, "pageSize", "pageIndex");
	}

	public static String GetLouPanXqByPropertyId(Map<String, String> args) throws JSONException {
		JSONObject property = find(DATA.getJSONArray("Properties"), "AppNewPropertyId", args.get("AppNewPropertyId"));
		if (property == null) {
			return state(0);
		}
		JSONArray data = new JSONArray();
		for (JSONObject info : objects(property.getJSONArray("Info"))) {
			data.put(pick(info, "AppPropertyInfoId", "InfoType").put("AppNewPropertyId", property.getInt("AppNewPropertyId"))
					.put("Title", info.optString("Title")).put("ImageUrl", info.optString("ImageUrl"))
					.put("Contents", info.optString("Contents")).put("BrowseNum", info.optInt("BrowseNum")));
		}
		return list(data);
	}

	/** 户型的六个全景面：ImagesOrder 1 后 2 左 3 前 4 右 5 上 6 下 */
	public static String GetPropertyXzImagesList(Map<String, String> args) throws JSONException {
		for (JSONObject p : objects(DATA.getJSONArray("Properties"))) {
			JSONObject info = find(p.getJSONArray("Info"), "AppPropertyInfoId", args.get("AppPropertyInfoId"));
			if (info != null && info.has("Faces")) {
				JSONArray data = new JSONArray();
				JSONArray faces = info.getJSONArray("Faces");
				for (int i = 0; i < faces.length(); i++) {
					data.put(new JSONObject().put("AppPropertyInfoId", info.getInt("AppPropertyInfoId")).put("ImagesOrder", i + 1).put("XzImages", faces.getString(i)));
				}
				return list(data);
			}
		}
		return state(0);
	}

	/** 活动 → 其楼盘（AppBusinessId） */
	public static String GetNewPropertyInfo(Map<String, String> args) throws JSONException {
		JSONObject act = find(MainService.ACTIVITIES, "AppPublishActivityId", args.get("AppPublishActivityId"));
		JSONObject property = act == null ? null : find(DATA.getJSONArray("Properties"), "AppNewPropertyId", act.optInt("AppBusinessId"));
		return one(property == null ? null : pick(property, "PropertyName", "AppNewPropertyId"));
	}

	/* 生活商城 */

	public static String HeadlineList(Map<String, String> args) throws JSONException {
		JSONArray data = new JSONArray();
		for (JSONObject h : objects(DATA.getJSONArray("Headlines"))) {
			data.put(pick(h, "JzfHeadlineId", "HeadlineName", "HeadlineImagesURL"));
		}
		return list(data);
	}

	/** 小分类的 id 是 大分类id×100+序号 */
	public static String HeadlinextList(Map<String, String> args) throws JSONException {
		JSONObject headline = find(DATA.getJSONArray("Headlines"), "JzfHeadlineId", args.get("Id"));
		if (headline == null) {
			return state(0);
		}
		JSONArray data = new JSONArray();
		JSONArray classes = headline.getJSONArray("Classes");
		for (int i = 0; i < classes.length(); i++) {
			int id = headline.getInt("JzfHeadlineId") * 100 + i + 1;
			data.put(new JSONObject().put("JzfLifeClassificationId", id).put("ClassificationName", classes.getString(i)).put("LifeImagesURL", "upload/life/class/" + id + ".png"));
		}
		return list(data);
	}

	public static String zhGetListByPage(Map<String, String> args) throws JSONException {
		return goods(goodsOf(number(args, "Id")), args, "Size", "Index");
	}

	/** 最新：按上架时间倒序 */
	public static String NewLifeSearch(Map<String, String> args) throws JSONException {
		List<JSONObject> rows = goodsOf(number(args, "id"));
		Collections.sort(rows, new Comparator<JSONObject>() {
			public int compare(JSONObject x, JSONObject y) {
				return y.optString("CreatedAt").compareTo(x.optString("CreatedAt"));
			}
		});
		return goods(rows, args, "pageSize", "pageIndex");
	}

	private static List<JSONObject> goodsOf(int classificationId) throws JSONException {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject g : objects(DATA.getJSONArray("Goods"))) {
			if (g.getInt("JzfLifeClassificationId") == classificationId) {
				rows.add(g);
			}
		}
		return rows;
	}

	private static String goods(List<JSONObject> rows, Map<String, String> args, String sizeKey, String indexKey) throws JSONException {
		JSONArray data = new JSONArray();
		for (JSONObject g : rows) {
			data.put(pick(g, "JzfLifeId", "LifeimgURL", "LifeName", "volume", "Price"));
		}
		return MainService.page(data, args, sizeKey, indexKey);
	}

	public static String GetLifeGoodsBasicInfo(Map<String, String> args) throws JSONException {
		JSONObject product = find(DATA.getJSONArray("Goods"), "JzfLifeId", args.get("LifeId"));
		if (product == null) {
			return state(0);
		}
		return list(new JSONArray().put(pick(product, "JzfLifeId", "LifeName", "volume", "Price", "TruePrice", "Contents", "CityName", "DistrictName")));
	}

	/** 1 预约成功，0 已经预约，2 用户或商品不存在 */
	public static String AddBookingOrder(Map<String, String> args) throws JSONException {
		if (MainService.user(number(args, "AppUserId")) == null || find(DATA.getJSONArray("Goods"), "JzfLifeId", args.get("ProductId")) == null) {
			return state(2);
		}
		return state(BOOKINGS.add(number(args, "AppUserId") + ":" + number(args, "ProductId")) ? 1 : 0);
	}

	/* 余额与充值活动 */

	/** 设为 Money；余额增加时记为一笔充值 */
	public static String UpdateUserBalance(Map<String, String> args) throws JSONException {
		JSONObject user = MainService.user(number(args, "AppUserId"));
		if (user == null) {
			return state(0);
		}
		double money = Double.parseDouble(text(args, "Money"));
		if (money > user.getDouble("Balance")) {
			MainService.recharge(user.getInt("AppUserId"), String.valueOf(money - user.getDouble("Balance")));
		}
		user.put("Balance", money);
		return state(1);
	}

	/** 1 可以去支付，0 用户不存在，3 今天名额已满，4 已经参与过 */
	public static String InsertActivityUser(Map<String, String> args) throws JSONException {
		if (MainService.user(number(args, "AppUserId")) == null) {
			return state(0);
		}
		int today = 0;
		for (JSONObject entry : ACTIVITY_USERS) {
			if (entry.getInt("AppUserId") == number(args, "AppUserId")) {
				return state(4);
			}
			if (entry.getString("CreatedAt").startsWith(now().substring(0, 10))) {
				today++;
			}
		}
		if (today >= DATA.getInt("RechargeDailyQuota")) {
			return state(3);
		}
		ACTIVITY_USERS.add(new JSONObject().put("AppUserId", number(args, "AppUserId")).put("money", text(args, "money")).put("CreatedAt", now()));
		return state(1);
	}

	/* 水电煤缴费 */

	public static String GetCanPayCityNameForSelect(Map<String, String> args) throws JSONException {
		List<String> names = new ArrayList<String>();
		JSONArray data = new JSONArray();
		for (JSONObject unit : objects(DATA.getJSONArray("PayUnits"))) {
			String name = unit.getString("CityName");
			if (unit.getString("ConvenienceType").startsWith(text(args, "ConvenienceType")) && name.contains(text(args, "CityName")) && !names.contains(name)) {
				names.add(name);
				data.put(new JSONObject().put("CityName", name));
			}
		}
		return list(data);
	}

	public static String GetPayUnitName(Map<String, String> args) throws JSONException {
		JSONArray data = new JSONArray();
		for (JSONObject unit : objects(DATA.getJSONArray("PayUnits"))) {
			if (unit.getString("CityName").equals(text(args, "CityName")) && unit.getString("ConvenienceType").equals(text(args, "ConvenienceType"))) {
				data.put(unit);
			}
		}
		return list(data);
	}

	/** 聚合数据的格式：error_code 0 时 result 是该户的欠费 */
	public static String UserArrearsList(Map<String, String> args) throws JSONException {
		JSONObject account = account(args);
		if (account == null) {
			return new JSONObject().put("error_code", 208001).put("reason", "该户号不存在").toString();
		}
		return new JSONObject().put("error_code", 0).put("reason", "查询成功").put("result", pick(account, "account", "accountName", "balance", "contractNo")).toString();
	}

	/** 缴费：金额是 cardnum，没有时缴清欠费 */
	public static String PayRecharge(Map<String, String> args) throws JSONException {
		JSONObject account = account(args);
		if (account == null) {
			return new JSONObject().put("error_code", 208001).put("reason", "该户号不存在").toString();
		}
		BigDecimal balance = new BigDecimal(account.getString("balance"));
		BigDecimal amount = text(args, "cardnum").isEmpty() ? balance : new BigDecimal(text(args, "cardnum"));
		account.put("balance", balance.subtract(amount).max(BigDecimal.ZERO).toPlainString());
		record("PayRecharge", account.getString("account"), amount.toPlainString());
		return new JSONObject().put("error_code", 0).put("reason", "充值成功").toString();
	}

	private static JSONObject account(Map<String, String> args) throws JSONException {
		for (JSONObject account : objects(DATA.getJSONArray("Accounts"))) {
			if (account.getString("PayUnitId").equals(text(args, "code")) && account.getString("account").equals(text(args, "account"))) {
				return account;
			}
		}
		return null;
	}

	/* 手机、固话 */

	/** 聚合数据的格式：result 是该面值的实际价格与到账时间 */
	public static String TelCheck(Map<String, String> args) throws JSONException {
		String price = DATA.getJSONObject("TelPrices").optString(text(args, "Money"), null);
		if (segment(text(args, "Phone")) == null || price == null) {
			return new JSONObject().put("error_code", 208502).put("reason", "错误的手机号码或面值").toString();
		}
		return new JSONObject().put("error_code", 0).put("reason", "查询成功").put("result", new JSONObject().put("price", price).put("time", DATA.getString("TelTime"))).toString();
	}

	public static String Phonerecharge(Map<String, String> args) throws JSONException {
		if (segment(text(args, "Phone")) == null) {
			return new JSONObject().put("error_code", 208503).put("reason", "此号码不能充值").toString();
		}
		record("Phonerecharge", text(args, "Phone"), text(args, "Money"));
		return new JSONObject().put("error_code", 0).put("reason", "返回成功").put("result", new JSONObject().put("sta", 1).put("ordercash", text(args, "Money"))).toString();
	}

	/** WebXml：号码：省份 城市 卡类型 */
	public static String getMobileCodeInfo(Map<String, String> args) throws JSONException {
		JSONObject segment = segment(text(args, "mobileCode"));
		if (segment == null) {
			return text(args, "mobileCode") + "：没有此号码记录";
		}
		return text(args, "mobileCode") + "：" + segment.getString("Province") + " " + segment.getString("City") + " " + segment.getString("CardType");
	}

	private static JSONObject segment(String phone) throws JSONException {
		for (JSONObject s : objects(DATA.getJSONArray("MobileSegments"))) {
			if (phone.length() == 11 && phone.startsWith(s.getString("Segment"))) {
				return s;
			}
		}
		return null;
	}

	public static String FixedLine(Map<String, String> args) throws JSONException {
		JSONObject segment = landline(text(args, "phoneno"));
		if (segment == null) {
			return state(0);
		}
		JSONObject result = pick(segment, "cardname", "game_area").put("inprice", DATA.getJSONObject("TelPrices").optString(text(args, "pervalue"), text(args, "pervalue")));
		return new JSONObject().put("State", 1).put("Data", new JSONObject().put("result", result)).toString();
	}

	public static String RechargeLine(Map<String, String> args) throws JSONException {
		if (landline(text(args, "phoneno")) == null) {
			return new JSONObject().put("error_code", 208503).put("reason", "此号码不能充值").toString();
		}
		record("RechargeLine", text(args, "phoneno"), text(args, "pervalue"));
		return new JSONObject().put("error_code", 0).put("reason", "返回成功").put("result", new JSONObject().put("sta", 1).put("ordercash", text(args, "pervalue"))).toString();
	}

	private static JSONObject landline(String phone) throws JSONException {
		for (JSONObject s : objects(DATA.getJSONArray("LandlineSegments"))) {
			if (phone.startsWith(s.getString("Prefix"))) {
				return s;
			}
		}
		return null;
	}

	private static void record(String kind, String number, String money) throws JSONException {
		PAYMENTS.add(new JSONObject().put("Kind", kind).put("Number", number).put("Money", money).put("At", now()));
	}

	/* 交通违章 */

	public static String GetViolationsForCity(Map<String, String> args) throws JSONException {
		JSONArray data = new JSONArray();
		for (JSONObject c : objects(DATA.getJSONArray("ViolationCities"))) {
			if (c.getString("City_name").contains(text(args, "CityName"))) {
				data.put(c);
			}
		}
		return new JSONObject().put("State", 1).put("Count", data.length()).put("Data", data).toString();
	}

	/** 聚合数据的格式：resultcode 200 时 result.lists 是违章记录 */
	public static String GetViolationsInfo(Map<String, String> args) throws JSONException {
		if (find(DATA.getJSONArray("ViolationCities"), "City_code", args.get("citycode")) == null) {
			return new JSONObject().put("resultcode", 203).put("reason", "城市代码不存在").toString();
		}
		JSONArray lists = new JSONArray();
		for (JSONObject v : objects(DATA.getJSONArray("Violations"))) {
			if (v.getString("citycode").equals(text(args, "citycode")) && v.getString("hphm").equalsIgnoreCase(text(args, "hphm"))) {
				lists.put(pick(v, "date", "area", "act", "money", "fen"));
			}
		}
		JSONObject result = new JSONObject().put("city", text(args, "citycode")).put("hphm", text(args, "hphm")).put("lists", lists);
		return new JSONObject().put("resultcode", 200).put("reason", "查询成功").put("result", result).toString();
	}

	/* 物业：投诉与报修 */

	public static String TousuOrBaoxiu(Map<String, String> args) throws JSONException {
		if (MainService.user(number(args, "UserId")) == null) {
			return state(0);
		}
		TICKETS.add(new JSONObject(args).put("Id", TICKETS.size() + 1).put("CreatedAt", now()));
		return state(1);
	}

	/* 邻友 */

	public static String AddUserFriend(Map<String, String> args) throws JSONException {
		JSONObject user = MainService.user(number(args, "AppUserId"));
		JSONObject friend = MainService.user(number(args, "FriendId"));
		if (user == null || friend == null || user == friend) {
			return state(0);
		}
		befriend(user, friend.getInt("AppUserId"));
		befriend(friend, user.getInt("AppUserId"));
		return state(1);
	}

	private static void befriend(JSONObject user, int friendId) throws JSONException {
		JSONArray friends = user.getJSONArray("Friends");
		for (int i = 0; i < friends.length(); i++) {
			if (friends.getInt(i) == friendId) {
				return;
			}
		}
		friends.put(friendId);
	}

	public static String GetUserInfoByPhone(Map<String, String> args) throws JSONException {
		JSONObject user = find(MainService.USERS, "UserPhone", text(args, "Phone"));
		if (user == null) {
			return state(0);
		}
		String age = String.valueOf(Integer.parseInt(now().substring(0, 4)) - Integer.parseInt(user.getString("UserBirthday").substring(0, 4)));
		return list(new JSONArray().put(pick(user, "AppUserId", "UserPhone", "NickName", "UserLogo", "UserSignature", "UserSex").put("UserAge", age)));
	}

	/* 工具 */

	static JSONObject load(String resource) {
		try {
			InputStream in = FwService.class.getResourceAsStream(resource);
			// 数据里的 {port} 换成本服务器所在的端口
			int port = Integer.getInteger("jgyx.port", 8000);
			JSONObject data = new JSONObject(new String(in.readAllBytes(), "UTF-8").replace("{port}", "" + port).replace("{page-port}", "" + (port + 1)));
			in.close();
			return data;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static String text(Map<String, String> args, String key) {
		String value = args.get(key);
		return value == null ? "" : value;
	}

	static int number(Map<String, String> args, String key) {
		return text(args, key).isEmpty() ? 0 : Integer.parseInt(text(args, key).trim());
	}

	static List<JSONObject> objects(JSONArray array) throws JSONException {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getJSONObject(i));
		}
		return list;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/* 抢红包 */

	/** 抢到的红包：用户、楼盘、金额 */
	static final List<JSONObject> GRABS = new ArrayList<JSONObject>();

	/** [State, Count]：1 抢到（Count 为金额），2 已抢过（Count 为当时的金额），3 已抢完，0 用户或楼盘没有红包；每个楼盘的红包依次发出 */
	public static synchronized String QueryUserGrabRedMoney(Map<String, String> args) throws JSONException {
		JSONArray packets = DATA.getJSONObject("RedPackets").optJSONArray(text(args, "AppNewPropertyId"));
		int state = 0, money = 0, taken = 0;
		if (MainService.user(number(args, "AppUserId")) != null && packets != null) {
			state = 1;
			for (JSONObject grab : GRABS) {
				if (grab.getInt("AppNewPropertyId") == number(args, "AppNewPropertyId") && grab.getInt("AppUserId") == number(args, "AppUserId")) {
					state = 2;
					money = grab.getInt("Money");
				} else if (grab.getInt("AppNewPropertyId") == number(args, "AppNewPropertyId")) {
					taken++;
				}
			}
			if (state == 1 && taken >= packets.length()) {
				state = 3;
			} else if (state == 1) {
				money = packets.getInt(taken);
				GRABS.add(new JSONObject().put("AppUserId", number(args, "AppUserId")).put("AppNewPropertyId", number(args, "AppNewPropertyId"))
						.put("PropertyName", text(args, "PropertyName")).put("CityName", text(args, "CityName")).put("Money", money).put("CreatedAt", now()));
			}
		}
		return new JSONObject().put("State", state).put("Count", money).toString();
	}
}
