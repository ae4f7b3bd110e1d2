/*
 * A loading dialog with a spinning image and one line of text. createDialog applies the
 * CustomProgressDialog style and layout and centres the window, and the spin starts whenever the
 * dialog starts.
 */
package com.meldano.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;

/**
 * 自定义加载框：转圈图片和一行文字
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public static CustomProgressDialog createDialog(Context context) {
		CustomProgressDialog dialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
		dialog.setContentView(R.layout.customprogressdialog);
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		return dialog;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Started in onStart, so each time the dialog is shown the animation restarts.
		findViewById(R.id.loadingImageView).startAnimation(
				AnimationUtils.loadAnimation(getContext(), R.anim.progress_round));
	}

	/**
	 * Works only after createDialog has set the content view; without that layout the TextView
	 * lookup finds nothing and this throws.
	 */
	public void setMessage(String message) {
		((TextView) findViewById(R.id.id_tv_loadingmsg)).setText(message);
	}
}
