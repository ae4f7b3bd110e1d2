package com.meldano.UI.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Screens;
import com.meldano.VO.QueryUserRechargeRecordVO;
import com.meldano.VO.RefreshVO;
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

	@Test
	public void listsRechargeRecords() throws Exception {
		QueryHistorypayActivity activity = Robolectric.buildActivity(QueryHistorypayActivity.class, new Intent().putExtra("AppUserId", 1)).setup().get();
		Screens.settle();
		List<QueryUserRechargeRecordVO> records = MainKsoapRequest.QueryUserRechargeRecord(1, new RefreshVO());
		ListView lv = (ListView) activity.findViewById(R.id.lv);
		ListAdapter adapter = lv.getAdapter();
		assertTrue(records.size() > 0);
		assertEquals(records.size(), adapter.getCount());
		assertEquals(records.get(0).getAppMoney(), ((TextView) adapter.getView(0, null, lv).findViewById(R.id.history_AppMoney)).getText().toString());
		assertEquals(records.get(0).getAppPayDate(), ((TextView) adapter.getView(0, null, lv).findViewById(R.id.history_AppPayDate)).getText().toString());
	}
}
