/*
 * Binds a list of ContactPersonVO entries to rows that show a name and a phone number, and sends
 * taps on each row's txt_addf text to a caller-supplied DetailInterface. The list view calls
 * getCount and getView, and getView fills a recycled or new row and attaches the click listener.
 * setContactPersonVOs swaps the list that all later counts, rows and taps read.
 */
package com.meldano.UI.Fw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.com.jgyx.android.social.R;
import com.meldano.VO.ContactPersonVO;

import java.util.List;

public class AddPersonAdapter extends BaseAdapter {

	private Context context;
	private List<ContactPersonVO> contactPersonVOs;
	/**
	 * Receives the entry for a tapped row; only the row click listener calls it.
	 */
	private DetailInterface event ;
	
	
	public AddPersonAdapter(Context context, List<ContactPersonVO> contactPersonVOs,DetailInterface event) {
		super();
		this.context = context;
		this.contactPersonVOs = contactPersonVOs;
		this.event = event;
	}
	@Override
	public int getCount() {
		return contactPersonVOs.size();
	}

	@Override
	public Object getItem(int position) {
		return contactPersonVOs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		LayoutInflater layou = LayoutInflater.from(context);
		if (convertView==null) {
			// A recycled view skips this inflation. Inflating with a null parent leaves the item
			// layout's root layout parameters unapplied.
			convertView = layou.inflate(R.layout.item_person, null);
		}
		ContactPersonVO contactPersonVO = contactPersonVOs.get(position);
		TextView  personname = (TextView) convertView.findViewById(R.id.personname);
		TextView  personphone = (TextView) convertView.findViewById(R.id.personphone);
		TextView  txt_addf = (TextView) convertView.findViewById(R.id.txt_addf);
		
		// A new listener is set on every bind, so a recycled row reports its current position
		// rather than the one it was first built for.
		txt_addf.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The entry is looked up when the tap happens, not when the row is bound, so after
				// setContactPersonVOs it comes from the new list at that index.
				event.clickIcon(contactPersonVOs.get(position));
				
			}
		});
		
		personname.setText(contactPersonVO.getName());
		personphone.setText(contactPersonVO.getPhone());
		
		return convertView;
	}
	
	public  interface DetailInterface{
		public  void clickIcon(ContactPersonVO contactPersonVO);
	}

	public void setContactPersonVOs(List<ContactPersonVO> contactPersonVOs) {
		this.contactPersonVOs = contactPersonVOs;
	}
	
	
}
