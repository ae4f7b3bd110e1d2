/*
 * Calls FwKsoapRequest and MainKsoapRequest directly, once the server is started for the class,
 * and checks what each call returns for known data, for repeated calls and for unknown ids.
 * newUser registers a phone number with password "pw" and returns the id that a login for it
 * gives. Each test uses a new number, so state left by one test cannot change another's results.
 * Some checks read FwService.TICKETS, or put an entry into AppServer.METHODS, to see or set what
 * the server does.
 */
package com.meldano.util.ksoaprequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meldano.VO.Complaint;
import com.meldano.VO.GetAllPropertyVO;
import com.meldano.VO.GetLouPanXqByPropertyIdVO;
import com.meldano.VO.GetPropertyXzImagesListVO;
import com.meldano.VO.LifeGoodsVO;
import com.meldano.VO.PayUnitVO;
import com.meldano.VO.QueryUserRechargeRecordVO;
import com.meldano.VO.RefreshVO;
import com.meldano.VO.WuYeRepair;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;
import server.FwService;

@RunWith(RobolectricTestRunner.class)
public class FwKsoapRequestTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/**
	 * The chat account is "linxin" followed by the phone number, as the other tests expect.
	 */
	private static int newUser(String phone) throws Exception {
		MainKsoapRequest.AddUser("pw", phone, 2, "linxin" + phone);
		return MainKsoapRequest.UserLoginValidate(phone, "pw").getAppUserId();
	}

	/** 楼盘按省份分页列出，可搜索；详情的户型有六个全景面；活动找得到它的楼盘 */
	@Test
	public void properties() throws Exception {
		List<GetAllPropertyVO> list = FwKsoapRequest.GetAllProperty(new RefreshVO(), "重庆");
		// The default request for this province returns exactly two properties.
		assertEquals(2, list.size());
		// With setPageNum(1) and one call to nextPage, the first item returned must equal the
		// second item of the default request.
		RefreshVO second = new RefreshVO();
		second.setPageNum(1);
		second.nextPage();
		assertEquals(list.get(1).getPropertyName(), FwKsoapRequest.GetAllProperty(second, "重庆").get(0).getPropertyName());
		assertEquals("万科金色城市", FwKsoapRequest.GetPropertyBySearchContent(new RefreshVO(), 0, "天府").get(0).getPropertyName());

		// Keeps the id of the detail entry whose type is 3; if several have that type, the last
		// one wins. Its panorama list must hold six faces.
		int plan = 0;
		for (GetLouPanXqByPropertyIdVO info : FwKsoapRequest.GetLouPanXqByPropertyId(list.get(0).getAppNewPropertyId())) {
			if (info.getInfoType() == 3) {
				plan = info.getAppPropertyInfoId();
			}
		}
		List<GetPropertyXzImagesListVO> faces = FwKsoapRequest.GetPropertyXzImagesList(plan);
		assertEquals(6, faces.size());
		// The sixth face has order 6, so face orders count from 1.
		assertEquals(6, faces.get(5).getImagesOrder());
		assertEquals("龙湖新壹城", FwKsoapRequest.GetNewPropertyInfo(2).getPropertyName());
	}

	/** 十个大分类各有八个以上小分类；商品列表、最新、详情；同一商品第二次预约被拒 */
	@Test
	public void lifeMall() throws Exception {
		// Ten top classifications with ids 1 to 10, each with at least eight subclassifications;
		// id 11 gives an empty list in the last test.
		assertEquals(10, FwKsoapRequest.HeadlineList().size());
		for (int id = 1; id <= 10; id++) {
			assertTrue(FwKsoapRequest.HeadlinextList(id).size() >= 8);
		}
		int classification = FwKsoapRequest.HeadlinextList(1).get(0).getJzfLifeClassificationId();
		LifeGoodsVO goods = FwKsoapRequest.zhGetListByPage(classification, 0, new RefreshVO()).get(0);
		assertEquals("日常保洁2小时", goods.getLifeName());
		assertEquals("日常保洁4小时", FwKsoapRequest.NewLifeSearch(classification, new RefreshVO()).get(0).getLifeName());
		assertEquals("80", FwKsoapRequest.GetLifeGoodsBasicInfo(goods.getJzfLifeId()).get(0).getTruePrice());

		int user = newUser("13700000001");
		// The first booking returns 1, and a second booking of the same goods by the same user
		// returns 0.
		assertEquals(1, FwKsoapRequest.AddBookingOrder(user, goods.getJzfLifeId()));
		assertEquals(0, FwKsoapRequest.AddBookingOrder(user, goods.getJzfLifeId()));
	}

	/** 可缴费城市与单位；欠费缴清后为 0；没有的户号为 null */
	@Test
	public void bills() throws Exception {
		assertEquals("重庆", FwKsoapRequest.GetCanPayCityNameForSelect("电费", "").get(0).getCityName());
		PayUnitVO unit = FwKsoapRequest.GetPayUnitName("重庆", "电费").get(0);
		// Account "20086001" owes "132.50". After PayRecharge reports success, the same query
		// gives "0.00", and account "99999999" gives null.
		assertEquals("132.50", FwKsoapRequest.UserArrearsList(unit.getProvinceName(), unit.getCityName(), "002", unit.getPayUnitId(),
				unit.getPayUnitName(), "20086001", unit.getProductId()).getBalance());
		assertEquals("充值成功", FwKsoapRequest.PayRecharge(unit.getProvinceId(), unit.getCityId(), "002", unit.getPayUnitId(), unit.getProductId(), "20086001", null));
		assertEquals("0.00", FwKsoapRequest.UserArrearsList(unit.getProvinceName(), unit.getCityName(), "002", unit.getPayUnitId(),
				unit.getPayUnitName(), "20086001", unit.getProductId()).getBalance());
		assertNull(FwKsoapRequest.UserArrearsList(unit.getProvinceName(), unit.getCityName(), "002", unit.getPayUnitId(),
				unit.getPayUnitName(), "99999999", unit.getProductId()));
	}

	/** 余额设为新值，增加的部分记为充值；手机、固话充值只认已知号段；充值活动每人一次 */
	@Test
	public void recharges() throws Exception {
		int user = newUser("13700000002");
		// UpdateUserBalance sets the balance rather than adding to it: 30 and then 12.5 leaves
		// "12.5". Balances read back as doubles, so "30" becomes "30.0", and the first call's
		// record holds that 30.0.
		assertEquals(1, FwKsoapRequest.UpdateUserBalance(user, "30"));
		assertEquals("30.0", MainKsoapRequest.QueryUserBalance(user).getUserBalance());
		QueryUserRechargeRecordVO record = MainKsoapRequest.QueryUserRechargeRecord(user, new RefreshVO()).get(0);
		assertEquals(user, record.getAppUserId());
		assertEquals("30.0", record.getAppMoney());
		assertEquals(1, FwKsoapRequest.UpdateUserBalance(user, "12.5"));
		assertEquals("12.5", MainKsoapRequest.QueryUserBalance(user).getUserBalance());

		assertEquals(1, FwKsoapRequest.Phonerecharge("18523001234", "50"));
		// A number in a known mobile range returns 1, while "19900001234" returns 9. The
		// fixed-line lookup returns a name for a known number, and recharging that number returns
		// 1.
		assertEquals(9, FwKsoapRequest.Phonerecharge("19900001234", "50"));
		assertEquals("重庆电信", FwKsoapRequest.FixedLine("02367001234", 10));
		assertEquals(1, FwKsoapRequest.RechargeLine("02367001234", "50"));
		assertEquals(1, FwKsoapRequest.InsertActivityUser(user, "25.5"));
		// The activity insert returns 1 for a user's first time and 4 when the same user repeats
		// it.
		assertEquals(4, FwKsoapRequest.InsertActivityUser(user, "25.5"));
	}

	/** 违章：按城市名过滤城市，按城市代码和车牌查记录 */
	@Test
	public void violations() throws Exception {
		// Filtering cities by "重" gives a city whose code finds two records for the plate, while
		// the unknown code "XX" finds none.
		String city = FwKsoapRequest.GetViolationsForCity("重").get(0).getCity_code();
		assertEquals(2, FwKsoapRequest.GetViolationsInfo(city, "渝A12345", null, "").size());
		assertEquals(0, FwKsoapRequest.GetViolationsInfo("XX", "渝A12345", null, "").size());
	}

	/** 投诉与报修存下来，回答 State 1；没有的用户回答 0 */
	@Test
	public void complaintsAndRepairsAreStored() throws Exception {
		int user = newUser("13700000003");
		Complaint complaint = new Complaint();
		complaint.setComplaintObject("3栋电梯");
		complaint.setComplaintMan("张三");
		complaint.setComplaintPhone("13700000003");
		complaint.setComplaintContent("电梯停了两天");
		assertEquals(1, FwKsoapRequest.addNewWuYeComplaint(user, complaint));
		// The last entry of FwService.TICKETS is the one just stored. Complaints are stored with
		// Type "2" and their content as Remark, and repairs are stored with Type "1".
		JSONObject ticket = FwService.TICKETS.get(FwService.TICKETS.size() - 1);
		assertEquals("2", ticket.getString("Type"));
		assertEquals("电梯停了两天", ticket.getString("Remark"));
		assertEquals(1, FwKsoapRequest.addNewWuYeRePairs(user, new WuYeRepair()));
		assertEquals("1", FwService.TICKETS.get(FwService.TICKETS.size() - 1).getString("Type"));
		// An unknown user id such as 99999 gives State 0.
		assertEquals(0, FwKsoapRequest.addNewWuYeComplaint(99999, complaint));
	}

	/** 通过手机号找到用户，加为好友后彼此在好友列表里 */
	@Test
	public void friendByPhone() throws Exception {
		int user = newUser("13700000004");
		int friend = newUser("13700000005");
		assertEquals(friend, FwKsoapRequest.GetUserInfoByPhone("13700000005").get(0).getAppUserId());
		assertEquals(1, FwKsoapRequest.AddUserFriend(user, friend));
		// The friendship is checked from the friend's list, which shows that it is stored for both
		// users.
		assertEquals(user, MainKsoapRequest.GetUserFriendList(friend, new RefreshVO()).get(0).getAppUserId());
	}

	/** 物业公告的内容是文字 */
	@Test
	public void noticeContentIsText() throws Exception {
		// Puts a handler into AppServer.METHODS that answers with fixed JSON and State 1, so only
		// the parse of AppNoticeContent as text is tested. The finally block removes the entry
		// again even if the check fails.
		AppServer.METHODS.put("GetNoticeByBuildingId", new AppServer.Method() {
			public String call(Map<String, String> args) {
				return "{\"State\":1,\"Data\":[{\"AppNoticeContent\":\"明天停水\",\"AppNoticePublishTime\":\"2015-06-01 08:00:00\",\"RowNumber\":1,\"Totle\":1}]}";
			}
		});
		try {
			assertEquals("明天停水", FwKsoapRequest.GetNoticeByBuildingId(new RefreshVO(), 1).get(0).getAppNoticeContent());
		} finally {
			AppServer.METHODS.remove("GetNoticeByBuildingId");
		}
	}

	/** State 不是 1：列表为空，对象为 null */
	@Test
	public void unknownIdsGiveEmptyListsOrNull() throws Exception {
		// For unknown ids, lists come back empty and single objects come back null.
		// AddBookingOrder for an unknown user returns 2, and FixedLine for an unknown number
		// returns "".
		assertEquals(0, FwKsoapRequest.GetLouPanXqByPropertyId(999).size());
		assertEquals(0, FwKsoapRequest.GetPropertyXzImagesList(101).size());
		assertEquals(0, FwKsoapRequest.HeadlinextList(11).size());
		assertEquals(0, FwKsoapRequest.GetLifeGoodsBasicInfo(999).size());
		assertNull(FwKsoapRequest.GetNewPropertyInfo(3));
		assertEquals(0, FwKsoapRequest.GetUserInfoByPhone("10000000000").size());
		assertEquals(2, FwKsoapRequest.AddBookingOrder(99999, 1));
		assertEquals("", FwKsoapRequest.FixedLine("01012345678", 10));
	}
}
