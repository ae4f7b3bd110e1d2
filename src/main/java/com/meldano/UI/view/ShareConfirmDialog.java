/*
 * Shows a share prompt with a message and share and close actions, reporting YES for share and NO
 * for close through an optional listener. Each show call creates a new AlertDialog, shows it, then
 * swaps in the dialog_isshare layout at full screen width.
 */
package com.meldano.UI.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;

/**
 * 分享确认对话框
 * 
 * 
 */

public class ShareConfirmDialog {

	private Context context = null;

	private String title = null;
	private String content = null;

	private TextView txvTitle;
	private TextView txvContent;

	public enum ButtonItem {
		YES, NO
	}

	public interface OnButtonClickListener {
		void onClick(ButtonItem buttonItem);
	}

	/**
	 * Read at click time, so it may be set before or after show; if it is null, clicks only
	 * dismiss.
	 */
	private OnButtonClickListener onButtonClickListener = null;

	public void setOnButtonClickListener(
			OnButtonClickListener onButtonClickListener) {
		this.onButtonClickListener = onButtonClickListener;
	}

	public ShareConfirmDialog(Context context) {
		this.context = context;
	}

	/**
	 * 分享对话框
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public void show(String title, String content) {

		this.content = content;

		final AlertDialog commonDialog = new AlertDialog.Builder(context)
				.create();
		// Shown before setContentView so that the AlertDialog's own layout, installed when it is
		// first shown, does not replace dialog_isshare.
		commonDialog.show();
		Window window = commonDialog.getWindow();
		window.setContentView(R.layout.dialog_isshare);

		WindowManager windowManager = window.getWindowManager();
		Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高

		android.view.WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
		Point outSize = new Point();
		display.getSize(outSize);
		// Multiplying by 1.0 keeps the full screen width, e.g. 720 pixels on a 720-pixel-wide
		// display.
		params.width = (int) (outSize.x * 1.0);

		window.setAttributes(params); // 设置生效

		txvContent = (TextView) window.findViewById(R.id.txt_content);

		// Only the content text is put into the layout, and txt_content receives it.
		txvContent.setText(content);

		// txt_share reports YES and txt_close reports NO; both dismiss first and then notify the
		// listener if one is set.
		window.findViewById(R.id.txt_share).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						commonDialog.dismiss();
						if (onButtonClickListener != null) {
							onButtonClickListener.onClick(ButtonItem.YES);
						}
					}
				});

		window.findViewById(R.id.txt_close).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						commonDialog.dismiss();
						if (onButtonClickListener != null) {
							onButtonClickListener.onClick(ButtonItem.NO);
						}
					}
				});

	}
}
