/*
 * Backs a coupon list with rows inflated from coupon_item. Items arrive through addItems and are
 * read as RecordInfo in getView. getView reuses a row's CouponViewHolder tag when the list hands
 * back a recycled view, fills the title and validity text, and asks ImageUtil to load the item's
 * image into the row with the shared callback.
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
import com.lanvebex.weiduomei.model.RecordInfo;

import java.util.ArrayList;

/**
 * Coupon list. Each row shows a title, a validity line and an image loaded from the item's
 * imagePath.
 */
public class CouponAdapter extends BaseAdapter {
	
	private ArrayList items = new ArrayList();
	
	private Context context = null;
	/**
	 * Passed unchanged to every ImageUtil.loadImage call this adapter makes.
	 */
	private ImageCallback imageCallback = null;

	public CouponAdapter(Context context, ImageCallback imageCallback){
		this.context = context;
		this.imageCallback = imageCallback;
	}
	
	public void addItems(ArrayList adds) {
		// Null adds are ignored; otherwise the items are appended after the existing ones and the
		// list is refreshed.
		if(adds != null) {
			this.items.addAll(adds);
			this.notifyDataSetChanged();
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
		CouponViewHolder holder = null;
		// A fresh row is inflated and its views looked up once; later reuses read them back from
		// the tag.
		if(convertView == null) {
			holder = new CouponViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.coupon_item, null);
			holder.imageView = (ImageView)convertView.findViewById(R.id.title_image_view);
			holder.titleView = (TextView)convertView.findViewById(R.id.show_text);
			holder.dateView = (TextView)convertView.findViewById(R.id.coupon_end_date);
			convertView.setTag(holder);
		}
		else {
			holder = (CouponViewHolder)convertView.getTag();
		}
		
		// update data
		UiUtil.setTextIfNotEmpty(holder.titleView, ((RecordInfo)items.get(position)).getTitle());
		// The label prefix means the text passed on is never empty, and a null endTime shows as
		// "null".
		UiUtil.setTextIfNotEmpty(holder.dateView, "有效期：" + ((RecordInfo)items.get(position)).getEndTime());
		// Called on every bind, so a recycled row gets a request for its new item's image.
		ImageUtil.loadImage(((RecordInfo)items.get(position)).imagePath, holder.imageView, context, imageCallback, false);

		return convertView;
	}
}
