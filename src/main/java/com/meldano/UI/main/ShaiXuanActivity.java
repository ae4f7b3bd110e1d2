/*
 * Lets the user pick up to four invite filters, one action sheet per row, and sends the picks to
 * MainActivity. Each pick stores a 1-based index in chosen and shows the option's label in its
 * row. The submit button turns those indexes into extras, mapping an unpicked row to 0 or an empty
 * date, and then finishes this screen.
 */
package com.meldano.UI.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.global.JgyxApp;
import com.meldano.util.ActionSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 筛选邀约：类型、邀约对象、日期、发布人性别，未选的为不限
 */
public class ShaiXuanActivity extends BaseActivity {
	/**
	 * These arrays are parallel: index i of ROWS, TEXTS, TITLES, items and chosen all refer to the
	 * same filter row.
	 */
	private static final int[] ROWS = { R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4 };
	private static final int[] TEXTS = { R.id.txt_1, R.id.txt_2, R.id.txt_3, R.id.txt_4 };
	private static final String[] TITLES = { "邀约类型", "邀约对象", "邀约日期", "发布人性别" };
	// 类型 1-6、邀约对象 1-2 与列表显示的一致；日期为今天起的七天；性别 保密 0、男 1、女 2
	private String[][] items = { { "出行", "骑车", "广场舞", "棋盘", "遛狗", "其他" }, { "不限", "本小区" }, new String[7],
			{ "保密", "男", "女" } };
	// 每行选中的第几项，0 为未选
	private int[] chosen = new int[4];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shaixuan);
		JgyxApp.addActivity(this);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		// Fills the seven date options with today and the next six days, formatted yyyy-MM-dd. The
		// Calendar is advanced after each use, so the first entry is today.
		for (int i = 0; i < items[2].length; i++) {
			items[2][i] = format.format(calendar.getTime());
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		for (int i = 0; i < ROWS.length; i++) {
			final int row = i;
			findViewById(ROWS[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					choose(row);
				}
			});
		}
		findViewById(R.id.ll_tc).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShaiXuanActivity.this, MainActivity.class);
				intent.putExtra("TGG", 12345);
				intent.putExtra("type_act", chosen[0]);
				intent.putExtra("type_obj", chosen[1]);
				// A date pick of 3 maps to items[2][2], the day after tomorrow; no pick sends an
				// empty string.
				intent.putExtra("str_time", chosen[2] == 0 ? "" : items[2][chosen[2] - 1]);
				// Shifts the 1-based pick down to the gender code: 1 gives 0, 2 gives 1 and 3
				// gives 2. No pick (0) gives -1, which is clamped to 0, the same as the first
				// option.
				intent.putExtra("type_sex", Math.max(chosen[3] - 1, 0));
				startActivity(intent);
				finish();
			}
		});
	}

	// 弹出一行的选项，选中的显示在该行
	private void choose(final int row) {
		ActionSheetDialog dialog = new ActionSheetDialog(this);
		dialog.builder().setTitle(TITLES[row]).setCancelable(true).setCanceledOnTouchOutside(true);
		for (String item : items[row]) {
			dialog.addSheetItem(item, ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
				@Override
				public void onClick(int which) {
					// which is 1-based: it is stored as is, and which - 1 indexes the label.
					chosen[row] = which;
					TextView txt = (TextView) findViewById(TEXTS[row]);
					txt.setText(items[row][which - 1]);
					txt.setTextColor(getResources().getColor(R.color.shaixuan_yes));
				}
			});
		}
		dialog.show();
	}
}
