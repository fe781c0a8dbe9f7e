/*
 * Binds TextBundle items to picture_two_item rows, reusing the VideoTwoViewHolder type for their
 * image and title views. addItems appends non-null batches and refreshes. getView inflates a row
 * only when none is recycled, and on each bind sets the title and requests the image through
 * ImageUtil with the callback from the constructor.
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
import com.lanvebex.weiduomei.model.TextBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column picture list. Each TextBundle gives the image URL as its imageUrl and the caption as its
 * title.
 */
public class VideoTwoAdapter extends BaseAdapter {
	List items=new ArrayList();
	private ImageCallback imageCallback = null;
	Context context;
	public VideoTwoAdapter(ImageCallback imageCallback,Context context){
		this.context=context;
		this.imageCallback = imageCallback;
	}
	public void addItems(List adds) {
		// A null batch is ignored without refreshing.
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
			// The lookups below expect iv_videoimg and tv_videotxt in this layout; if one is
			// missing, its holder field stays null.
			convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_two_item, null);
			holder.imageView=(ImageView) convertView.findViewById(R.id.iv_videoimg);
			holder.titleView=(TextView) convertView.findViewById(R.id.tv_videotxt);
			convertView.setTag(holder);
		}else{
			holder=(VideoTwoViewHolder) convertView.getTag();
		}
		holder.titleView.setText(((TextBundle)items.get(position)).getTitle());
		// The stored context, not the parent's, goes to ImageUtil.
		ImageUtil.loadImage(((TextBundle)items.get(position)).getImageUrl(), holder.imageView, context, imageCallback, false);
		return convertView;
	}

}
