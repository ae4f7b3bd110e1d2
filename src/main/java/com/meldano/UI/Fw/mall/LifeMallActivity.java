/*
 * Builds a two-level category screen. A worker thread fetches the top-level entries and, for each
 * position 1 to 10, a list of sub-entries, then pads both to fixed sizes with empty value objects.
 * It hands the results to the main thread through a Handler. Message 0 makes setBigClassification
 * fill ten headline labels and images. Message 1 makes setsmallClassification fill eight labels
 * per position and attach listeners that open LifeGoodsActivity with the chosen sub-entry's id.
 * The worker and the handler share headlineList and headlinextLists, and each is fully written and
 * padded before its message is sent.
 */
package com.meldano.UI.Fw.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.UI.view.BaseActivity;
import com.meldano.VO.LifeBigClassificationVO;
import com.meldano.VO.LifeSmallClassificationVO;
import com.meldano.util.httputil.AbImageDownloader;
import com.meldano.util.ksoaprequest.FwKsoapRequest;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;
import com.meldano.global.JgyxApp;

/**
 * Every slot on screen has its own view field and its own block of code rather than an array, so
 * changing the grid means adding fields, layout ids and blocks in both fill methods. The sizes 10
 * and 8 used in those methods must match the padding loops in onCreate.
 */
public class LifeMallActivity extends BaseActivity{

	// 顶部布局控件-中间
	private TextView txt_title_center;
	// 顶部布局控件-左边
	private TextView txt_title_left;
	// 顶部布局控件-右边
	private TextView txt_title_right;
	
	/**
	 * Headline labels for top-level slots 1 to 10. They stay null until setBigClassification looks
	 * them up, so nothing may use them before message 0 has been handled.
	 */
	private TextView life_text1_main;
	private TextView life_text2_main;
	private TextView life_text3_main;
	private TextView life_text4_main;
	private TextView life_text5_main;
	private TextView life_text6_main;
	private TextView life_text7_main;
	private TextView life_text8_main;
	private TextView life_text9_main;
	private TextView life_text10_main;
	
	/**
	 * Sub-entry labels named life_textN_centerM, for slot N and position M. Positions 1 to 6 are
	 * bound to layout views with the same name, while positions 7 and 8 are bound to
	 * life_textN_bottom1 and life_textN_bottom2. They are assigned only in setsmallClassification.
	 */
	private TextView life_text1_center1;
	private TextView life_text1_center2;
	private TextView life_text1_center3;
	private TextView life_text1_center4;
	private TextView life_text1_center5;
	private TextView life_text1_center6;
	private TextView life_text1_center7;
	private TextView life_text1_center8;
	private TextView life_text1_center9;
	private TextView life_text2_center1;
	private TextView life_text2_center2;
	private TextView life_text2_center3;
	private TextView life_text2_center4;
	private TextView life_text2_center5;
	private TextView life_text2_center6;
	private TextView life_text2_center7;
	private TextView life_text2_center8;
	private TextView life_text3_center1;
	private TextView life_text3_center2;
	private TextView life_text3_center3;
	private TextView life_text3_center4;
	private TextView life_text3_center5;
	private TextView life_text3_center6;
	private TextView life_text3_center7;
	private TextView life_text3_center8;
	private TextView life_text4_center1;
	private TextView life_text4_center2;
	private TextView life_text4_center3;
	private TextView life_text4_center4;
	private TextView life_text4_center5;
	private TextView life_text4_center6;
	private TextView life_text4_center7;
	private TextView life_text4_center8;
	private TextView life_text5_center1;
	private TextView life_text5_center2;
	private TextView life_text5_center3;
	private TextView life_text5_center4;
	private TextView life_text5_center5;
	private TextView life_text5_center6;
	private TextView life_text5_center7;
	private TextView life_text5_center8;
	private TextView life_text6_center1;
	private TextView life_text6_center2;
	private TextView life_text6_center3;
	private TextView life_text6_center4;
	private TextView life_text6_center5;
	private TextView life_text6_center6;
	private TextView life_text6_center7;
	private TextView life_text6_center8;
	private TextView life_text7_center1;
	private TextView life_text7_center2;
	private TextView life_text7_center3;
	private TextView life_text7_center4;
	private TextView life_text7_center5;
	private TextView life_text7_center6;
	private TextView life_text7_center7;
	private TextView life_text7_center8;
	private TextView life_text8_center1;
	private TextView life_text8_center2;
	private TextView life_text8_center3;
	private TextView life_text8_center4;
	private TextView life_text8_center5;
	private TextView life_text8_center6;
	private TextView life_text8_center7;
	private TextView life_text8_center8;
	private TextView life_text9_center1;
	private TextView life_text9_center2;
	private TextView life_text9_center3;
	private TextView life_text9_center4;
	private TextView life_text9_center5;
	private TextView life_text9_center6;
	private TextView life_text9_center7;
	private TextView life_text9_center8;
	/**
	 * Slot 10 has the same eight positions as slots 2 to 9, with center7 and center8 holding the
	 * two bottom views.
	 */
	private TextView life_text10_center1;
	private TextView life_text10_center2;
	private TextView life_text10_center3;
	private TextView life_text10_center4;
	private TextView life_text10_center5;
	private TextView life_text10_center6;
	private TextView life_text10_center7;
	private TextView life_text10_center8;
	
	/**
	 * Image views for the ten headline slots, each filled in setBigClassification from the
	 * matching entry of headlineList.
	 */
	private ImageView life_text1_img;
	private ImageView life_text2_img;
	private ImageView life_text3_img;
	private ImageView life_text4_img;
	private ImageView life_text5_img;
	private ImageView life_text6_img;
	private ImageView life_text7_img;
	private ImageView life_text8_img;
	private ImageView life_text9_img;
	private ImageView life_text10_img;
	// 图片的Downloader对象
	private AbImageDownloader mAbImageDownloader = null;
	// 请求线程取到的大分类，和按大分类 Id 存的小分类
	private List<LifeBigClassificationVO> headlineList;
	/**
	 * Keys are the worker's loop counter 1 to 10, not a value read from headlineList, so key N
	 * lines up with headline slot N by position only. Each stored list holds at least eight
	 * entries. The map is written on the worker thread and read on the main thread only after
	 * message 1 arrives.
	 */
	private Map<Integer, List<LifeSmallClassificationVO>> headlinextLists = new HashMap<Integer, List<LifeSmallClassificationVO>>();
	
