/*
 * Shows UserInfo items as title-only rows from the news12_item layout. addItems appends non-null
 * batches and refreshes the view. getView inflates a row once, keeps its title view in a
 * NewsViewHolder tag, and sets the item's title through UiUtil.setTextIfNotEmpty.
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
import com.lanvebex.weiduomei.model.UserInfo;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter {
	
	private ArrayList items = new ArrayList();
	
	private Context context = null;

	public NewsAdapter(Context context){
		this.context = context;
	}
	
	public void addItems(ArrayList adds) {
		// A null batch is skipped without a refresh.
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
		NewsViewHolder holder = null;
		// Recycled rows skip inflation and reuse the cached title view.
		if(convertView == null) {
			holder = new NewsViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.news12_item, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.txt_title);
			convertView.setTag(holder);
		}
		else {
			holder = (NewsViewHolder)convertView.getTag();
		}
		
		// update data
		UiUtil.setTextIfNotEmpty(holder.titleView, ((UserInfo)items.get(position)).getTitle());
		
		return convertView;
	}
}
