/*
 * A barcode scanner screen. onResume opens the camera and asks for one preview frame. Each frame
 * goes to a dedicated decode thread, and the result comes back to the main-thread handler, which
 * either re-arms the one-shot callback for another frame or acts on the code. A QR code of up to
 * nine digits, optionally prefixed "a", opens LinYouMsgActivity; other QR text is shown and
 * scanning goes on. Any other format is looked up as a product on a plain thread; if found, the
 * layout is swapped for a price list and the camera is released.
 */
package com.meldano.zxing.main;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.meldano.UI.Fw.adapter.ZxingProductAdapter;
import com.meldano.UI.main.LinYouMsgActivity;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.ZxingProductVO;
import com.meldano.util.ksoaprequest.ThreadKsoapRequest;

import java.util.List;

/**
 * 扫一扫：相机的预览帧交给解码线程用 zxing 识别。
 * 商品条形码列出各商店的报价；邻友二维码（"a"+用户id，或用户id）打开邻友信息
 */
public class CaptureActivity extends BaseActivity implements Camera.PreviewCallback {

	private TextView txt_title_left, txt_title_center, txtResult;
	private Camera camera;
	private HandlerThread decodeThread;
	private Handler decodeHandler;
	private MultiFormatReader reader = new MultiFormatReader();
	/**
	 * Kept after handleDecode so the lookup thread and the not-found message can read it.
	 */
	private String barcode;// 扫到的商品条形码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sweep_activity_main);
		initTitle("扫一扫");
		txtResult = (TextView) findViewById(R.id.txtResult);
		// 解码线程
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new Handler(decodeThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Frame bytes in obj, width in arg1, height in arg2, as packed by onPreviewFrame.
				if (msg.what == R.id.decode) {
					decode((byte[]) msg.obj, msg.arg1, msg.arg2);
				}
			}
		};
	}

	private void initTitle(String title) {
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
		txt_title_center.setText(title);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView preview = (SurfaceView) findViewById(R.id.preview_view);
		// After showProduct swaps the layout the preview view no longer exists, so coming back to
		// the screen does not reopen the camera.
		if (preview == null) {// 已在显示商品报价
			return;
		}
		try {
			camera = Camera.open();
			camera.setPreviewDisplay(preview.getHolder());
			camera.startPreview();
			// One-shot: the camera sends a single frame and stops calling back until the handler
			// re-arms it, so at most one frame is decoded at a time.
			camera.setOneShotPreviewCallback(this);
		} catch (Exception e) {
			e.printStackTrace();
			txtResult.setText("无法打开相机");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The camera is released whenever the screen leaves the foreground; onResume opens it
		// again.
		closeCamera();
	}

	private void closeCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			// Nulled so the handler's checks see the camera is gone and stop re-arming frames.
			camera = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the decode looper; frames still queued are dropped.
		decodeThread.quit();
	}

	/** 相机送来一帧（NV21），交给解码线程 */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// The raw frame bytes carry no dimensions, so the size comes from the current camera
		// parameters.
		Camera.Size size = camera.getParameters().getPreviewSize();
		decodeHandler.obtainMessage(R.id.decode, size.width, size.height, data).sendToTarget();
	}

	private void decode(byte[] data, int width, int height) {
		Result result = null;
		try {
			// The whole frame is the scan area, with no crop; the last argument means no
			// horizontal flip.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// 这一帧里没有可识别的码
		} finally {
			// Reset in every case so state from this frame does not carry into the next
			// decodeWithState.
			reader.reset();
		}
		if (result != null) {
			// Posted back to the main thread, where the camera and views may be touched.
			handler.obtainMessage(R.id.decode_succeeded, result).sendToTarget();
		} else {
			handler.sendEmptyMessage(R.id.decode_failed);
		}
	}

	/**
	 * Created with the activity on the main thread, so it handles messages on the main looper.
	 */
	private Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case R.id.decode_succeeded:
				handleDecode((Result) msg.obj);
				break;
			case R.id.decode_failed:
			// A failed frame and a restart request both just ask for the next frame; nothing
			// happens once the camera is closed.
			case R.id.restart_preview:
				// 再取一帧
				if (camera != null) {
					camera.setOneShotPreviewCallback(CaptureActivity.this);
				}
				break;
			case R.id.launch_product_query:
				showProduct((List<ZxingProductVO>) msg.obj);
				break;
			default:
				break;
			}
		}
	};

	private void handleDecode(Result result) {
		String text = result.getText();
		if (result.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
			// Nine digits at most always fit an int, so parseInt below cannot overflow; "a123" and
			// "123" both give user id 123.
			if (text.matches("a?\\d{1,9}")) {// 邻友二维码
				Intent intent = new Intent(this, LinYouMsgActivity.class);
				intent.putExtra("thisUserId", Integer.parseInt(text.replace("a", "")));
				startActivity(intent);
				finish();
			} else {
				txtResult.setText(text);
				// Unrecognised QR text stays on screen while scanning resumes.
				handler.sendEmptyMessage(R.id.restart_preview);
			}
			return;
		}
		// 商品条形码：查各商店的报价
		barcode = text;
		txtResult.setText(barcode);
		startProgressDialog();
		// The preview callback is not re-armed here, so scanning pauses until the lookup answers.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					List<ZxingProductVO> list = ThreadKsoapRequest.ZxingProduct(barcode);
					handler.obtainMessage(R.id.launch_product_query, list).sendToTarget();
				} catch (Exception e) {
					e.printStackTrace();
					// On error an empty message arrives with a null obj, so showProduct shows the
					// not-found text and scanning resumes.
					handler.sendEmptyMessage(R.id.launch_product_query);
				}
			}
		}).start();
	}

	private void showProduct(List<ZxingProductVO> list) {
		stopProgressDialog();
		if (list == null || list.size() == 0) {
			txtResult.setText(barcode + " 没有找到该商品");
			handler.sendEmptyMessage(R.id.restart_preview);
			return;
		}
		// Only the first match is shown; its other-market list fills the ListView.
		ZxingProductVO product = list.get(0);
		// Closed before the layout swap, since the preview surface goes away with the old layout.
		closeCamera();
		setContentView(R.layout.zxing_product);
		initTitle("商品比价");
		((TextView) findViewById(R.id.name)).setText(product.getName());
		((TextView) findViewById(R.id.interval)).setText("价格区间：" + product.getInterval() + "元");
		((ListView) findViewById(R.id.lv)).setAdapter(new ZxingProductAdapter(this, product.getOtherMarketVO()));
	}
}
