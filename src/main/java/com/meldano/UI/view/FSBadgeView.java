/*
 * A TextView styled in its constructor as a badge: centred white text on a plain red background,
 * with the text set by the caller.
 */
package com.meldano.UI.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 红底白字的数字角标
 */
public class FSBadgeView extends TextView {

	public FSBadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.RED);
	}
}
