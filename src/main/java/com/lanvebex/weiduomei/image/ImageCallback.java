/*
 * Notified once a downloaded, non-null bitmap reaches the requesting thread's handler.
 */
package com.lanvebex.weiduomei.image;

import android.graphics.Bitmap;

public interface ImageCallback {
	public void onImageLoaded(Bitmap bitmap, String url);
}
