package com.meldano.UI.main;

import android.app.Fragment;

/**
 * 首页：邀约
 */
public class FragmentHome extends Fragment {
}
