/*
 * Lets the user top up a phone number: the number is typed or picked from contacts, an amount
 * button is tapped, and a web-service price check reports the amount to pay. Each amount button
 * and the charge button starts a worker thread that calls ThreadKsoapRequest.TelCheck and posts
 * the result to one shared Handler, keyed by Message.what. The handler updates the screen, shows
 * toasts, or opens LifePayActivity with the checked price. The fields phone and money are shared
 * by the UI handlers, the worker threads and the handler, so the amount tapped last is the one the
 * charge button uses. A text watcher also looks up number details once the input reaches 11
 * characters.
 */
package com.meldano.UI.Fw;

import android.app.Activity;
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
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.mall.LifePayActivity;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.MobileChargeVO;
import com.meldano.alipay.GetOrderInfo;
import com.meldano.alipay.OrderInfoVO;
import com.meldano.alipay.PayResult;
import com.meldano.util.ksoaprequest.FwKsoapRequest;
import com.meldano.util.ksoaprequest.ThreadKsoapRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class MobileChargeActivity extends BaseActivity  {
	/**
	 * Request code used when the contacts picker is launched; it is the only request this class
	 * starts for a result.
	 */
	private static final int REQUEST_CONTACT = 1;
	private TextView txt_title_left,txt_title_center, txt_title_right,addrss;
	private EditText phonenumber;
	private ImageView  mail_list;
	private TextView ten, twenty, hundred, threety, fifty, twohundred, fifhundred,ActualPay;
	/**
	 * Holds the trimmed number from the input field. It starts as "0" and is overwritten by the
	 * text watcher and by every amount or charge tap before a request is sent.
	 */
	private String phone="0";
	/**
	 * The selected top-up amount. It stays 0 until an amount button is tapped with a non-empty
	 * number, and the charge button refuses to proceed while it is 0.
	 */
	private int money=0;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode is not checked, so any OK result that carries data is read as a contact
		// pick.
		if (resultCode == Activity.RESULT_OK && data != null) {
			Uri uri = data.getData();
			Cursor c = managedQuery(uri, null, null, null, null);
			c.moveToFirst();
			// Spaces are stripped so a number stored as "12 34" is entered as "1234". If the
			// contact has no mobile number, the field is cleared to "".
			String phoneNum = getContactPhone(c).replace(" ", "");
			phonenumber.setText(phoneNum);
		}
	}
	/**
	 * Returns the mobile-type number of the contact under the cursor's current row, or "" when the
	 * contact has no phone or no mobile-type entry. The caller must position the cursor on a row
	 * first.
	 */
	private String getContactPhone(Cursor cursor) {
		String phoneResult = "";
		int phoneColumn = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
		int phoneNum = cursor.getInt(phoneColumn);
		if (phoneNum > 0) {
			int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
			String contactId = cursor.getString(idColumn);
			// Selects every phone row whose CONTACT_ID matches the picked contact, by building the
			// id directly into the selection string.
			Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
			if (phones.moveToFirst()) {
				while (phones.isAfterLast() == false) {
					int index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
					int typeindex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
					int phone_type = phones.getInt(typeindex);
						String phoneNumber = phones.getString(index);
						// Only TYPE_MOBILE rows assign phoneResult and the loop does not stop
						// early. For a contact with two mobile numbers, the later row wins; home
						// or work numbers are ignored.
						switch (phone_type) {
						case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
							phoneResult = phoneNumber;
							break;
						}
						phones.moveToNext();
					}
				// The phone cursor is closed only on this path, after all its rows have been read.
				if (!phones.isClosed()) {
					phones.close();
				}
				return phoneResult;
			}
		}
		// This is reached when HAS_PHONE_NUMBER is 0 or the phone query returned no rows, so the
		// result is still "".
		return phoneResult;
	}
	
	private TextView charge ;
	private OrderInfoVO  orderInfoVO;
	private GetOrderInfo getOrderInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fw_huafei);
 
		
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		// The back label just finishes this activity, with no result set.
		txt_title_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				MobileChargeActivity.this.finish();
			}
		});
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("手机充值");
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		mail_list= (ImageView)findViewById(R.id.mail_list);
		mail_list.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Opens the system contacts picker. Its result comes back through onActivityResult
				// under REQUEST_CONTACT.
				Intent intent = new Intent(Intent.ACTION_PICK,
						ContactsContract.Contacts.CONTENT_URI);
				startActivityForResult(intent, REQUEST_CONTACT);
			}
		});
		
		phonenumber = (EditText) findViewById(R.id.phonenumber);
		// Each edit to the number triggers the region lookup in EditTextChange.
		phonenumber.addTextChangedListener(new EditTextChange());
		ActualPay=(TextView)findViewById(R.id.ActualPay);
		addrss=(TextView )findViewById(R.id.addrss);
		ten = (TextView) findViewById(R.id.ten);
		ten.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Blank or all-space input is rejected with a "please enter a phone number" toast.
				// In that case no amount is stored and no request is sent.
				if(!"".equals(phonenumber.getText().toString().trim())&&phonenumber.getText().toString().trim()!=null){
				money=10;		
				phone=phonenumber.getText().toString().trim();
				// Only one amount button is highlighted at a time. The tapped one turns orange and
				// the other six are reset to bg_05. Each button repeats this pattern with itself
				// as the highlighted one.
				ten.setBackgroundResource(R.color.orange);
				twenty.setBackgroundResource(R.drawable.bg_05);
				threety.setBackgroundResource(R.drawable.bg_05);
				fifty.setBackgroundResource(R.drawable.bg_05);
				hundred.setBackgroundResource(R.drawable.bg_05);
				twohundred.setBackgroundResource(R.drawable.bg_05);
				fifhundred.setBackgroundResource(R.drawable.bg_05);
				// The dialog stays up until the handler receives what 10 (success) or 1 (failure).
				startProgressDialog();
				// The price check runs off the main thread because TelCheck makes a network call.
				// The result is handed back through the handler rather than touching views here.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							if("0"!=phone){
								MobileChargeVO telCheck=ThreadKsoapRequest.TelCheck(phone, money);
								Message message = new Message();
								// message.what equals the amount, so the handler knows which
								// button's check returned. Here the amount is 10, so case 10
								// handles it.
								message.what = 10;
								message.obj = telCheck;
								handler.sendMessage(message);
							}
						} catch (IOException e1) {
							e1.printStackTrace();
							handler.sendEmptyMessage(1);
						} catch (XmlPullParserException e1) {
							e1.printStackTrace();
							handler.sendEmptyMessage(1);
						}	
					}
				}).start();
				}else{
					Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG).show();
				}
			}
		});
		twenty = (TextView) findViewById(R.id.twenty);
		twenty.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(!"".equals(phonenumber.getText().toString().trim())&&phonenumber.getText().toString().trim()!=null){
				phone=phonenumber.getText().toString().trim();
				money=20;		
				twenty.setBackgroundResource(R.color.orange);
				ten.setBackgroundResource(R.drawable.bg_05);
				threety.setBackgroundResource(R.drawable.bg_05);
				fifty.setBackgroundResource(R.drawable.bg_05);
				hundred.setBackgroundResource(R.drawable.bg_05);
				twohundred.setBackgroundResource(R.drawable.bg_05);
				fifhundred.setBackgroundResource(R.drawable.bg_05);
				
				startProgressDialog();
				new Thread(new Runnable() {
					@Override
					public void run() {
						if("0"!=phone){
							try {
								MobileChargeVO telCheck=ThreadKsoapRequest.TelCheck(phone, money);
								Message message = new Message();
								// The what code 20 routes the result to case 20. The other buttons
								// follow the same rule with 30, 50, 100, 200 and 500.
								message.what = 20;
								message.obj = telCheck;
								handler.sendMessage(message);
							} catch (Exception e1) {
								e1.printStackTrace();
								handler.sendEmptyMessage(1);
							}
						}
					}
				}).start();
				}else{
					Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG).show();
				}
			}
		});
		threety = (TextView) findViewById(R.id.threety);
		threety.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(!"".equals(phonenumber.getText().toString().trim())&&phonenumber.getText().toString().trim()!=null){
				phone=phonenumber.getText().toString().trim();
				money=30;		
				threety.setBackgroundResource(R.color.orange);
				
				ten.setBackgroundResource(R.drawable.bg_05);
				twenty.setBackgroundResource(R.drawable.bg_05);
				fifty.setBackgroundResource(R.drawable.bg_05);
				hundred.setBackgroundResource(R.drawable.bg_05);
				twohundred.setBackgroundResource(R.drawable.bg_05);
				fifhundred.setBackgroundResource(R.drawable.bg_05);
				startProgressDialog();
				new Thread(new Runnable() {
					@Override
					public void run() {
						if("0"!=phone){
							try {
								MobileChargeVO telCheck=ThreadKsoapRequest.TelCheck(phone, money);
								Message message = new Message();
								message.what = 30;
								message.obj = telCheck;
								handler.sendMessage(message);
							} catch (Exception e1) {
								e1.printStackTrace();
								handler.sendEmptyMessage(1);
							}
						}
					}
				}).start();
				}else{
					Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG).show();
				}
			}
		});
		fifty = (TextView) findViewById(R.id.fifty);
		fifty.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(!"".equals(phonenumber.getText().toString().trim())&&phonenumber.getText().toString().trim()!=null){
				phone=phonenumber.getText().toString().trim();
				money=50;
				fifty.setBackgroundResource(R.color.orange);
				
				ten.setBackgroundResource(R.drawable.bg_05);
				twenty.setBackgroundResource(R.drawable.bg_05);
				threety.setBackgroundResource(R.drawable.bg_05);
				hundred.setBackgroundResource(R.drawable.bg_05);
				twohundred.setBackgroundResource(R.drawable.bg_05);
				fifhundred.setBackgroundResource(R.drawable.bg_05);
				startProgressDialog();
				new Thread(new Runnable() {
					@Override
					public void run() {
						if("0"!=phone){
							try {
								MobileChargeVO telCheck=ThreadKsoapRequest.TelCheck(phone, money);
								Message message = new Message();
								message.what = 50;
								message.obj = telCheck;
								handler.sendMessage(message);
							} catch (Exception e1) {
								e1.printStackTrace();
								handler.sendEmptyMessage(1);
							}
						}
					}
				}).start();
				
				}else{
					Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG).show();
				}
			}
		});
		hundred = (TextView) findViewById(R.id.hundred);
		hundred.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				if(!"".equals(phonenumber.getText().toString().trim())&&phonenumber.getText().toString().trim()!=null){
					phone=phonenumber.getText().toString().trim();
					money=100;
					hundred.setBackgroundResource(R.color.orange);
					
					ten.setBackgroundResource(R.drawable.bg_05);
					twenty.setBackgroundResource(R.drawable.bg_05);
					threety.setBackgroundResource(R.drawable.bg_05);
					fifty.setBackgroundResource(R.drawable.bg_05);
					twohundred.setBackgroundResource(R.drawable.bg_05);
					fifhundred.setBackgroundResource(R.drawable.bg_05);
					
					startProgressDialog();
					new Thread(new Runnable() {
						@Override
						public void run() {
							if("0"!=phone){
								try {
									MobileChargeVO telCheck=ThreadKsoapRequest.TelCheck(phone, money);
									Message message = new Message();
									message.what = 100;
									message.obj = telCheck;
									handler.sendMessage(message);
								} catch (Exception e1) {
									e1.printStackTrace();
									handler.sendEmptyMessage(1);
								}
							}
						}
					}).start();
					
					}else{
						Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG).show();
					}
			}
		});
		twohundred = (TextView) findViewById(R.id.twohundred);
		twohundred.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(!"".equals(phonenumber.getText().toString().trim())&&phonenumber.getText().toString().trim()!=null){
				phone=phonenumber.getText().toString().trim();
				money=200;
				twohundred.setBackgroundResource(R.color.orange);
				
				ten.setBackgroundResource(R.drawable.bg_05);
				twenty.setBackgroundResource(R.drawable.bg_05);
				threety.setBackgroundResource(R.drawable.bg_05);
				fifty.setBackgroundResource(R.drawable.bg_05);
				hundred.setBackgroundResource(R.drawable.bg_05);
				fifhundred.setBackgroundResource(R.drawable.bg_05);
				startProgressDialog();
				new Thread(new Runnable() {
					@Override
					public void run() {
						if("0"!=phone){
							try {
								MobileChargeVO telCheck=ThreadKsoapRequest.TelCheck(phone, money);
								Message message = new Message();
								message.what = 200;
								message.obj = telCheck;
								handler.sendMessage(message);
							} catch (Exception e1) {
								e1.printStackTrace();
								handler.sendEmptyMessage(1);
							}
						}
					}
				}).start();
				
				}else{
					Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG).show();
				}
			}
		});
		fifhundred = (TextView) findViewById(R.id.fifhundred);
		fifhundred.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if(!"".equals(phonenumber.getText().toString().trim())&&phonenumber.getText().toString().trim()!=null){
					phone=phonenumber.getText().toString().trim();
					money=500;
					fifhundred.setBackgroundResource(R.color.orange);		
					ten.setBackgroundResource(R.drawable.bg_05);
					twenty.setBackgroundResource(R.drawable.bg_05);
					threety.setBackgroundResource(R.drawable.bg_05);
					fifty.setBackgroundResource(R.drawable.bg_05);
					hundred.setBackgroundResource(R.drawable.bg_05);
					twohundred.setBackgroundResource(R.drawable.bg_05);
					startProgressDialog();
					new Thread(new Runnable() {
					@Override
					public void run() {
						if("0"!=phone){
							try {
								MobileChargeVO telCheck=ThreadKsoapRequest.TelCheck(phone, money);
								Message message = new Message();
								message.what = 500;
								message.obj = telCheck;
								handler.sendMessage(message);
							} catch (Exception e1) {
								e1.printStackTrace();
								handler.sendEmptyMessage(1);
							}						
						}
					}
				}).start();
				}else{
					Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_LONG).show();
				}
			}
		});
		charge = (TextView) findViewById(R.id.charge);
		orderInfoVO =new OrderInfoVO();
		orderInfoVO.setSubject("手机充值");
		orderInfoVO.setBody("这是对手机充值的测试");
		getOrderInfo=new GetOrderInfo();
		charge.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The charge button needs a non-empty trimmed number, otherwise it shows an
				// "account cannot be empty" toast. It also needs an amount chosen earlier with one
				// of the amount buttons.
				if(phonenumber.getText().toString()!=""&&phonenumber.getText().toString().trim()!=null&&!"".equals(phonenumber.getText().toString().trim())){
				if(money==0){
					Toast.makeText(getApplicationContext(), "请选择金额", Toast.LENGTH_LONG).show();
				}else{
					// The number is re-read here, so an edit made after choosing the amount is
					// still used. The amount stays whatever was last tapped.
					phone=phonenumber.getText().toString().trim();
					// No progress dialog is started for this check, and case 5 does not stop one.
					new Thread(new Runnable() {
						
						@Override
						public void run() {
							try {
								MobileChargeVO telCheck=ThreadKsoapRequest.TelCheck(phone, money);
								Message message = new Message();
								// The what code 5 tells the handler to validate the price and open
								// the payment screen instead of only showing the price.
								message.what = 5;
								message.obj = telCheck;
								handler.sendMessage(message);
							} catch (Exception e1) {
								e1.printStackTrace();
								handler.sendEmptyMessage(1);
							}	
						}
					}).start();
				}
				}else{
					Toast.makeText(getApplicationContext(), "账号不能为空", Toast.LENGTH_LONG).show();
				}					
			}
		});
	}
   /**
    * The handler is created as a field with no explicit Looper. It is bound to the thread that
    * constructs the activity, the main thread, so handleMessage may update views and show toasts.
    */
   Handler  handler = new Handler(){			 
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Result of the 11-character number lookup from EditTextChange. The returned string is
		// shown as is in the addrss view.
		case 0:		
			stopProgressDialog();
			String mobileCodeInfo=(String) msg.obj;			
			addrss.setText(mobileCodeInfo);			    				    	
			break;
			
			
		case 1:// the price check failed
			stopProgressDialog();
			Toast.makeText(getApplicationContext(), "加载失败，请检查网络！", Toast.LENGTH_LONG).show();
			break;
		// The price is checked twice before paying. A null price, or one that Float.parseFloat
		// rejects after trimming, gives the "this number cannot be recharged" toast. The break
		// inside the catch leaves the switch, so no payment screen opens.
		case 5:
			MobileChargeVO  telCheck5=(MobileChargeVO) msg.obj;	
			if(telCheck5.getPrice()==null){
				Toast.makeText(getApplicationContext(), "此号码不能充值", Toast.LENGTH_LONG).show();
			}else{
				// a price that is not a number cannot be paid
				try {
					Float.parseFloat(telCheck5.getPrice().trim());
				} catch (NumberFormatException e) {
					Toast.makeText(getApplicationContext(), "此号码不能充值", Toast.LENGTH_LONG).show();
					break;
				}
			// LifePayActivity receives the type 5, the number, the checked price as chargemoney,
			// and the chosen amount as a string in oldmoney. For example, tapping 50 then charge
			// sends oldmoney "50".
			Intent intent=new Intent(getApplicationContext(), LifePayActivity.class);
			intent.putExtra("type", 5);
			intent.putExtra("phonenumber", phone);
			intent.putExtra("chargemoney", telCheck5.getPrice());
			intent.putExtra("oldmoney", money+"");
			startActivity(intent);	
			}
			break;
			
		// A null price is read as a bad number and shows the "phone number entered wrongly" toast.
		// Otherwise ActualPay shows the returned price next to the "actual payment" label. Cases
		// 20 through 500 do the same for their amounts.
		case 10:		
			stopProgressDialog();
			MobileChargeVO  telCheck10=(MobileChargeVO) msg.obj;	
			if(telCheck10.getPrice()==null){
				Toast.makeText(getApplicationContext(), "手机号码输入错误", Toast.LENGTH_LONG).show();
			}else{
			String price=telCheck10.getPrice();			
				ActualPay.setText("实际付款 : "+price);
			}
			break;
		case 20:			
			stopProgressDialog();
			MobileChargeVO  telCheck20=(MobileChargeVO) msg.obj;	
			if(telCheck20.getPrice()==null){
				Toast.makeText(getApplicationContext(), "手机号码输入错误", Toast.LENGTH_LONG).show();
			}else{
			String price=telCheck20.getPrice();			
				ActualPay.setText("实际付款 : "+price);
			}
			break;
		case 30:			
			stopProgressDialog();
			MobileChargeVO  telCheck30=(MobileChargeVO) msg.obj;	
			if(telCheck30.getPrice()==null){
				Toast.makeText(getApplicationContext(), "手机号码输入错误", Toast.LENGTH_LONG).show();
			}else{		
			String 	price=telCheck30.getPrice();			
			// Cases 30 and 50 trim the price before showing it. The other amount cases show it as
			// returned.
			ActualPay.setText("实际付款 : "+price.trim());
			}
			break;
		case 50:	
			stopProgressDialog();
			MobileChargeVO  telCheck50=(MobileChargeVO) msg.obj;
			if(telCheck50.getPrice()==null){
				Toast.makeText(getApplicationContext(), "手机号码输入错误", Toast.LENGTH_LONG).show();
			}else{
			String 	price=telCheck50.getPrice();			
			ActualPay.setText("实际付款 : "+price.trim());
			}
			break;
		case 100:			
			stopProgressDialog();
			MobileChargeVO  telCheck100=(MobileChargeVO) msg.obj;	
			if(telCheck100.getPrice()==null){
				Toast.makeText(getApplicationContext(), "手机号码输入错误", Toast.LENGTH_LONG).show();
			}else{
			String 	price=telCheck100.getPrice();			
			ActualPay.setText("实际付款 : "+price);
			}
			break;
		case 200:			
			stopProgressDialog();
			MobileChargeVO  telCheck200=(MobileChargeVO) msg.obj;	
			if(telCheck200.getPrice()==null){
				Toast.makeText(getApplicationContext(), "手机号码输入错误", Toast.LENGTH_LONG).show();
			}else{
			String 	price=telCheck200.getPrice();			
			ActualPay.setText("实际付款 : "+price);
			}
			break;
			
		case 500:		
			stopProgressDialog();
			MobileChargeVO  telCheck500=(MobileChargeVO) msg.obj;
			if(telCheck500.getPrice()==null){
				Toast.makeText(getApplicationContext(), "手机号码输入错误", Toast.LENGTH_LONG).show();
			}else{
			String 	price=telCheck500.getPrice();			
			ActualPay.setText("实际付款 : "+price);
			}
			break;
		// Reads a payment result string from msg.obj through PayResult and branches on its status
		// code.
		case 123:
			PayResult payResult = new PayResult((String) msg.obj);
			payResult.getResult();

			String resultStatus = payResult.getResultStatus();

			// Status "9000" leads to the payment-success toast and then to the recharge call.
			// Status "8000" shows the "result being confirmed" toast. Any other status shows
			// "payment failed".
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(MobileChargeActivity.this, "支付成功",
						Toast.LENGTH_SHORT).show();
				try {
				// The recharge call is made only when an amount has been chosen. It uses the
				// current phone and money fields, with money sent as a string such as "100".
				if(money!=0){
					int returnvalue=	FwKsoapRequest.Phonerecharge(phone, money+"");						
						// Return values 1 and 0 both show "recharge succeeded" and 9 shows
						// "recharge failed". Any other value produces no toast.
						if (returnvalue == 1||returnvalue == 0) {
							Toast.makeText(MobileChargeActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
						}else if (returnvalue == 9) {
							Toast.makeText(MobileChargeActivity.this, "充值失败", Toast.LENGTH_SHORT).show();
						}				
				}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
			} else {
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(MobileChargeActivity.this, "支付结果确认中",
							Toast.LENGTH_SHORT).show();

				} else {
					Toast.makeText(MobileChargeActivity.this, "支付失败",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
	}
 };
	
   /**
    * Watches the number field and fetches details for the number through
    * FwKsoapRequest.getMobileCodeInfo. The result is delivered to the handler as what 0.
    */
   public class EditTextChange implements TextWatcher{
 
		@Override
		public void afterTextChanged(Editable arg0) {
		
		}
 
		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
			
		}
 
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
				  // A new thread is started for every text change, so quick typing can leave
				  // several lookups running at once. Each one writes the shared phone field.
				  new Thread(new Runnable() {
					
					@Override
					public void run() {
						try {
							phone = phonenumber.getText().toString().trim();										
								// The lookup runs only when the trimmed text is exactly 11
								// characters long. Shorter or longer input starts a thread that
								// does nothing more.
								if(11==(phone.length())){
									String mobileCodeInfo = FwKsoapRequest.getMobileCodeInfo(phone, " ");	
									   Message message = new Message();
									   message.what = 0;
									   message.obj=mobileCodeInfo;
									   handler.sendMessage(message);
								}
						} catch (IOException e1) {
							e1.printStackTrace();
						} catch (XmlPullParserException e1) {
							e1.printStackTrace();
						}
					}
				}).start();
			}
			
 
		}
}
