/*
 * Caches a branch row's title, address and phone text views for reuse.
 */
package com.lanvebex.weiduomei.holder;

import android.widget.TextView;

class BranchViewHolder {
	public TextView titleView = null;
	public TextView addressView = null;
	public TextView phoneView = null;

	BranchViewHolder() {
	}
}
