/*
 * Lets the user enter a landline number, pick an amount and hand both to LifePayActivity for
 * payment. The number is typed, or filled from a picked contact's home or work phone. Once the
 * trimmed text reaches 11 characters, a worker thread calls FwKsoapRequest.FixedLine and posts the
 * result to the handler, which writes it into the addrss label. The six amount buttons accept a
 * click only when that label holds something other than the sample text or blank, so a lookup must
 * succeed first. The handler also turns payment status codes into toasts.
 */
package com.meldano.UI.Fw;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.mall.LifePayActivity;
import com.meldano.UI.view.BaseActivity;
import com.meldano.alipay.GetOrderInfo;
import com.meldano.alipay.OrderInfoVO;
import com.meldano.alipay.PayResult;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.FwKsoapRequest;

public class LandlineChargeActivity extends BaseActivity {

	private TextView txt_title_left;
	private TextView txt_title_center;
	private TextView txt_title_right;
	private TextView ten;
	private TextView twenty;
	private TextView threety;
	private TextView fifty;
	private TextView hundred;
	private TextView twohundred;
	private TextView charge;
	private ImageView mail_list2;
	private EditText phonenumber;
	private TextView addrss;
	/**
	 * Selected amount, one of 10, 20, 30, 50, 100 or 200 once an amount button is accepted; 0
	 * means nothing chosen yet, which the charge button rejects.
	 */
	private int money = 0;
	private OrderInfoVO orderInfoVO;
	private GetOrderInfo getOrderInfo;
	/**
	 * Built in a field initializer, so it binds to the looper of the thread that creates the
	 * activity; the lookup thread sends through it so the label is changed on that thread and not
	 * on the worker.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Sent by the number watcher; obj is whatever FixedLine returned, shown as is.
			case 3:
				String addr = (String) msg.obj;
				addrss.setText(addr);
				break;
			
			// obj is a raw payment result string; TextUtils.equals treats a null status as
			// unequal, so null falls through to the failure toast.
			case 123:
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				
				// 判断resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(LandlineChargeActivity.this, "支付成功",
							Toast.LENGTH_SHORT).show();
					
				} else {
					// “8000”代表支付结果确认中
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(LandlineChargeActivity.this, "支付结果确认中",
								Toast.LENGTH_SHORT).show();

					} else {
						// 其他值判断为支付失败
						Toast.makeText(LandlineChargeActivity.this, "支付失败",
								Toast.LENGTH_SHORT).show();

					}
				}
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// requestCode is not checked; the only request started here is the contact pick with code
		// 1.
		if (resultCode == RESULT_OK) {
			if (data != null) {
				Uri uri = data.getData();
				// The activity manages this cursor; moveToFirst moves to the single picked contact
				// row before it is read.
				Cursor c = managedQuery(uri, null, null, null, null);
				c.moveToFirst();
				// Returns "" when the contact has no home or work number, which clears the field.
				String ph = getContactPhone(c);
				// Only spaces are removed, so "023 1234567" becomes "0231234567" and hyphens stay.
				ph = ph.replace(" ", "");
				phonenumber.setText(ph);
			}

		}
	}

	/**
	 * Reads HAS_PHONE_NUMBER from the current contact row, then queries that contact's phone rows
	 * and keeps the last HOME or WORK number seen. For example, rows ordered mobile, home A, work
	 * B return B. Mobile-only contacts return "".
	 */
	private String getContactPhone(Cursor cursor) {
		int phoneColumn = cursor
				.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
		int phoneNum = cursor.getInt(phoneColumn);
		String result = "";
		if (phoneNum > 0) {
			// 获得联系人的ID号
			int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
			String contactId = cursor.getString(idColumn);
			// 获得联系人电话的cursor
			Cursor phone = getContentResolver().query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = "
							+ contactId, null, null);
			if (phone.moveToFirst()) {
				while (!phone.isAfterLast()) {
					// 遍历所有电话号码
					int index = phone
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA);
					int typeindex = phone
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
					int phone_type = phone.getInt(typeindex);
					String phoneNumber = phone.getString(index);
					// 只取座机类型（住宅、单位）的号码
					switch (phone_type) {
					case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
					case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
						result = phoneNumber;
						break;

					}
					phone.moveToNext();
				}
				if (!phone.isClosed()) {
					phone.close();
				}
			}

		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guhua);

		txt_title_left = (TextView) this.findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				LandlineChargeActivity.this.finish();
			}
		});
		txt_title_center = (TextView) this.findViewById(R.id.txt_title_center);
		txt_title_center.setText("固话");
		txt_title_right = (TextView) this.findViewById(R.id.txt_title_right);
		mail_list2 = (ImageView) this.findViewById(R.id.mail_list2);
		// Opens the system contact picker; the chosen contact comes back through onActivityResult.
		mail_list2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(Intent.ACTION_PICK,
						ContactsContract.Contacts.CONTENT_URI);
				startActivityForResult(intent, 1);
			}
		});
		orderInfoVO = new OrderInfoVO();
		orderInfoVO.setSubject( "手机充值");
		orderInfoVO.setBody("这是对手机充值的测试");
		getOrderInfo = new GetOrderInfo();
		addrss = (TextView) findViewById(R.id.addrss);
		ten = (TextView) findViewById(R.id.ten);
		// Each amount button first checks the location label. The sample text or an empty label
		// shows a format toast and keeps the previous money. Otherwise it stores the amount and
		// paints its own button orange and the other five bg_05. The other buttons it repaints are
		// assigned later in onCreate, which is fine because clicks arrive only after onCreate
		// returns.
		ten.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if ("如:023-1234567".equals(addrss.getText().toString().trim())
						|| "".equals(addrss.getText().toString().trim())) {
					Toast.makeText(getApplicationContext(), "请输入正确电话号码格式, 如例",
							Toast.LENGTH_LONG).show();
				} else {
					money = 10;
					ten.setBackgroundResource(R.color.orange);
					twenty.setBackgroundResource(R.drawable.bg_05);
					threety.setBackgroundResource(R.drawable.bg_05);
					fifty.setBackgroundResource(R.drawable.bg_05);
					hundred.setBackgroundResource(R.drawable.bg_05);
					twohundred.setBackgroundResource(R.drawable.bg_05);
				}

			}
		});
		// Same check and highlight as the 10 button, storing 20.
		twenty = (TextView) findViewById(R.id.twenty);
		twenty.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if ("如:023-1234567".equals(addrss.getText().toString().trim())
						|| "".equals(addrss.getText().toString().trim())) {
					Toast.makeText(getApplicationContext(), "请输入正确电话号码格式, 如例",
							Toast.LENGTH_LONG).show();
				} else {
					money = 20;
					twenty.setBackgroundResource(R.color.orange);
					ten.setBackgroundResource(R.drawable.bg_05);
					threety.setBackgroundResource(R.drawable.bg_05);
					fifty.setBackgroundResource(R.drawable.bg_05);
					hundred.setBackgroundResource(R.drawable.bg_05);
					twohundred.setBackgroundResource(R.drawable.bg_05);
				}

			}
		});
		// Same pattern, storing 30.
		threety = (TextView) findViewById(R.id.threety);
		threety.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if ("如:023-1234567".equals(addrss.getText().toString().trim())
						|| "".equals(addrss.getText().toString().trim())) {
					Toast.makeText(getApplicationContext(), "请输入正确电话号码格式, 如例",
							Toast.LENGTH_LONG).show();
				} else {
					money = 30;
					threety.setBackgroundResource(R.color.orange);
					ten.setBackgroundResource(R.drawable.bg_05);
					twenty.setBackgroundResource(R.drawable.bg_05);
					fifty.setBackgroundResource(R.drawable.bg_05);
					hundred.setBackgroundResource(R.drawable.bg_05);
					twohundred.setBackgroundResource(R.drawable.bg_05);
				}

			}
		});
		// Same pattern, storing 50.
		fifty = (TextView) findViewById(R.id.fifty);
		fifty.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if ("如:023-1234567".equals(addrss.getText().toString().trim())
						|| "".equals(addrss.getText().toString().trim())) {
					Toast.makeText(getApplicationContext(), "请输入正确电话号码格式, 如例",
							Toast.LENGTH_LONG).show();
				} else {
					money = 50;
					fifty.setBackgroundResource(R.color.orange);
					ten.setBackgroundResource(R.drawable.bg_05);
					twenty.setBackgroundResource(R.drawable.bg_05);
					threety.setBackgroundResource(R.drawable.bg_05);
					hundred.setBackgroundResource(R.drawable.bg_05);
					twohundred.setBackgroundResource(R.drawable.bg_05);
				}
			}
		});
		// Same pattern, storing 100.
		hundred = (TextView) findViewById(R.id.hundred);
		hundred.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if ("如:023-1234567".equals(addrss.getText().toString().trim())
						|| "".equals(addrss.getText().toString().trim())) {
					Toast.makeText(getApplicationContext(), "请输入正确电话号码格式, 如例",
							Toast.LENGTH_LONG).show();
				} else {
					money = 100;
					hundred.setBackgroundResource(R.color.orange);
					ten.setBackgroundResource(R.drawable.bg_05);
					twenty.setBackgroundResource(R.drawable.bg_05);
					threety.setBackgroundResource(R.drawable.bg_05);
					fifty.setBackgroundResource(R.drawable.bg_05);
					twohundred.setBackgroundResource(R.drawable.bg_05);
				}

			}
		});
		// Same pattern, storing 200.
		twohundred = (TextView) findViewById(R.id.twohundred);
		twohundred.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if ("如:023-1234567".equals(addrss.getText().toString().trim())
						|| "".equals(addrss.getText().toString().trim())) {
					Toast.makeText(getApplicationContext(), "请输入正确电话号码格式, 如例",
							Toast.LENGTH_LONG).show();
				} else {
					money = 200;
					twohundred.setBackgroundResource(R.color.orange);
					ten.setBackgroundResource(R.drawable.bg_05);
					twenty.setBackgroundResource(R.drawable.bg_05);
					threety.setBackgroundResource(R.drawable.bg_05);
					fifty.setBackgroundResource(R.drawable.bg_05);
					hundred.setBackgroundResource(R.drawable.bg_05);
				}

			}
		});
		phonenumber = (EditText) findViewById(R.id.phonenumber);
		phonenumber.getText().toString().trim();
		// The watcher starts the location lookup that the amount buttons depend on.
		phonenumber.addTextChangedListener(new EditTextChange());
		charge = (TextView) findViewById(R.id.charge);
		// Validates in order: an empty number is reported before a missing amount. The charge
		// button does not look at the location label.
		charge.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if ("".equals(phonenumber.getText().toString().trim())) {
					Toast.makeText(getApplicationContext(), "账号不能为空",
							Toast.LENGTH_LONG).show();
					
				} else if (money == 0) {
					Toast.makeText(getApplicationContext(), "请选择金额",
							Toast.LENGTH_LONG).show();
					
				}else{
					// Passes type 4, the logged-in user's id, the amount as a string (50 becomes
					// "50") and the trimmed number.
					Intent intent = new Intent(getApplicationContext(), LifePayActivity.class);
					intent.putExtra("type", 4);
					intent.putExtra("hdid", JgyxApp.getLoginInfo(getApplicationContext()).getAppUserId());
					intent.putExtra("chargemoney", money+"");
					intent.putExtra("phonenumber", phonenumber.getText().toString().trim());
					startActivity(intent);

				}
			}
		});
	}

	/**
	 * Only onTextChanged does work; the other two callbacks are empty.
	 */
	public class EditTextChange implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Re-reads the field rather than using s, trimmed, so surrounding spaces don't count
			// toward the length.
			final String editable = phonenumber.getText().toString().trim();
			// Fires only at exactly 11 characters, e.g. "023-1234567" (three digits, a hyphen and
			// seven digits). Each edit that lands on 11 starts a new lookup thread, so deleting
			// and retyping a character looks it up again.
			if (editable.length() == 11) {
				new Thread(new Runnable() {

					@Override
					public void run() {
						try {
							// The network request runs here, off the main thread. Any exception is
							// printed and no message is sent, so the label keeps its previous
							// text.
							String addr = FwKsoapRequest.FixedLine(editable, 10);
							Message msg = new Message();
							msg.what = 3;
							msg.obj = addr;
							// Handing the result to the handler moves the label update back to the
							// activity's thread, since the view must not be touched from this
							// worker.
							handler.sendMessage(msg);

						} catch (Exception e) {
							e.printStackTrace();
						}

					}

				}).start();
			}
		}
	}

}
