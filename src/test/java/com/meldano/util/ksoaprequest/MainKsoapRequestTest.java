/*
 * Runs the client request methods of MainKsoapRequest against the local AppServer and checks their
 * return codes and the fields of the objects they return. The server is started once in
 * startServer. Each test that needs a user registers its own phone number, logs in to get the user
 * id and passes that id to later calls, so the calls within a test depend on their order. Several
 * tests lean on records the server already holds for ids 1, 2 and 3. One test puts its own method
 * into AppServer.METHODS to see the arguments the client sends.
 */
package com.meldano.util.ksoaprequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meldano.VO.GetAppartakeInfoVO;
import com.meldano.VO.GetOrderByAppUserIdVO;
import com.meldano.VO.GetSystemNotificationsVO;
import com.meldano.VO.GetUserFriendListVO;
import com.meldano.VO.QueryBuildingApplicantsVO;
import com.meldano.VO.QueryUserHomePageVO;
import com.meldano.VO.RefreshVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;
import server.MainService;

@RunWith(RobolectricTestRunner.class)
public class MainKsoapRequestTest {
	/**
	 * AppServer.start returns at once when the server is already running, so this class and the
	 * other test classes in the same run share one server.
	 */
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 注册后能登录，错误密码不能；注册和找回密码的验证码进发件箱 */
	@Test
	public void account() throws Exception {
		// ExistsPhone answers 1 for a phone that is not registered and leaves the code passed in
		// under that phone in MainService.OUTBOX, where the test reads it back.
		assertEquals(1, MainKsoapRequest.ExistsPhone("13900000011", "4821"));
		assertEquals("4821", MainService.OUTBOX.get("13900000011"));
		// Before AddUser the phone is unknown, so ForgetPassword answers 0; after registration it
		// answers 1 and its new code replaces 4821 in the outbox.
		assertEquals(0, MainKsoapRequest.ForgetPassword("13900000011", "1111"));
		assertEquals(1, MainKsoapRequest.AddUser("pw11", "13900000011", 2, "linxin13900000011"));
		// Registering the same phone a second time answers 2 rather than 1, and from then on
		// ExistsPhone answers 0.
		assertEquals(2, MainKsoapRequest.AddUser("pw11", "13900000011", 2, "linxin13900000011"));
		assertEquals(0, MainKsoapRequest.ExistsPhone("13900000011", "9999"));
		assertEquals(1, MainKsoapRequest.ForgetPassword("13900000011", "7777"));
		assertEquals("7777", MainService.OUTBOX.get("13900000011"));

		// The new user's id comes only from logging in; a wrong password gives null, not an object
		// with id 0.
		int id = MainKsoapRequest.UserLoginValidate("13900000011", "pw11").getAppUserId();
		assertTrue(id > 0);
		// The fourth AddUser argument comes back through getUserChatCount of QueryUserInfo.
		assertEquals("linxin13900000011", MainKsoapRequest.QueryUserInfo(id).getUserChatCount());
		assertNull(MainKsoapRequest.UserLoginValidate("13900000011", "wrong"));
		// UpdateUserPwd takes the new password first and the phone second; once it answers 1, the
		// old password no longer logs in.
		assertEquals(1, MainKsoapRequest.UpdateUserPwd("pw12", "13900000011"));
		assertNull(MainKsoapRequest.UserLoginValidate("13900000011", "pw11"));
	}

	/** 新建小区能查到，搬进去后是邻居；好友申请成为对方的通知，可删除 */
	@Test
	public void communityAndFriends() throws Exception {
		// InsertBuilding answers with a text message, 添加成功 on success. GetBuildingName matches on
		// the district and part of the name, and the test takes the first hit, so an earlier
		// building in 江北区 whose name contains 观音桥 would be picked instead.
		assertEquals("添加成功", MainKsoapRequest.InsertBuilding("重庆", "江北区", "观音桥小区", "建新北路9号"));
		int building = MainKsoapRequest.GetBuildingName("江北区", "观音桥").get(0).getId();
		MainKsoapRequest.AddUser("pw21", "13900000021", 2, "linxin13900000021");
		int id = MainKsoapRequest.UserLoginValidate("13900000021", "pw21").getAppUserId();
		// After UpdateUserXiaoQu, the user's building name and the building's neighbour list both
		// show the move; the check takes the first neighbour, so nobody else may be listed ahead
		// of the new user.
		assertEquals(1, MainKsoapRequest.UpdateUserXiaoQu(id, building));
		assertEquals("观音桥小区", MainKsoapRequest.QueryBuildingNameByUserId(id).getBuildingName());
		assertEquals(id, MainKsoapRequest.GetMyNeighborByBuildingId(building, new RefreshVO()).get(0).getAppUserId());

		// User 1 must already have a friend whose nickname is 老王 first in the list on the server.
		assertEquals("老王", MainKsoapRequest.GetUserFriendList(1, new RefreshVO()).get(0).getNickName());
		// A friend request from the new user to the phone 13800000002 must show up as user 2's
		// first notification, with type 3 and the sender as the friend id.
		assertEquals(1, MainKsoapRequest.InsertSystemNotifications(id, "13800000002"));
		GetSystemNotificationsVO request = MainKsoapRequest.GetSystemNotifications(2, new RefreshVO()).get(0);
		assertEquals(3, request.getNotificationsType());
		assertEquals(id, request.getAppFriendUserId());
		// Deleting the notification answers 1, and deleting the same id again answers 0.
		assertEquals(1, MainKsoapRequest.DelNotifications(request.getAppSystemNotificationsId()));
		assertEquals(0, MainKsoapRequest.DelNotifications(request.getAppSystemNotificationsId()));
	}

