/*
 * Builds a dialog anchored to the bottom of the screen, showing tappable rows, an optional title
 * and a fixed cancel button. builder() must run first, because it inflates the layout and creates
 * the dialog that setTitle, setCancelable and setCanceledOnTouchOutside use. addSheetItem only
 * queues items; show() turns the queue into rows just before showing. Tapping a row passes its
 * 1-based position to that item's listener and then dismisses the dialog.
 */
package com.meldano.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的选项列表
 */
public class ActionSheetDialog {

	private Context context;
	private Dialog dialog;
	private TextView txt_title;
	private ScrollView sLayout_content;
	private LinearLayout lLayout_content;
	/**
	 * Read by setSheetItems when it picks the first row's background, so setTitle has to come
	 * before show().
	 */
	private boolean showTitle = false;
	private List<SheetItem> sheetItemList = new ArrayList<SheetItem>();

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	public ActionSheetDialog builder() {
		View view = LayoutInflater.from(context).inflate(R.layout.toast_view_actionsheet, null);
		// Stretches the sheet to the full screen width instead of wrapping its content.
		view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
		sLayout_content = (ScrollView) view.findViewById(R.id.sLayout_content);
		lLayout_content = (LinearLayout) view.findViewById(R.id.lLayout_content);
		txt_title = (TextView) view.findViewById(R.id.txt_title);
		view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		// Pins the window to the bottom-left; with full width it spans the bottom edge.
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		return this;
	}

	public ActionSheetDialog setTitle(String title) {
		// Makes the first row use the middle or bottom shape, since the title already caps the
		// top.
		showTitle = true;
		txt_title.setVisibility(View.VISIBLE);
		txt_title.setText(title);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
		sheetItemList.add(new SheetItem(strItem, color, listener));
		return this;
	}

	/** 把选项放进列表，超过 7 项时限制高度可滚动 */
	private void setSheetItems() {
		int size = sheetItemList.size();
		// From seven items on, the scroll area is limited to half the screen height, so the list
		// scrolls instead of pushing the cancel button away.
		if (size >= 7) {
			sLayout_content.getLayoutParams().height = context.getResources().getDisplayMetrics().heightPixels / 2;
		}
		// Row height of 45dp in pixels, e.g. 90px at density 2.0.
		int height = (int) (45 * context.getResources().getDisplayMetrics().density);
		lLayout_content.removeAllViews();// 再次显示时不重复添加
		// Positions start at 1, so which in the click callback is 1-based.
		for (int i = 1; i <= size; i++) {
			final int index = i;
			final SheetItem sheetItem = sheetItemList.get(i - 1);
			TextView textView = new TextView(context);
			textView.setText(sheetItem.name);
			textView.setTextSize(18);
			textView.setGravity(Gravity.CENTER);
			// Rounded ends only at the edges of the group: a single row is fully rounded unless a
			// title sits above it, the last row gets the bottom shape, the first row gets the top
			// shape only without a title, and the rest are square.
			if (size == 1) {
				textView.setBackgroundResource(showTitle ? R.drawable.actionsheet_bottom_selector : R.drawable.actionsheet_single_selector);
			} else if (i == size) {
				textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
			} else if (i == 1 && !showTitle) {
				textView.setBackgroundResource(R.drawable.actionsheet_top_selector);
			} else {
				textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
			}
			textView.setTextColor(context.getResources().getColor(sheetItem.color.color));
			textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener runs before the dismiss, while the dialog is still showing.
					sheetItem.itemClickListener.onClick(index);
					dialog.dismiss();
				}
			});
			lLayout_content.addView(textView);
		}
	}

	public void show() {
		// Rows are rebuilt on every show, so items added between shows also appear.
		setSheetItems();
		dialog.show();
	}

	public interface OnSheetItemClickListener {
		void onClick(int which);
	}

	private static class SheetItem {
		String name;
		OnSheetItemClickListener itemClickListener;
		SheetItemColor color;

		SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
			this.name = name;
			this.color = color;
			this.itemClickListener = itemClickListener;
		}
	}

	public enum SheetItemColor {
		/**
		 * Each constant holds a colour resource id, resolved against the context's resources when
		 * a row is built.
		 */
		Blue(R.color.actionsheet_blue), Red(R.color.actionsheet_red);

		private int color;

		private SheetItemColor(int color) {
			this.color = color;
		}
	}
}
