/*
 * Shows a QR code for either the signed-in user or the current building, chosen by the "catgory"
 * intent extra, with two text lines under it and a share button in the title bar. onCreate reads
 * the extra, builds the payload ("a" or "b" followed by a numeric id) and passes it to
 * createImage. createImage encodes the payload into the shared bitmap field and draws a 40x40
 * default icon in its centre. For the user code, a background thread also fetches the avatar and
 * posts it to handler, which redraws the centre with it on the main thread from the same plain
 * bitmap.
 */
package com.meldano.UI.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.meldano.UI.view.BaseActivity;
import com.meldano.global.JgyxApp;
import com.meldano.util.AbImageUtil;
import com.meldano.util.ShareUtil;

import java.util.Hashtable;

/**
 * 二维码展示
 * 
 */

public class ZxingQRActivity extends BaseActivity {

	private TextView txt_title_left;// 返回
	private TextView txt_title_right;// 分享
	private TextView txt_title_center;// 标题

	private ImageView zx;// 二维码
	private TextView txt_1;// 二维码对应的第一行文字
	private TextView txt_2;// 二维码对应的第二行文字

	/**
	 * Plain black-and-white code with no icon, set by createImage and read again by handler, so
	 * the avatar is merged onto a clean image and not over the default icon.
	 */
	private Bitmap bitmap;// 二维码

	/**
	 * Requested pixel size passed to the encoder and used for the pixel array, the loop bounds and
	 * the bitmap.
	 */
	private int QR_HEIGHT = 300;
	private int QR_WIDTH = 300;

	private int id = 0; // 扫描跳转页面时用到的用户的id或着是给自己的二维码（不含字母）
	/**
	 * Only 1 (own code) and 2 (building code) are handled; any other value leaves scanID empty, so
	 * createImage returns without drawing a code.
	 */
	private int catgory = 0; // 判断传过来的是那种扫描二维码
	private String scanID = "";// 扫描二维码跳转到页面携带的ID 含字母b是小区的
	private String nickname;// 二维码用户的呢称

	private String buildname;// 二维码小区的呢称
	private String buildaddress;// 二维码小区的地址



	/**
	 * 设置我的二维码分享
	 */
	private void setShare() {
		ShareUtil sharePopwindow = new ShareUtil(this);
		sharePopwindow.showAtLocation(this.getWindow().getDecorView(),
				Gravity.BOTTOM, 0, 0);

		sharePopwindow.setShareCode("");
		sharePopwindow.setShareUrl(JgyxApp.URL_PAGE);
		sharePopwindow
				.setShareContent("不要让冰冷的墙壁隔断同一屋檐下的心！");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zxing);
		JgyxApp.addActivity(this);

