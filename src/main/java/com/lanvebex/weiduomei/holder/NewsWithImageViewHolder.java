/*
 * Caches a news row's title, summary and thumbnail views for reuse.
 */
package com.lanvebex.weiduomei.holder;

import android.widget.ImageView;
import android.widget.TextView;

class NewsWithImageViewHolder {
	
	public TextView titleView = null;
	public TextView contentView = null;
	public ImageView imageView = null;
	
	NewsWithImageViewHolder() {
	}
}
