/*
 * Tests LinJuChatActivity, which is opened with an int TASG extra and a groupid extra.
 * communityGroup creates a building on the server and logs its founder into chat. It then creates
 * a chat group, registers that group for the building and reads the id back. The tests tap
 * ll_group and expect the current chat account to be a member. They also expect a ChatActivity
 * start carrying that groupId and chatType 2.
 */
package com.meldano.UI.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMGroupManager;
import com.example.com.jgyx.android.social.R;
import com.meldano.UI.my.NewGroup;
import com.meldano.hxim.DB.HxUserMsgHelper;
import com.meldano.hxim.main.ChatActivity;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LinJuChatActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	/** 小区群：一位邻居建群并登记到小区，返回小区的群ID */
	private String communityGroup(String founderPhone) throws Exception {
		// Appending the founder's phone gives each call its own building, so GetBuildingName finds
		// exactly that one as element 0.
		MainKsoapRequest.InsertBuilding("遂宁", "船山区", "河东小区" + founderPhone, "河东路");
		int building = MainKsoapRequest.GetBuildingName("遂宁", "河东小区" + founderPhone).get(0).getId();
		Neighbours.logIn(founderPhone);
		// The group is created while the founder is logged into chat; the empty array adds no
		// other members.
		MainKsoapRequest.AddHXId(building, NewGroup.createGroup("河东小区交友群", "河东小区", new String[0]));
		// Element 1 of the building's registered ids is the group id the tests compare against.
		return MainKsoapRequest.GetHXIdByBuildingId(building)[1];
	}

	/**
	 * The tests pass TASG 1 where the opener still has to join and 0 where the opener is already a
	 * member.
	 */
	private LinJuChatActivity open(int tag, String groupId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinJuChatActivity.class);
		intent.putExtra("TASG", tag);
		intent.putExtra("groupid", groupId);
		return Robolectric.buildActivity(LinJuChatActivity.class, intent).setup().get();
	}

	@Test
	public void cachesTheMembersJoinsTheGroupAndOpensItsChat() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String groupId = communityGroup("13700000201");
		// The founder's nickname is set after the group exists, so the nickname check shows it was
		// fetched when the screen opened.
		MainKsoapRequest.UpdateUserNickName(MainKsoapRequest.UserLoginValidate("13700000201", "123456").getAppUserId(), "河东阿姨");
		Neighbours.logIn("13700000202");

		LinJuChatActivity activity = open(1, groupId);
		Screens.settle();
		// After opening, the local helper holds each member's profile under their chat account,
		// linxin followed by the phone.
		assertEquals("河东阿姨", new HxUserMsgHelper(app).query("linxin13700000201").getUser_nickname());

		activity.findViewById(R.id.ll_group).performClick();
		Screens.settle();
		assertTrue(EMGroupManager.getInstance().getGroup(groupId).getMembers().contains("linxin13700000202"));
		Intent chat = shadowOf(activity).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(groupId, chat.getStringExtra("groupId"));
		assertEquals(2, chat.getIntExtra("chatType", 0));
	}

	/** 小区登记的群本地还查不到（还没加入）：照常打开，点群时加入再聊 */
	@Test
	public void aGroupNotYetJoinedOpensAndIsJoinedOnTap() throws Exception {
		Neighbours.logIn("13700000204");
		// This group id is registered to no building and nobody has joined it, yet the tap must
		// still join it and open its chat.
		LinJuChatActivity activity = open(1, "1999999");
		activity.findViewById(R.id.ll_group).performClick();
		Screens.settle();
		assertTrue(EMGroupManager.getInstance().getGroup("1999999").getMembers().contains("linxin13700000204"));
		assertEquals("1999999", shadowOf(activity).getNextStartedActivity().getStringExtra("groupId"));
	}

	@Test
	public void aMemberOpensTheGroupItWasGiven() throws Exception {
		String groupId = communityGroup("13700000203");
		// communityGroup leaves the founder logged in, so the opener is already a member. With
		// TASG 0 the chat starts on the click itself, which is why no settle is needed.
		LinJuChatActivity activity = open(0, groupId);
		activity.findViewById(R.id.ll_group).performClick();
		assertEquals(groupId, shadowOf(activity).getNextStartedActivity().getStringExtra("groupId"));
	}
}