		Intent intent = getIntent();
		catgory = intent.getIntExtra("catgory", 0);

		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);

		txt_title_right.setBackgroundResource(R.drawable.fx_logo);
		txt_title_right.setText("分享");

		zx = (ImageView) findViewById(R.id.zx);

		txt_1 = (TextView) findViewById(R.id.txt_1);
		txt_2 = (TextView) findViewById(R.id.txt_2);

		if (catgory == 1) {// 1是我的二维码
			id = JgyxApp.getLoginInfo(this).getAppUserId();
			// The prefix tells the two payload kinds apart: for id 123 the user code encodes
			// "a123" and the building code encodes "b123".
			scanID = "a" + id;
			txt_title_center.setText("个人信息二维码");

			nickname = intent.getStringExtra("nick");
			txt_1.setText(nickname);
			txt_2.setText("扫我二维码，加我邻友");

			txt_title_right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 点击加载分享的界面
					setShare();

				}
			});
		} else if (catgory == 2) {// 2是小区二维码
			id = JgyxApp.takeAppBuildingId(this);
			scanID = "b" + id;
			txt_title_center.setText("小区信息二维码");
			buildname = intent.getStringExtra("buildname");
			buildaddress = intent.getStringExtra("buildaddress");
			txt_1.setText(buildname);
			txt_2.setText(buildaddress);
			txt_title_right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 点击加载分享的界面
					setShare();
				}
			});

		}

		// Runs after the views are looked up, because createImage writes into zx.
		createImage(scanID);

	}

	// 生成二维码
	private void createImage(String scanID) {
		try {
			// 获取二维码，矩阵
			QRCodeWriter writer = new QRCodeWriter();
			// An empty payload comes from an unhandled category; nothing is drawn and zx keeps
			// whatever the layout gives it.
			if (scanID == null || "".equals(scanID) || scanID.length() < 1) {
				return;
			}
			// 把输入的文本转为二维码
			BitMatrix martix = writer.encode(scanID, BarcodeFormat.QR_CODE,
					QR_WIDTH, QR_HEIGHT);

			System.out.println("w:" + martix.getWidth() + "h:"
					+ martix.getHeight());

			Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// This encoding, with UTF-8 as the character set hint, is the one that is drawn.
			BitMatrix bitMatrix = new QRCodeWriter().encode(scanID,
					BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
			int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
			// Copies the matrix row by row into a packed ARGB array, with set modules as opaque
			// black and unset ones as opaque white; pixel (x=5, y=2) lands at index 2*300+5 = 605.
			for (int y = 0; y < QR_HEIGHT; y++) {
				for (int x = 0; x < QR_WIDTH; x++) {
					if (bitMatrix.get(x, y)) {
						pixels[y * QR_WIDTH + x] = 0xff000000;
					} else {
						pixels[y * QR_WIDTH + x] = 0xffffffff;
					}

				}
			}
			bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,
					Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
			Bitmap mbitmap = null;
			if (catgory == 1) {
				final String iconURL = JgyxApp.takeiconURL(this);
				// 先用默认图标，头像在后台加载后再替换
				mbitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon_add);
				// The fetch runs off the main thread, and the result comes back as message 2
				// because only the main thread may touch zx.
				new Thread(new Runnable() {
					// 后台加载头像，通过handler交给主线程
					@Override
					public void run() {
						Bitmap bitmap0;
						bitmap0 = AbImageUtil
								.GetLocalOrNetBitmap(JgyxApp.URL_SERVICE
										+ iconURL);
						Message msg = new Message();
						msg.what = 2;
						msg.obj = bitmap0;
						handler.sendMessage(msg);
					}
				}).start();

			} else if (catgory == 2) {
				// 默认图标
				mbitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon_add);

			}
			// The default icon is shrunk to 40x40 and centred; in the user case handler later
			// swaps it for the avatar at 50x50.
			Bitmap bitmapOne = scaleBitmap(mbitmap, 40, 40);
			Bitmap finalBitmap = mergeBitmap(bitmap, bitmapOne);
			zx.setImageBitmap(finalBitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the thread that created the activity. On message 2 it scales the fetched avatar and
	 * merges it onto the plain bitmap field, so the image shown in zx loses the default icon.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				Bitmap bitmap0 = (Bitmap) msg.obj;
				bitmap0 = AbImageUtil.scaleBitmap(bitmap0, 50, 50);
				Bitmap finalBitmap = AbImageUtil.mergeBitmap(bitmap, bitmap0);
				zx.setImageBitmap(finalBitmap);
				break;

			default:
				break;
			}
		}
	};

	// 缩放图片
	public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
		// Scales by separate x and y factors, so the aspect ratio is not kept: a 120x80 source
		// scaled to 40x40 uses factors 0.333 and 0.5. Filtering is on (last argument true).
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		Matrix matrix = new Matrix();

		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
				true);

		return newbm;
	}

	// 最终合并成二维码
	public Bitmap mergeBitmap(Bitmap bitmap, Bitmap iconBitmap) {
		// Returns null when there is no base image; iconBitmap must be non-null because its size
		// is read.
		Bitmap newbm = null;
		if (bitmap == null) {
			return newbm;
		}
		int bmpWidth = bitmap.getWidth();
		int bmpHeight = bitmap.getHeight();
		int iconWidth = iconBitmap.getWidth();
		int iconHeight = iconBitmap.getHeight();

		newbm = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);

		// The result has the base's size with the icon centred: a 40x40 icon on a 300x300 base is
		// drawn at (130, 130).
		Canvas cv = new Canvas(newbm);
		// draw src into
		cv.drawBitmap(bitmap, 0, 0, null);
		// draw watermark into
		cv.drawBitmap(iconBitmap, (bmpWidth - iconWidth) / 2,
				(bmpHeight - iconHeight) / 2, null);// 在src的正中间绘制icon

		// save all clip
		cv.save(Canvas.ALL_SAVE_FLAG);
		// store
		cv.restore();

		return newbm;

	}

}
