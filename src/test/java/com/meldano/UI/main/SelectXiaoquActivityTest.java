/*
 * Tests choosing a community in SelectXiaoquActivity for a user whose saved city is 绵阳市.
 * startServer adds two communities in that city once for the class. search opens the screen,
 * checks both are listed, then filters by the typed text. Picking a row must update the user's
 * community on the server and store the new building id, name and group id. It must also move the
 * chat account from the old community group to the new one. The second test breaks single server
 * methods to check the failure toasts and that the old group id is cleared.
 */
package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.chat.EMGroupManager;
import com.example.com.jgyx.android.social.R;
import com.meldano.VO.CityVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SelectXiaoquActivityTest {
	@BeforeClass
	public static void startServer() throws Exception {
		AppServer.start();
		// Added once for the class, so both tests see exactly these two communities, stored under
		// 绵阳 while the saved city is 绵阳市.
		MainKsoapRequest.InsertBuilding("绵阳", "涪城区", "临园小区", "临园路1号");
		MainKsoapRequest.InsertBuilding("绵阳", "涪城区", "富乐花园", "富乐路2号");
	}

	private ListView search(String text) throws Exception {
		SelectXiaoquActivity activity = Robolectric.buildActivity(SelectXiaoquActivity.class).setup().get();
		Screens.settle();
		ListView lv = (ListView) activity.findViewById(R.id.lv);
		// Fails here with a message if the city's list did not load, so a later failure is not
		// blamed on the filter.
		assertEquals("communities of the saved city", 2, lv.getAdapter().getCount());
		((EditText) activity.findViewById(R.id.txt_searchcity)).setText(text);
		Screens.settle();
		return lv;
	}

	@Test
	public void choosingACommunityMovesTheUserFromTheOldGroupToTheNewOne() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Neighbours.logIn("13700000101");
		JgyxApp.saveUserCityName(app, "绵阳市");
		String chat = "linxin13700000101";

		ListView lv = search("临园");
		assertEquals(1, lv.getAdapter().getCount());
		assertEquals("临园小区", ((CityVO) lv.getAdapter().getItem(0)).getCityName());
		// Starts the change; the settle below waits for it and the group move that follows.
		lv.performItemClick(null, 0, 0);
		Screens.settle();
		assertEquals("修改小区成功！", ShadowToast.getTextOfLatestToast());
		int first = JgyxApp.takeAppBuildingId(app);
		assertEquals("临园小区", JgyxApp.takeBuildingName(app));
		String firstGroup = JgyxApp.takeGroupId(app);
		// The stored group id must equal element 1 of the ids registered for the chosen building.
		assertEquals(MainKsoapRequest.GetHXIdByBuildingId(first)[1], firstGroup);
		assertTrue(EMGroupManager.getInstance().getGroup(firstGroup).getMembers().contains(chat));

		// A fresh screen makes the second choice, so the move starts from the preferences saved by
		// the first.
		search("富乐").performItemClick(null, 0, 0);
		Screens.settle();
		assertEquals("富乐花园", JgyxApp.takeBuildingName(app));
		assertEquals("富乐花园", MainKsoapRequest.QueryBuildingNameByUserId(JgyxApp.takeAppUserId(app)).getBuildingName());
		// The account has left the first group and is in the group now stored for the new
		// building.
		assertFalse(EMGroupManager.getInstance().getGroup(firstGroup).getMembers().contains(chat));
		assertTrue(EMGroupManager.getInstance().getGroup(JgyxApp.takeGroupId(app)).getMembers().contains(chat));
	}

	/** 网络出错：修改小区失败时关掉加载框并提示；退出原群后查不到新小区的群时提示，不留原群ID */
	@Test
	public void failuresAreReportedAndTheOldGroupIsNotKept() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Neighbours.logIn("13700000102");
		JgyxApp.saveUserCityName(app, "绵阳市");
		try {
			// With UpdateUserXiaoQu broken, the choice is refused and the loading dialog must
			// close.
			Screens.breakServer("UpdateUserXiaoQu");
			search("临园").performItemClick(null, 0, 0);
			Screens.settle();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals("修改失败，请检查网络是否畅通！", ShadowToast.getTextOfLatestToast());
			// Restored inside the try so the next choice succeeds; the finally still undoes the
			// later break.
			Screens.mendServer();

			search("临园").performItemClick(null, 0, 0);
			Screens.settle();
			assertEquals("修改小区成功！", ShadowToast.getTextOfLatestToast());
			// Breaking only this lookup lets the community change succeed while the new group id
			// cannot be fetched.
			Screens.breakServer("GetUserOldAndNewHXId");
			search("富乐").performItemClick(null, 0, 0);
			Screens.settle();
		} finally {
			Screens.mendServer();
		}
		assertEquals("加入小区群失败，请检查网络！", ShadowToast.getTextOfLatestToast());
		// An empty stored group id shows the first community's group id was not kept after the
		// failed lookup.
		assertEquals("", JgyxApp.takeGroupId(app));
	}
}
