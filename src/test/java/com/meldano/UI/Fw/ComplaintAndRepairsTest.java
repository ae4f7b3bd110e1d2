/*
 * Drives the complaint and repair forms in Robolectric against the test server. It checks both the
 * toast the user sees and what lands in the server's ticket list. Each test fills fields with
 * type, presses a button through submit and reads lastTicket, the final entry of
 * FwService.TICKETS. The server starts once for the class, and any method broken with breakServer
 * is mended in a finally block so it cannot stay broken. check walks the form's validation
 * messages in field order and confirms that none of those clicks added a ticket.
 */
package com.meldano.UI.Fw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;
import server.FwService;

@RunWith(RobolectricTestRunner.class)
public class ComplaintAndRepairsTest {

	/**
	 * Runs once for the whole class, before any test; every test here sends its requests to this
	 * server.
	 */
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/**
	 * Casting to TextView lets the same helper fill EditText fields and also the time label, which
	 * repairIsStored types into directly.
	 */
	private static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private static String submit(Activity activity, int button) throws Exception {
		// Toasts are cleared first so a toast left over from an earlier submit cannot satisfy the
		// caller's assertion; settling after the click lets the server round trip finish before
		// the newest toast is read.
		ShadowToast.reset();
		activity.findViewById(button).performClick();
		Screens.settle();
		return ShadowToast.getTextOfLatestToast();
	}

	private static JSONObject lastTicket() {
		// Relies on tickets being appended in arrival order, so the newest submission is last; on
		// an empty list this index is -1 and get throws.
		return FwService.TICKETS.get(FwService.TICKETS.size() - 1);
	}

	/** 投诉：提交后服务器存下，显示提交成功 */
	@Test
	public void complaintIsStored() throws Exception {
		// The user id returned here is later compared with the ticket's UserId, after turning it
		// into a string.
		int user = Screens.logIn("13900001201");
		ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
		type(activity, R.id.wy_complaint_Object, "3栋电梯");
		type(activity, R.id.complaint_man, "张三");
		type(activity, R.id.wy_complaint_telephone, "13812345678");
		type(activity, R.id.wy_ts_content, "电梯常坏");
		assertEquals("提交成功", submit(activity, R.id.wy_ts_sbumit));
		JSONObject ticket = lastTicket();
		// Type 2 marks a complaint; repairIsStored expects type 1 for a repair.
		assertEquals("2", ticket.getString("Type"));
		assertEquals(user + "", ticket.getString("UserId"));
		assertEquals("3栋电梯", ticket.getString("Address"));
		assertEquals("电梯常坏", ticket.getString("Remark"));

		// 第三位是 4 的号码、新号段也能提交；网络出错时提示提交失败
		type(activity, R.id.wy_complaint_telephone, "13412345678");
		assertEquals("提交成功", submit(activity, R.id.wy_ts_sbumit));
		type(activity, R.id.wy_complaint_telephone, "19912345678");
		assertEquals("提交成功", submit(activity, R.id.wy_ts_sbumit));
		// With the submit method broken, the same valid form must now report failure; mending in
		// finally keeps the broken method from reaching later tests.
		Screens.breakServer("TousuOrBaoxiu");
		try {
			assertEquals("提交失败", submit(activity, R.id.wy_ts_sbumit));
		} finally {
			Screens.mendServer();
		}
	}

	/** 报修：选日期，提交后服务器存下；未登录的用户提交失败 */
	@Test
	public void repairIsStored() throws Exception {
		// No logIn in this test before this point, so the valid submission further down is
		// expected to fail.
		RepairsActivity activity = Robolectric.buildActivity(RepairsActivity.class).setup().get();
		type(activity, R.id.wy_bx_repair_address, "3栋2单元501");
		type(activity, R.id.repair_man, "李四");
		type(activity, R.id.wy_bx_telephone, "13912345678");
		type(activity, R.id.wy_bx_content, "水管漏水");
		activity.findViewById(R.id.wy_bx_select_time).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so the month argument is one less than the month
		// shown in the label checked below.
		picker.updateDate(2026, 11, 24);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the positive button's handler, which writes the picked date
		// into the time label.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2026-12-24", ((TextView) activity.findViewById(R.id.wy_bx_time)).getText().toString());
		assertEquals("提交失败", submit(activity, R.id.wy_bx_sbumit));

		// After logging in, a new activity is built and its time label is typed into directly
		// instead of using the picker.
		Screens.logIn("13900001202");
		activity = Robolectric.buildActivity(RepairsActivity.class).setup().get();
		type(activity, R.id.wy_bx_repair_address, "3栋2单元501");
		type(activity, R.id.repair_man, "李四");
		type(activity, R.id.wy_bx_telephone, "19912345678");// 新号段
		type(activity, R.id.wy_bx_time, "2026-12-24");
		type(activity, R.id.wy_bx_content, "水管漏水");
		assertEquals("提交成功", submit(activity, R.id.wy_bx_sbumit));
		JSONObject ticket = lastTicket();
		// Type 1 marks a repair ticket.
		assertEquals("1", ticket.getString("Type"));
		assertEquals("3栋2单元501", ticket.getString("Address"));
		assertEquals("2026-12-24", ticket.getString("RepairsTime"));
		assertEquals("水管漏水", ticket.getString("Remark"));
	}

	/** 两张表的检查：空项与电话格式，按顺序 */
	@Test
	public void checksOfBothForms() {
		ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
		// Each row is the field's resource name, the text to type and the toast expected after
		// clicking. The first row clicks with everything empty. Rows fill one field at a time, so
		// the messages must appear in this order. The phone field comes twice: a too-short value
		// gives the format message, then a valid one moves the check on to the next field.
		String[][] complaintSteps = { { null, null, "投诉对象不能为空" }, { "wy_complaint_Object", "3栋电梯", "联系人不能为空" },
				{ "complaint_man", "张三", "联系电话不能为空" }, { "wy_complaint_telephone", "12345", "请填写正确的联系电话" },
				{ "wy_complaint_telephone", "13812345678", "请填写投诉内容" } };
		check(complaint, R.id.wy_ts_sbumit, complaintSteps);
		RepairsActivity repairs = Robolectric.buildActivity(RepairsActivity.class).setup().get();
		String[][] repairSteps = { { null, null, "报修地址不能为空" }, { "wy_bx_repair_address", "3栋2单元501", "联系人不能为空" },
				{ "repair_man", "李四", "联系电话不能为空" }, { "wy_bx_telephone", "12345", "请填写正确的联系电话" },
				{ "wy_bx_telephone", "13912345678", "请选择报修时间" }, { "wy_bx_time", "2026-12-24", "请填写报修内容" } };
		check(repairs, R.id.wy_bx_sbumit, repairSteps);
	}

	/** 每步填一项再提交，看提示 */
	private static void check(Activity activity, int button, String[][] steps) {
		// The ticket count is taken first so the end can prove that none of the rejected clicks
		// reached the server.
		int before = FwService.TICKETS.size();
		for (String[] step : steps) {
			if (step[0] != null) {
				// The view is found by its resource name at run time, which is why the step tables
				// hold names rather than R.id constants.
				type(activity, activity.getResources().getIdentifier(step[0], "id", activity.getPackageName()), step[1]);
			}
			activity.findViewById(button).performClick();
			// Read without settling, so each validation toast must appear straight after the
			// click, with no server round trip.
			assertEquals(step[2], ShadowToast.getTextOfLatestToast());
		}
		assertEquals(before, FwService.TICKETS.size());
	}
}
