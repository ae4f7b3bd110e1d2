/*
 * Draws the view's drawable cropped to a centred circle, with an optional ring border. The
 * constructor reads the border width and colour from layout attributes. Each onDraw renders the
 * drawable into an ARGB bitmap at its intrinsic size. A shader then scales that bitmap so its
 * shorter side fills the view's shorter side, and the view paints a filled circle followed by the
 * stroke.
 */
package com.meldano.UI.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.example.com.jgyx.android.social.R;

/**
 * 圆形头像，可带边框
 */
public class CircleImageView extends ImageView {

	private int mBorderWidth;
	private int mBorderColor;
	private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
		// Width defaults to 0, which turns the border off; colour defaults to black.
		mBorderWidth = typedArray.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
		mBorderColor = typedArray.getColor(R.styleable.CircleImageView_border_color, Color.BLACK);
		typedArray.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		// Nothing can be drawn before layout has given the view a size, or when no image is set.
		if (drawable == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		int size = Math.min(getWidth(), getHeight());
		// Drawables without an intrinsic size, such as colours, report -1; the max keeps the
		// bitmap at least 1x1.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		drawable.draw(new Canvas(bitmap));
		// 居中裁剪到圆内
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		// Fits the shorter bitmap side: a 200x100 bitmap in a 100x100 view gets scale 1.0, and the
		// translate below shifts it by (100-200)/2 = -50, so the circle shows the middle.
		float scale = (float) size / Math.min(bitmap.getWidth(), bitmap.getHeight());
		Matrix matrix = new Matrix();
		matrix.setScale(scale, scale);
		matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
		shader.setLocalMatrix(matrix);
		mBitmapPaint.setShader(shader);
		float radius = size / 2f;
		// The image circle shrinks by the full border width to leave room for the ring.
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - mBorderWidth, mBitmapPaint);
		if (mBorderWidth > 0) {
			mBorderPaint.setStyle(Paint.Style.STROKE);
			mBorderPaint.setStrokeWidth(mBorderWidth);
			mBorderPaint.setColor(mBorderColor);
			// A stroke is centred on its path, so radius minus half the width keeps the ring
			// inside the edge: width 4 in a 100px view gives radius 48, covering 46 to 50.
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - mBorderWidth / 2f, mBorderPaint);
		}
	}
}
