/*
 * Draws one of six cube-face bitmaps stretched over the whole view. The face is chosen from a yaw
 * and a pitch that finger drags update.
 */
package com.meldano.UI.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 立方体全景，代替 PanoramaGL 的三维渲染：持有六个面，显示正对着的一面，手指拖动转向
 */
public class PanoramaCubeView extends View {

	/** 前 右 后 左 上 下 */
	private Bitmap[] faces = new Bitmap[6];
	/** 水平朝向（0 前，90 右…）与仰俯角（正为向上） */
	private float yaw = 0f;
	private float pitch = 0f;
	private float lastX, lastY;
	private Rect rect = new Rect();

	public PanoramaCubeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFaces(Bitmap front, Bitmap right, Bitmap back, Bitmap left, Bitmap up, Bitmap down) {
		faces = new Bitmap[] { front, right, back, left, up, down };
		invalidate();
	}

	/** 仰俯超过 45 度看到上或下，否则是水平朝向最近的一面 */
	public Bitmap getFaceInView() {
		// Pitch is clamped to -90..90 on drag. For example, a pitch of 60 shows the top face and
		// -50 the bottom face.
		if (pitch > 45) {
			return faces[4];
		} else if (pitch < -45) {
			return faces[5];
		}
		// yaw stays in 0..360, so this rounds to the nearest quarter turn. For example, 130 gives
		// 1 (right), and 350 rounds to 4 and wraps to 0 (front).
		return faces[Math.round(yaw / 90f) % 4];
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// 拖过一个视图的宽或高转 90 度
			yaw = ((yaw - (event.getX() - lastX) * 90f / getWidth()) % 360 + 360) % 360;
			pitch = Math.max(-90f, Math.min(90f, pitch + (event.getY() - lastY) * 90f / getHeight()));
			lastX = event.getX();
			lastY = event.getY();
			invalidate();
			break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap face = getFaceInView();
		// A missing face draws nothing, so the view stays blank before setFaces is called.
		if (face != null) {
			rect.set(0, 0, getWidth(), getHeight());
			canvas.drawBitmap(face, null, rect, null);
		}
	}
}
