/*
 * Holds a coupon row's image, title and validity-date views for reuse.
 */
package com.lanvebex.weiduomei.holder;

import android.widget.ImageView;
import android.widget.TextView;

class CouponViewHolder {
	public ImageView imageView = null;
	public TextView titleView = null;
	public TextView dateView = null;

	CouponViewHolder() {
	}
}
