/*
 * Runs on the thread that created it and delivers one downloaded bitmap to the callback and then
 * to the ImageView. Its url field holds the cache file path that getBitmap passes in, so the
 * callback receives that path and the tag check compares against it.
 */
package com.lanvebex.weiduomei.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.lanvebex.weiduomei.R;

class ImageLoadHandler extends Handler {
	private final ImageCallback callback;
	private final String url;
	private final ImageView imageView;

	ImageLoadHandler(ImageCallback callback, String url, ImageView imageView) {
		this.callback = callback;
		this.url = url;
		this.imageView = imageView;
	}

	@Override
	public void handleMessage(Message message) {
		// Failed decodes arrive as null and reach neither the callback nor the view.
		if (message.obj == null)
			return;

		Bitmap bitmapFromNet = (Bitmap) message.obj;

		// 先回调调用者，再给ImageView设置图片。
		callback.onImageLoaded(bitmapFromNet, url);

		// A view since asked to show another image carries that image's cache file as its tag.
		if (imageView.getTag() instanceof String && !url.equals(imageView.getTag()))
			return;

		if (bitmapFromNet == null) {
			imageView.setImageResource(R.drawable.bg_load_default);
		} else {
			imageView.setImageBitmap(bitmapFromNet);
		}
	}
}
