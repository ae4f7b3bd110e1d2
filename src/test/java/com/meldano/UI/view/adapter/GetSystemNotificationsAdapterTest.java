/*
 * Checks that the agree and refuse controls of a notification row follow each row's type, even
 * when a row view is reused. A type 3 notice is bound first, with agree visible. A type 1 notice
 * is then bound into that same view, and both controls must be GONE, so visibility has to be set
 * on every bind.
 */
package com.meldano.UI.view.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.GetSystemNotificationsVO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GetSystemNotificationsAdapterTest {

	private GetSystemNotificationsVO notice(int type) {
		GetSystemNotificationsVO vo = new GetSystemNotificationsVO();
		vo.setNotificationsType(type);
		return vo;
	}

	@Test
	public void agreeAndRefuseShowOnlyOnFriendRequestRowsAlsoWhenARowIsReused() {
		List<GetSystemNotificationsVO> list = new ArrayList<GetSystemNotificationsVO>();
		list.add(notice(3));
		list.add(notice(1));
		GetSystemNotificationsAdapter adapter = new GetSystemNotificationsAdapter(list, RuntimeEnvironment.getApplication(), null);
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
		View row = adapter.getView(0, null, parent);
		assertEquals(View.VISIBLE, row.findViewById(R.id.agree).getVisibility());
		// Passing the first row back as convertView is what would expose a visibility left over
		// from the type 3 bind.
		row = adapter.getView(1, row, parent);
		assertEquals(View.GONE, row.findViewById(R.id.agree).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.refuse).getVisibility());
	}
}
