/*
 * Shows the traffic-violation records for one vehicle. onCreate reads the plate, engine and frame
 * numbers and a city code from the launching Intent, attaches an adapter to an empty list, and
 * fetches the records on a background thread. The worker reports back through the handler with
 * message 0 carrying the list or message 1 on failure, so the adapter is only updated on the main
 * thread.
 */
package com.meldano.UI.Fw;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.adapter.CarDetailsAdapter;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.ViolationsInfoVO;
import com.meldano.util.ksoaprequest.FwKsoapRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 违章明细
 */
public class CarListActivity extends BaseActivity {
    private TextView txt_title_left;
    private TextView txt_title_center;
    private TextView txt_title_right;
    private List<ViolationsInfoVO> infoVOs;
    private ListView lv;
    private CarDetailsAdapter carDetailsAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_list);
		lv = (ListView) findViewById(R.id.lv);
	    // The list starts empty so the adapter can be attached at once; the fetched rows replace
	    // it later in the handler.
	    infoVOs = new ArrayList<ViolationsInfoVO>();
        txt_title_left = (TextView) findViewById(R.id.txt_title_left);
        txt_title_left.setBackgroundResource(R.drawable.img_back);
        txt_title_left.setText("返回");
        txt_title_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CarListActivity.this.finish();
            }
        });
        txt_title_center = (TextView) findViewById(R.id.txt_title_center);
        txt_title_center.setText("违章明细");
        txt_title_right = (TextView) findViewById(R.id.txt_title_right);
        Intent intent = getIntent();
        final String cph = intent.getStringExtra("cph");
        final String fdjh = intent.getStringExtra("fdjh");
        final String cjh = intent.getStringExtra("cjh");
        final String City_code = intent.getStringExtra("City_code");

        TextView hmph = (TextView) findViewById(R.id.cph);
        hmph.setText(cph);
        carDetailsAdapter = new CarDetailsAdapter(infoVOs, CarListActivity.this);
        lv.setAdapter(carDetailsAdapter);
        // The SOAP call runs off the main thread. It takes the city code first, then plate, engine
        // and frame numbers, which is not the order the extras are read in.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    infoVOs = FwKsoapRequest.GetViolationsInfo(City_code, cph, fdjh, cjh);
                    Message message = new Message();
                    message.what = 0;
                    message.obj = infoVOs;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, parse errors included, becomes message 1 and a toast instead
                    // of ending the app.
                    handler.sendEmptyMessage(1);
                }
            }
        }).start();
	}
    /**
     * Built in a field initializer, so it is bound to the looper of the thread that creates the
     * activity, the main thread. Codes other than 0 and 1 are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    infoVOs = (List<ViolationsInfoVO>) msg.obj;
                    // changeList swaps the adapter's data before notifyDataSetChanged redraws the
                    // rows.
                    carDetailsAdapter.changeList(infoVOs);
                    carDetailsAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    showToast("加载失败，请检查网络！");
                    break;

                default:
                    break;
            }
        }

        ;

    };

}
