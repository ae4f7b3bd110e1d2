/*
 * Sells a fixed-price phone top-up, paid through Alipay and tied to an activity id. The user types
 * a number, picks one of three amounts and taps the charge button. A background SOAP call records
 * participation and posts an int state as message 1. State 1 builds and signs an order and runs
 * PayTask on its own thread, whose raw result returns as message 0. A "9000" status then starts
 * two threads: one performs the top-up, the other registers the user for the activity. Each step
 * reads chargemoney and the number field afresh, so both hold whatever was last selected or typed.
 */
package com.meldano.UI.Fw;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.alipay.GetOrderInfo;
import com.meldano.alipay.OrderInfoVO;
import com.meldano.alipay.PayResult;
import com.meldano.global.JgyxApp;
import com.meldano.util.AbStrUtil;
import com.meldano.util.ksoaprequest.FwKsoapRequest;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.xmlpull.v1.XmlPullParserException;

/**
 * 充值页
 */
public class ChargeDetailActivity extends BaseActivity {
    private TextView txt_title_left;
    private TextView txt_title_center;
    private TextView txt_title_right;
    private TextView txt_money, txt_100, txt_50, txt_30, txt_charge;
    private EditText edx_phonenumber;
    /**
     * Stays "" until an amount button is tapped; both the charge button and the handler refuse to
     * build an order while it is empty.
     */
    private String chargemoney = "";
    private float ZheKou = 0.95f;
    private String phonenumber = "";
    private OrderInfoVO orderInfoVO;
    private GetOrderInfo getOrderInfo;
    private String orderInfo;
    /**
     * Activity id from the Intent extra "hdid", 0 when absent. It is sent with the applicant
     * registration after a successful payment.
     */
    private int hdid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailcharge);
        hdid = this.getIntent().getIntExtra("hdid", 0);
        orderInfoVO = new OrderInfoVO();
        getOrderInfo = new GetOrderInfo();
        txt_title_left = (TextView) findViewById(R.id.txt_title_left);
        txt_title_left.setBackgroundResource(R.drawable.img_back);
        txt_title_left.setText("返回");
        txt_title_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ChargeDetailActivity.this.finish();
            }
        });

        txt_title_center = (TextView) findViewById(R.id.txt_title_center);
        txt_title_center.setText("充值");
        txt_title_right = (TextView) findViewById(R.id.txt_title_right);
        txt_money = (TextView) findViewById(R.id.txt_money);
        edx_phonenumber = (EditText) findViewById(R.id.edx_phonenumber);
        txt_30 = (TextView) findViewById(R.id.txt_30);
        txt_30.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // An amount can be picked only once the number field holds some text; the number's
                // format is checked later, at the charge button.
                if (!"".equals(edx_phonenumber.getText().toString().trim()) && edx_phonenumber.getText().toString().trim() != null) {
                    // The payable price is a fixed string, here 25.5. It later becomes the order
                    // price, the participation amount and the top-up amount.
                    chargemoney = "25.5";
                    txt_money.setText(chargemoney + "元");
                    // Each button highlights itself and resets the other two to white background
                    // and dark text, so only one amount looks selected at a time.
                    txt_30.setBackgroundResource(R.color.phone_bule);
                    txt_30.setTextColor(getResources().getColor(R.color.baise));
                    txt_50.setBackgroundResource(R.color.baise);
                    txt_50.setTextColor(getResources().getColor(R.color.phone_heise));
                    txt_100.setBackgroundResource(R.color.baise);
                    txt_100.setTextColor(getResources().getColor(R.color.phone_heise));
                } else {
                    Toast.makeText(getApplicationContext(), "请先输入手机号", Toast.LENGTH_LONG).show();
                }
            }
        });
        txt_50 = (TextView) findViewById(R.id.txt_50);
        txt_50.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!"".equals(edx_phonenumber.getText().toString().trim()) && edx_phonenumber.getText().toString().trim() != null) {
                    // Same pattern as the first button, with 42.5 as the price.
                    chargemoney = "42.5";
                    txt_money.setText(chargemoney + "元");
                    txt_30.setBackgroundResource(R.color.baise);
                    txt_30.setTextColor(getResources().getColor(R.color.phone_heise));
                    txt_50.setBackgroundResource(R.color.phone_bule);
                    txt_50.setTextColor(getResources().getColor(R.color.baise));
                    txt_100.setBackgroundResource(R.color.baise);
                    txt_100.setTextColor(getResources().getColor(R.color.phone_heise));

                } else {
                    Toast.makeText(getApplicationContext(), "请先输入手机号", Toast.LENGTH_LONG).show();
                }
            }
        });
        txt_100 = (TextView) findViewById(R.id.txt_100);
        txt_100.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!"".equals(edx_phonenumber.getText().toString().trim()) && edx_phonenumber.getText().toString().trim() != null) {
                    // Same pattern again, with 85.0 as the price.
                    chargemoney = "85.0";
                    txt_money.setText(chargemoney + "元");
                    txt_30.setBackgroundResource(R.color.baise);
                    txt_30.setTextColor(getResources().getColor(R.color.phone_heise));
                    txt_50.setBackgroundResource(R.color.baise);
                    txt_50.setTextColor(getResources().getColor(R.color.phone_heise));
                    txt_100.setBackgroundResource(R.color.phone_bule);
                    txt_100.setTextColor(getResources().getColor(R.color.baise));
                } else {
                    Toast.makeText(getApplicationContext(), "请先输入手机号", Toast.LENGTH_LONG).show();
                }
            }
        });

        txt_charge = (TextView) findViewById(R.id.txt_charge);
        txt_charge.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                //先检查号码和金额，再记下参与
                if (!AbStrUtil.isMobileNo(edx_phonenumber.getText().toString().trim())) {
                    showToast("请输入正确的手机号码！");
                    return;
                }
                // An amount is required even with a valid number, because chargemoney is only set
                // by the three amount buttons.
                if (chargemoney.equals("")) {
                    showToast("请选择充值金额！");
                    return;
                }
                Toast.makeText(getApplicationContext(), "进入支付请等待....", Toast.LENGTH_LONG).show();

                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // The server reply is an int state passed on as message 1. The handler
                            // maps 1 to starting the payment and 0, 2, 3 and 4 to error toasts.
                            int state = FwKsoapRequest.InsertActivityUser(JgyxApp.takeAppUserId(getApplicationContext()),
                                    chargemoney);
                            Message msg = new Message();
                            msg.obj = state;
                            msg.what = 1;
                            handler.sendMessage(msg);

                        } catch (IOException e) {
                            // On an IO or XML error nothing is posted, so the user sees only the
                            // earlier waiting toast.
                            e.printStackTrace();
                        } catch (XmlPullParserException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        txt_money.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


            }
        });
    }

    /**
     * Single dispatch point for the flow: what 1 carries a state code and what 0 carries the
     * Alipay result string. Built as a field initializer, it runs on the main thread, so the
     * toasts and view reads in it happen on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    String resultStatus;
                    // PayResult splits the raw string returned by PayTask.pay into a status and a
                    // result field.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(ChargeDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // The top-up starts only after a 9000 status. It sends the number
                        // currently in the field and the selected chargemoney.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                // Only a reply of 9 posts a message. Any other reply posts
                                // nothing, and the screen stays on the success toast.
                                try {
                                    // 充值答 9 或请求出错都是充值失败，用 1 的失败提示告诉用户
                                    if (FwKsoapRequest.Phonerecharge(edx_phonenumber.getText().toString().trim(), chargemoney) == 9) {
                                        handler.sendMessage(handler.obtainMessage(1, 0));
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    handler.sendMessage(handler.obtainMessage(1, 0));
                                } catch (XmlPullParserException e) {
                                    e.printStackTrace();
                                    handler.sendMessage(handler.obtainMessage(1, 0));
                                }
                            }
                        }).start();
                        // Runs in parallel with the top-up thread, so the two requests can finish
                        // in either order. Its state is posted as message 3.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    int state = MainKsoapRequest.AddAppActivityApplicants(JgyxApp.takeAppUserId(ChargeDetailActivity.this), hdid);
                                    Message msg = new Message();
                                    msg.what = 3;
                                    msg.obj = state;
                                    handler.sendMessage(msg);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (XmlPullParserException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // 8000 is only a pending status, so neither the top-up nor the
                            // registration is started.
                            Toast.makeText(ChargeDetailActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(ChargeDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }

                    break;
                case 1:
                    // Unboxes the Integer posted either by the participation request or by the
                    // top-up thread; the top-up failure path always sends 0.
                    final int state = (Integer) msg.obj;
                    if (state == 1) {
                        // The number and amount are checked again because the field can still be
                        // edited while the participation request is running.
                        if (AbStrUtil.isMobileNo(edx_phonenumber.getText().toString().trim())) {
                            if (chargemoney.equals("")) {
                                showToast("请选择充值金额！");
                            } else {
                                // Subject and body are fixed texts; only the price changes with
                                // the selected button.
                                orderInfoVO.setPrice(chargemoney);
                                orderInfoVO.setSubject("红包");
                                orderInfoVO.setBody("付100顶一千");
                                // getOrderInfo builds the unsigned parameter string and sign signs
                                // exactly that string, so the text must not change between these
                                // two calls.
                                String orderInfo = getOrderInfo.getOrderInfo(orderInfoVO.getSubject(), orderInfoVO.getBody(), orderInfoVO.getPrice());
                                String sign = getOrderInfo.sign(orderInfo);
                                try {
                                    /**
                                     * 仅需对sign做URL编码
                                     */
                                    sign = URLEncoder.encode(sign, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    // Java guarantees UTF-8 support, so this branch is not reached
                                    // in practice. If it were, the raw signature would be used.
                                    e.printStackTrace();
                                }
                                /**
                                 * 完整的符合支付宝参数要求的订单信息
                                 */
                                final String payInfo = orderInfo + "&sign=\"" + sign + "\"" + "&"
                                        + getOrderInfo.getSignType();

                                // The payload is the order text, then sign in double quotes, then
                                // the sign type. For order text A and signature S it reads
                                // A&sign="S"& followed by the sign type.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // 构造PayTask 对象
                                        PayTask alipay = new PayTask(ChargeDetailActivity.this);
                                        // 调用支付接口，获取支付结果
                                        String result = alipay.pay(payInfo);
                                        // PayTask.pay blocks until the Alipay flow ends, which is
                                        // why it runs on its own thread. Its result string returns
                                        // as message 0.
                                        Message msg = new Message();
                                        msg.what = 0;
                                        msg.obj = result;
                                        handler.sendMessage(msg);
                                    }
                                };

                                // 必须异步调用
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }
                        } else {
                            showToast("请输入正确的手机号码！");
                        }
                    } else if (state == 0) {
                        // State 0 also comes from the top-up thread after a paid order fails, so
                        // this toast covers both cases.
                        showToast("充值失败，请稍后重试！");
                    } else if (state == 2) {
                        showToast("系统错误，请稍后重试！");
                    } else if (state == 3) {
                        showToast("今天参与活动人数已达上限");
                    } else if (state == 4) {
                        // A state outside 0 to 4 falls through without any message.
                        showToast("您已经参与过，不能重复参与！");
                    }
                    break;
            }
        }

        ;
    };

}
