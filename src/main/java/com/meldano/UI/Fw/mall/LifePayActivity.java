/*
 * Shows a payment screen for a bill, top-up or event sign-up described by the Intent extras. The
 * user can offset the amount with their account balance, and any remainder is paid through the
 * Alipay SDK PayTask on a worker thread. onCreate reads the extras, wires the click toggles and
 * starts getUserBanlance, whose balance comes back on the shared handler as message 0. Paying
 * posts either the PayTask result as message 1 or, when the balance covers everything, message 2;
 * both enter one success branch that may write back the remaining balance and then starts the
 * service call chosen by type. Those calls report back as messages 3, 4, 7 or 9, or 5 on network
 * or parse failure.
 */
package com.meldano.UI.Fw.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.QueryUserBalanceVO;
import com.meldano.alipay.GetOrderInfo;
import com.meldano.alipay.OrderInfoVO;
import com.meldano.alipay.PayResult;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.FwKsoapRequest;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 生活缴费支付页面
 * */
public class LifePayActivity extends BaseActivity {
	private TextView txt_title_left, txt_title_center, txt_title_right;
	
	private String chargemoney="";//充值金额
	private String oldmoney;//老充值金额
	private int type=0;//1为水费，2为电费,3为气费，4为宽带固话，5为手机充值，6为楼盘活动，9为余额充值
	/**
	 * TAG1 is 1 while the balance checkbox is selected and 0 otherwise. TAG2 is 0 while the Alipay
	 * option is selected and 1 after the user clears it, which makes the pay button refuse to
	 * proceed.
	 */
	private int TAG1=0,TAG2=0;
	/**
	 * Price sent to Alipay. It starts as the full chargemoney and is recomputed each time the
	 * balance checkbox toggles.
	 */
	private String moneyZhiFu="";
	
	//充值参数
	private String phonenumber,provinceId,cityId,payUnitId,productId;
	private String cc;//用于传入缴费充值参数
	/**
	 * TAGISFUK is 0 when the balance is not used, 1 when the balance is used but short so Alipay
	 * pays the rest, and 2 when the balance covers the whole amount and Alipay is skipped.
	 */
	private int hdid=0,TAGISFUK=0;
	/**
	 * Balance left after this payment, sent to UpdateUserBalance on success. It stays "" until the
	 * balance checkbox is first selected.
	 */
	private String shengyuYuE="";
	private String newtype;//缴费类型编码（1→001，2→002，3→003）
	
	private TextView txttype,txtyue,isuseryue,shengyumoney,txtzhifubao;
	private LinearLayout pay_yue;
	private TextView totlemoney;
	private TextView charge;
	private QueryUserBalanceVO qVO;//查询余额
	/**
	 * Balance string from QueryUserBalance. It stays null until message 0 delivers a non-null
	 * result; both the balance toggle and the type 9 pay check test for that.
	 */
	private String yue;
	
	private GetOrderInfo getOrderInfo;
	private OrderInfoVO orderInfoVO ;
	private String orderInfo;
	
