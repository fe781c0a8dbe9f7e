/*
 * Caches the title view of a simple news row for reuse.
 */
package com.lanvebex.weiduomei.holder;

import android.widget.TextView;

class SimpleNewsViewHolder {
	public TextView titleView = null;

	SimpleNewsViewHolder() {
	}
}
