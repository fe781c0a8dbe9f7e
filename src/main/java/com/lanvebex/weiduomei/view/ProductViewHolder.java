/*
 * Holds a list row's child views, stored as the row's tag.
 */
package com.lanvebex.weiduomei.view;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder
{
	public TextView titleView;
	public TextView contentView;
	public ImageView imageView;

}
