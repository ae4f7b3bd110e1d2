/*
 * Lets the user look up and then pay a water, electricity or gas bill for a chosen city. The
 * intent extra item picks the bill kind, and that kind sets the title, the kind name sent when
 * listing pay units, and the type code sent when querying arrears. Tapping the unit row fetches
 * the city's pay units on a background thread, and the main-thread handler fills an action sheet
 * from them. Tapping looknow first queries the balance for the account and unit while ifpay is 0;
 * once the handler stores a balance and sets ifpay to 1, the next tap opens LifePayActivity with
 * the saved ids. Worker threads and the handler share PayUnitVOs, payUnitPriceVO and the saved
 * query fields.
 */
package com.meldano.UI.Fw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.mall.LifePayActivity;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.PayUnitPriceVO;
import com.meldano.VO.PayUnitVO;
import com.meldano.alipay.GetOrderInfo;
import com.meldano.alipay.OrderInfoVO;
import com.meldano.alipay.PayResult;
import com.meldano.global.JgyxApp;
import com.meldano.util.ActionSheetDialog;
import com.meldano.util.ksoaprequest.FwKsoapRequest;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 生活缴费
 * 三项充进入的页面  水电费  煤气费的充值
 */
public class ChargeThreeActivity extends BaseActivity {

	/**
	 * Read from the launching intent in onCreate. 0, 1 and 2 select water, electricity and gas;
	 * with any other value the title and type stay unset and the unit row starts no lookup.
	 */
	private int item=0;//标志位 ，判断选中的是哪一项 

	/*标题栏控件*/
	private TextView txt_title_left;
	private TextView txt_title_center;
	private TextView txt_title_right;

	/**
	 * Set from the saved city in onCreate or from the city picker's result, and sent as the city
	 * for the pay-unit lookup; it stays null if neither has happened.
	 */
	private String userCityName;//当前选择的城市


	private TextView looknow;
	private EditText count;//输入的账号
	private TextView backData;//账号费用
	private TextView danwei;//点击选择生活缴费单位
	/**
	 * Filled in the handler's 456 case; balance is later passed to LifePayActivity as chargemoney
	 * and to PayRecharge.
	 */
	private String accountName;
	private String balance;
	
	
	/*把账号费用返回的数据保存起来，留着，跳转到生活交费页面用*/
	private String provinceId;
	private String cityId;
	private String type;
	private String payUnitId;
	private String productId;
	/**
	 * Trimmed account number from the last arrears query; compared with the current input to tell
	 * whether the user edited it since.
	 */
	private String cc;
	
