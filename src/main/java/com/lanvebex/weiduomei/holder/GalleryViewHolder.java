/*
 * Caches the single ImageView of a gallery row for reuse.
 */
package com.lanvebex.weiduomei.holder;

import android.widget.ImageView;

class GalleryViewHolder {
	
	ImageView imageView = null;
	
	GalleryViewHolder() {
	}
}
