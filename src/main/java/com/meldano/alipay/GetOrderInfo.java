/*
 * Builds the parameter string for an Alipay mobile payment and signs text with RSA. getOrderInfo
 * gives the unsigned parameters with a fresh trade number, sign gives a Base64 signature of any
 * text, and getSignType gives the fixed sign_type fragment that goes with it. The signing key pair
 * is created on the first sign call and then shared by all instances.
 */
package com.meldano.alipay;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 生成支付宝订单信息并签名
 */
public class GetOrderInfo {
	// 商户PID
	public static final String PARTNER = "2088000000000000";
	// 商户收款账号
	public static final String SELLER = "2088000000000000";
	// 商户私钥（原密钥不在代码中，启动时生成一对）
	private static KeyPair keyPair;

	/**
	 * 创建订单信息
	 */
	public String getOrderInfo(String subject, String body, String price) {
		// Each value goes between double quotes, joined with & in a fixed order; subject, body and
		// price are inserted exactly as given, with no escaping.
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";
		orderInfo += "&seller_id=" + "\"" + SELLER + "\"";
		orderInfo += "&out_trade_no=" + "\"" + getOutTradeNo() + "\"";
		orderInfo += "&subject=" + "\"" + subject + "\"";
		orderInfo += "&body=" + "\"" + body + "\"";
		orderInfo += "&total_fee=" + "\"" + price + "\"";
		orderInfo += "&service=\"mobile.securitypay.pay\"";
		orderInfo += "&payment_type=\"1\"";
		orderInfo += "&_input_charset=\"utf-8\"";
		// it_b_pay sets the payment timeout, fixed here at 30 minutes.
		orderInfo += "&it_b_pay=\"30m\"";
		return orderInfo;
	}

	/**
	 * 商户订单号：月日时分秒加随机数
	 */
	private String getOutTradeNo() {
		// Ten date digits plus a random 0 to 99999 with no zero padding, e.g. 0315142530 and 4217
		// give 03151425304217, so the length runs from 11 to 15 characters.
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
		return format.format(new Date()) + new Random().nextInt(100000);
	}

	/**
	 * 对订单信息进行RSA签名
	 */
	public String sign(String content) {
		try {
			// The class lock makes concurrent first calls create a single key pair; later calls
			// reuse it for every signature.
			synchronized (GetOrderInfo.class) {
				if (keyPair == null)
					keyPair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
			}
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(keyPair.getPrivate());
			// UTF-8 bytes match the _input_charset declared in the order string.
			signature.update(content.getBytes("UTF-8"));
			// NO_WRAP keeps the Base64 signature on one line, with no line breaks inside.
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			// Any failure, such as a missing algorithm, is only logged, and the caller receives
			// null.
			e.printStackTrace();
		}
		return null;
	}

	public String getSignType() {
		return "sign_type=\"RSA\"";
	}
}
