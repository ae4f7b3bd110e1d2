/*
 * Shows one floor plan as a cube panorama. The launching intent carries a list position and six
 * string extras, each a key into the image cache. onCreate fetches the six bitmaps and hands them
 * to the cube view in a single call, and takes the title from the shared listJdhx list at that
 * position.
 */
package com.meldano.UI.Fw;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.PanoramaCubeView;
import com.meldano.global.JgyxApp;
import com.meldano.util.AbImageCache;

/**
 * 全景看房：户型的六个面（图片缓存的键）拼成立方体全景
 */
public class PanoramaGLActivity extends BaseActivity {

	private TextView txt_title_left;
	private TextView txt_title_center;
	private PanoramaCubeView container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_panoramagl);
		Intent intent = getIntent();
		txt_title_left = (TextView) findViewById(R.id.txt_title_left);
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");
		txt_title_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// 户型名
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		// The position defaults to 0 when the extra is missing, so the first entry's title is
		// shown. The list must already be filled before this screen opens.
		txt_title_center.setText(JgyxApp.listJdhx.get(intent.getIntExtra("position", 0)).getTitle());
		container = (PanoramaCubeView) findViewById(R.id.container);
		// The argument order decides which cached image lands on which face, so the six extras
		// must be passed here in the order setFaces expects.
		container.setFaces(face(intent, "qian"), face(intent, "you"), face(intent, "hou"),
				face(intent, "zuo"), face(intent, "shang"), face(intent, "xia"));
	}

	/**
	 * Uses the named string extra as the cache key. What comes back for an absent key depends on
	 * AbImageCache.
	 */
	private Bitmap face(Intent intent, String name) {
		return AbImageCache.getBitmapFromCache(intent.getStringExtra(name));
	}
}
