/*
 * Binds UserInfo items to news13_item rows, and addItems appends batches and refreshes. getView
 * inflates a row once and keeps its title, summary and image views in a NewsWithImageViewHolder
 * tag. On each bind it sets the texts through UiUtil and asks ImageUtil to load the thumbnail with
 * the callback given at construction.
 */
package com.lanvebex.weiduomei.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.ImageCallback;
import com.lanvebex.weiduomei.image.ImageUtil;
import com.lanvebex.weiduomei.image.UiUtil;
import com.lanvebex.weiduomei.model.UserInfo;

import java.util.ArrayList;

/**
 * News rows with a title, a summary followed by an ellipsis, and a thumbnail taken from the
 * thumbUrl field.
 */
public class NewsWithImageAdapter extends BaseAdapter {
	
	private ArrayList items = new ArrayList();
	
	private Context context = null;
	/**
	 * Handed unchanged to each ImageUtil.loadImage call.
	 */
	private ImageCallback imageCallback = null;

	public NewsWithImageAdapter(Context context, ImageCallback imageCallback) {
		this.context = context;
		this.imageCallback = imageCallback;
	}
	
	public void addItems(ArrayList adds) {
		// A null batch is ignored and causes no refresh.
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
		NewsWithImageViewHolder holder = null;
		// Only a new row is inflated; a recycled one brings its holder in its tag.
		if(convertView == null) {
			holder = new NewsWithImageViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.news13_item, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.news_title);
			holder.contentView = (TextView)convertView.findViewById(R.id.news_short_content);
			holder.imageView = (ImageView)convertView.findViewById(R.id.img_thu);
			convertView.setTag(holder);
		}
		else{
			holder = (NewsWithImageViewHolder)convertView.getTag();
		}
		
		// update data
		UiUtil.setTextIfNotEmpty(holder.titleView, ((UserInfo)items.get(position)).getTitle());
		// The appended "..." keeps the text non-empty, and a null content shows as "null...".
		UiUtil.setTextIfNotEmpty(holder.contentView, ((UserInfo)items.get(position)).content + "...");
		// Requested on every bind, so a recycled row asks for the image of the item now at its
		// position.
		ImageUtil.loadImage(((UserInfo)items.get(position)).thumbUrl, holder.imageView, context, imageCallback, false);
		
		return convertView;
	}
}
