/*
 * Shows a two-button confirmation dialog with a title and message, and reports which button was
 * pressed through an optional listener. Each show call builds and displays a new AlertDialog, then
 * replaces its content with the common_alert_two layout and stretches it to the screen width.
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

public class MessageConfirmDialog {

	private Context context = null;
	private String title = null;
	private String content = null;

	private TextView txvTitle;
	private TextView txvContent;

	public enum ButtonItem {
		YES, NO
	}

	public interface OnButtonClickListener {
		public void onClick(ButtonItem buttonItem);
	}

	/**
	 * Read when a button is clicked, not when show runs, so a listener set after show still gets
	 * the result; if it is null, clicks only dismiss.
	 */
	private OnButtonClickListener onButtonClickListener = null;

	public void setOnButtonClickListener(
			OnButtonClickListener onButtonClickListener) {
		this.onButtonClickListener = onButtonClickListener;
	}

	public MessageConfirmDialog(Context context) {
		super();

		this.context = context;
	}

	/**
	 * 警告对话框
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public void show(String title, String content) {

		this.title = title;
		this.content = content;

		final AlertDialog commonDialog = new AlertDialog.Builder(context)
				.create();
		// The dialog is shown before setContentView because AlertDialog installs its own layout
		// when first shown, which would otherwise replace this one.
		commonDialog.show();
		Window window = commonDialog.getWindow();
		window.setContentView(R.layout.common_alert_two);

		WindowManager windowManager = window.getWindowManager();
		Display display = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
		Point outSize = new Point();
		display.getSize(outSize);
		// Full screen width: on a 1080-pixel-wide display the dialog is 1080 pixels wide, and the
		// height keeps the window's current value.
		params.width = (int) (outSize.x * 1.0); // 宽度为屏幕宽度

		window.setAttributes(params); // 设置生效

		txvTitle = (TextView) window.findViewById(R.id.common_dialog_title);
		txvContent = (TextView) window.findViewById(R.id.common_dialog_content);

		txvTitle.setText(title);
		txvContent.setText(content);

		// common_dialog_yes reports YES and common_dialog_no reports NO; each dismisses first and
		// then notifies the listener if one is set.
		window.findViewById(R.id.common_dialog_yes).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						commonDialog.dismiss();
						if (onButtonClickListener != null) {
							onButtonClickListener.onClick(ButtonItem.YES);
						}
					}
				});

		window.findViewById(R.id.common_dialog_no).setOnClickListener(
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
