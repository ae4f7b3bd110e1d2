// 替代外部服务（replaces outside services）：百度逆地理编码 /geocoder/v2/、聚合数据周边餐饮 /catering/query 与条码查询 /jhbar/bar，数据读自 fw-data.json
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OutsideService {
	/** 周边餐饮的搜索半径（公里） */
	static final double RADIUS = 5;

	static void register() {
		AppServer.GETS.put("/geocoder/v2/", new AppServer.Method() {
			public String call(Map<String, String> args) throws Exception {
				return geocoder(args);
			}
		});
		AppServer.GETS.put("/catering/query", new AppServer.Method() {
			public String call(Map<String, String> args) throws Exception {
				return catering(args);
			}
		});
		AppServer.GETS.put("/jhbar/bar", new AppServer.Method() {
			public String call(Map<String, String> args) throws Exception {
				return barcode(args);
			}
		});
	}

	/** location=纬度,经度 → 最近的城市中心 */
	static String geocoder(Map<String, String> args) throws JSONException {
		String[] location = FwService.text(args, "location").split(",");
		if (location.length != 2) {
			return new JSONObject().put("status", 2).put("message", "Parameter Invalid").toString();
		}
		double lat = Double.parseDouble(location[0]);
		double lng = Double.parseDouble(location[1]);
		// The address is always that of the GeoCities entry nearest the point, built only from its
		// province, city and district, whereas Baidu's reverse geocoder describes the place at the
		// given coordinates itself.
		JSONObject city = nearest(FwService.objects(FwService.DATA.getJSONArray("GeoCities")), lat, lng).get(0);
		JSONObject component = MainService.pick(city, "province", "city", "district");
		JSONObject result = new JSONObject().put("location", new JSONObject().put("lat", lat).put("lng", lng))
				.put("formatted_address", city.getString("province") + city.getString("city") + city.getString("district")).put("addressComponent", component);
		return new JSONObject().put("status", 0).put("result", result).toString();
	}

	static String catering(Map<String, String> args) throws JSONException {
		double lat = Double.parseDouble(FwService.text(args, "lat"));
		double lng = Double.parseDouble(FwService.text(args, "lng"));
		JSONArray result = new JSONArray();
		for (JSONObject r : nearest(FwService.objects(FwService.DATA.getJSONArray("Restaurants")), lat, lng)) {
			if (distance(r, lat, lng) <= RADIUS) {
				result.put(MainService.pick(r, "name", "address", "tags", "phone", "recommended_dishes"));
			}
		}
		return new JSONObject().put("resultcode", "200").put("reason", "Success").put("result", result).put("error_code", 0).toString();
	}

	static String barcode(Map<String, String> args) throws JSONException {
		JSONObject product = MainService.find(FwService.DATA.getJSONArray("Products"), "barcode", FwService.text(args, "barcode"));
		if (product == null) {
			return new JSONObject().put("error_code", 205601).put("reason", "没有找到该条码的商品").toString();
		}
		JSONObject summary = MainService.pick(product, "name", "imgurl", "interval")
				.put("shopNum", product.getJSONArray("shop").length()).put("eshopNum", product.getJSONArray("eshop").length());
		JSONObject result = new JSONObject().put("summary", summary).put("shop", product.getJSONArray("shop")).put("eshop", product.getJSONArray("eshop"));
		return new JSONObject().put("error_code", 0).put("reason", "Success").put("result", result).toString();
	}

	/** 按距离由近到远 */
	static List<JSONObject> nearest(List<JSONObject> places, final double lat, final double lng) {
		List<JSONObject> sorted = new ArrayList<JSONObject>(places);
		Collections.sort(sorted, new Comparator<JSONObject>() {
			public int compare(JSONObject x, JSONObject y) {
				return Double.compare(distance(x, lat, lng), distance(y, lat, lng));
			}
		});
		return sorted;
	}

	/** 近似的地面距离（公里） */
	static double distance(JSONObject place, double lat, double lng) {
		double dLat = place.optDouble("lat") - lat;
		double dLng = (place.optDouble("lng") - lng) * Math.cos(Math.toRadians(lat));
		return Math.sqrt(dLat * dLat + dLng * dLng) * 111.2;
	}
}
