/*
 * Shows and edits the signed-in user's profile. onResume opens a progress dialog and starts a
 * thread that loads the profile (message 0) and then the signature (message 1). The data is
 * therefore refreshed every time the screen comes back, for example after the nickname or
 * signature editors close. Sex and birthday are changed in place through a sheet dialog and a date
 * picker. Each change is sent on its own thread, and on success the handler saves the value
 * through JgyxApp and updates the label. The nick, signature and birthday fields cache the shown
 * values, which are passed to editor screens and used to seed the picker.
 */
package com.meldano.UI.my;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.QueryUserInfoVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ActionSheetDialog;
import com.meldano.util.httputil.AbImageDownloader;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 个人资料
 */
public class PersonDetailActivity extends BaseActivity {
	private TextView txt_title_left, txt_title_center, txt_title_right;
	private LinearLayout ll_nick, ll_sex, ll_birth, ll_signature, ll_zingQR;
	private ImageView img_personalphoto;
	private TextView txt_nick, txt_sex, txt_birth, txt_signature;
	private AbImageDownloader mAbImageDownloader;
	private int AppUserId;
	/**
	 * They start empty, so the editors open blank and the birthday picker falls back to its
	 * defaults until the profile arrives.
	 */
	private String nick = "", signature = "", birthday = "";
	private ActionSheetDialog dialog;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 用户资料
				stopProgressDialog();
				QueryUserInfoVO vo = (QueryUserInfoVO) msg.obj;
				if (vo != null) {
					nick = vo.getNickName();
					txt_nick.setText(nick);
					txt_sex.setText(sexName(vo.getUserSex()));
					// Keeps the first ten characters, the form the birthday click handler parses
					// at fixed offsets.
					birthday = vo.getUserBirthday().substring(0, 10);
					txt_birth.setText(birthday);
					// The stored logo path is appended to the service base URL.
					mAbImageDownloader.display(img_personalphoto, JgyxApp.URL_SERVICE + vo.getUserLogo());
				}
				break;
			case 1:// 个性签名
				signature = (String) msg.obj;
				txt_signature.setText(signature);
				break;
			case 2:// 修改性别
				// For a sex change, obj holds the service result and arg1 the chosen value.
				// Message 3 swaps these: arg1 holds the result and obj the date.
				if ((Integer) msg.obj == 1) {
					showToast("修改成功！");
					JgyxApp.saveUserSex(getApplicationContext(), msg.arg1);
					txt_sex.setText(sexName(msg.arg1));
				} else {
					showToast("修改失败！");
				}
				break;
			case 3:// 修改生日
				if (msg.arg1 == 1) {
					showToast("修改成功！");
					birthday = (String) msg.obj;
					JgyxApp.saveUserBirth(getApplicationContext(), birthday);
					txt_birth.setText(birthday);
				} else {
					showToast("修改失败！");
				}
				break;
			case 4:// 资料加载失败
				stopProgressDialog();
				showToast("加载失败，请检查网络！");
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_persondetail);
		JgyxApp.addActivity(this);
		AppUserId = JgyxApp.takeAppUserId(this);
		mAbImageDownloader = new AbImageDownloader(this);
		mAbImageDownloader.setType(2);

		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("个人资料");
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);

		img_personalphoto = (ImageView) findViewById(R.id.img_personalphoto);
		txt_nick = (TextView) findViewById(R.id.txt_nick);
		txt_sex = (TextView) findViewById(R.id.txt_sex);
		txt_birth = (TextView) findViewById(R.id.txt_birth);
		txt_signature = (TextView) findViewById(R.id.txt_signature);

		ll_nick = (LinearLayout) findViewById(R.id.ll_nick);
		ll_nick.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PersonDetailActivity.this, PersonNickActivity.class);
				intent.putExtra("nick", nick);
				startActivity(intent);
			}
		});
		ll_signature = (LinearLayout) findViewById(R.id.ll_signature);
		ll_signature.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PersonDetailActivity.this, PersonSignatureActivity.class);
				intent.putExtra("signature", signature);
				startActivity(intent);
			}
		});
		ll_zingQR = (LinearLayout) findViewById(R.id.ll_zingQR);
		ll_zingQR.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PersonDetailActivity.this, ZxingQRActivity.class);
				intent.putExtra("catgory", 1);
				intent.putExtra("nick", nick);
				startActivity(intent);
			}
		});
		ll_sex = (LinearLayout) findViewById(R.id.ll_sex);
		ll_sex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog = new ActionSheetDialog(PersonDetailActivity.this);
				dialog.builder().setTitle("请选择性别").setCancelable(true).setCanceledOnTouchOutside(true);
				// Offers only sexName(1) and sexName(2), so 0 is never chosen here. updateSex
				// receives the which value that the dialog passes back.
				for (int i = 1; i <= 2; i++) {
					dialog.addSheetItem(sexName(i), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
						@Override
						public void onClick(int which) {
							updateSex(which);
						}
					});
				}
				dialog.show();
			}
		});
		ll_birth = (LinearLayout) findViewById(R.id.ll_birth);
		ll_birth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Falls back to 1990-01-01 unless birthday has exactly ten characters, for example
				// before the profile has loaded. A string like 1988-07-15 gives 1988, 7 and 15,
				// and month - 1 below converts to the picker's zero-based month.
				int year = 1990, month = 1, day = 1;
				if (birthday.length() == 10) {
					year = Integer.parseInt(birthday.substring(0, 4));
					month = Integer.parseInt(birthday.substring(5, 7));
					day = Integer.parseInt(birthday.substring(8, 10));
				}
				new DatePickerDialog(PersonDetailActivity.this, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						// %04d and %02d keep the fixed-width form that the parsing above expects.
						// monthOfYear is zero-based, hence the +1.
						updateBirthday(String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
					}
				}, year, month - 1, day).show();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Messages 0 and 4 close this dialog; message 1 does not.
		startProgressDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Message msg = new Message();
					msg.what = 0;
					msg.obj = MainKsoapRequest.QueryUserInfo(AppUserId);
					handler.sendMessage(msg);
					// The signature is requested only after the profile call returns. If the
					// signature call fails after the profile succeeded, both message 0 and message
					// 4 are posted.
					Message sign = new Message();
					sign.what = 1;
					sign.obj = MainKsoapRequest.QueryUserSignature(AppUserId);
					handler.sendMessage(sign);
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(4);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(4);
				}
			}
		}).start();
	}

	private void updateSex(final int sex) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Message msg = new Message();
					msg.what = 2;
					msg.obj = MainKsoapRequest.UpdateUserSex(AppUserId, sex);
					// arg1 carries the chosen value so that the handler can save and display it
					// once the service confirms.
					msg.arg1 = sex;
					handler.sendMessage(msg);
				} catch (IOException e) {
					// Errors are only logged and post nothing, so the label keeps its old value.
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	private void updateBirthday(final String date) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Message msg = new Message();
					msg.what = 3;
					// The service's int result; the handler treats 1 as success.
					msg.arg1 = MainKsoapRequest.UpdateUserBirthday(AppUserId, date);
					msg.obj = date;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/** 0 保密，1 男，2 女 */
	private String sexName(int sex) {
		// Any value other than 1 or 2, not just 0, shows 保密.
		return sex == 1 ? "男" : sex == 2 ? "女" : "保密";
	}
}
