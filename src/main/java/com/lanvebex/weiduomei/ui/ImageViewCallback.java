/*
 * Puts a loaded bitmap into the view in the activity's list that is tagged with the image URL; a
 * missing list or view is only logged.
 */
package com.lanvebex.weiduomei.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.lanvebex.weiduomei.image.ImageCallback;

/**
 * 在列表中显示一张图片的回调函数
 * 
 * 
 */
class ImageViewCallback implements ImageCallback {

	final BaseActivity activity;

	ImageViewCallback(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String imageUrl) {
		try {
			ImageView child = (ImageView) activity.listView.findViewWithTag(imageUrl);
			child.setImageBitmap(bitmap);
		} catch (NullPointerException e) {
			Log.e("error", "ImageView = null");
		}
	}

}
