/*
 * Lists nearby life merchants, using the device location read once in onCreate, with
 * pull-to-refresh and load-more. Each getData call shows a progress dialog and fetches on a new
 * thread, then posts the result to the handler. The handler removes the dialog, stops the active
 * indicator, and replaces or extends lifeList2, which the adapter shows. The merchant request runs
 * only when refreshVO.getMaxNum() is 1; otherwise an empty list is posted, so load-more ends
 * without adding rows.
 */
package com.meldano.UI.Fw.mall;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.Fw.adapter.LifeMainListAdapter;
import com.meldano.UI.view.AbRefresh.AbOnListViewListener;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.LifeListVO;
import com.meldano.VO.RefreshVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.ThreadKsoapRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活商家列表
 */
public class LifeMainListActivity extends BaseActivity {

    private TextView txt_title_left;// 左边
    private TextView txt_title_center;// 中间
    private TextView txt_title_right;// 右边
    private AbPullListView lv;
    private LifeMainListAdapter lifeMainListAdapter;
    private List<LifeListVO> lifeList,lifeList2;
    /**
     * Read once from JgyxApp.getLocation, with element 0 taken as longitude and element 1 as
     * latitude.
     */
    private float lng,lat;
    private RefreshVO refreshVO;
    /**
     * 0 for an initial load or pull refresh, where the result replaces the rows; 1 for load-more,
     * where it appends them.
     */
    private int refreshTag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.life_main_list);
        refreshVO = new RefreshVO();
        txt_title_left=(TextView)findViewById(R.id.txt_title_left);
        txt_title_left.setBackgroundResource(R.drawable.img_back);
        txt_title_left.setText("返回");
        txt_title_left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        txt_title_center = (TextView) findViewById(R.id.txt_title_center);
        txt_title_center.setText("商家列表");

        txt_title_right = (TextView)findViewById(R.id.txt_title_right);

        lv = (AbPullListView) findViewById(R.id.lv);
        lifeList = new ArrayList<LifeListVO>();
        lifeList2 = new ArrayList<LifeListVO>();
        // The adapter is bound to lifeList2 from the start, so rows appear as soon as that list is
        // filled and the adapter is notified.
        lifeMainListAdapter=new LifeMainListAdapter(lifeList2, LifeMainListActivity.this);
        lv.setAdapter(lifeMainListAdapter);
        float[] location = JgyxApp.getLocation(getApplicationContext());
        lng = location[0];
        lat = location[1];
        lv.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                refreshTag = 0;
                // Pull down resets the page state, which brings the request branch in getData back
                // into play.
                refreshVO.resetPage();
                getData();
            }

            @Override
            public void onLoadMore() {
                refreshTag = 1;
                // Advancing the page moves getMaxNum off 1, so the next fetch posts an empty list.
                refreshVO.nextPage();
                getData();
            }
        });
        getData();
    }

    private void getData(){
        showProgressDialog("请稍后...");
         new Thread(new Runnable() {
            public void run() {
                try{
                    //商家接口不分页，第一页就是全部商家：再往后没有更多
                    lifeList = refreshVO.getMaxNum() == 1 ? ThreadKsoapRequest.GetLifeList(lat, lng) : new ArrayList<LifeListVO>();
                    Message msg=new Message();
                    msg.what=0;
                    msg.obj=lifeList;
                    handler.sendMessage(msg);

                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The dialog is removed before the list is inspected, so it also closes when
                    // the result is empty.
                    removeProgressDialog();
                    if (refreshTag == 0)
                        lv.stopRefresh();
                    else if (refreshTag == 1)
                        lv.stopLoadMore();
                    lifeList = (List<LifeListVO>) msg.obj;
                    // An empty page, such as the one load-more produces, keeps the rows already
                    // shown.
                    if (lifeList != null && lifeList.size() > 0) {
                        if (refreshTag == 0) {
                            lifeList2.clear();
                            lifeList2.addAll(lifeList);
                        }else
                            lifeList2.addAll(lifeList);
                        lifeMainListAdapter.changeList(lifeList2);
                        lifeMainListAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
