/*
 * Binds UserInfo items to news14_item rows, which addItems appends. getView reuses a
 * NewsRatingViewHolder from the row's tag when it can, sets the title and price through UiUtil,
 * and requests the thumbnail through ImageUtil with the shared callback. It then sets up the
 * rating bar as a read-only display before giving it its value.
 */
package com.lanvebex.weiduomei.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.ImageCallback;
import com.lanvebex.weiduomei.image.ImageUtil;
import com.lanvebex.weiduomei.image.UiUtil;
import com.lanvebex.weiduomei.model.UserInfo;

import java.util.ArrayList;

/**
 * Rows with a title, a price from the price field, a thumbnail and a five-star rating.
 */
public class NewsRatingAdapter extends BaseAdapter {
	
	private ArrayList items = new ArrayList();
	
	private Context context = null;
	/**
	 * Shared by every thumbnail request this adapter makes.
	 */
	private ImageCallback imageCallback = null;

	public NewsRatingAdapter(Context context, ImageCallback imageCallback){
		this.context = context;
		this.imageCallback = imageCallback;
	}
	
	public void addItems(ArrayList adds) {
		// Null batches are ignored; others are appended and the list refreshed.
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
		NewsRatingViewHolder holder = null;
		// Views are looked up once per inflated row and read back from the tag afterwards.
		if(convertView == null) {
			holder = new NewsRatingViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.news14_item, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.news_title);
			holder.priceView = (TextView)convertView.findViewById(R.id.news_price);
			holder.imageView = (ImageView)convertView.findViewById(R.id.img_thu);
			holder.ratingBar = (RatingBar)convertView.findViewById(R.id.news_ratingbar);
			convertView.setTag(holder);
		}
		else{
			holder = (NewsRatingViewHolder)convertView.getTag();
		}
		
		// update data
		UiUtil.setTextIfNotEmpty(holder.titleView, ((UserInfo)items.get(position)).getTitle());
		UiUtil.setTextIfNotEmpty(holder.priceView, ((UserInfo)items.get(position)).price);
		ImageUtil.loadImage(((UserInfo)items.get(position)).thumbUrl, holder.imageView, context, imageCallback, false);
		// The star count and indicator mode are reset on every bind, so a recycled row is set up
		// the same way as a new one.
		holder.ratingBar.setNumStars(5);
		// Indicator mode means the user cannot change the rating by touch.
		holder.ratingBar.setIsIndicator(true);
		// The rating text is parsed as a float, for example "3.5" gives three and a half stars; a
		// missing or non-numeric rating shows no stars.
		try {
			holder.ratingBar.setRating(Float.valueOf(((UserInfo)items.get(position)).rating));
		} catch (NumberFormatException | NullPointerException e) {
			holder.ratingBar.setRating(0);
		}
		
		return convertView;
	}
}
