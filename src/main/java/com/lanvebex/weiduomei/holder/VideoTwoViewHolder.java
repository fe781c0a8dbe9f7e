/*
 * Caches a picture row's title and image views; both video adapters use it.
 */
package com.lanvebex.weiduomei.holder;

import android.widget.ImageView;
import android.widget.TextView;

class VideoTwoViewHolder {
	TextView titleView=null;
	ImageView imageView=null;
	VideoTwoViewHolder(){
		
	}
}
