/*
 * Checks that both appointment adapters still fill the distance text, ending in "km", when one of
 * the two coordinates is an empty string. The first VO leaves X empty and the second leaves Y
 * empty, so both orders are covered. Each row is built with a plain FrameLayout parent and no
 * convertView.
 */
package com.meldano.UI.view.adapter;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.GetAllAppointmentInfoVO;
import com.meldano.VO.MyAppointmentVO;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppointmentAdaptersTest {

	/** 只有一个坐标为空的邀约：行照常显示距离 */
	@Test
	public void rowsWithOneEmptyCoordinateShowADistance() {
		Context context = RuntimeEnvironment.getApplication();
		FrameLayout parent = new FrameLayout(context);
		GetAllAppointmentInfoVO all = new GetAllAppointmentInfoVO();
		all.setCoordinateX("");
		all.setCoordinateY("106.55");
		// A time is set because the row shows it too; the test reads only the distance.
		all.setAppointmentTime("2030-06-10 19:30:00");
		TextView distance = (TextView) new GetAllAppointmentInfoAdapter(Arrays.asList(all), context, null).getView(0, null, parent)
				.findViewById(R.id.txt_juli);
		assertTrue(distance.getText().toString().endsWith("km"));

		MyAppointmentVO mine = new MyAppointmentVO();
		mine.setCoordinateX("29.57");
		mine.setCoordinateY("");
		mine.setAppartakeTime("2030-06-10 19:30:00");
		distance = (TextView) new MyAppointmentAdapter(Arrays.asList(mine), context).getView(0, null, parent).findViewById(R.id.txt_distance);
		assertTrue(distance.getText().toString().endsWith("km"));
	}
}
