// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask: takes no money, always answers unpaid (6001) unless a test calls setPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static boolean paid;
	/** 最近一次交来的订单（测试读取） */
	public static String lastPayInfo;

	public PayTask(Activity activity) {
	}

	public static void setPaid(boolean paid) {
		PayTask.paid = paid;
	}

	public String pay(String payInfo) {
		lastPayInfo = payInfo;
		if (paid)
			return "resultStatus={9000};memo={};result={" + payInfo + "&success=\"true\"}";
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
