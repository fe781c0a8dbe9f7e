/*
 * Fetches one image over the network on a pool thread and passes the decoded bitmap on in three
 * steps. It goes into ImageUtil's shared memory map under its URL, then to the requester's handler
 * as a message. Only when decoding succeeded does it also go to the cache file and to the table
 * row that dates it.
 */
package com.lanvebex.weiduomei.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import com.lanvebex.weiduomei.db.DBHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

class ImageDownloadTask implements Runnable {
	private final String url;
	private final Handler handler;
	private final String cachePath;
	private final DBHelper dbHelper;

	ImageDownloadTask(String url, Handler handler, String cachePath,
			DBHelper dbHelper) {
		this.url = url;
		this.handler = handler;
		this.cachePath = cachePath;
		this.dbHelper = dbHelper;
	}

	@Override
	public void run() {
		try {
			URL imageUrl = new URL(url);
			URLConnection uc = imageUrl.openConnection();
			// Connect and read each time out after 5000 ms; the resulting IOException is logged
			// below and the view keeps its default drawable.
			uc.setConnectTimeout(5000);
			uc.setReadTimeout(5000);
			uc.connect();
			InputStream in = uc.getInputStream();
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = 1;
			// The bitmap is local to this task, since several downloads run at once.
			Bitmap bitmap = BitmapFactory.decodeStream(in, new Rect(
					0, 0, 0, 0), opts);
			in.close();
			// A failed decode still stores a soft reference to null, which getBitmap treats as a
			// miss.
			ImageUtil.memoryCache.put(url, new SoftReference<Bitmap>(
					bitmap));

			Message message = handler.obtainMessage();
			message.obj = bitmap;
			handler.sendMessage(message);

			if (bitmap != null) {
				ImageUtil.saveBitmap(cachePath, bitmap);
				ImageUtil.updateCacheRecord(url, dbHelper);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			LogUtil.error("ImageUtil", "图片url不存在");
		} catch (IOException e) {
			e.printStackTrace();
			LogUtil.error("ImageUtil", "图片url不存在");
		}
	}
}
