/*
 * Checks the chat screen for single and group chats. open sets ChatActivity as the Intent's
 * component and builds the activity with it; the extras pick the chat, "userId" with "chatType" 1
 * for a person or "groupId" with 2 for a group. send types text, clicks send and settles, and row
 * builds the adapter's view for a position and reads one TextView from it. The tests switch the
 * logged-in chat user with Neighbours.logInChat so the same messages can be seen from the
 * receiving side.
 */
package com.meldano.hxim.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.example.com.jgyx.android.social.R;
import com.meldano.UI.main.Neighbours;
import com.meldano.UI.main.Screens;
import com.meldano.UI.my.NewGroup;
import com.meldano.hxim.DB.HxUserMsgHelper;
import com.meldano.hxim.DB.HxUserVO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
	@BeforeClass
	public static void startServer() {
		AppServer.start();
	}

	private ChatActivity open(Intent intent) {
		intent.setClass(RuntimeEnvironment.getApplication(), ChatActivity.class);
		return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
	}

	private void send(ChatActivity activity, String text) throws Exception {
		((EditText) activity.findViewById(R.id.et_sendmessage)).setText(text);
		activity.findViewById(R.id.btn_send).performClick();
		Screens.settle();
	}

	/**
	 * Builds a fresh view with no convertView on each call, so the text read comes only from the
	 * adapter's data for that position.
	 */
	private String row(ChatActivity activity, int position, int id) {
		ListView list = (ListView) activity.findViewById(R.id.list);
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void aTextSentToAUserIsUnreadInTheirConversationUntilOpened() throws Exception {
		Neighbours.logInChat("chat_a");
		ChatActivity activity = open(new Intent().putExtra("userId", "chat_b").putExtra("thisNick", "小B").putExtra("chatType", 1));
		assertEquals("小B", ((TextView) activity.findViewById(R.id.name)).getText().toString());
		send(activity, "晚上好");
		// A successful send clears the input field, and the message appears as the first row.
		assertEquals("", ((EditText) activity.findViewById(R.id.et_sendmessage)).getText().toString());
		assertEquals("晚上好", row(activity, 0, R.id.tv_chatcontent));

		// Once logged in as the receiver, the message counts as one unread until the chat with the
		// sender is opened, and the count is 0 afterwards.
		Neighbours.logInChat("chat_b");
		assertEquals(1, EMChatManager.getInstance().getUnreadMsgsCount());
		assertEquals("晚上好", EMChatManager.getInstance().getConversation("chat_a").getAllMessages().get(0).getBody().getMessage());
		activity = open(new Intent().putExtra("userId", "chat_a").putExtra("thisNick", "小A").putExtra("chatType", 1));
		// The sender's row shows the nick passed as "thisNick", not the account name.
		assertEquals("小A", row(activity, 0, R.id.tv_userid));
		assertEquals(0, EMChatManager.getInstance().getUnreadMsgsCount());
	}

	@Test
	public void aTextSentToAGroupReachesEveryOtherMemberUnderTheirCachedNick() throws Exception {
		Neighbours.logInChat("group_b");
		// group_a logs in last and creates the group with group_b as its other member, so the
		// message below is sent as group_a.
		Neighbours.logInChat("group_a");
		String groupId = NewGroup.createGroup("群", "群", new String[] { "group_b" });
		send(open(new Intent().putExtra("groupId", groupId).putExtra("chatType", 2)), "开会了");

		Neighbours.logInChat("group_b");
		assertEquals(1, EMChatManager.getInstance().getConversation(groupId).getUnreadMsgCount());
		// Caching a nick for group_a through HxUserMsgHelper before the group chat is opened makes
		// the row show that nick in place of the account name.
		HxUserVO vo = new HxUserVO();
		vo.setUser_count("group_a");
		vo.setUser_nickname("楼长");
		new HxUserMsgHelper(RuntimeEnvironment.getApplication()).insert(vo);
		ChatActivity activity = open(new Intent().putExtra("groupId", groupId).putExtra("chatType", 2));
		assertEquals("楼长", row(activity, 0, R.id.tv_userid));
		assertEquals("开会了", row(activity, 0, R.id.tv_chatcontent));
	}

	@Test
	public void sendingWithoutAChatLogInFails() throws Exception {
		// With no chat user logged in, sending must fail with the failure toast.
		EMChatManager.getInstance().logout(null);
		send(open(new Intent().putExtra("userId", "chat_b").putExtra("chatType", 1)), "在吗");
		assertEquals("发送失败！", ShadowToast.getTextOfLatestToast());
	}
}
