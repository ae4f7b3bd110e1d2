/*
 * Checks that the recharge-history screen lists only the records of the user id passed under
 * "AppUserId" in its launching Intent. The test logs a user in, sets that user's balance to 20 so
 * that one recharge record exists, and opens the activity for that id. It then compares the first
 * list row against the record fetched directly through MainKsoapRequest. Each test class uses its
 * own phone numbers, so records that belong to other users must not add rows here.
 */
package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;
import com.meldano.VO.QueryUserRechargeRecordVO;
import com.meldano.VO.RefreshVO;
import com.meldano.util.ksoaprequest.FwKsoapRequest;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class QueryHistorypayActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 只列出该用户自己的充值记录（别的用户也有记录） */
	@Test
	public void listsRechargeRecords() throws Exception {
		int user = Screens.logIn("13512000151");
		// Setting the balance to "20" creates the single record that the list must show, and the
		// row is expected to render the amount as "20.0".
		FwKsoapRequest.UpdateUserBalance(user, "20");
		QueryHistorypayActivity activity = Robolectric.buildActivity(QueryHistorypayActivity.class, new Intent().putExtra("AppUserId", user)).setup().get();
		Screens.settle();
		// The record is fetched after the screen has settled, so the list and this query both see
		// the same stored record.
		List<QueryUserRechargeRecordVO> records = MainKsoapRequest.QueryUserRechargeRecord(user, new RefreshVO());
		ListView lv = (ListView) activity.findViewById(R.id.lv);
		ListAdapter adapter = lv.getAdapter();
		assertEquals(1, adapter.getCount());
		assertEquals("20.0", ((TextView) adapter.getView(0, null, lv).findViewById(R.id.history_AppMoney)).getText().toString());
		// The date is compared with the fetched record rather than with a literal, so the check
		// does not depend on which date the record carries.
		assertEquals(records.get(0).getAppPayDate(), ((TextView) adapter.getView(0, null, lv).findViewById(R.id.history_AppPayDate)).getText().toString());
	}
}
