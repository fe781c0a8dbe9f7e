/*
 * Binds NamedPair items to video_item rows, with addItems appending batches. getView inflates a
 * row with the parent's context when none is recycled and caches its image and title views in a
 * VideoTwoViewHolder. It sets the title directly and asks ImageUtil to load the image with the
 * shared callback and the stored context.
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
import com.lanvebex.weiduomei.model.NamedPair;

import java.util.ArrayList;
import java.util.List;

/**
 * Video list. Each NamedPair gives the caption as its title and the image URL as its
 * imageUrl.
 */
public class VideoAdapter extends BaseAdapter {
	List items=new ArrayList();
	private ImageCallback imageCallback = null;
	Context context;
	public VideoAdapter(ImageCallback imageCallback, Context context){
		this.context=context;
		this.imageCallback = imageCallback;
	}
	public void addItems(List adds) {
		// Null batches are ignored; others are appended and the list refreshed.
		if(adds != null) {
			items.addAll(adds);
			notifyDataSetChanged();
		}
	}
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoTwoViewHolder holder=null;
		if(convertView==null){
			holder=new VideoTwoViewHolder();
			// Inflation uses the parent's context, while image loading uses the context given to
			// the constructor.
			convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, null);
			holder.imageView=(ImageView) convertView.findViewById(R.id.iv_videoimg);
			holder.titleView=(TextView) convertView.findViewById(R.id.tv_videotxt);
			convertView.setTag(holder);
		}else{
			holder=(VideoTwoViewHolder) convertView.getTag();
		}
		// setText is called directly, so every bind overwrites the recycled row's title.
		holder.titleView.setText(((NamedPair)items.get(position)).getTitle());
		ImageUtil.loadImage(((NamedPair)items.get(position)).getImageUrl(), holder.imageView, context, imageCallback, false);
		return convertView;
	}

}
