/*
 * Shows a list of image URLs, one ImageView per item, and loads each through ImageUtil with the
 * callback given at construction.
 */
package com.lanvebex.weiduomei.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.ImageCallback;
import com.lanvebex.weiduomei.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends BaseAdapter {

	private ImageCallback imageCallback = null;
	private List urls = null;
	private Context context = null;
	
	public GalleryAdapter(Context context, List urls, ImageCallback imageCallback) {
		this.context = context;
		// The URLs are copied into a new list, so later changes to the caller's list are not seen;
		// a null list throws here.
		this.urls = new ArrayList();
		this.urls.addAll(urls);
		this.imageCallback = imageCallback;
	}
	
	@Override
	public int getCount() {
		return this.urls.size();
	}

	@Override
	public Object getItem(int position) {
		return this.urls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.gallery_item, null);
			holder = new GalleryViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
			convertView.setTag(holder);
		}

		// The holder is read from the tag on both paths, so a freshly inflated row also goes
		// through this lookup.
		holder = (GalleryViewHolder) convertView.getTag();
		ImageUtil.loadImage(((String)this.urls.get(position)), holder.imageView, context, this.imageCallback, false);
		// The scale type is set on every bind, after the image load is requested.
		holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

		return convertView;
	}
}
