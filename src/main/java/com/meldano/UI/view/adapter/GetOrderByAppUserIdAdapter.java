/*
 * Lists the user's orders in item_myorder rows and lets each row delete its order. A tap on a
 * row's delete text starts a background thread. That thread calls MainKsoapRequest.DeleteOrder
 * with the order id and posts the returned state and the row position to the adapter's Handler.
 * The Handler runs on the Looper it was created with, shows a toast, and for state 1 removes that
 * position from the list and refreshes. Network and parse errors are only printed, so no toast
 * appears for them.
 */
package com.meldano.UI.view.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.GetOrderByAppUserIdVO;
import com.meldano.util.httputil.AbImageDownloader;
import com.meldano.util.ksoaprequest.MainKsoapRequest;

import java.io.IOException;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;
import com.meldano.global.JgyxApp;

public class GetOrderByAppUserIdAdapter extends BaseAdapter {
	private Context context;
	private List<GetOrderByAppUserIdVO> list;
	private AbImageDownloader mAbImageDownloader = null;
	private Interface event;

	/**
	 * Must be called on a thread that has a Looper, usually the main thread, because the handler
	 * field is created along with the adapter.
	 */
	public GetOrderByAppUserIdAdapter(List<GetOrderByAppUserIdVO> list, Context context) {
		mAbImageDownloader = new AbImageDownloader(context);
		mAbImageDownloader.setType(2);
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertview, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		if (convertview == null) {
			convertview = inflater.inflate(R.layout.item_myorder, null);

		}
		// 图标
		ImageView img_icon = (ImageView) convertview.findViewById(R.id.img_icon);

		mAbImageDownloader.display(img_icon, JgyxApp.URL_SERVICE + list.get(position).getCompanyURL());

		// 公司名称
		TextView txt_companyname = (TextView) convertview.findViewById(R.id.txt_companyname);
		txt_companyname.setText(list.get(position).getCompanyName());

		// 支付类别
		TextView txt_paycatgory = (TextView) convertview.findViewById(R.id.txt_paycatgory);
		// The order type is shown as its raw value; appending "" makes it text rather than a
		// resource id.
		txt_paycatgory.setText(list.get(position).getOrderType() + "");

		// 状态
		TextView txt_state = (TextView) convertview.findViewById(R.id.txt_state);
		int orderState = list.get(position).getOrderState();
		// States 1 to 3 map to success, failure and deleted.
		if (orderState == 1) {
			txt_state.setText("成功");
		} else if (orderState == 2) {
			txt_state.setText("失败");
		} else if (orderState == 3) {
			txt_state.setText("删除");
		}
		// 时间
		TextView txt_timepay = (TextView) convertview.findViewById(R.id.txt_timepay);
		txt_timepay.setText(list.get(position).getOrderDate());
		
		//删除订单
		TextView txt_del=(TextView) convertview.findViewById(R.id.txt_del);
		txt_del.setText("删除订单");
		txt_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				//删除订单
						new Thread(new Runnable() {
							
							@Override
							public void run() {
								try {
									int state=MainKsoapRequest.DeleteOrder(list.get(position).getAppOrderInfoId());
									Message msg=new Message();
									msg.what=0;
									msg.obj=state;
									// The position captured at bind time travels in arg1, so the
									// handler knows which entry to remove.
									msg.arg1=position;
									handler.sendMessage(msg);
								} catch (IOException e) {
									// On either exception no message is sent, so the row stays and
									// the user sees nothing.
									e.printStackTrace();
								} catch (XmlPullParserException e) {
									e.printStackTrace();
								}
							}
						}).start();
						
			}
		});

		return convertview;
	}

	public void changeList(List<GetOrderByAppUserIdVO> list) {
		this.list = list;
	}

	public interface Interface {
		void clickIcon(int appUserId);
	}
	/**
	 * Created when the adapter is constructed and bound to that thread's Looper, so handleMessage
	 * runs there and may touch the list and the views.
	 */
	private Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				int state = (Integer) msg.obj;
				int position=msg.arg1;
				// Only a state of 1 from DeleteOrder counts as deleted; any other value is
				// reported as a failure.
				if (state==1) {
					Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
					list.remove(position);
					// Redraws the list after the removal so the deleted row disappears.
					notifyDataSetChanged();
				
				}else {
					Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
				}
				break;

			default:
				break;
			}
		}
		
	};
}