	/** 活动报名与邀约报名各只能一次，报名后出现在名单与“我的”列表里 */
	@Test
	public void activitiesAndAppointments() throws Exception {
		MainKsoapRequest.AddUser("pw31", "13900000031", 2, "linxin13900000031");
		int id = MainKsoapRequest.UserLoginValidate("13900000031", "pw31").getAppUserId();
		// Signing up for activity 3 answers 1 the first time and 0 on a repeat; the new user is
		// expected last among the applicants, and activity 3 first in the user's own list.
		assertEquals(1, MainKsoapRequest.AddAppActivityApplicants(id, 3));
		assertEquals(0, MainKsoapRequest.AddAppActivityApplicants(id, 3));
		List<QueryBuildingApplicantsVO> applicants = MainKsoapRequest.GetActivityApplicantsList(3, new RefreshVO());
		assertEquals(id, applicants.get(applicants.size() - 1).getAppUserId());
		assertEquals(3, MainKsoapRequest.LookActivity(id, new RefreshVO()).get(0).getAppPublishActivityId());

		// Joining appointment 2 follows the same once-only rule, but here the new user is expected
		// first in the sign-up list with a count of 1, and appointment 2 first in MyAppointment.
		assertEquals(1, MainKsoapRequest.AddAppartakeInfo(id, 2));
		assertEquals(0, MainKsoapRequest.AddAppartakeInfo(id, 2));
		List<GetAppartakeInfoVO> signups = MainKsoapRequest.GetAppartakeInfo(2, new RefreshVO());
		assertEquals(id, signups.get(0).getAppUserId());
		assertEquals(1, signups.get(0).getCount());
		assertEquals(2, MainKsoapRequest.MyAppointment(id, new RefreshVO()).get(0).getAppointmentInfoId());
	}

	/** 充值使余额增加并多一条充值记录；订单可删除 */
	@Test
	public void paymentsAndRecharge() throws Exception {
		// The balance arrives as a string and is parsed to a float. MainService.recharge adds 20
		// on the server side without going through the client, so the balance must rise by exactly
		// 20, within 0.001 to allow for float rounding.
		float balance = Float.parseFloat(MainKsoapRequest.QueryUserBalance(1).getUserBalance());
		int records = MainKsoapRequest.QueryUserRechargeRecord(1, new RefreshVO()).size();
		MainService.recharge(1, "20");
		assertEquals(balance + 20, Float.parseFloat(MainKsoapRequest.QueryUserBalance(1).getUserBalance()), 0.001);
		// The newest record comes first and carries the amount as the same string "20".
		assertEquals("20", MainKsoapRequest.QueryUserRechargeRecord(1, new RefreshVO()).get(0).getAppMoney());
		assertEquals(records + 1, MainKsoapRequest.QueryUserRechargeRecord(1, new RefreshVO()).size());

		// Deleting the first order of user 1 shrinks the list by one, and a second delete of the
		// same id answers 0. Each run removes one order, so user 1 needs at least one order left
		// for this test to pass.
		List<GetOrderByAppUserIdVO> orders = MainKsoapRequest.GetOrderByAppUserId(1, new RefreshVO());
		int order = orders.get(0).getAppOrderInfoId();
		assertEquals(1, MainKsoapRequest.DeleteOrder(order));
		assertEquals(orders.size() - 1, MainKsoapRequest.GetOrderByAppUserId(1, new RefreshVO()).size());
		assertEquals(0, MainKsoapRequest.DeleteOrder(order));
	}

	/** 邀约浏览人按邀约 id 分页查询 */
	@Test
	public void appointmentViewersAreAskedForByAppointment() throws Exception {
		// The recording method answers State 0, and the test ignores what the client returns.
		// AppServer hands each SOAP parameter over as text keyed by its element name, so id 2
		// arrives as "2", and pageNum and MaxNum must be among the keys.
		final Map<String, String> sent = new HashMap<String, String>();
		AppServer.METHODS.put("GetAppointmentViewNum", new AppServer.Method() {
			public String call(Map<String, String> args) {
				sent.putAll(args);
				return "{\"State\":0}";
			}
		});
		// The entry is removed in finally, so it goes even when the call throws.
		try {
			MainKsoapRequest.GetAppointmentViewNum(2, new RefreshVO());
		} finally {
			AppServer.METHODS.remove("GetAppointmentViewNum");
		}
		assertEquals("2", sent.get("AppointmentInfoId"));
		assertTrue(sent.containsKey("pageNum") && sent.containsKey("MaxNum"));
	}

	/** 主页信息：地址不是积分，服务器没给地址时为空 */
	@Test
	public void homePageAddressIsNotThePoints() throws Exception {
		// A fresh user has no points and no building, so the points must read "0" and the address
		// must be an empty string, not null and not the points value.
		MainKsoapRequest.AddUser("pw41", "13900000041", 2, "linxin13900000041");
		int id = MainKsoapRequest.UserLoginValidate("13900000041", "pw41").getAppUserId();
		QueryUserHomePageVO home = MainKsoapRequest.QueryUserHomePage(id);
		assertEquals("0", home.getUserIntegral());
		assertEquals("", home.getBuildingAddress());
	}

	/** State 不为 1：列表为空，对象为 null */
	@Test
	public void unknownIdsGiveEmptyListOrNull() throws Exception {
		// Id 999 has no data on the server; list methods must then give an empty list and
		// single-object methods null, rather than throwing.
		List<GetUserFriendListVO> friends = MainKsoapRequest.GetUserFriendList(999, new RefreshVO());
		assertTrue(friends.isEmpty());
		assertTrue(MainKsoapRequest.GetAppartakeInfo(999, new RefreshVO()).isEmpty());
		assertNull(MainKsoapRequest.QueryUserBalance(999));
		assertNull(MainKsoapRequest.GetActivityInfo(999));
	}
}
