/*
 * Shows the signed-in user's profile page. The layout's rows each open a separate activity, and
 * every time the fragment resumes it reloads the user's home-page data on a background thread.
 * Worker threads never touch views; they post a result code to `handler`, which runs on the thread
 * that created the fragment. There it updates the name, community, points text and photo, or shows
 * a failure toast. `startProgressDialog` and `stopProgressDialog` bracket each load and share the
 * `progressDialog` field.
 */
package com.meldano.UI.main;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.HandHousingWebActivity;
import com.meldano.UI.my.MyAppartActivity;
import com.meldano.UI.my.MyDataActivity;
import com.meldano.UI.my.MyOrderActivity;
import com.meldano.UI.my.MyYuEActivity;
import com.meldano.UI.my.PersonDetailActivity;
import com.meldano.UI.my.SettingActivity;
import com.meldano.VO.QueryUserHomePageVO;
import com.meldano.global.JgyxApp;
import com.meldano.util.CustomProgressDialog;
import com.meldano.util.httputil.AbImageDownloader;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

@SuppressLint("NewApi") public class FragmentMy extends Fragment {
	private ImageView img_personalphoto;
	private TextView txt_title_center,txt_title_left,txt_title_right;
	private TextView txt_name;
	private TextView txt_detailaddress,txt_buuld;
	private LinearLayout ll_jfdh,ll_myyh,ll_appartact,ll_mymoney,ll_myorder,ll_set,ll_grxq;
	private ProgressDialog dialog;
	private QueryUserHomePageVO queryUserHomePageVO;
	/**
	 * Non-null only while a loading dialog exists; `stopProgressDialog` dismisses it and resets it
	 * to null so the next start builds a fresh one.
	 */
	private CustomProgressDialog progressDialog = null;
	private AbImageDownloader mAbImageDownloader = null;
	/**
	 * Community id copied from the last successful home-page load; stays 0 until one arrives and
	 * is not reset on failure.
	 */
	private int buildID=0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_my, null);
		
		img_personalphoto=(ImageView)view.findViewById(R.id.img_personalphoto);
		mAbImageDownloader = new AbImageDownloader(this.getActivity());
		mAbImageDownloader.setType(2);//设置显示图片类型
		queryUserHomePageVO=new QueryUserHomePageVO();
		
		// Each clickable row only starts one activity with no extras, so any data those screens
		// need must come from elsewhere.
		ll_grxq=(LinearLayout)view.findViewById(R.id.ll_grxq);
		ll_grxq.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),PersonDetailActivity.class);
				startActivity(intent);
			}
		});
		txt_title_center=(TextView)view.findViewById(R.id.txt_title_center);
		txt_title_center.setText("我的");
		txt_name=(TextView)view.findViewById(R.id.txt_name);
		txt_detailaddress=(TextView)view.findViewById(R.id.txt_detailaddress);
		txt_buuld=(TextView)view.findViewById(R.id.txt_buuld);
		ll_jfdh=(LinearLayout)view.findViewById(R.id.ll_jfdh);
		ll_jfdh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),HandHousingWebActivity.class);
				startActivity(intent);
			}
		});
		ll_myyh=(LinearLayout)view.findViewById(R.id.ll_myyh);
		ll_myyh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),MyDataActivity.class);
				startActivity(intent);
			}
		});
		ll_appartact=(LinearLayout)view.findViewById(R.id.ll_appartact);
		ll_appartact.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent=new Intent(getActivity(),MyAppartActivity.class);
				startActivity(intent);
			}
		});
     	ll_mymoney=(LinearLayout)view.findViewById(R.id.ll_mymoney);
     	ll_mymoney.setOnClickListener(new View.OnClickListener() {
					
			@Override
			public void onClick(View v) {
			
				Intent intent=new Intent(getActivity(),MyYuEActivity.class);
				startActivity(intent);
			}
		});
     	ll_myorder=(LinearLayout)view.findViewById(R.id.ll_myorder);
     	ll_myorder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),MyOrderActivity.class);
				startActivity(intent);
			}
		});
     	ll_set=(LinearLayout)view.findViewById(R.id.ll_set);
     	ll_set.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				Intent intent=new Intent(getActivity(),SettingActivity.class);
				startActivity(intent);
			}
		});
	
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not just the first, so returning from any of the opened activities
		// triggers a fresh profile load.
		final int userId=JgyxApp.takeAppUserId(getActivity());
	    dialog = new ProgressDialog(getActivity());
		dialog.setTitle("请稍后");
		startProgressDialog();
		// The SOAP request must not run on the UI thread; the thread reports back through
		// `handler` with what=0 carrying the result or what=2 on an I/O or XML parsing error.
		new Thread(new Runnable() {
			public void run() {
				try {
					queryUserHomePageVO=MainKsoapRequest.QueryUserHomePage(userId);
					Message msg=new Message();
					msg.what=0;
					msg.obj=queryUserHomePageVO;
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
	}
	/**
	 * Fetches the user's signature in the background and posts it as what=1; on I/O or parse
	 * errors it only prints the stack trace and posts nothing, so the current text stays
	 * unchanged.
	 */
	public void getUserSig(){
		new Thread(new Runnable() {
			@Override
			public void run() {
                try {
                	String sign=MainKsoapRequest.QueryUserSignature(JgyxApp.takeAppUserId(getActivity()));
					Message msg=new Message();
					msg.what=1;
					msg.obj=sign;
					handler.sendMessage(msg);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	/**
	 * A no-argument `Handler` binds to the looper of the creating thread, which is why
	 * `handleMessage` may update views directly.
	 */
	@SuppressLint("HandlerLeak") private Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch(msg.what){
			case 0:
				// The dialog is dismissed before the null check, so a null result still ends the
				// loading state but leaves the views unchanged.
				stopProgressDialog();
				queryUserHomePageVO=(QueryUserHomePageVO)msg.obj;
				if(queryUserHomePageVO!=null){
				 txt_name.setText(queryUserHomePageVO.getNickName());
				 txt_buuld.setText("我的小区："+queryUserHomePageVO.getBuildingName());
				 txt_detailaddress.setText("我的积分："+queryUserHomePageVO.getUserIntegral());
				 // The logo value is appended straight to the service base URL, so the server is
				 // expected to return a path relative to that base, e.g. base + "/img/a.png".
				 mAbImageDownloader.display(img_personalphoto, JgyxApp.URL_SERVICE+queryUserHomePageVO.getUserLogo());
				 buildID=queryUserHomePageVO.getAppBuildingId();
				}
				break;
			case 2://加载失败
				stopProgressDialog();
				Toast.makeText(txt_name.getContext(), "加载失败，请检查网络！", Toast.LENGTH_SHORT).show();
				break;
			case 1:
				String sign=(String)msg.obj;
				// An empty or null signature is ignored, so the points text set by a home-page
				// load stays in place.
				if(sign!=null&&!"".equals(sign))
					txt_detailaddress.setText(sign);
				break;
			}
			
		};
	};
    public void startProgressDialog(){
	    	// Lazily creates the dialog once; repeated starts without a stop reuse and re-show the
	    	// same instance.
	    	if (progressDialog == null){
    	        progressDialog = CustomProgressDialog.createDialog(getActivity());
	            progressDialog.setMessage("正在加载中...");
                // Tapping outside the dialog cannot cancel it, so only `stopProgressDialog` (on
                // what=0 or what=2) removes it.
                progressDialog.setCanceledOnTouchOutside(false); 
                
	        }
    		progressDialog.show();
    	 
	}
   public void stopProgressDialog(){
        if (progressDialog != null){
               progressDialog.dismiss();
               progressDialog = null;
        }
   }
}