	/**
	 * Runs on the main thread. It starts the network work and sets up the title bar, but leaves
	 * every category view alone until the handler calls back.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, here or in the two fill methods,
		// since every view field is looked up from it.
		setContentView(R.layout.life_mall_main);

		// The downloader must exist before message 0 is handled, because setBigClassification
		// calls display on it. Creating it before the thread starts ensures that order.
		mAbImageDownloader=new AbImageDownloader(LifeMallActivity.this);
		mAbImageDownloader.setType(2);
		
		/*首页加载-------begin*/
		//配置图片参数
		new Thread(new Runnable() {
			// Runs off the main thread so the blocking FwKsoapRequest calls do not stall the UI.
			// It never touches views itself and reports back only through handler messages.
			public void run() {
				try {
					// Blocking call for the top-level list. Only IOException and
					// XmlPullParserException are caught below. Any other exception, such as one
					// from calling size() on a null result, ends the thread before either message
					// is sent.
					headlineList = FwKsoapRequest.HeadlineList();
					// Padding lets setBigClassification read indexes 0 to 9 without bounds checks.
					// For example, 7 results get 3 empty entries appended at indexes 7, 8 and 9,
					// which fill slots 8 to 10. A list of 10 or more is left as is, and entries
					// past index 9 are never shown. The returned list must accept add for this
					// loop to work.
					while (headlineList.size() < 10) {//不足十个大分类时其余空着
						// Each placeholder is a freshly constructed value object with no other
						// marker, so the screen cannot tell it from a real entry except by its
						// field values.
						headlineList.add(new LifeBigClassificationVO());
					}
					// Sent only after padding, so the handler never sees a list shorter than ten.
					handler.sendEmptyMessage(0);
				} catch (IOException e) {
					// On this failure message 0 is never sent, so the headline labels and images
					// keep their layout defaults. The second try block still runs and may still
					// fill the sub-entries.
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					// Same outcome as the IOException case: no message 0, but the sub-entry
					// requests are still made.
					e.printStackTrace();
				}
				// A separate try block, so a failed headline request does not stop the sub-entry
				// requests. The two phases succeed or fail independently.
				try {
					// Ten requests run in sequence, one per slot. The whole loop must finish
					// before message 1 is sent, so the sub-entry labels appear all at once rather
					// than slot by slot.
					for (int i = 1; i <= 10; i++) {
						// The argument is the loop counter itself, so slot 3 always asks for
						// HeadlinextList(3), whatever the third headline entry holds.
						List<LifeSmallClassificationVO> list = FwKsoapRequest.HeadlinextList(i);
						// Padding to eight lets setsmallClassification read indexes 0 to 7. For
						// example, 3 results get 5 empty entries at indexes 3 to 7, which land on
						// center4 to center6, bottom1 and bottom2. Lists longer than eight are
						// kept whole, and only their first eight entries are shown.
						while (list.size() < 8) {//不足八个小分类时其余空着
							// Each slot's list is padded on its own, so one short slot leaves the
							// other slots' lists unchanged.
							list.add(new LifeSmallClassificationVO());
						}
						// Stored only after padding, so any list found in the map already has at
						// least eight entries.
						headlinextLists.put(i, list);
					}
					// Reached only if all ten requests succeed, so setsmallClassification can call
					// get(1) to get(10) and find every key present.
					handler.sendEmptyMessage(1);
				} catch (IOException e) {
					// A failure on request N leaves keys 1 to N-1 in the map but sends no message
					// 1. As a result no sub-entry label or click listener is set up at all, not
					// even for the slots that loaded.
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					// Same outcome as the IOException case: a partly filled map and no message 1.
					e.printStackTrace();
				}
			}
		}).start();
		/*首页加载-------end*/
		
		// 顶部布局文件
		txt_title_left=(TextView) findViewById(R.id.txt_title_left);
		// The left title view shows a back arrow drawable behind its text.
		txt_title_left.setBackgroundResource(R.drawable.img_back);
		txt_title_left.setText("返回");

		// Finishing is the left title view's only action, which returns to whatever activity
		// started this one.
		txt_title_left.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// The center title is set directly in code, so it shows before any network data arrives.
		txt_title_center = (TextView) findViewById(R.id.txt_title_center);
		txt_title_center.setText("生活商城");

