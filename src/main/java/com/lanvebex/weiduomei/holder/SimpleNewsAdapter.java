/*
 * Fills news12_item rows with KeyValueRecord titles. addItems appends each non-null batch and
 * refreshes. getView inflates a row only when none is recycled, stores its title view in a
 * SimpleNewsViewHolder tag and sets the title through UiUtil.setTextIfNotEmpty.
 */
package com.lanvebex.weiduomei.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.UiUtil;
import com.lanvebex.weiduomei.model.KeyValueRecord;

import java.util.ArrayList;

/**
 * Title-only list that shows the title of each KeyValueRecord.
 */
public class SimpleNewsAdapter extends BaseAdapter {
	
	private ArrayList items = new ArrayList();
	
	private Context context = null;

	public SimpleNewsAdapter(Context context){
		this.context = context;
	}
	
	public void addItems(ArrayList adds) {
		// Null batches are skipped; an empty batch still refreshes.
		if(adds != null) {
			this.items.addAll(adds);
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SimpleNewsViewHolder holder = null;
		// The holder travels with the row in its tag, so findViewById runs once per inflated row.
		if(convertView == null) {
			holder = new SimpleNewsViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.news12_item, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.txt_title);
			convertView.setTag(holder);
		}
		else {
			holder = (SimpleNewsViewHolder)convertView.getTag();
		}
		
		// update data
		UiUtil.setTextIfNotEmpty(holder.titleView, ((KeyValueRecord)items.get(position)).getTitle());
		
		return convertView;
	}
}
