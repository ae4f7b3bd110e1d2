/*
 * Shows one life good's details for the id received in the "hdId" extra, and lets the user book it
 * or go to payment. onCreate starts a background fetch of the details and wires the buttons; the
 * booking button runs its request on its own thread. Both threads report to one handler by message
 * code: 0 stores the first returned detail and fills the text views, 1 shows a toast for the
 * booking state, and 2 reports a failed or empty load. The buy button reads the stored detail, so
 * it does nothing until code 0 has been handled.
 */
package com.meldano.UI.Fw.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.AbSlidingPlayView;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.FileImageManyVO;
import com.meldano.VO.LifeDetailsVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.ksoaprequest.FwKsoapRequest;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 生活商品详情 显示
 */

public class LifeGoodsDetailsActivity extends BaseActivity {

    private TextView Price;//现价
    private TextView volume; //销量 (已售数量)
    private TextView CityName;
    private TextView txt_title_left;// 左边
    private TextView txt_title_center;// 中间
    private TextView txt_title_right;// 右边
    private TextView LifeName;//标题
    private TextView TruePrice;//原价
    private TextView product_img;
    private int AppUserID;
    private int id;
    public LayoutInflater mInflater;
    private List<FileImageManyVO> listBanner;
    /**
     * Set only when the details arrive and null until then, which the buy button checks.
     */
    private LifeDetailsVO lifeDetailsVO;
    private LinearLayout yuyue, tianjia;//tianjia：添加购物车
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.life_goods_detailed);
        LinearLayout buyButton = (LinearLayout) findViewById(R.id.BuyGoods);//购买按钮
        txt_title_left= (TextView) findViewById(R.id.txt_title_left);
        txt_title_left.setBackgroundResource(R.drawable.img_back);
        txt_title_left.setText("返回");
        txt_title_left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        txt_title_center = (TextView) findViewById(R.id.txt_title_center);
        txt_title_center.setText("商品详情");
        txt_title_right = (TextView)findViewById(R.id.txt_title_right);

        LinearLayout fuwu,shangpin,chanpin,leiji;
        Intent intent=getIntent();
        // Defaults to 0 when the extra is missing; the same id is used both for the detail fetch
        // and for booking.
        id=intent.getIntExtra("hdId", 0);
        yuyue = (LinearLayout) findViewById(R.id.yuyue);
        yuyue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The user id is read on the main thread at click time, before the booking thread
                // starts.
                AppUserID = JgyxApp.getLoginInfo(LifeGoodsDetailsActivity.this).getAppUserId();
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Message msg = new Message();
                            msg.what = 1;
                            // The result is an Integer state code, unboxed in the handler's case
                            // 1. On an IOException or parse error nothing is posted, so no toast
                            // appears.
                            msg.obj = FwKsoapRequest.AddBookingOrder(AppUserID, id);
                            handler.sendMessage(msg);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });

        new Thread(new Runnable() {
            public void run() {
                try {
                    // The list is posted whole; case 0 reads only its first element, so any
                    // further entries are ignored.
                    List<LifeDetailsVO> list = FwKsoapRequest.GetLifeGoodsBasicInfo(id);
                    Message msg = new Message();
                    msg.what = list.isEmpty() ? 2 : 0;//没有这件商品时同加载失败
                    msg.obj = list;
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(2);
                }
            }
        }).start();

        buyButton.setOnClickListener(new View.OnClickListener(){//购买商品 点击事件
            public void onClick(View v) {
                if (lifeDetailsVO == null) {//详情还没有加载到
                    return;
                }
                Toast.makeText(LifeGoodsDetailsActivity.this.getApplicationContext(), "进入支付页面", Toast.LENGTH_LONG).show();
                Intent intent=new Intent(LifeGoodsDetailsActivity.this, LifePayActivity.class);
                // Only the current price goes to payment, under the "chargemoney" key.
                intent.putExtra("chargemoney", lifeDetailsVO.getPrice());//商品价格
                startActivity(intent);
            }});

        fuwu = (LinearLayout) findViewById(R.id.fuwu);
        shangpin = (LinearLayout) findViewById(R.id.shangpin);
        chanpin = (LinearLayout) findViewById(R.id.chanpin);
        leiji = (LinearLayout) findViewById(R.id.leiji);
        fuwu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://商品详情
                    // Reached only for a non-empty list, because the fetch thread sends code 2 for
                    // an empty one.
                    lifeDetailsVO = ((List<LifeDetailsVO>) msg.obj).get(0);
                    playImage();
                    LifeName=(TextView) findViewById(R.id.LifeName);
                    LifeName.setText(lifeDetailsVO.getLifeName());

                    CityName=(TextView) findViewById(R.id.CityName);
                    CityName.setText(lifeDetailsVO.getCityName());

                    volume=(TextView) findViewById(R.id.volume);
                    volume.setText("销量 : "+lifeDetailsVO.getVolume());

                    Price=(TextView) findViewById(R.id.Price);
                    Price.setTextSize(20);
                    // Both prices are shown as a literal "$" followed by the value's default
                    // string form.
                    Price.setText("$"+lifeDetailsVO.getPrice());

                    TruePrice=(TextView) findViewById(R.id.TruePrice);//原价
                    TruePrice.setText("$"+lifeDetailsVO.getTruePrice());
                    break;
                case 1://预约结果
                    // State 1 is success, 0 an existing booking and 2 an unknown error; any other
                    // value shows nothing.
                    int state = (Integer) msg.obj;
                    if (1 == state) {
                        Toast.makeText(LifeGoodsDetailsActivity.this.getApplicationContext(), "预约成功!", Toast.LENGTH_LONG).show();
                    } else if (state == 0) {
                        Toast.makeText(LifeGoodsDetailsActivity.this.getApplicationContext(), "已经预约,请不要重复预约!", Toast.LENGTH_SHORT).show();
                    } else if (2 == state) {
                        Toast.makeText(LifeGoodsDetailsActivity.this.getApplicationContext(), "未知错误!", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 2://详情加载失败
                    // Covers both a network or parse failure and an empty result.
                    showToast("加载失败，请检查网络！");
                    break;
                default:
                    break;
            }
        }
    };

    private AbSlidingPlayView mSlidingPlayView = null;
    public void playImage(){
    }
}
