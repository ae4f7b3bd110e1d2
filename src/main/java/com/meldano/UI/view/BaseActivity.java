/*
 * Base for the app's screens. It loosens StrictMode's thread policy, shows short toasts, and keeps
 * at most one loading dialog per screen, created on first show and discarded on removal.
 */
package com.meldano.UI.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.Toast;

import com.meldano.util.CustomProgressDialog;

/**
 * 所有界面的基类：提示、加载框
 */
public class BaseActivity extends Activity {

	private CustomProgressDialog progressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 部分界面在主线程里请求接口
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示加载框
	 */
	public void startProgressDialog() {
		showProgressDialog("正在加载中...");
	}

	/**
	 * 隐藏加载框
	 */
	public void stopProgressDialog() {
		removeProgressDialog();
	}

	/**
	 * 显示带文字的加载框
	 */
	public void showProgressDialog(String message) {
		// The dialog is reused while it exists, so repeated shows only change its message.
		if (progressDialog == null) {
			progressDialog = CustomProgressDialog.createDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	/**
	 * 移除加载框
	 */
	public void removeProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Nulling the field makes the next show build a fresh dialog.
			progressDialog = null;
		}
	}
}
