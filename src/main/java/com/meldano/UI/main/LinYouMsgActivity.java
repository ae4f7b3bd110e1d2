/*
 * Shows a neighbour's profile: it loads the user's details from a SOAP service on worker threads,
 * fills the text views and avatar, and draws a QR code of the user id with a small icon merged
 * into it. The id comes from the "thisUserId" intent extra. When that value is -1, the "Phone"
 * extra is first resolved to an id, and only then are the details requested. Every worker thread
 * reports through the one handler by message code: 0 details, 2 avatar bitmap, 5 add result, 6
 * phone lookup, 7 failure. This keeps all view updates on the thread that created the handler.
 */
package com.meldano.UI.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.com.jgyx.android.social.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.QueryUserInfoVO;
import com.meldano.VO.UserInfoByPhoneVO;
import com.meldano.global.JgyxApp;
import com.meldano.hxim.main.ChatActivity;
import com.meldano.util.AbImageUtil;
import com.meldano.util.httputil.AbImageDownloader;
import com.meldano.util.ksoaprequest.FwKsoapRequest;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class LinYouMsgActivity extends BaseActivity {
	private TextView txt_title_center;// 抬头文字显示控件
	private TextView txt_title_left;//返回键
	private TextView txt_title_right;// 右侧的按钮
	private TextView linxinhao;//邻信号
	private TextView nick;//昵称
	private TextView sex;//性别
	private TextView age;//年龄
	private TextView address;//地址
	private TextView birth;//生日
	private TextView txt_chat;//聊天
	private ImageView icon;//头像
	private ImageView zxing;//二维码
	private AbImageDownloader mAbImageDownloader = null;//下载头像
	/**
	 * A value of -1 from the intent means the id is still unknown and must be looked up by phone.
	 * After the lookup, case 6 overwrites it.
	 */
	private int appUserId = 0;//用户主键id
	private QueryUserInfoVO queryUserInfoVO;//用户信息
	private String imgUrl = "";//用户头像
	private int QR_HEIGHT = 300;//二维码大小
	private int QR_WIDTH = 300;//二维码大小
	/**
	 * QR bitmap built by createImage. Case 2 merges the downloaded avatar onto it, and createImage
	 * sets it before starting the download thread.
	 */
	private Bitmap bitmap;//用于合并的bitmap
	/**
	 * Set together with thisIcon and thisNick in case 0. Until the details load, the chat button
	 * passes empty strings.
	 */
	private String chatCount = "";//环信账号
	private String thisIcon = "";//环信用户对应的头像
	private String thisNick = "";//环信用户对应的昵称
	/**
	 * Null until case 0 fills it, yet the add button reads it.
	 */
	private String phonenum;//用户的电话号码
	private String Phone = "";//输入电话号码
	private int appUserId2 = 0;//查询到的用户id
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_linyoumsg);
		JgyxApp.addActivity(this);

		mAbImageDownloader = new AbImageDownloader(this);
		mAbImageDownloader.setType(2);//网络图片

		queryUserInfoVO = new QueryUserInfoVO();//查询邻友信息
		Intent intent = getIntent();
		appUserId = intent.getIntExtra("thisUserId", 0);
		// Phone mode: dataDetail is not called at the end of onCreate. Case 6 calls it once the id
		// is known.
		if(appUserId==-1){
			Phone = intent.getStringExtra("Phone");//接受到的邻友的电话号码 需要进行查询
			//将电话号码转换成id
			getData(Phone);
		}
		//初始化标题栏控件
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("邻友信息");
		
		//将不是你邻友的人添加邻友
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		txt_title_right.setBackgroundResource(R.drawable.linli_jia);
		txt_title_right.setText("添加");
		txt_title_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// The requester is the logged-in user. The target is phonenum, which
							// is derived from the loaded chat account.
							int state = MainKsoapRequest.InsertSystemNotifications(JgyxApp.getLoginInfo(getApplicationContext()).getAppUserId(), phonenum);
							Message message = new Message();
							message.what = 5;
							message.obj = state;
							handler.sendMessage(message);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		});
		//初始化那些控件
		linxinhao = (TextView) findViewById(R.id.linxinhao);
		nick = (TextView) findViewById(R.id.nick);
		sex = (TextView) findViewById(R.id.sex);
		age = (TextView) findViewById(R.id.age);
		address = (TextView) findViewById(R.id.address);
		birth = (TextView) findViewById(R.id.birth);
		icon = (ImageView) findViewById(R.id.icon);
		zxing = (ImageView) findViewById(R.id.zxing);
		
		//开始聊天
		txt_chat = (TextView) findViewById(R.id.txt_chat);
		txt_chat.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(LinYouMsgActivity.this, ChatActivity.class);
				intent.putExtra("userId", chatCount);
				intent.putExtra("thisICON", thisIcon);
				intent.putExtra("thisNick", thisNick);
				intent.putExtra("chatType", 1);
				startActivity(intent);
			}
		});
		//按电话号码来的，查到id后再加载
		if(appUserId!=-1){
			// In phone mode this is skipped, because the id is not yet valid.
			dataDetail();
		}
	}
	/**
	 * Created during construction, so it is bound to the main thread's looper. The worker threads
	 * below only post messages here and never touch views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0: //加载邻友信息
					stopProgressDialog();
					queryUserInfoVO = (QueryUserInfoVO) msg.obj;
					if(queryUserInfoVO!=null){
						nick.setText(queryUserInfoVO.getNickName());
						int intsex = queryUserInfoVO.getUserSex();
						// Values other than 0, 1 or 2 leave the sex view unchanged.
						if (intsex == 0) {
							sex.setText("保密");
						} else if (intsex == 1) {
							sex.setText("男");
						} else if (intsex == 2) {
							sex.setText("女");
						}
						// In phone mode this shows the id returned by the lookup, because case 6
						// copied it into appUserId.
						linxinhao.setText("邻信号: " + appUserId);
						// Drops the first six characters of the chat account to get the phone
						// number used by the add button. An account shorter than six characters
						// throws here.
						phonenum = queryUserInfoVO.getUserChatCount().substring(6);
						Log.i("dianhuahaoma",phonenum);
						age.setText(queryUserInfoVO.getUserAge() + "岁");
						address.setText(queryUserInfoVO.getBuildingAddress());
						mAbImageDownloader.display(icon, JgyxApp.URL_SERVICE + queryUserInfoVO.getUserLogo());
						// Keeps only the first ten characters of the birthday string. A shorter
						// value throws StringIndexOutOfBoundsException.
						birth.setText(queryUserInfoVO.getUserBirthday().substring(0, 10));
						imgUrl = queryUserInfoVO.getUserLogo();
						thisIcon = imgUrl;
						thisNick = queryUserInfoVO.getNickName();
						chatCount = queryUserInfoVO.getUserChatCount();
						//二维码对应的扫描为用户的id号码
						createImage(appUserId + "", imgUrl);
					}
					break;
				case 2: //二维码
					Bitmap icon = (Bitmap) msg.obj;
					// The downloaded avatar is shrunk to 50x50 and merged onto the 300x300 QR
					// bitmap, replacing the placeholder shown by createImage.
					Bitmap icon2 = AbImageUtil.scaleBitmap(icon, 50, 50);
					Bitmap finalBitmap = AbImageUtil.mergeBitmap(bitmap, icon2);
					zxing.setImageBitmap(finalBitmap);
					break;
				case 5: //添加邻友
					// Codes from the add request: 1 sent, 0 or 2 failed, 3 unknown error. Any
					// other value shows nothing.
					int state = (Integer) msg.obj;
				if (state == 1) {//发送成功
					Toast.makeText(getApplicationContext(), "验证消息已发送成功,等待好友回应...",Toast.LENGTH_LONG).show();
				}else if (state == 0||state == 2) {
					Toast.makeText(getApplicationContext(), "添加失败",Toast.LENGTH_LONG).show();
				}else if (state == 3) {
					Toast.makeText(getApplicationContext(), "未知错误",Toast.LENGTH_LONG).show();
				}
					break;
				case 6: //根据电话号码查询id
					List<UserInfoByPhoneVO> getUserInfoByPhone = (List<UserInfoByPhoneVO>) msg.obj;
				// No match for the number shows a toast and closes the screen. Otherwise only the
				// first match's id is used.
				if (getUserInfoByPhone.size() == 0) {
					Toast.makeText(getApplicationContext(), "输入的号码不对,请重新输入...",Toast.LENGTH_LONG).show();
					finish();
				} else {
					appUserId2 = getUserInfoByPhone.get(0).getAppUserId();
					appUserId = appUserId2;
					dataDetail();
				}
					break;
				// Also reached from getData, where no progress dialog was started.
				case 7: //加载失败
					stopProgressDialog();
					Toast.makeText(getApplicationContext(), "加载失败，请检查网络！",Toast.LENGTH_LONG).show();
					break;
			}
		}
	};
	public void getData(final String phone) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Network call on the worker thread. Any exception is reported as message 7.
					List<UserInfoByPhoneVO> getUserInfoByPhone = FwKsoapRequest.GetUserInfoByPhone(phone);
					Message message = new Message();
					message.what = 6;
					message.obj = getUserInfoByPhone;
					handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(7);
				}
			}
		
	}).start();
	
	}
	/**
	 * 邻友详情
	 */
	public void dataDetail() {
		// 开启进度条
		startProgressDialog();
		// 开始子线程请求数据
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Also assigns the field from the worker thread, and case 0 reassigns it from
					// msg.obj.
					queryUserInfoVO = MainKsoapRequest.QueryUserInfo(appUserId);
					Message msg = new Message();
					msg.what = 0;
					msg.obj = queryUserInfoVO;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(7);
				} catch (XmlPullParserException e) {
					e.printStackTrace();
					handler.sendEmptyMessage(7);
				}

			}
		}).start();
	}
	
	//创建二维码
	private void createImage(String text,final String url) {
		try {
			QRCodeWriter writer = new QRCodeWriter();
			// An empty id string leaves the QR view untouched.
			if (text == null || "".equals(text) || text.length() < 1) {
				return;
			}

			// 把输入的文本转为二维码
			writer.encode(text, BarcodeFormat.QR_CODE,
					QR_WIDTH, QR_HEIGHT);

			// Requests UTF-8 encoding. The result is a QR_WIDTH by QR_HEIGHT matrix of dark and
			// light modules.
			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			BitMatrix bitMatrix = new QRCodeWriter().encode(text,
					BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
			// Pixels are stored row by row: pixel (x, y) sits at y * QR_WIDTH + x, so x=5, y=2 is
			// index 605.
			int[] pixels = new int[QR_WIDTH * QR_HEIGHT];

			for (int y = 0; y < QR_HEIGHT; y++) {
				for (int x = 0; x < QR_WIDTH; x++) {
					if (bitMatrix.get(x, y)) {
						// Dark modules become opaque black and light ones opaque white.
						pixels[y * QR_WIDTH + x] = 0xff000000;
					} else {
						pixels[y * QR_WIDTH + x] = 0xffffffff;
					}
				}
			}

			// ARGB_4444 stores each pixel in two bytes. Pure black and white survive exactly.
			bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
					Bitmap.Config.ARGB_4444);
			bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
		
			// A local drawable is merged at once, so a QR code appears before the network avatar
			// arrives.
			Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.add);
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					// The logo path from the details is appended to the service base URL. The
					// result goes to case 2 on the handler.
					Bitmap icon = AbImageUtil.GetLocalOrNetBitmap(JgyxApp.URL_SERVICE + url);
					Message msg = new Message();
					msg.what = 2;
					msg.obj = icon;
					handler.sendMessage(msg);
					
				}
			}).start();
			// Same 50x50 scale and merge as case 2, here using the placeholder icon.
			Bitmap icon2 = AbImageUtil.scaleBitmap(icon,50,50);
			Bitmap finalBitmap = AbImageUtil.mergeBitmap(bitmap, icon2);
			zxing.setImageBitmap(finalBitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}
}