	private String balance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.life_pay1);
		getOrderInfo = new GetOrderInfo();
		orderInfoVO = new OrderInfoVO();
		
		Intent intent = this.getIntent();
		chargemoney=intent.getStringExtra("chargemoney");//获取传入的新充值金额
		moneyZhiFu=chargemoney;//不用余额时付全额
		oldmoney=intent.getStringExtra("oldmoney");//获取传过来的旧充值金额
		type=intent.getIntExtra("type", 0);
		hdid=intent.getIntExtra("hdid", 0);
		
		phonenumber=intent.getStringExtra("phonenumber");
		provinceId=intent.getStringExtra("provinceId");
		cityId=intent.getStringExtra("cityId");
		payUnitId=intent.getStringExtra("payUnitId");
		productId=intent.getStringExtra("productId");
		cc=intent.getStringExtra("cc");
		
		txttype=(TextView) this.findViewById(R.id.txttype);
		pay_yue=(LinearLayout)this.findViewById(R.id.pay_yue);
		// Type 9 hides the pay_yue row, so the balance offset is not offered when the balance
		// itself is being topped up.
		if (type==1) {
			txttype.setText("水费激费");
		}else if(type==2){
			txttype.setText("电费激费");
		}else if(type==3){
			txttype.setText("气费激费");
		}else if(type==4){
			txttype.setText("宽带固话充值");
		}else if(type==5){
			txttype.setText("手机充值");
		}else if(type==6){
			txttype.setText("楼盘活动");
		}else if(type==9){
			txttype.setText("余额充值");
			pay_yue.setVisibility(View.GONE);
		}
	
		txt_title_left = (TextView)findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				LifePayActivity.this.finish();
				
			}
		});
		
		txt_title_center = (TextView)findViewById(R.id.txt_title_center);
		txt_title_center.setText("支付");
		
		txt_title_right = (TextView)findViewById(R.id.txt_title_right);
				
		totlemoney=(TextView) this.findViewById(R.id.totlemoney);
		totlemoney.setText(chargemoney);
		txtyue=(TextView) this.findViewById(R.id.txtyue);
		isuseryue=(TextView) this.findViewById(R.id.isuseryue);
		
		isuseryue.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Example: with chargemoney "50" and yue "30", 50-30=20>0, so shengyumoney and
				// moneyZhiFu become "20.0", shengyuYuE becomes "0" and TAGISFUK becomes 1. With
				// yue "80", shengyuYuE becomes "30.0", the amount to pay becomes "0" and TAGISFUK
				// becomes 2.
				if (TAG1==0&&yue!=null) {//余额查到后才能用余额
					isuseryue.setBackgroundResource(R.drawable.checked_07);
					if ((Float.parseFloat(chargemoney)-Float.parseFloat(yue))>0.0F) {
						shengyumoney.setText(""+(Float.parseFloat(chargemoney)-Float.parseFloat(yue)));
						moneyZhiFu=""+(Float.parseFloat(chargemoney)-Float.parseFloat(yue));
						shengyuYuE="0";
						TAGISFUK=1;
					}else {
						shengyuYuE=""+(Float.parseFloat(yue)-Float.parseFloat(chargemoney));
						shengyumoney.setText("0");
						moneyZhiFu="0";
						TAGISFUK=2;
					}
					TAG1=1;
				}else if (TAG1==1) {
					isuseryue.setBackgroundResource(R.drawable.checkbox_07);
					shengyumoney.setText(""+Float.parseFloat(chargemoney));
					moneyZhiFu=""+(Float.parseFloat(chargemoney));
					TAG1=0;
					TAGISFUK=0;
				}
			}
		});
		
		// Assigned after the checkbox listener is registered; this works because the listener
		// reads the field only at click time.
		shengyumoney=(TextView) this.findViewById(R.id.shengyumoney);
		shengyumoney.setText(chargemoney);
		
		txtzhifubao=(TextView) this.findViewById(R.id.txtzhifubao);
		txtzhifubao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Flips the radio drawable and TAG2 on each tap.
				if (TAG2==0) {
					txtzhifubao.setBackgroundResource(R.drawable.radio_17);
					TAG2=1;
				}else if(TAG2==1){
					txtzhifubao.setBackgroundResource(R.drawable.radioed_17);
					TAG2=0;
				}
				
			}
		});
		
		//支付按钮点击事件
		charge=(TextView) findViewById(R.id.charge);
		charge.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Checks run in order: a cleared Alipay option first, then a type 9 top-up whose
				// balance never loaded, then the Alipay path unless the balance alone pays.
				if (TAG2==1) {
					showToast("请选择支付方式！");
				}else if(type==9&&yue==null){//余额没查到，算不出充值后的余额
					showToast("加载失败，请检查网络！");
				}else if(TAGISFUK!=2){
					// The order carries moneyZhiFu as its price; the subject and body are fixed
					// strings.
					orderInfoVO.setPrice(moneyZhiFu);
					orderInfoVO.setSubject("红包");
					orderInfoVO.setBody("付100顶一千");
					
					String orderInfo = getOrderInfo.getOrderInfo(orderInfoVO.getSubject(), orderInfoVO.getBody(), orderInfoVO.getPrice());
					String sign = getOrderInfo.sign(orderInfo);
					try {
						// 仅需对sign 做URL编码
						sign = URLEncoder.encode(sign, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					// Concatenates the order string, the quoted URL-encoded signature and the sign
					// type into the single string PayTask.pay takes.
					final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getOrderInfo.getSignType();
					Runnable payRunnable = new Runnable() {
						@Override
						public void run() {
							// PayTask.pay blocks until the user finishes in the payment UI, so it
							// runs on this worker thread and hands its raw result to the handler
							// as message 1.
							PayTask alipay = new PayTask(LifePayActivity.this);
							String result = alipay.pay(payInfo);
							
							Message msg = new Message();
							msg.what = 1;
							msg.obj = result;
							handler.sendMessage(msg);
						}
					};
					Thread payThread = new Thread(payRunnable);
					payThread.start();
					
				}else{
					// Message 2 carries no obj; the handler treats it as paid through the
					// msg.what==2 test.
					handler.sendEmptyMessage(2);//余额足够，不用支付宝
				}
			}
		});
		getUserBanlance();
	}
	//查看余额
	public void getUserBanlance() {	
		// The user id is read on the calling thread before the worker starts.
		final int AppUserId=JgyxApp.takeAppUserId(getApplicationContext());
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					// On IOException or XmlPullParserException no message is sent, so yue stays
					// null and the balance checkbox does nothing.
					qVO = MainKsoapRequest.QueryUserBalance(AppUserId);
					Message msg = new Message();
					msg.what = 0;
					msg.obj = qVO;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
				
			}
		}).start();
	}
	/**
	 * Created as an Activity field with no Looper argument, so it is bound to the thread that
	 * builds the Activity, and every UI update arrives through it.
	 */
	private Handler handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				removeProgressDialog();
				qVO = (QueryUserBalanceVO) msg.obj;
				if (qVO!=null) {
					yue=qVO.getUserBalance();

					txtyue.setText("￥"+yue);

				}
				
				break;

			//支付后的报名、充值结果：成功时留着“支付成功”，失败时说明
			case 3:
				int OK = (Integer) msg.obj;
				// Result 0 shows "already signed up", 1 shows nothing so the earlier success toast
				// stands, and any other value shows failure.
				if (OK == 0) {
					showToast("已报名！");
				} else if (OK != 1) {
					showToast("报名失败！");
				}
				break;
			case 4://手机、固话充值：9为失败
				if ((Integer) msg.obj == 9) {
					showToast("充值失败");
				}
				break;
			case 7://水电气缴费：返回“充值成功”为成功
				if (!"充值成功".equals(msg.obj)) {
					showToast("充值失败");
				}
				break;
			case 9://余额充值：1为成功
				if ((Integer) msg.obj != 1) {
					showToast("充值失败");
				}
				break;
			case 5://支付后的报名、充值请求失败
				showToast("提交失败，请检查网络！");
				break;
				
			case 2:
			case 1:
				
				PayResult payResult = new PayResult((String) msg.obj);

				// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
				String resultInfo = payResult.getResult();

				String resultStatus = payResult.getResultStatus();

				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (msg.what==2||TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(LifePayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
					
					//使用了余额时更新剩余余额
					if(TAGISFUK==2||(type!=6&&TAG1!=0)){
						new Thread(new Runnable() {
						
							@Override
							public void run() {
								try {										
									FwKsoapRequest.UpdateUserBalance(JgyxApp.takeAppUserId(getApplicationContext()), shengyuYuE);		
								} catch (IOException e) {
									e.printStackTrace();
								} catch (XmlPullParserException e) {
									e.printStackTrace();
								}
								
							}
						}).start();
					}
					
					//如果是楼盘活动，走报名接口。
					if(type==6){
						new Thread(new Runnable() {
							
							@Override
							public void run() {
								try {
									int OK = MainKsoapRequest.AddAppActivityApplicants(JgyxApp.takeAppUserId(LifePayActivity.this), hdid);
									Message msg =new Message();
									msg.what = 3;
									msg.obj = OK;
									handler.sendMessage(msg);
								} catch (IOException e) {
									e.printStackTrace();
									handler.sendEmptyMessage(5);
								} catch (XmlPullParserException e) {
									e.printStackTrace();
									handler.sendEmptyMessage(5);
								}
							}
						}).start();										
					}
					
					//如果是宽带固话充值，走宽带固话接口。
					else if(type==4){
						new Thread(new Runnable() {
							
							@Override
							public void run() {
								try {
									// Broadband and landline top-ups send chargemoney, while the
									// phone top-up further down sends oldmoney.
									int phonerecharge = FwKsoapRequest.RechargeLine(phonenumber, chargemoney);
									Message msg =new Message();
									msg.what = 4;
									msg.obj = phonerecharge;
									handler.sendMessage(msg);
								} catch (IOException e) {
									e.printStackTrace();
									handler.sendEmptyMessage(5);
								} catch (XmlPullParserException e) {
									e.printStackTrace();
									handler.sendEmptyMessage(5);
								}
							}
						}).start();										
					}
					else if(type==1||type==2||type==3){
						// Converts type 1, 2 or 3 into the three-digit code PayRecharge expects.
						if (type==1) {
							newtype="001";
						}else if (type==2) {
							newtype="002";
						}else if (type==3) {
							newtype="003";
						}
						
						new Thread(new Runnable() {
							
							@Override
							public void run() {
								try {
									// The reply string is compared with "充值成功" in message 7 to
									// decide success.
									String payrecharge = FwKsoapRequest.PayRecharge(provinceId, cityId, newtype, payUnitId, productId, cc, chargemoney);
									Message msg =new Message();
									msg.what = 7;
									msg.obj = payrecharge;
									handler.sendMessage(msg);
								} catch (IOException e) {
									e.printStackTrace();
									handler.sendEmptyMessage(5);
								} catch (XmlPullParserException e) {
									e.printStackTrace();
									handler.sendEmptyMessage(5);
								}
							}
						}).start();										
					}
					
					//如果是手机充值，走手机充值接口。
					else if(type==5){
						new Thread(new Runnable() {
							
							@Override
							public void run() {
								try {
									int phonerecharge = FwKsoapRequest.Phonerecharge(phonenumber, oldmoney);
									Message msg =new Message();
									msg.what = 4;
									msg.obj = phonerecharge;
									handler.sendMessage(msg);
								} catch (IOException e) {
									e.printStackTrace();
									handler.sendEmptyMessage(5);
								} catch (XmlPullParserException e) {
									e.printStackTrace();
									handler.sendEmptyMessage(5);
								}
							}
						}).start();										
					}
					
					else if(type==9){
						new Thread(new Runnable() {
							
							@Override
							public void run() {
								try {
									// New balance is yue plus chargemoney; for example "30" and
									// "50" give "80.0". The pay button's type 9 check makes sure
									// yue was loaded before this point.
									int phonerecharge = FwKsoapRequest.UpdateUserBalance(JgyxApp.getLoginInfo(getApplicationContext()).getAppUserId(), ""+(Float.parseFloat(yue)+Float.parseFloat(chargemoney)));//余额加上充值金额
									Message msg =new Message();
									msg.what = 9;
									msg.obj = phonerecharge;
									handler.sendMessage(msg);
								} catch (IOException e) {
									e.printStackTrace();
									handler.sendEmptyMessage(5);
								} catch (XmlPullParserException e) {
									e.printStackTrace();
									handler.sendEmptyMessage(5);
								}
							}
						}).start();										
					}
					
					
					
				} else if (TextUtils.equals(resultStatus, "8000")) {
					// Status "8000" shows a pending toast and starts no follow-up call.
					Toast.makeText(LifePayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

				} else {
					// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
					Toast.makeText(LifePayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

				}

			// Cases 2 and 1 run on into default after the result chain, which only breaks.
			default:
				break;
			}
		}
		};
}
