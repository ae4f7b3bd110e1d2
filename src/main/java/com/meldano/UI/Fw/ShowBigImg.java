/*
 * Shows a swipeable full-size view of the pictures held in the shared static JgyxApp.liststr. It
 * opens on the picture whose index arrives as the "position" extra.
 */
package com.meldano.UI.Fw;

import android.os.Bundle;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.adapter.PicViewAdapter;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.GalleryM;
import com.meldano.global.JgyxApp;

/**
 * 查看大图：JgyxApp.liststr 的图片，从 position 那张开始，左右滑动翻页
 */
public class ShowBigImg extends BaseActivity {

	private GalleryM gallery_viewImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_big_image);
		gallery_viewImage = (GalleryM) findViewById(R.id.gallery_viewImage);
		gallery_viewImage.setAdapter(new PicViewAdapter(JgyxApp.liststr, this));
		// With no "position" extra the gallery opens on index 0, the first picture.
		gallery_viewImage.setSelection(getIntent().getIntExtra("position", 0));
	}
}
