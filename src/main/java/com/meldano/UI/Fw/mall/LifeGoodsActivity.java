/*
 * Shows a pull-to-refresh list of life goods for the category id passed in the "text" extra, and
 * opens a detail screen for a tapped item. Each load runs a SOAP request on a new thread and posts
 * the result to the handler. The handler stops the refresh or load-more indicator and either
 * replaces or extends the shown list, depending on refreshTag. Two header buttons switch the mode
 * field ifnew between the default listing and the newest listing; a mode switch or a pull refresh
 * resets paging, while load-more advances it. The shared refreshVO carries the page state into
 * each request.
 */
package com.meldano.UI.Fw.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.AbRefresh.AbOnListViewListener;
import com.meldano.UI.view.AbRefresh.AbPullListView;
import com.meldano.UI.view.BaseActivity;
import com.meldano.UI.view.adapter.LifeGoodsAdapter;
import com.meldano.VO.LifeGoodsVO;
import com.meldano.VO.RefreshVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.FwKsoapRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 生活商品列表
 */
public class LifeGoodsActivity extends BaseActivity {

    private TextView txt_title_left;// 左边
    private TextView txt_title_center;// 中间
    private TextView txt_title_right;// 右边
    private AbPullListView lv;
    private LifeGoodsAdapter lifeGoodsAdapter;
    /**
     * goodsVOs holds the page fetched last; goodsVOs2 accumulates the pages shown and is the list
     * handed to the adapter after each non-empty result.
     */
    private List<LifeGoodsVO> goodsVOs,goodsVOs2;
    private int AppUserID;
    private RefreshVO refreshVO;
    private TextView init,mostnew;
    /**
     * 0 means the pending result replaces the list and ends a pull refresh; 1 means it is appended
     * and ends a load-more. It is set before each request and read when that request's result
     * arrives.
     */
    private int refreshTag = 0;
    private int ifnew = 0;//进入页面显示类型：0为初始显示，1为最新显示
    /**
     * Category id read from the launching intent's "text" extra on each request, 0 when the extra
     * is absent.
     */
    private int textId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.life_goods);
        refreshVO = new RefreshVO();
        txt_title_left = (TextView)findViewById(R.id.txt_title_left);
        txt_title_left.setBackgroundResource(R.drawable.img_back);
        txt_title_left.setText("返回");
        txt_title_left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        txt_title_center = (TextView) findViewById(R.id.txt_title_center);
        txt_title_center.setText("商品列表");

        txt_title_right = (TextView)findViewById(R.id.txt_title_right);

        lv = (AbPullListView) findViewById(R.id.lv);
        goodsVOs = new ArrayList<LifeGoodsVO>();
        goodsVOs2 = new ArrayList<LifeGoodsVO>();
        // The first load starts before the adapter exists, but its result is handled on the main
        // thread only after onCreate returns, by which time the adapter is set.
        dataRequest(ifnew);
        mostnew();
        Clickinit(ifnew);
        lifeGoodsAdapter = new LifeGoodsAdapter(goodsVOs, this);
        startProgressDialog();
        lv.setAdapter(lifeGoodsAdapter);
        lv.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {
                // Pull down: go back to the first page and replace the list.
                refreshTag = 0;
                refreshVO.resetPage();
                dataRequest(ifnew);
            }

            @Override
            public void onLoadMore() {
                // Pull up: advance the page and append, so with 10 items shown and 10 more
                // returned, goodsVOs2 grows to 20.
                refreshTag = 1;
                refreshVO.nextPage();
                dataRequest(ifnew);
            }
        });
        lv.setOnItemClickListener(clickItem);
    }

    public void Clickinit(int ifnew2) {
        init = (TextView) findViewById(R.id.init);
        init.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Switches to the default listing and reloads from the first page, so the other
                // mode's items are replaced rather than appended to.
                ifnew = 0;
                refreshTag = 0;
                refreshVO.resetPage();
                dataRequest(ifnew);
            }
        });
    }

    public void mostnew() {
        mostnew = (TextView) findViewById(R.id.mostnew);
        mostnew.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Same reset as the default button, but for the newest listing.
                ifnew = 1;
                refreshTag = 0;
                refreshVO.resetPage();
                dataRequest(ifnew);
            }
        });
    }


    /**
     * The branch is chosen by the argument, which shadows the field; callers pass the field's
     * current value.
     */
    public void dataRequest(int ifnew) {
        new Thread(new Runnable() {
            public void run() {
                // The login info and the intent extra are reread on every request, on the worker
                // thread.
                AppUserID = JgyxApp.getLoginInfo(LifeGoodsActivity.this).getAppUserId();
                Intent intent=getIntent();
                textId=intent.getIntExtra("text", 0);
                try {
                    if (ifnew == 0) {
                        goodsVOs = FwKsoapRequest.zhGetListByPage(textId, AppUserID, refreshVO);//进入页面的显示
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = goodsVOs;
                        handler.sendMessage(msg);
                    } else if (1 == ifnew) {
                        goodsVOs = FwKsoapRequest.NewLifeSearch(textId, refreshVO);//最新添加的显示
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = goodsVOs;
                        handler.sendMessage(msg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(1);
                }
            }
        }).start();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    stopProgressDialog();
                    if (refreshTag == 0)
                        lv.stopRefresh();
                    else if (refreshTag == 1)
                        lv.stopLoadMore();
                    // A null or empty page leaves the current list untouched, so loading past the
                    // last page only stops the indicator.
                    goodsVOs = (List<LifeGoodsVO>) msg.obj;//进入页面的集合显示
                    if (goodsVOs != null && goodsVOs.size() > 0) {
                        if (refreshTag == 0) {
                            goodsVOs2.clear();
                            goodsVOs2.addAll(goodsVOs);
                        } else{
                            goodsVOs2.addAll(goodsVOs);
                        }
                        lifeGoodsAdapter.changeList(goodsVOs2);
                        lifeGoodsAdapter.notifyDataSetChanged();
                    }

                    break;
                case 1://加载失败
                    stopProgressDialog();
                    if (refreshTag == 0)
                        lv.stopRefresh();
                    else if (refreshTag == 1)
                        lv.stopLoadMore();
                    showToast("加载失败，请检查网络！");
                    break;
                default:
                    break;
            }
        }
    };
    // 每条商品 点击事件
    AdapterView.OnItemClickListener clickItem = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent,
                                android.view.View view, int position, long id) {
            // The row object comes from the adapter through the list view; its life id is sent as
            // the "hdId" extra that the detail screen reads.
            LifeGoodsVO lVO = (LifeGoodsVO) parent
                    .getItemAtPosition(position);
            int hdId = lVO.getJzfLifeId();
            Intent intent = new Intent(LifeGoodsActivity.this,
                    LifeGoodsDetailsActivity.class);
            intent.putExtra("hdId", hdId);
            startActivity(intent);
        }
    };
}