		// Looked up but given no text, background or listener here, so it shows whatever the
		// layout defines.
		txt_title_right = (TextView) findViewById(R.id.txt_title_right);
	
			
	}

	/**
	 * Created with the no-argument constructor while the activity is built on the main thread, so
	 * it binds to the main looper and both fill methods run on the UI thread. Both messages come
	 * from the same worker thread, so message 0 is handled before message 1 when both are sent.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 0 means the headline list is ready, and 1 means all ten sub-entry lists are
			// ready.
			switch (msg.what) {
			case 0:
				// Reads headlineList, which the worker padded to at least ten entries before
				// sending this message.
				setBigClassification();
				break;
			case 1:
				// Reads only headlinextLists, so it works even if message 0 never arrived.
				setsmallClassification();
				break;
			// Other codes are dropped without effect, so any new loading phase needs its own case
			// here.
			default:
				break;
			}
		}
	};
	/**
	 * 显示小分类（请求线程已取到）
	 * */
	public void setsmallClassification(){
			//加载二级分类的数据
			List<LifeSmallClassificationVO>  LifeBigClassification1List = headlinextLists.get(1);
			// The eight get calls cannot go out of bounds, because every list in the map was
			// padded to at least eight. The map lookup above relies on message 1 being sent only
			// after all ten keys were stored.
			LifeSmallClassificationVO LifeBigClassification1Vo1 = LifeBigClassification1List.get(0);
			LifeSmallClassificationVO LifeBigClassification1Vo2 = LifeBigClassification1List.get(1);
			LifeSmallClassificationVO LifeBigClassification1Vo3 = LifeBigClassification1List.get(2);
			LifeSmallClassificationVO LifeBigClassification1Vo4 = LifeBigClassification1List.get(3);
			LifeSmallClassificationVO LifeBigClassification1Vo5 = LifeBigClassification1List.get(4);
			LifeSmallClassificationVO LifeBigClassification1Vo6 = LifeBigClassification1List.get(5);
			LifeSmallClassificationVO LifeBigClassification1Vo7 = LifeBigClassification1List.get(6);
			LifeSmallClassificationVO LifeBigClassification1Vo8 = LifeBigClassification1List.get(7);
			
		
			// Looked up here rather than in onCreate, so this field stays null until message 1 is
			// handled.
			life_text1_center1 = (TextView) findViewById(R.id.life_text1_center1);
			// For a padded placeholder, the label shows whatever the name getter returns on a
			// freshly constructed object.
			life_text1_center1.setText(LifeBigClassification1Vo1.getClassificationName());
			// The id is copied into a final local because the anonymous listener below can capture
			// only final locals. The copy also fixes the value when the listener is attached.
			final int text1_1=LifeBigClassification1Vo1.getJzfLifeClassificationId();		
			// Each label gets its own listener instance, so a click opens the goods screen for
			// exactly this one sub-entry.
			life_text1_center1.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					 Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					 // The id travels as an int extra under the key "text", so LifeGoodsActivity
					 // has to read it as an int with that key. A placeholder sends whatever id a
					 // new value object carries.
					 intent.putExtra("text", text1_1);
					 startActivity(intent); 	
				}
			});
			
			
			life_text1_center2 = (TextView) findViewById(R.id.life_text1_center2);
			life_text1_center2.setText(LifeBigClassification1Vo2.getClassificationName());
			final int text1_2=LifeBigClassification1Vo2.getJzfLifeClassificationId();	
			life_text1_center2.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
						intent.putExtra("text", text1_2);
						startActivity(intent);
						
					}		
				});
			
			// List index k maps to label center k+1 for k from 0 to 5. Here index 2 goes to
			// center3.
			life_text1_center3 = (TextView) findViewById(R.id.life_text1_center3);
			life_text1_center3.setText(LifeBigClassification1Vo3.getClassificationName());
			final int text1_3=LifeBigClassification1Vo3.getJzfLifeClassificationId();	
			life_text1_center3.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text1_3);
					startActivity(intent);						
				}		
			});
			
			life_text1_center4 = (TextView) findViewById(R.id.life_text1_center4);
			life_text1_center4.setText(LifeBigClassification1Vo4.getClassificationName());	
			final int text1_4=LifeBigClassification1Vo4.getJzfLifeClassificationId();	
			life_text1_center4.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text1_4);
					startActivity(intent);							
				}		
			});
			
			// Worked example: if slot 1 returned four entries, this label and the three positions
			// after it show placeholders, and their clicks send placeholder ids.
			life_text1_center5 = (TextView) findViewById(R.id.life_text1_center5);
			life_text1_center5.setText(LifeBigClassification1Vo5.getClassificationName());		
			final int text1_5=LifeBigClassification1Vo5.getJzfLifeClassificationId();	
			life_text1_center5.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text1_5);
					startActivity(intent);	
				}		
			});
			
			life_text1_center6 = (TextView) findViewById(R.id.life_text1_center6);
			life_text1_center6.setText(LifeBigClassification1Vo6.getClassificationName());	
			final int text1_6=LifeBigClassification1Vo6.getJzfLifeClassificationId();	
			life_text1_center6.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text1_6);
					startActivity(intent);						
				}		
			});
			
			// List index 6 goes to the first bottom view, not to a view named center7, even though
			// the field is called life_text1_center7.
			life_text1_center7 = (TextView) findViewById(R.id.life_text1_bottom1);
			life_text1_center7.setText(LifeBigClassification1Vo7.getClassificationName());	
			final int text1_7=LifeBigClassification1Vo7.getJzfLifeClassificationId();	
			life_text1_center7.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text1_7);
					startActivity(intent);						
				}		
			});
			
			// List index 7 goes to the second bottom view, so the two bottom views are the last
			// two of the eight positions.
			life_text1_center8 = (TextView) findViewById(R.id.life_text1_bottom2);
			life_text1_center8.setText(LifeBigClassification1Vo8.getClassificationName());	
			final int text1_8=LifeBigClassification1Vo8.getJzfLifeClassificationId();	
			life_text1_center8.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text1_8);
					startActivity(intent);						
				}		
			});
		
			// Slot 2 reads key 2. The key must match the slot number because the worker stored
			// each list under its loop counter.
			List<LifeSmallClassificationVO>  LifeBigClassification2List = headlinextLists.get(2);
			LifeSmallClassificationVO LifeBigClassification2Vo1 = LifeBigClassification2List.get(0);
			LifeSmallClassificationVO LifeBigClassification2Vo2 = LifeBigClassification2List.get(1);
			LifeSmallClassificationVO LifeBigClassification2Vo3 = LifeBigClassification2List.get(2);
			LifeSmallClassificationVO LifeBigClassification2Vo4 = LifeBigClassification2List.get(3);
			LifeSmallClassificationVO LifeBigClassification2Vo5 = LifeBigClassification2List.get(4);
			LifeSmallClassificationVO LifeBigClassification2Vo6 = LifeBigClassification2List.get(5);
			LifeSmallClassificationVO LifeBigClassification2Vo7 = LifeBigClassification2List.get(6);
			LifeSmallClassificationVO LifeBigClassification2Vo8 = LifeBigClassification2List.get(7);
			
			// Slot 2 repeats the slot 1 pattern: index 0 goes to center1, and so on up to index 5
			// on center6.
			life_text2_center1 = (TextView) findViewById(R.id.life_text2_center1);
			life_text2_center1.setText(LifeBigClassification2Vo1.getClassificationName());
			final int text2_1=LifeBigClassification2Vo1.getJzfLifeClassificationId();	
			life_text2_center1.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text2_1);
					startActivity(intent);						
				}		
			});
			
			life_text2_center2 = (TextView) findViewById(R.id.life_text2_center2);
			life_text2_center2.setText(LifeBigClassification2Vo2.getClassificationName());	
			final int text2_2=LifeBigClassification2Vo2.getJzfLifeClassificationId();	
			life_text2_center2.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text2_2);
					startActivity(intent);							
				}		
			});
			
			life_text2_center3 = (TextView) findViewById(R.id.life_text2_center3);
			life_text2_center3.setText(LifeBigClassification2Vo3.getClassificationName());	
			final int text2_3=LifeBigClassification2Vo3.getJzfLifeClassificationId();	
			life_text2_center3.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text2_3);
					startActivity(intent);						
				}		
			});
			
			life_text2_center4 = (TextView) findViewById(R.id.life_text2_center4);
			life_text2_center4.setText(LifeBigClassification2Vo4.getClassificationName());	
			final int text2_4=LifeBigClassification2Vo4.getJzfLifeClassificationId();	
			life_text2_center4.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text2_4);
					startActivity(intent);						
				}		
			});
			
			life_text2_center5 = (TextView) findViewById(R.id.life_text2_center5);
			life_text2_center5.setText(LifeBigClassification2Vo5.getClassificationName());	
			final int text2_5=LifeBigClassification2Vo5.getJzfLifeClassificationId();	
			life_text2_center5.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text2_5);
					startActivity(intent);							
				}		
			});
			
			life_text2_center6 = (TextView) findViewById(R.id.life_text2_center6);
			life_text2_center6.setText(LifeBigClassification2Vo6.getClassificationName());	
			final int text2_6=LifeBigClassification2Vo6.getJzfLifeClassificationId();	
			life_text2_center6.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text2_6);
					startActivity(intent);						
				}		
			});
			
			// As in slot 1, list index 6 goes to life_text2_bottom1.
			life_text2_center7 = (TextView) findViewById(R.id.life_text2_bottom1);
			life_text2_center7.setText(LifeBigClassification2Vo7.getClassificationName());	
			final int text2_7=LifeBigClassification2Vo7.getJzfLifeClassificationId();	
			life_text2_center7.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text2_7);
					startActivity(intent);						
				}		
			});
			
			// List index 7 of slot 2 goes to life_text2_bottom2, the last label of this slot.
			life_text2_center8 = (TextView) findViewById(R.id.life_text2_bottom2);
			life_text2_center8.setText(LifeBigClassification2Vo8.getClassificationName());	
			final int text2_8=LifeBigClassification2Vo8.getJzfLifeClassificationId();	
			life_text2_center8.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text2_8);
					startActivity(intent);						
				}			
			});
			
			// Slot 3 reads key 3, and its eight entries follow the same mapping: indexes 0 to 5 on
			// center views, 6 and 7 on bottom views.
			List<LifeSmallClassificationVO> LifeBigClassification3List = headlinextLists.get(3);
			LifeSmallClassificationVO LifeBigClassification3Vo1 = LifeBigClassification3List.get(0);
			LifeSmallClassificationVO LifeBigClassification3Vo2 = LifeBigClassification3List.get(1);
			LifeSmallClassificationVO LifeBigClassification3Vo3 = LifeBigClassification3List.get(2);
			LifeSmallClassificationVO LifeBigClassification3Vo4 = LifeBigClassification3List.get(3);
			LifeSmallClassificationVO LifeBigClassification3Vo5 = LifeBigClassification3List.get(4);
			LifeSmallClassificationVO LifeBigClassification3Vo6 = LifeBigClassification3List.get(5);
			LifeSmallClassificationVO LifeBigClassification3Vo7 = LifeBigClassification3List.get(6);
			LifeSmallClassificationVO LifeBigClassification3Vo8 = LifeBigClassification3List.get(7);
			
			life_text3_center1 = (TextView) findViewById(R.id.life_text3_center1);
			life_text3_center1.setText(LifeBigClassification3Vo1.getClassificationName());	
			final int text3_1=LifeBigClassification3Vo1.getJzfLifeClassificationId();	
			life_text3_center1.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {

					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					// Example: a click on life_text3_center1 starts LifeGoodsActivity with "text"
					// set to the id of entry 0 of the slot 3 list.
					intent.putExtra("text", text3_1);
					startActivity(intent);							
				}		
			});
			
			life_text3_center2 = (TextView) findViewById(R.id.life_text3_center2);
			life_text3_center2.setText(LifeBigClassification3Vo2.getClassificationName());
			final int text3_2=LifeBigClassification3Vo2.getJzfLifeClassificationId();
			life_text3_center2.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text3_2);
					startActivity(intent);						
				}		
			});
			
			life_text3_center3 = (TextView) findViewById(R.id.life_text3_center3);
			life_text3_center3.setText(LifeBigClassification3Vo3.getClassificationName());	
			final int text3_3=LifeBigClassification3Vo3.getJzfLifeClassificationId();	
			life_text3_center3.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text3_3);
					startActivity(intent);						
				}		
			});
			
			life_text3_center4 = (TextView) findViewById(R.id.life_text3_center4);
			life_text3_center4.setText(LifeBigClassification3Vo4.getClassificationName());	
			final int text3_4=LifeBigClassification3Vo4.getJzfLifeClassificationId();	
			life_text3_center4.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text3_4);
					startActivity(intent);						
				}		
			});
			
			life_text3_center5 = (TextView) findViewById(R.id.life_text3_center5);
			life_text3_center5.setText(LifeBigClassification3Vo5.getClassificationName());		
			final int text3_5=LifeBigClassification3Vo5.getJzfLifeClassificationId();	
			life_text3_center5.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text3_5);
					startActivity(intent);							
				}		
			});
			
			life_text3_center6 = (TextView) findViewById(R.id.life_text3_center6);
			life_text3_center6.setText(LifeBigClassification3Vo6.getClassificationName());	
			final int text3_6=LifeBigClassification3Vo6.getJzfLifeClassificationId();	
			life_text3_center6.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text3_6);
					startActivity(intent);						
				}		
			});
			
			// Index 6 of the slot 3 list goes to the first bottom view.
			life_text3_center7 = (TextView) findViewById(R.id.life_text3_bottom1);
			life_text3_center7.setText(LifeBigClassification3Vo7.getClassificationName());		
			final int text3_7=LifeBigClassification3Vo7.getJzfLifeClassificationId();	
			life_text3_center7.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {

					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text3_7);
					startActivity(intent);							
				}		
			});
			
			life_text3_center8 = (TextView) findViewById(R.id.life_text3_bottom2);
			life_text3_center8.setText(LifeBigClassification3Vo8.getClassificationName());	
			final int text3_8=LifeBigClassification3Vo8.getJzfLifeClassificationId();	
			life_text3_center8.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text3_8);
					startActivity(intent);							
				}		
			});
		
			// Slot 4 reads key 4. If that request had failed, message 1 would not have been sent
			// and this method would not run.
			List<LifeSmallClassificationVO> LifeBigClassification4List = headlinextLists.get(4);
			LifeSmallClassificationVO LifeBigClassification4Vo1 = LifeBigClassification4List.get(0);
			LifeSmallClassificationVO LifeBigClassification4Vo2 = LifeBigClassification4List.get(1);
			LifeSmallClassificationVO LifeBigClassification4Vo3 = LifeBigClassification4List.get(2);
			LifeSmallClassificationVO LifeBigClassification4Vo4 = LifeBigClassification4List.get(3);
			LifeSmallClassificationVO LifeBigClassification4Vo5 = LifeBigClassification4List.get(4);
			LifeSmallClassificationVO LifeBigClassification4Vo6 = LifeBigClassification4List.get(5);
			LifeSmallClassificationVO LifeBigClassification4Vo7 = LifeBigClassification4List.get(6);
			LifeSmallClassificationVO LifeBigClassification4Vo8 = LifeBigClassification4List.get(7);
			
			life_text4_center1 = (TextView) findViewById(R.id.life_text4_center1);
			life_text4_center1.setText(LifeBigClassification4Vo1.getClassificationName());	
			final int text4_1=LifeBigClassification4Vo1.getJzfLifeClassificationId();	
			life_text4_center1.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text4_1);
					startActivity(intent);							
				}		
			});
			
			life_text4_center2 = (TextView) findViewById(R.id.life_text4_center2);
			life_text4_center2.setText(LifeBigClassification4Vo2.getClassificationName());
			final int text4_2=LifeBigClassification4Vo2.getJzfLifeClassificationId();	
			life_text4_center2.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text4_2);
					startActivity(intent);						
				}		
			});
			
			life_text4_center3 = (TextView) findViewById(R.id.life_text4_center3);
			life_text4_center3.setText(LifeBigClassification4Vo3.getClassificationName());	
			final int text4_3=LifeBigClassification4Vo3.getJzfLifeClassificationId();	
			life_text4_center3.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text4_3);
					startActivity(intent);							
				}		
			});
			
			
			// Example: a click on this label sends the id of entry 3 of the slot 4 list.
			life_text4_center4 = (TextView) findViewById(R.id.life_text4_center4);
			life_text4_center4.setText(LifeBigClassification4Vo4.getClassificationName());	
			final int text4_4=LifeBigClassification4Vo4.getJzfLifeClassificationId();	
			life_text4_center4.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text4_4);
					startActivity(intent);						
				}		
			});
			
			life_text4_center5 = (TextView) findViewById(R.id.life_text4_center5);
			life_text4_center5.setText(LifeBigClassification4Vo5.getClassificationName());	
			final int text4_5=LifeBigClassification4Vo5.getJzfLifeClassificationId();	
			life_text4_center5.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text4_5);
					startActivity(intent);								
				}		
			});
			
			life_text4_center6 = (TextView) findViewById(R.id.life_text4_center6);
			life_text4_center6.setText(LifeBigClassification4Vo6.getClassificationName());	
			final int text4_6=LifeBigClassification4Vo6.getJzfLifeClassificationId();	
			life_text4_center6.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text4_6);
					startActivity(intent);						
				}		
			});
			
			
			// Index 6 of the slot 4 list goes to life_text4_bottom1.
			life_text4_center7 = (TextView) findViewById(R.id.life_text4_bottom1);
			life_text4_center7.setText(LifeBigClassification4Vo7.getClassificationName());	
			final int text4_7=LifeBigClassification4Vo7.getJzfLifeClassificationId();		
			life_text4_center7.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text4_7);
					startActivity(intent);					
				}		
			});
			
			life_text4_center8 = (TextView) findViewById(R.id.life_text4_bottom2);
			life_text4_center8.setText(LifeBigClassification4Vo8.getClassificationName());	
			final int text4_8=LifeBigClassification4Vo8.getJzfLifeClassificationId();	
			life_text4_center8.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text4_8);
					startActivity(intent);							
				}		
			});
			
			// Slot 5 reads key 5. Entries beyond index 7 in this list are never shown.
			List<LifeSmallClassificationVO> LifeBigClassification5List = headlinextLists.get(5);
			LifeSmallClassificationVO LifeBigClassification5Vo1 = LifeBigClassification5List.get(0);
			LifeSmallClassificationVO LifeBigClassification5Vo2 = LifeBigClassification5List.get(1);
			LifeSmallClassificationVO LifeBigClassification5Vo3 = LifeBigClassification5List.get(2);
			LifeSmallClassificationVO LifeBigClassification5Vo4 = LifeBigClassification5List.get(3);
			LifeSmallClassificationVO LifeBigClassification5Vo5 = LifeBigClassification5List.get(4);
			LifeSmallClassificationVO LifeBigClassification5Vo6 = LifeBigClassification5List.get(5);
			LifeSmallClassificationVO LifeBigClassification5Vo7 = LifeBigClassification5List.get(6);
			LifeSmallClassificationVO LifeBigClassification5Vo8 = LifeBigClassification5List.get(7);
			
			
			life_text5_center1 = (TextView) findViewById(R.id.life_text5_center1);
			life_text5_center1.setText(LifeBigClassification5Vo1.getClassificationName());	
			final int text5_1=LifeBigClassification5Vo1.getJzfLifeClassificationId();	
			life_text5_center1.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text5_1);
					startActivity(intent);							
				}		
			});
			
			
			life_text5_center2 = (TextView) findViewById(R.id.life_text5_center2);
			life_text5_center2.setText(LifeBigClassification5Vo2.getClassificationName());	
			final int text5_2=LifeBigClassification5Vo2.getJzfLifeClassificationId();	
			life_text5_center2.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text5_2);
					startActivity(intent);							
				}		
			});
			
			life_text5_center3 = (TextView) findViewById(R.id.life_text5_center3);
			life_text5_center3.setText(LifeBigClassification5Vo3.getClassificationName());	
			final int text5_3=LifeBigClassification5Vo3.getJzfLifeClassificationId();	
			life_text5_center3.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text5_3);
					startActivity(intent);						
				}		
			});
			
			life_text5_center4 = (TextView) findViewById(R.id.life_text5_center4);
			life_text5_center4.setText(LifeBigClassification5Vo4.getClassificationName());	
			final int text5_4=LifeBigClassification5Vo4.getJzfLifeClassificationId();	
			life_text5_center4.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text5_4);
					startActivity(intent);						
				}		
			});
			
			life_text5_center5 = (TextView) findViewById(R.id.life_text5_center5);
			life_text5_center5.setText(LifeBigClassification5Vo5.getClassificationName());	
			final int text5_5=LifeBigClassification5Vo5.getJzfLifeClassificationId();	
			life_text5_center5.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text5_5);
					startActivity(intent);						
				}		
			});
			
			life_text5_center6 = (TextView) findViewById(R.id.life_text5_center6);
			life_text5_center6.setText(LifeBigClassification5Vo6.getClassificationName());		
			final int text5_6=LifeBigClassification5Vo6.getJzfLifeClassificationId();	
			life_text5_center6.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text5_6);
					startActivity(intent);						
				}		
			});
			
			// Index 6 of the slot 5 list goes to life_text5_bottom1.
			life_text5_center7 = (TextView) findViewById(R.id.life_text5_bottom1);
			life_text5_center7.setText(LifeBigClassification5Vo7.getClassificationName());	
			final int text5_7=LifeBigClassification5Vo7.getJzfLifeClassificationId();	
			life_text5_center7.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text5_7);
					startActivity(intent);						
				}		
			});
			
			life_text5_center8 = (TextView) findViewById(R.id.life_text5_bottom2);
			life_text5_center8.setText(LifeBigClassification5Vo8.getClassificationName());	
			final int text5_8=LifeBigClassification5Vo8.getJzfLifeClassificationId();	
			life_text5_center8.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text5_8);
					startActivity(intent);							
				}		
			});
			
			// Slot 7 is filled before slot 6. The order has no effect, because each block reads
			// only its own key and writes only its own views.
			List<LifeSmallClassificationVO> LifeBigClassification7List = headlinextLists.get(7);
			LifeSmallClassificationVO LifeBigClassification7Vo1 = LifeBigClassification7List.get(0);
			LifeSmallClassificationVO LifeBigClassification7Vo2 = LifeBigClassification7List.get(1);
			LifeSmallClassificationVO LifeBigClassification7Vo3 = LifeBigClassification7List.get(2);
			LifeSmallClassificationVO LifeBigClassification7Vo4 = LifeBigClassification7List.get(3);
			LifeSmallClassificationVO LifeBigClassification7Vo5 = LifeBigClassification7List.get(4);
			LifeSmallClassificationVO LifeBigClassification7Vo6 = LifeBigClassification7List.get(5);
			LifeSmallClassificationVO LifeBigClassification7Vo7 = LifeBigClassification7List.get(6);
			LifeSmallClassificationVO LifeBigClassification7Vo8 = LifeBigClassification7List.get(7);
			
			life_text7_center1 = (TextView) findViewById(R.id.life_text7_center1);
			life_text7_center1.setText(LifeBigClassification7Vo1.getClassificationName());	
			final int text7_1=LifeBigClassification7Vo1.getJzfLifeClassificationId();	
			life_text7_center1.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text7_1);
					startActivity(intent);										
				}		
			});
			
			
			life_text7_center2 = (TextView) findViewById(R.id.life_text7_center2);
			life_text7_center2.setText(LifeBigClassification7Vo2.getClassificationName());	
			final int text7_2=LifeBigClassification7Vo2.getJzfLifeClassificationId();	
			life_text7_center2.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text7_2);
					startActivity(intent);						
				}		
			});
			
			life_text7_center3 = (TextView) findViewById(R.id.life_text7_center3);
			life_text7_center3.setText(LifeBigClassification7Vo3.getClassificationName());	
			final int text7_3=LifeBigClassification7Vo3.getJzfLifeClassificationId();	
			life_text7_center3.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text7_3);
					startActivity(intent);						
				}		
			});
			
			life_text7_center4 = (TextView) findViewById(R.id.life_text7_center4);
			life_text7_center4.setText(LifeBigClassification7Vo4.getClassificationName());
			final int text7_4=LifeBigClassification7Vo4.getJzfLifeClassificationId();		
			life_text7_center4.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text7_4);
					startActivity(intent);						
				}		
			});
			
			life_text7_center5 = (TextView) findViewById(R.id.life_text7_center5);
			life_text7_center5.setText(LifeBigClassification7Vo5.getClassificationName());
			final int text7_5=LifeBigClassification7Vo5.getJzfLifeClassificationId();
			life_text7_center5.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text7_5);
					startActivity(intent);					
				}		
			});
			
			life_text7_center6 = (TextView) findViewById(R.id.life_text7_center6);
			life_text7_center6.setText(LifeBigClassification7Vo6.getClassificationName());
			final int text7_6=LifeBigClassification7Vo6.getJzfLifeClassificationId();		
			life_text7_center6.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text7_6);
					startActivity(intent);						
				}		
			});
			// Index 6 of the slot 7 list goes to life_text7_bottom1.
			life_text7_center7 = (TextView) findViewById(R.id.life_text7_bottom1);
			life_text7_center7.setText(LifeBigClassification7Vo7.getClassificationName());
			final int text7_7=LifeBigClassification7Vo7.getJzfLifeClassificationId();		
			life_text7_center7.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text7_7);
					startActivity(intent);						
				}		
			});
			
			life_text7_center8 = (TextView) findViewById(R.id.life_text7_bottom2);
			life_text7_center8.setText(LifeBigClassification7Vo8.getClassificationName());	
			final int text7_8=LifeBigClassification7Vo8.getJzfLifeClassificationId();	
			life_text7_center8.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text7_8);
					startActivity(intent);							
				}		
			});

			// Slot 6 reads key 6. Although this block runs after slot 7, the result is the same as
			// if it ran first.
			List<LifeSmallClassificationVO> LifeBigClassification6List = headlinextLists.get(6);
			LifeSmallClassificationVO LifeBigClassification6Vo1 = LifeBigClassification6List.get(0);
			LifeSmallClassificationVO LifeBigClassification6Vo2 = LifeBigClassification6List.get(1);
			LifeSmallClassificationVO LifeBigClassification6Vo3 = LifeBigClassification6List.get(2);
			LifeSmallClassificationVO LifeBigClassification6Vo4 = LifeBigClassification6List.get(3);
			LifeSmallClassificationVO LifeBigClassification6Vo5 = LifeBigClassification6List.get(4);
			LifeSmallClassificationVO LifeBigClassification6Vo6 = LifeBigClassification6List.get(5);
			LifeSmallClassificationVO LifeBigClassification6Vo7 = LifeBigClassification6List.get(6);
			LifeSmallClassificationVO LifeBigClassification6Vo8 = LifeBigClassification6List.get(7);
			
			life_text6_center1 = (TextView) findViewById(R.id.life_text6_center1);
			life_text6_center1.setText(LifeBigClassification6Vo1.getClassificationName());	
			final int text6_1=LifeBigClassification6Vo1.getJzfLifeClassificationId();	
			life_text6_center1.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text6_1);
					startActivity(intent);						
				}		
			});
			
			life_text6_center2 = (TextView) findViewById(R.id.life_text6_center2);
			life_text6_center2.setText(LifeBigClassification6Vo2.getClassificationName());
			final int text6_2=LifeBigClassification6Vo2.getJzfLifeClassificationId();		
			life_text6_center2.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text6_2);
					startActivity(intent);						
				}		
			});
			
			life_text6_center3 = (TextView) findViewById(R.id.life_text6_center3);
			life_text6_center3.setText(LifeBigClassification6Vo3.getClassificationName());	
			final int text6_3=LifeBigClassification6Vo3.getJzfLifeClassificationId();	
			life_text6_center3.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text6_3);
					startActivity(intent);						
				}		
			});
			
			life_text6_center4 = (TextView) findViewById(R.id.life_text6_center4);
			life_text6_center4.setText(LifeBigClassification6Vo4.getClassificationName());	
			final int text6_4=LifeBigClassification6Vo4.getJzfLifeClassificationId();	
			life_text6_center4.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text6_4);
					startActivity(intent);						
				}		
			});
			
			life_text6_center5 = (TextView) findViewById(R.id.life_text6_center5);
			life_text6_center5.setText(LifeBigClassification6Vo5.getClassificationName());
			final int text6_5=LifeBigClassification6Vo5.getJzfLifeClassificationId();		
			life_text6_center5.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text6_5);
					startActivity(intent);						
				}		
			});
			
			life_text6_center6 = (TextView) findViewById(R.id.life_text6_center6);
			life_text6_center6.setText(LifeBigClassification6Vo6.getClassificationName());
			final int text6_6=LifeBigClassification6Vo6.getJzfLifeClassificationId();		
			life_text6_center6.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text6_6);
					startActivity(intent);						
				}		
			});
			
			// Index 6 of the slot 6 list goes to life_text6_bottom1.
			life_text6_center7 = (TextView) findViewById(R.id.life_text6_bottom1);
			life_text6_center7.setText(LifeBigClassification6Vo7.getClassificationName());
			final int text6_7=LifeBigClassification6Vo7.getJzfLifeClassificationId();		
			life_text6_center7.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text6_7);
					startActivity(intent);						
				}		
			});
			
			life_text6_center8 = (TextView) findViewById(R.id.life_text6_bottom2);
			life_text6_center8.setText(LifeBigClassification6Vo8.getClassificationName());	
			final int text6_8=LifeBigClassification6Vo8.getJzfLifeClassificationId();	
			life_text6_center8.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text6_8);
					startActivity(intent);							
				}		
			});

			// Slot 8 reads key 8 and fills its labels the same way as the slots above.
			List<LifeSmallClassificationVO> LifeBigClassification8List = headlinextLists.get(8);
			LifeSmallClassificationVO LifeBigClassification8Vo1 = LifeBigClassification8List.get(0);
			LifeSmallClassificationVO LifeBigClassification8Vo2 = LifeBigClassification8List.get(1);
			LifeSmallClassificationVO LifeBigClassification8Vo3 = LifeBigClassification8List.get(2);
			LifeSmallClassificationVO LifeBigClassification8Vo4 = LifeBigClassification8List.get(3);
			LifeSmallClassificationVO LifeBigClassification8Vo5 = LifeBigClassification8List.get(4);
			LifeSmallClassificationVO LifeBigClassification8Vo6 = LifeBigClassification8List.get(5);
			LifeSmallClassificationVO LifeBigClassification8Vo7 = LifeBigClassification8List.get(6);
			LifeSmallClassificationVO LifeBigClassification8Vo8 = LifeBigClassification8List.get(7);
			
			
			life_text8_center1 = (TextView) findViewById(R.id.life_text8_center1);
			life_text8_center1.setText(LifeBigClassification8Vo1.getClassificationName());	
			final int text8_1=LifeBigClassification8Vo1.getJzfLifeClassificationId();	
			life_text8_center1.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text8_1);
					startActivity(intent);							
				}		
			});
			
			life_text8_center2 = (TextView) findViewById(R.id.life_text8_center2);
			life_text8_center2.setText(LifeBigClassification8Vo2.getClassificationName());	
			final int text8_2=LifeBigClassification8Vo2.getJzfLifeClassificationId();	
			life_text8_center2.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {

					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text8_2);
					startActivity(intent);							
				}		
			});
			
			life_text8_center3 = (TextView) findViewById(R.id.life_text8_center3);
			life_text8_center3.setText(LifeBigClassification8Vo3.getClassificationName());	
			final int text8_3=LifeBigClassification8Vo3.getJzfLifeClassificationId();	
			life_text8_center3.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text8_3);
					startActivity(intent);						
				}		
			});
			
			life_text8_center4 = (TextView) findViewById(R.id.life_text8_center4);
			life_text8_center4.setText(LifeBigClassification8Vo4.getClassificationName());	
			final int text8_4=LifeBigClassification8Vo4.getJzfLifeClassificationId();	
			life_text8_center4.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text8_4);
					startActivity(intent);						
				}		
			});
			
			life_text8_center5 = (TextView) findViewById(R.id.life_text8_center5);
			life_text8_center5.setText(LifeBigClassification8Vo5.getClassificationName());
			final int text8_5=LifeBigClassification8Vo5.getJzfLifeClassificationId();	
			life_text8_center5.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text8_5);
					startActivity(intent);						
				}		
			});
			
			life_text8_center6 = (TextView) findViewById(R.id.life_text8_center6);
			life_text8_center6.setText(LifeBigClassification8Vo6.getClassificationName());
			final int text8_6=LifeBigClassification8Vo6.getJzfLifeClassificationId();		
			life_text8_center6.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text8_6);
					startActivity(intent);						
				}		
			});
			
			// Index 6 of the slot 8 list goes to life_text8_bottom1.
			life_text8_center7 = (TextView) findViewById(R.id.life_text8_bottom1);
			life_text8_center7.setText(LifeBigClassification8Vo7.getClassificationName());	
			final int text8_7=LifeBigClassification8Vo7.getJzfLifeClassificationId();	
			life_text8_center7.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text8_7);
					startActivity(intent);						
				}		
			});
			
			life_text8_center8 = (TextView) findViewById(R.id.life_text8_bottom2);
			life_text8_center8.setText(LifeBigClassification8Vo8.getClassificationName());	
			final int text8_8=LifeBigClassification8Vo8.getJzfLifeClassificationId();	
			life_text8_center8.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text8_8);
					startActivity(intent);							
				}		
			});
			
			// Slot 9 reads key 9. Its placeholders, if any, sit at the end of the list and so fill
			// the last positions of the slot.
			List<LifeSmallClassificationVO> LifeBigClassification9List = headlinextLists.get(9);
			LifeSmallClassificationVO LifeBigClassification9Vo1 = LifeBigClassification9List.get(0);
			LifeSmallClassificationVO LifeBigClassification9Vo2 = LifeBigClassification9List.get(1);
			LifeSmallClassificationVO LifeBigClassification9Vo3 = LifeBigClassification9List.get(2);
			LifeSmallClassificationVO LifeBigClassification9Vo4 = LifeBigClassification9List.get(3);
			LifeSmallClassificationVO LifeBigClassification9Vo5 = LifeBigClassification9List.get(4);
			LifeSmallClassificationVO LifeBigClassification9Vo6 = LifeBigClassification9List.get(5);
			LifeSmallClassificationVO LifeBigClassification9Vo7 = LifeBigClassification9List.get(6);
			LifeSmallClassificationVO LifeBigClassification9Vo8 = LifeBigClassification9List.get(7);
			
			life_text9_center1 = (TextView) findViewById(R.id.life_text9_center1);
			life_text9_center1.setText(LifeBigClassification9Vo1.getClassificationName());
			final int text9_1=LifeBigClassification9Vo1.getJzfLifeClassificationId();
			life_text9_center1.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text9_1);
					startActivity(intent);					
				}		
			});
			
			life_text9_center2 = (TextView) findViewById(R.id.life_text9_center2);
			life_text9_center2.setText(LifeBigClassification9Vo2.getClassificationName());	
			final int text9_2=LifeBigClassification9Vo2.getJzfLifeClassificationId();	
			life_text9_center2.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text9_2);
					startActivity(intent);						
				}		
			});
			
			life_text9_center3 = (TextView) findViewById(R.id.life_text9_center3);
			life_text9_center3.setText(LifeBigClassification9Vo3.getClassificationName());	
			final int text9_3=LifeBigClassification9Vo3.getJzfLifeClassificationId();	
			life_text9_center3.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text9_3);
					startActivity(intent);						
				}		
			});
			
			life_text9_center4 = (TextView) findViewById(R.id.life_text9_center4);
			life_text9_center4.setText(LifeBigClassification9Vo4.getClassificationName());	
			final int text9_4=LifeBigClassification9Vo4.getJzfLifeClassificationId();	
			life_text9_center4.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text9_4);
					startActivity(intent);						
				}		
			});
			
			life_text9_center5 = (TextView) findViewById(R.id.life_text9_center5);
			life_text9_center5.setText(LifeBigClassification9Vo5.getClassificationName());
			final int text9_5=LifeBigClassification9Vo5.getJzfLifeClassificationId();	
			life_text9_center5.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text9_5);
					startActivity(intent);						
				}		
			});
			
			life_text9_center6 = (TextView) findViewById(R.id.life_text9_center6);
			life_text9_center6.setText(LifeBigClassification9Vo6.getClassificationName());
			final int text9_6=LifeBigClassification9Vo6.getJzfLifeClassificationId();		
			life_text9_center6.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text9_6);
					startActivity(intent);						
				}		
			});
			
			// Index 6 of the slot 9 list goes to life_text9_bottom1.
			life_text9_center7 = (TextView) findViewById(R.id.life_text9_bottom1);
			life_text9_center7.setText(LifeBigClassification9Vo7.getClassificationName());
			final int text9_7=LifeBigClassification9Vo7.getJzfLifeClassificationId();	
			life_text9_center7.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text9_7);
					startActivity(intent);					
				}		
			});
			
			life_text9_center8 = (TextView) findViewById(R.id.life_text9_bottom2);
			life_text9_center8.setText(LifeBigClassification9Vo8.getClassificationName());	
			final int text9_8=LifeBigClassification9Vo8.getJzfLifeClassificationId();	
			life_text9_center8.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text9_8);
					startActivity(intent);							
				}		
			});
			
			// Key 10 is the last one the worker stores, so it is present whenever this method
			// runs.
			List<LifeSmallClassificationVO> LifeBigClassification10List = headlinextLists.get(10);
			LifeSmallClassificationVO LifeBigClassification10Vo1 = LifeBigClassification10List.get(0);
			LifeSmallClassificationVO LifeBigClassification10Vo2 = LifeBigClassification10List.get(1);
			LifeSmallClassificationVO LifeBigClassification10Vo3 = LifeBigClassification10List.get(2);
			LifeSmallClassificationVO LifeBigClassification10Vo4 = LifeBigClassification10List.get(3);
			LifeSmallClassificationVO LifeBigClassification10Vo5 = LifeBigClassification10List.get(4);
			LifeSmallClassificationVO LifeBigClassification10Vo6 = LifeBigClassification10List.get(5);
			LifeSmallClassificationVO LifeBigClassification10Vo7 = LifeBigClassification10List.get(6);
			LifeSmallClassificationVO LifeBigClassification10Vo8 = LifeBigClassification10List.get(7);
			
			life_text10_center1 = (TextView) findViewById(R.id.life_text10_center1);
			life_text10_center1.setText(LifeBigClassification10Vo1.getClassificationName());	
			final int text10_1=LifeBigClassification10Vo1.getJzfLifeClassificationId();	
			life_text10_center1.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text10_1);
					startActivity(intent);									
				}		
			});
			
			life_text10_center2 = (TextView) findViewById(R.id.life_text10_center2);
			life_text10_center2.setText(LifeBigClassification10Vo2.getClassificationName());	
			final int text10_2=LifeBigClassification10Vo2.getJzfLifeClassificationId();	
			life_text10_center2.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text10_2);
					startActivity(intent);									
				}		
			});
			
			life_text10_center3 = (TextView) findViewById(R.id.life_text10_center3);
			life_text10_center3.setText(LifeBigClassification10Vo3.getClassificationName());	
			final int text10_3=LifeBigClassification10Vo3.getJzfLifeClassificationId();	
			life_text10_center3.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text10_3);
					startActivity(intent);									
				}		
			});
			
			life_text10_center4 = (TextView) findViewById(R.id.life_text10_center4);
			life_text10_center4.setText(LifeBigClassification10Vo4.getClassificationName());	
			final int text10_4=LifeBigClassification10Vo4.getJzfLifeClassificationId();	
			life_text10_center4.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text10_4);
					startActivity(intent);									
				}		
			});
			
			life_text10_center5 = (TextView) findViewById(R.id.life_text10_center5);
			life_text10_center5.setText(LifeBigClassification10Vo5.getClassificationName());
			final int text10_5=LifeBigClassification10Vo5.getJzfLifeClassificationId();	
			life_text10_center5.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text10_5);
					startActivity(intent);									
				}		
			});
			
			life_text10_center6 = (TextView) findViewById(R.id.life_text10_center6);
			life_text10_center6.setText(LifeBigClassification10Vo6.getClassificationName());
			final int text10_6=LifeBigClassification10Vo6.getJzfLifeClassificationId();		
			life_text10_center6.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text10_6);
					startActivity(intent);									
				}		
			});
			
			// Index 6 of the slot 10 list goes to life_text10_bottom1.
			life_text10_center7 = (TextView) findViewById(R.id.life_text10_bottom1);
			life_text10_center7.setText(LifeBigClassification10Vo7.getClassificationName());
			final int text10_7=LifeBigClassification10Vo7.getJzfLifeClassificationId();	
			life_text10_center7.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text10_7);
					startActivity(intent);						
				}		
			});
			
			// This is the last of the 80 labels, 10 slots of 8 positions, and each has its own
			// listener once this block runs.
			life_text10_center8 = (TextView) findViewById(R.id.life_text10_bottom2);
			life_text10_center8.setText(LifeBigClassification10Vo8.getClassificationName());	
			final int text10_8=LifeBigClassification10Vo8.getJzfLifeClassificationId();	
			life_text10_center8.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					
					Intent intent=new Intent(LifeMallActivity.this,LifeGoodsActivity.class);
					intent.putExtra("text", text10_8);
					startActivity(intent);							
				}		
			});
			
	}
	
	/*显示大分类及其相应数据（请求线程已取到）*/
	public void setBigClassification(){
		//配置大分类数据
			List<LifeBigClassificationVO>  LifeBigClassificationList = headlineList;
			// Indexes 0 to 9 are in range because the worker padded headlineList to at least ten
			// entries before sending message 0. Entries past index 9 are ignored.
			LifeBigClassificationVO LifeBigClassificationVo1 = LifeBigClassificationList.get(0);
			LifeBigClassificationVO LifeBigClassificationVo2 = LifeBigClassificationList.get(1);
			LifeBigClassificationVO LifeBigClassificationVo3 = LifeBigClassificationList.get(2);
			LifeBigClassificationVO LifeBigClassificationVo4 = LifeBigClassificationList.get(3);
			LifeBigClassificationVO LifeBigClassificationVo5 = LifeBigClassificationList.get(4);
			LifeBigClassificationVO LifeBigClassificationVo6 = LifeBigClassificationList.get(5);
			LifeBigClassificationVO LifeBigClassificationVo7 = LifeBigClassificationList.get(6);
			LifeBigClassificationVO LifeBigClassificationVo8 = LifeBigClassificationList.get(7);
			LifeBigClassificationVO LifeBigClassificationVo9 = LifeBigClassificationList.get(8);
			// Index 9 is the last one read and feeds slot 10.
			LifeBigClassificationVO LifeBigClassificationVo10 = LifeBigClassificationList.get(9);
			
			// Headline names go to the ten main labels in list order, so entry k appears in slot
			// k+1.
			life_text1_main = (TextView) findViewById(R.id.life_text1_main);
			// For a padded placeholder, the label shows whatever the headline name getter returns
			// on a freshly constructed object.
			life_text1_main.setText(LifeBigClassificationVo1.getHeadlineName());
						
			life_text2_main = (TextView) findViewById(R.id.life_text2_main);
			life_text2_main.setText(LifeBigClassificationVo2.getHeadlineName());
			
			life_text3_main = (TextView) findViewById(R.id.life_text3_main);
			life_text3_main.setText(LifeBigClassificationVo3.getHeadlineName());
			
			life_text4_main = (TextView) findViewById(R.id.life_text4_main);
			life_text4_main.setText(LifeBigClassificationVo4.getHeadlineName());
			
			life_text5_main = (TextView) findViewById(R.id.life_text5_main);
			life_text5_main.setText(LifeBigClassificationVo5.getHeadlineName());
			
			life_text6_main = (TextView) findViewById(R.id.life_text6_main);
			life_text6_main.setText(LifeBigClassificationVo6.getHeadlineName());
			
			life_text7_main = (TextView) findViewById(R.id.life_text7_main);
			life_text7_main.setText(LifeBigClassificationVo7.getHeadlineName());
			
		    life_text8_main = (TextView) findViewById(R.id.life_text8_main);
		    life_text8_main.setText(LifeBigClassificationVo8.getHeadlineName());
			
		    life_text9_main = (TextView) findViewById(R.id.life_text9_main);
		    life_text9_main.setText(LifeBigClassificationVo9.getHeadlineName());
			
		    life_text10_main = (TextView) findViewById(R.id.life_text10_main);
		    life_text10_main.setText(LifeBigClassificationVo10.getHeadlineName());
		    
		    // Images are handled after all ten names are set, one display call per slot.
		    life_text1_img=(ImageView) findViewById(R.id.life_text1_img);		
		    // The full URL is the service prefix from JgyxApp followed by the path the entry
		    // carries. A placeholder entry still gets a display call, with whatever its path
		    // getter returns appended to the prefix.
		    mAbImageDownloader.display(life_text1_img, JgyxApp.URL_SERVICE+LifeBigClassificationVo1.getHeadlineImagesURL());
		    
		    life_text2_img=(ImageView) findViewById(R.id.life_text2_img);
		    mAbImageDownloader.display(life_text2_img, JgyxApp.URL_SERVICE+LifeBigClassificationVo2.getHeadlineImagesURL());
		    
		    life_text3_img=(ImageView) findViewById(R.id.life_text3_img);
		    mAbImageDownloader.display(life_text3_img, JgyxApp.URL_SERVICE+LifeBigClassificationVo3.getHeadlineImagesURL());
		    
		    life_text4_img=(ImageView) findViewById(R.id.life_text4_img);
		    mAbImageDownloader.display(life_text4_img, JgyxApp.URL_SERVICE+LifeBigClassificationVo4.getHeadlineImagesURL());
		    
		    life_text5_img=(ImageView) findViewById(R.id.life_text5_img);
		    mAbImageDownloader.display(life_text5_img, JgyxApp.URL_SERVICE+LifeBigClassificationVo5.getHeadlineImagesURL());
		    
		    life_text6_img=(ImageView) findViewById(R.id.life_text6_img);
		    mAbImageDownloader.display(life_text6_img, JgyxApp.URL_SERVICE+LifeBigClassificationVo6.getHeadlineImagesURL());
		    
		    life_text7_img=(ImageView) findViewById(R.id.life_text7_img);
		    mAbImageDownloader.display(life_text7_img, JgyxApp.URL_SERVICE+LifeBigClassificationVo7.getHeadlineImagesURL());
		    
		    life_text8_img=(ImageView) findViewById(R.id.life_text8_img);
		    mAbImageDownloader.display(life_text8_img, JgyxApp.URL_SERVICE+LifeBigClassificationVo8.getHeadlineImagesURL());
		    
		    life_text9_img=(ImageView) findViewById(R.id.life_text9_img);
		    mAbImageDownloader.display(life_text9_img, JgyxApp.URL_SERVICE+LifeBigClassificationVo9.getHeadlineImagesURL());
		    
		    life_text10_img=(ImageView) findViewById(R.id.life_text10_img);
		    // The last image, slot 10, comes from index 9 of headlineList.
		    mAbImageDownloader.display(life_text10_img, JgyxApp.URL_SERVICE+LifeBigClassificationVo10.getHeadlineImagesURL());
			
	}
	
	
	
}
