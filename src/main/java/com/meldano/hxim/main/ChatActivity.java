/*
 * Shows a text-only chat screen for one contact or one group and sends typed messages. onCreate
 * reads the chat type and target from the Intent and fetches that conversation; onResume marks it
 * read and reloads all its messages into the list. Sending runs on a worker thread, and the
 * outcome returns through a main-thread Handler that clears the input and refreshes. Rows split
 * into own and received messages; received rows show the contact's nickname and avatar, or, in a
 * group, each sender's details from the local user cache.
 */
package com.meldano.hxim.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.global.JgyxApp;
import com.meldano.hxim.DB.HxUserMsgHelper;
import com.meldano.hxim.DB.HxUserVO;
import com.meldano.util.httputil.AbImageDownloader;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天（只有文字）：单聊 chatType=1（对方环信账号userId、昵称thisNick、头像thisICON），群聊 chatType=2（groupId）
 */
public class ChatActivity extends BaseActivity {
	public static final int CHATTYPE_SINGLE = 1;
	public static final int CHATTYPE_GROUP = 2;

	private TextView name;//标题
	private ListView list;//消息列表
	private EditText et_sendmessage;//输入框
	/**
	 * onCreate overwrites this from the Intent; the branches there treat any value other than 1 as
	 * a group.
	 */
	private int chatType = CHATTYPE_SINGLE;
	/**
	 * Conversation key: the peer's chat account for single chat, the group id for group chat.
	 */
	private String toChatUsername = "";//对方环信账号或群ID
	/**
	 * Used only for received rows in single chat; group rows look up each sender instead.
	 */
	private String thisNick = "";
	private String thisIcon = "";
	private EMConversation conversation;
	/**
	 * Replaced by the conversation's own list on each refresh, and the adapter reads this field
	 * directly.
	 */
	private List<EMMessage> messages = new ArrayList<EMMessage>();
	private MessageAdapter adapter;
	private HxUserMsgHelper hxHelper;//群成员的昵称、头像
	private AbImageDownloader mAbImageDownloader = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		JgyxApp.addActivity(this);
		hxHelper = new HxUserMsgHelper(this);
		mAbImageDownloader = new AbImageDownloader(this);
		// Type 2 is part of the image cache key, so these avatars are cached apart from images
		// shown with other types.
		mAbImageDownloader.setType(2);

		Intent intent = getIntent();
		// A missing extra falls back to single chat.
		chatType = intent.getIntExtra("chatType", CHATTYPE_SINGLE);
		name = (TextView) findViewById(R.id.name);
		if (chatType == CHATTYPE_SINGLE) {
			// A missing extra leaves the field null, which also reaches the title and the
			// conversation lookup.
			toChatUsername = intent.getStringExtra("userId");
			thisNick = intent.getStringExtra("thisNick");
			thisIcon = intent.getStringExtra("thisICON");
			name.setText(thisNick);
		} else {
			toChatUsername = intent.getStringExtra("groupId");
			name.setText(JgyxApp.takeBuildingName(getApplicationContext()) + "小区交友群");
		}
		// Fetched once; onResume and refresh always read from this same conversation.
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);

		list = (ListView) findViewById(R.id.list);
		adapter = new MessageAdapter();
		list.setAdapter(adapter);
		et_sendmessage = (EditText) findViewById(R.id.et_sendmessage);
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = et_sendmessage.getText().toString().trim();
				// Content is trimmed first, so blank or whitespace-only input sends nothing.
				if (content.length() > 0) {
					sendText(content);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		//打开会话即为已读
		conversation.resetUnreadMsgCount();
		// Reloading here picks up messages that arrived while the screen was paused.
		refresh();
	}

	private void refresh() {
		// Swaps in the conversation's full list, then scrolls so the newest message is at the
		// bottom.
		messages = conversation.getAllMessages();
		adapter.notifyDataSetChanged();
		list.setSelection(messages.size() - 1);
	}

	//发送文字消息
	private void sendText(final String content) {
		// The send runs off the main thread; views are touched only later, in handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
				// Only group chats set a chat type; single chats keep the message's default.
				if (chatType == CHATTYPE_GROUP) {
					message.setChatType(EMMessage.ChatType.GroupChat);
				}
				message.addBody(new TextMessageBody(content));
				// The recipient is the peer's account or the group id, depending on chatType.
				message.setReceipt(toChatUsername);
				// what 0 means sent, 1 means the SDK threw EaseMobException.
				Message msg = new Message();
				try {
					EMChatManager.getInstance().sendMessage(message);
					msg.what = 0;
				} catch (EaseMobException e) {
					e.printStackTrace();
					msg.what = 1;
				}
				// Posted to the main-thread handler in both cases, since the views can't be
				// changed from this thread.
				handler.sendMessage(msg);
			}
		}).start();
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// The input clears only after success, so failed text stays for another try.
				et_sendmessage.setText("");
				refresh();
				break;
			case 1:
				showToast("发送失败！");
				break;
			}
		}
	};

	private class MessageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// Two row layouts, sent and received, so a recycled view of one kind is never handed
			// in for the other.
			return 2;
		}

		//0 自己发的，1 收到的
		@Override
		public int getItemViewType(int position) {
			// Compared with the current chat user each time a row is drawn.
			return messages.get(position).getFrom().equals(EMChatManager.getInstance().getCurrentUser()) ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			EMMessage message = messages.get(position);
			// Decides both the layout and whether a sender name and avatar are filled in.
			boolean sent = getItemViewType(position) == 0;
			if (convertView == null) {
				// Inflated only when no recycled view is given; the view type keeps recycled rows
				// on the matching layout.
				convertView = LayoutInflater.from(ChatActivity.this).inflate(sent ? R.layout.row_sent_message : R.layout.row_received_message, null);
			}
			((TextView) convertView.findViewById(R.id.tv_chatcontent)).setText(message.getBody().getMessage());
			// Sent rows show only the text; received rows also get a name and avatar.
			if (!sent) {
				String nick = thisNick;
				String icon = thisIcon;
				// In groups the fixed peer nick and icon are replaced per sender from the local
				// cache.
				if (chatType == CHATTYPE_GROUP) {
					HxUserVO vo = hxHelper.query(message.getFrom());
					// An uncached sender comes back with user_count null, so the raw chat account
					// is shown as the name.
					nick = vo.getUser_count() == null ? message.getFrom() : vo.getUser_nickname();
					icon = vo.getUser_icon();
				}
				((TextView) convertView.findViewById(R.id.tv_userid)).setText(nick);
				// The avatar path is appended to JgyxApp.URL_SERVICE; the downloader tags the view
				// with that URL so a recycled row shows only its latest image.
				mAbImageDownloader.display((ImageView) convertView.findViewById(R.id.iv_userhead), JgyxApp.URL_SERVICE + icon);
			}
			return convertView;
		}
	}
}
