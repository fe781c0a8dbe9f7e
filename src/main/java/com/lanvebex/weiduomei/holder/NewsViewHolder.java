/*
 * Caches the title view of a plain news row for reuse.
 */
package com.lanvebex.weiduomei.holder;

import android.widget.TextView;

class NewsViewHolder {
	public TextView titleView = null;

	NewsViewHolder() {
	}
}
