/*
 * Activity that only runs BaseActivity's onCreate, adding no layout or behaviour itself.
 */
package com.meldano.UI.Fw;

import android.os.Bundle;

import com.meldano.UI.view.BaseActivity;

public class PropertyfeeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws if onCreate skips this super call.
        super.onCreate(savedInstanceState);

    }
}