	/**
	 * Assigned by the lookup threads and by the handler; a later looknow tap matches danwei's text
	 * against these entries by name.
	 */
	private List<PayUnitVO> PayUnitVOs;
	private ActionSheetDialog dialog;
	private int ifpay=0;//判断是支付还是查询欠费 默认是0   查询欠费    1是付款
	private GetOrderInfo getOrderInfo;
	/**
	 * 水电气充值订单的页面信息
	 */
	private OrderInfoVO orderInfoVO;
	@SuppressWarnings("unused")
	private String water = "001";// 水费 代码
	@SuppressWarnings("unused")
	private String electric = "002";// 电费
	@SuppressWarnings("unused")
	private String gas = "003";// 燃气费
	/**
	 * Written by the arrears thread, which also sends the same object in message 456; the handler
	 * reads the copy from the message.
	 */
	private PayUnitPriceVO payUnitPriceVO;
	/**
	 * Request code 1 is the city picker started from the right title. The chosen name replaces
	 * userCityName, so the next unit lookup uses the new city. The result code is not checked, and
	 * a null intent keeps the old city.
	 */
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent intent) {
		super.onActivityResult(arg0, arg1, intent);
		if (arg0 == 1) {
			// 此处为用户选择了选择城市，刚把返回的城市信息在此处做UI
			if (intent == null) {
				return;
			}
			userCityName = intent.getStringExtra("cityName2");
			txt_title_right.setText(userCityName);

		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charge);


	//标志位
	item = getIntent().getIntExtra("item", 0);
		/* 标题栏 */
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {//点击返回
			@Override
			public void onClick(View arg0) {
				finish();

			}
		});

		txt_title_center = (TextView) findViewById(R.id.txt_title_center);//标题
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		// The last character of the saved name is cut off before display and lookup. The non-empty
		// check ahead of it keeps substring from getting a negative end index; for example, a
		// 3-character name becomes its first 2 characters.
		String userCity = JgyxApp.takeUserCityName(getApplicationContext());// 获取已经在定位之后手动 主动保存的城市
		//判断返回的城市是否为空
		if (userCity != null && userCity != "" && !"".equals(userCity)) {
			// 获取之后显示
			userCityName = userCity.substring(0, userCity.length() - 1);
			txt_title_right.setText(userCityName);
		} else {
			// 提示先定位或者选择城市
			txt_title_right.setText("选择城市");
		}

		txt_title_right.setOnClickListener(new View.OnClickListener() {// 点击右边标题去选择城市
			@Override
			public void onClick(View arg0) {
				// With danwei empty, a looknow tap shows the "请选择单位" toast until a unit is picked
				// again for the new city.
				danwei.setText("");//把下面的单位置为空
				Intent intent = new Intent();
				intent.setClass(ChargeThreeActivity.this, ChoiceProvinceActivity.class);
				intent.putExtra("userCityName", userCityName);
				intent.putExtra("item", item);
				// Code 1 is the one onActivityResult waits for.
				startActivityForResult(intent, 1);

			}
		});

		if(item==0){
			txt_title_center.setText("水费");	
		}else if(item==1){
			txt_title_center.setText("电费");	
		}else if(item==2){
			txt_title_center.setText("燃气费");	
		}

		
		//单位  控件   点击所在城市所有的缴费单位 
		danwei = (TextView) findViewById(R.id.danwei);
		// Each tap builds a fresh ActionSheetDialog before the lookup starts, and the handler adds
		// items to whichever dialog the field holds when message 0 arrives.
		LinearLayout ChoiceCity=(LinearLayout) findViewById(R.id.ChoiceCity);
		ChoiceCity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					if (item == 0) {
						//水电气三项充值在此拿到所有的缴费单位

						dialog = new ActionSheetDialog(ChargeThreeActivity.this);
						dialog.builder().setTitle("请选择").setCancelable(false).setCanceledOnTouchOutside(false);
						// 开启线程查询所在城市所有单位、

						new Thread(new Runnable() {

							@Override
							public void run() {
								try {//用户的城市

									// Runs off the main thread. The list reaches the handler as
									// message 0, and any exception sends message 1, which shows
									// the network-failure toast.
									PayUnitVOs = FwKsoapRequest.GetPayUnitName(userCityName,"水费");
									Message msg = new Message();
									msg.what = 0;
									msg.obj = PayUnitVOs;
									handler.sendMessage(msg);

								} catch (Exception e) {
									e.printStackTrace();
									handler.sendEmptyMessage(1);
								}
							}
						}).start();
					} else if (item == 1) {
						// Same flow as the water branch; only the kind name passed to
						// GetPayUnitName differs.
						dialog = new ActionSheetDialog(ChargeThreeActivity.this);
						dialog.builder().setTitle("请选择").setCancelable(false).setCanceledOnTouchOutside(false);
						// 开启线程查询所在城市所有单位、

						new Thread(new Runnable() {

							@Override
							public void run() {
								try {//用户的城市

									PayUnitVOs = FwKsoapRequest.GetPayUnitName(userCityName,"电费");
									Message msg = new Message();
									msg.what = 0;
									msg.obj = PayUnitVOs;
									handler.sendMessage(msg);

								} catch (Exception e) {
									e.printStackTrace();
									handler.sendEmptyMessage(1);
								}
							}


						}).start();
					}else if(item==2){
						dialog = new ActionSheetDialog(ChargeThreeActivity.this);
						dialog.builder().setTitle("请选择").setCancelable(false).setCanceledOnTouchOutside(false);
						// 开启线程查询所在城市所有单位、

						new Thread(new Runnable() {

							@Override
							public void run() {
								try {
									PayUnitVOs = FwKsoapRequest.GetPayUnitName(userCityName,"燃气费");
									Message msg = new Message();
									msg.what = 0;
									msg.obj = PayUnitVOs;
									handler.sendMessage(msg);

								} catch (Exception e) {
									e.printStackTrace();
									handler.sendEmptyMessage(1);
								}
							}

						}).start();
					}

				} catch (Exception e) {

					e.printStackTrace();

				}
			}
		});

		looknow=(TextView) findViewById(R.id.looknow);//立即查看
		count=(EditText) findViewById(R.id.count);//缴费账号
		backData=(TextView) findViewById(R.id.backData);//缴费金额显示

		looknow.setOnClickListener(new View.OnClickListener() {

			// Needs a non-blank account and a chosen unit, then looks for the PayUnitVO whose name
			// equals danwei's text. If PayUnitVOs is null or no name matches, the tap does
			// nothing.
			@Override
			public void onClick(View arg0) {
				// 立即查看以及缴费状态的改变
				if(""!=count.getText().toString()&&count.getText().toString().trim()!=null&&!"".equals(count.getText().toString().trim())){
					//判断缴费账号
					if(""!=danwei.getText().toString().trim()&&danwei.getText().toString().trim()!=null&&!"".equals(danwei.getText().toString().trim())){
						//判断缴费单位
						if(PayUnitVOs!=null){
							for(PayUnitVO p:PayUnitVOs){
								if(danwei.getText().toString().trim().equals(p.getPayUnitName())){//用遍历找到单位名完全相同的 求出此时的省份Id  缴费单位ID城市Id

									try{

										//查过之后改了账号或单位，先重新查询欠费
										if(!TextUtils.equals(cc, count.getText().toString().trim())||!TextUtils.equals(payUnitId, p.getPayUnitId())){
											ifpay=0;
										}
										//欠费展示  判断查询缴费和交
										if(ifpay==0){
											//（省）城市，缴费类型（001水费  002电费003燃气费），缴费单位，单位id，缴费账号，产品id， 

											//此处的数据需要保存
											final String provinceName=p.getProvinceName();
											final String cityName=p.getCityName();
											// The type code is kept in a field so PayRecharge in
											// the handler's 123 case can reuse it.
											if(item==0){
												type="001";

											}else if(item==1){
												type="002";
											}else if(item==2){
												type="003";
											}
											//缴费类型可选的  001   002   003
											payUnitId=p.getPayUnitId();
											final String payUnitName=p.getPayUnitName();//名字

											provinceId=p.getProvinceId();
											cityId=p.getCityId();
											// cc and payUnitId are stored here so the next tap can
											// compare them with the input and unit.
											cc=count.getText().toString().trim();
											productId=p.getProductId();
											// Closed by the handler in case 456 or case 1.
											startProgressDialog();
											// 开启线程
											new Thread(new Runnable() {

												@Override
												public void run() {
													try {
														// The result comes back as message 456; an exception
														// sends message 1 instead.
														payUnitPriceVO = FwKsoapRequest.UserArrearsList(provinceName, cityName,
																type, payUnitId, payUnitName,
																cc, productId);
														Message msg = new Message();
														msg.what = 456;
														msg.obj = payUnitPriceVO;
														handler.sendMessage(msg);

													}catch (Exception e) {
														e.printStackTrace();
														handler.sendEmptyMessage(1);
													}
												}
											}).start();	
											//查询缴费这也就执行一次  结束就执行支付了
											orderInfoVO = new OrderInfoVO();
											getOrderInfo = new GetOrderInfo();
											orderInfoVO.setSubject("手机充值");// 购买商品的标题
											orderInfoVO.setBody("这是对手机充值的测试");// 商品的描述
											orderInfoVO.setPrice(balance);//支付的金额
										}else if(ifpay==1){
											//跳转到支付的界面吧

											Log.i("跳转到支付界面的参数", provinceId+".."+cityId+"..."+payUnitId+"..."+productId+"..."+cc+"..."+"...."+balance);
											//此处进行查询转支付的数组是否已经对应
											isParameterNull(provinceId, cityId, payUnitId, productId, cc, balance);
											
											Intent intent=new Intent(getApplicationContext(),LifePayActivity.class);
											intent.putExtra("type", item+1);//跳转到支付界面的标志位  1水费，2电费，3燃气费
											// The app user id from the stored login info goes
											// along as hdid.
											intent.putExtra("hdid", JgyxApp.getLoginInfo(getApplicationContext()).getAppUserId());
											intent.putExtra("chargemoney", balance);//充值所需要的钱
											intent.putExtra("provinceId", provinceId);//省ID
											intent.putExtra("cityId", cityId);//城市ID
											intent.putExtra("payUnitId", payUnitId);//单位ID
											intent.putExtra("productId", productId);//产品注册ID   缴费请求时信息
											intent.putExtra("cc", cc);//所查询的账号
											startActivity(intent);//跳转到支付界面
										}	


									}catch(Exception e){
										// An exception here is only logged; the loop goes on to
										// any later unit with the same name.
										e.printStackTrace();

									}

								}
							}

						}

					}else{
						Toast.makeText(getApplicationContext(), "请选择单位", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(getApplicationContext(), "账号不能为空", Toast.LENGTH_SHORT).show();
				}


			}

		});

	}
	//查询欠费   判断水电气
	@SuppressWarnings("unused")
	Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// Runs on the main thread and handles 0 for the unit list, 1 for failure, 456 for the
			// arrears result and 123 for a payment result string.
			switch (msg.what) {
			case 0://-----------------------------------------0  获取单位名称
				PayUnitVOs = (List<PayUnitVO>) msg.obj;
				if (PayUnitVOs.size() == 0) {
					//防止没有查询到
					Toast.makeText(getApplicationContext(),
							"当前地区还没可交费的单位,请选择其他区域", Toast.LENGTH_LONG).show();
				} else if (PayUnitVOs.size() != 0) {
					// Each sheet item keeps its own index ii, so tapping item i writes
					// unitNames[i] into danwei. For example, with three units, tapping the second
					// one sets the second name.
					final String[] unitNames = new String[PayUnitVOs.size()];
					for (int i = 0; i < PayUnitVOs.size(); i++) {// 遍历单位添加到数组之中
						final int ii=i;
						unitNames[i] = PayUnitVOs.get(i)	.getPayUnitName();// 获取单位名

						dialog.addSheetItem(unitNames[i], ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {

							@Override
							public void onClick(int which) {
								danwei.setText(unitNames[ii]);
							}
						});


					}
					// Shown only when at least one unit exists; with an empty list the toast above
					// is the only feedback.
					dialog.show();

				}
				break;
			case 1://查询失败
				stopProgressDialog();
				Toast.makeText(getApplicationContext(), "加载失败，请检查网络！", Toast.LENGTH_SHORT).show();
				break;
			case 456://----------------------456  立即查询欠费
				stopProgressDialog();
				//更改界面的马上查看
				PayUnitPriceVO payUnitPriceVO = (PayUnitPriceVO) msg.obj;
				if (PayUnitVOs.size() == 0) {
					Toast.makeText(getApplicationContext(),
							"没查询到此号,请重新输入!", Toast.LENGTH_SHORT).show();
				} else if (payUnitPriceVO == null) {
					Toast.makeText(getApplicationContext(),
							"该户号不存在", Toast.LENGTH_LONG).show();
				} else if (payUnitPriceVO.getBalance() == null) {
					Toast.makeText(getApplicationContext(),
							"该户号不存在", Toast.LENGTH_LONG).show();
				} else {

					// Only a result with a non-null balance gets here. Storing balance and setting
					// ifpay to 1 makes the next looknow tap open the payment page, and the button
					// text changes to match.
					accountName = payUnitPriceVO.getAccountName();
					balance=	payUnitPriceVO.getBalance();
					backData.setText(accountName + "同志,你应缴纳的费用 : "+ payUnitPriceVO.getBalance() + "$");
					looknow.setText("立即缴费");
					ifpay=1;//1---  支付钱了

				}
				break;
			case 123://支付宝的支付     后台需要对账
				//支付宝结束  在支付成功后调用中间件充值接口
				PayResult payResult = new PayResult(
				(String) msg.obj);
				// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {//支付成功
					// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
					try {
						//进行相关数据的判断
						String stringd=FwKsoapRequest.PayRecharge(provinceId, cityId, type, payUnitId, productId, cc, balance);
						if("".equals(stringd) || stringd==null){
						}else {//支付成功 充值成功
							Toast.makeText(ChargeThreeActivity.this, "支付成功,正在充值", Toast.LENGTH_SHORT).show();
							if("充值成功".equals(stringd)){
								Toast.makeText(ChargeThreeActivity.this, "支付成功,充值完成", Toast.LENGTH_SHORT).show();
							}

						}
					} catch (IOException e) {
						// Network or parse failures from PayRecharge are only logged, so the user
						// sees no toast for them.
						e.printStackTrace();
					} catch (XmlPullParserException e) {
						e.printStackTrace();
					}


				} else {
					// 判断resultStatus 为非"9000"则代表可能支付失败
					// "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(ChargeThreeActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

					} else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
						Toast.makeText(ChargeThreeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
					}
				}	
				break;
			default:
				break;
			}
		}

	};
	/** 
	 * 检查跳转支付前的参数，有为空的参数时提示用户核对
	 */
	public void isParameterNull(String provinceId,String cityId,String payUnitId,String productId,String cc,String balance){
		// Checks the six values in order and stops at the first null or empty one with the same
		// toast, so at most one toast shows. For example, provinceId set but cityId empty gives
		// one toast and skips the rest. Values made only of spaces pass.
		if(!("".equals(provinceId))&&provinceId!=null){
			if(!("".equals(cityId))&&cityId!=null){
				if(!("".equals(payUnitId))&&payUnitId!=null){
					if(!("".equals(productId))&&productId!=null){
						if(!("".equals(cc))&&cc!=null){

							if(!("".equals(balance))&&balance!=null){


							}else {
								Toast.makeText(getApplicationContext(), "请核对参数在付款", Toast.LENGTH_LONG).show();
							}

						}else {
							Toast.makeText(getApplicationContext(), "请核对参数在付款", Toast.LENGTH_LONG).show();
						}
					}else {
						Toast.makeText(getApplicationContext(), "请核对参数在付款", Toast.LENGTH_LONG).show();
					}

				}else {
					Toast.makeText(getApplicationContext(), "请核对参数在付款", Toast.LENGTH_LONG).show();
				}

			}else {
				Toast.makeText(getApplicationContext(), "请核对参数在付款", Toast.LENGTH_LONG).show();
			}


		}else {
			Toast.makeText(getApplicationContext(), "请核对参数在付款", Toast.LENGTH_LONG).show();
		}

	}
}
