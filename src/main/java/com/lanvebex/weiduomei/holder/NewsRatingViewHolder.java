/*
 * Caches a rated news row's title, price, thumbnail and rating bar views for reuse.
 */
package com.lanvebex.weiduomei.holder;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class NewsRatingViewHolder {
	public TextView titleView = null;
	public TextView priceView = null;
	public ImageView imageView = null;
	public RatingBar ratingBar = null;
	
	NewsRatingViewHolder() {
	}
}
