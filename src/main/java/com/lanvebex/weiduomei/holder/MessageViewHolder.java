/*
 * Caches a chat row's time, name and content views, plus its side flag.
 */
package com.lanvebex.weiduomei.holder;

import android.widget.TextView;

class MessageViewHolder {
	public TextView timeView;
	public TextView nameView;
	public TextView contentView;
	public boolean isLeft = true;

	MessageViewHolder() {

	}

}
