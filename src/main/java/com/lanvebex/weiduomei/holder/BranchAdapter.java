/*
 * Lists branch records as rows that show a title, an address and a phone number. addItems appends
 * to the backing list and refreshes the view. getView inflates the branch_item layout only when no
 * row is recycled, caches its three text views in a BranchViewHolder tag, and fills them from the
 * Article at that position.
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
import com.lanvebex.weiduomei.model.Article;

import java.util.ArrayList;

public class BranchAdapter extends BaseAdapter {
	
	private ArrayList items = new ArrayList();
	
	private Context context = null;

	public BranchAdapter(Context context) {
		this.context = context;
	}
	
	public void addItems(ArrayList adds) {
		// A null argument is ignored with no refresh; an empty list still triggers one.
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
		BranchViewHolder holder = null;
		if(convertView == null) {
			holder = new BranchViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.branch_item, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.txt_title);
			holder.addressView = (TextView)convertView.findViewById(R.id.txt_address);
			holder.phoneView = (TextView)convertView.findViewById(R.id.txt_telphone);
			convertView.setTag(holder);
		}
		else {
			holder = (BranchViewHolder)convertView.getTag();
		}
		
		// update data
		UiUtil.setTextIfNotEmpty(holder.titleView, ((Article)items.get(position)).getTitle());
		// The labels keep these strings non-empty, so a null address or phone shows as the label
		// followed by "null".
		UiUtil.setTextIfNotEmpty(holder.addressView, "地址：" + ((Article)items.get(position)).address);
		UiUtil.setTextIfNotEmpty(holder.phoneView, "电话：" + ((Article)items.get(position)).phone);
		
		return convertView;
	}
}
