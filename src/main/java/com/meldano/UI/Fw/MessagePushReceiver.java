/*
 * Handles JPush broadcasts by branching on the intent action. Custom messages and received
 * notifications are only printed, an opened notification starts NoticeActivity, and any other
 * action is logged. The stored context is used only to start that activity.
 */
package com.meldano.UI.Fw;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.meldano.UI.main.NoticeActivity;

public class MessagePushReceiver extends BroadcastReceiver {

	/**
	 * Set by the second constructor; otherwise the first onReceive fills it, and it is then kept
	 * for later broadcasts.
	 */
	private Context context = null;

	// 清单登记的接收者：用收到广播时的 context
	public MessagePushReceiver() {
		super();
	}

	public MessagePushReceiver(Context context) {
		super();
		this.context = context;

	}

	@Override
	public void onReceive(Context receivedContext, Intent intent) {

		if (context == null) {
			context = receivedContext;
		}
		// Only the custom-message branch reads the extras.
		Bundle bundle = intent.getExtras();
		Log.d("onReceive.....", "onReceive - " + intent.getAction());

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// 注册ID广播不做处理
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			System.out.println("收到了自定义消息。消息内容是："
					+ bundle.getString(JPushInterface.EXTRA_MESSAGE));

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {
			System.out.println("收到了通知");

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			System.out.println("用户点击打开了通知");

			Intent i = new Intent(context, NoticeActivity.class);
			// The starting context may not be an Activity, such as a receiver's context, so the
			// activity must open in a new task.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(i);

		} else {
			Log.d("onReceive.....", "Unhandled intent - " + intent.getAction());
		}
	}

}
