/*
 * Resolves an image for an ImageView through three tiers: a soft-referenced in-memory map keyed by
 * URL, a file in the cache directory whose age is tracked in the imageCache table, and a download
 * run on TaskExecutor's pool. loadImage builds the cache file path, getBitmap tries each tier in
 * turn, and setImageWithCache shows the found bitmap or a default drawable. ImageDownloadTask
 * finishes a download by filling the map, writing the file and refreshing the table row, and
 * ImageLoadHandler later puts the bitmap into the view.
 */
package com.lanvebex.weiduomei.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.db.DBHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 图片加载类。<br>
 * 使用方法：<br>
 * 1.首先在布局文件中预留ImageView。如 <br>
 * <code><ImageView android:id="@+id/iv_pick_view" ....../></code><br>
 * 2.在activity的onCreate中添加图片加载：<br>
 * <code>ImageUtil.loadImage(
 *    given_url, 
 *    (ImageView)findViewById(R.id.iv_pick_view), 
 *    context, 
 *    new ImageCallback(){ //图片从网络下载完成后被调用。
 *			public void onImageLoaded(Bitmap bitmap, String url) {
 *          }
 *		},
 *		false);
 */

public class ImageUtil {

	/**
	 * 锁对象。
	 */
	private static Object lock = new Object();

	/**
	 * 图片缓存有效时间（天）。
	 */
	private static int cacheDays = 15;

	/**
	 * 根据图片缓存有效时间(天）得到有效时间（毫秒）。
	 */
	private static final long cacheDuration = 24 * 60 * 60 * 1000 * cacheDays;

	/**
	 * 内存缓存，下载线程和UI线程同时使用，所以是同步的。
	 */
	static Map<String, SoftReference<Bitmap>> memoryCache = Collections.synchronizedMap(new LinkedHashMap<String, SoftReference<Bitmap>>(
			20));

	/**
	 * 获取当前URL对应的缓存记录
	 */
	private static Cursor queryCache(DBHelper dbHelper, String url) {

		// The URL is spliced into the SQL text with its quotes doubled by escapeSql, so it's
		// becomes it''s.
		return dbHelper.rawQuery("select * from imageCache where url='"
				+ escapeSql(url) + "'", null);
	}

	/**
	 * 转义SQL字符串中的单引号。
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * 读取缓存的bitmap.
	 */
	public static Bitmap loadBitmap(String cacheFilePath) {
		File imageFile = new File(cacheFilePath);
		Bitmap bitmap = null;
		if (imageFile.exists()) {
			bitmap = BitmapFactory.decodeFile(cacheFilePath);
			// The modification time records the last read; freshness itself is judged from the
			// table's timestamp, not from this time.
			imageFile.setLastModified(System.currentTimeMillis());
		}
		return bitmap;
	}

	/**
	 * 加载缓存图片，缓存过期则删除缓存文件。
	 * 
	 * @return
	 */
	private static Bitmap loadIfFresh(String cacheFilePath, String url,
			DBHelper db) {
		Bitmap bitmap = null;
		Cursor cursor = queryCache(db, url);
		// With no row, the file counts as absent even if it exists, so the caller downloads again.
		if (cursor.moveToFirst()) {
			long dbTimestamp = cursor.getLong(cursor
					.getColumnIndex("timestamp"));
			int dbDays = cursor.getInt(cursor
					.getColumnIndex("past_time"));
			Date curDate = new Date();
			long diff = curDate.getTime() - dbTimestamp;
			// The limit is past_time days in milliseconds: for 15 days it is 1,296,000,000. A row
			// written 16 days ago exceeds it, so the file is deleted while the row stays until the
			// next download refreshes its timestamp.
			if (diff > 1000 * 60 * 60 * 24 * dbDays) {
				deleteFile(cacheFilePath);
			} else {
				bitmap = loadBitmap(cacheFilePath);
			}
		}
		cursor.close();
		return bitmap;
	}

	/**
	 * 首先从内存加载图片，内存找不到，再从缓存加载，如果还不成功，到网络下载图片。<br>
	 * 优先级：内存-》临时文件-》网络<br>
	 * 
	 * @return 返回需要加载的Bitmap
	 */
	public static Bitmap getBitmap(String filename, String url, DBHelper db,
			ImageCallback callback, boolean restore, ImageView imageView) {
		Bitmap bitmap;

		// 先从内存加载
		Log.v("ImageUtil", "imageCache--" + memoryCache.size());
		if (memoryCache.containsKey(url)) {
			SoftReference<Bitmap> reference = memoryCache.get(url);
			// The collector may have cleared the reference, or it may hold null after a failed
			// decode; either way the lookup falls through to disk.
			bitmap = reference.get();
			if (bitmap != null) {
				return bitmap;
			}
		}
		// 内存找不到图片，开始从磁盘缓存下载
		Bitmap diskBitmap = loadIfFresh(filename, url, db);
		if (diskBitmap != null) {
			// 缓存文件夹命中，无需重新下载
			bitmap = diskBitmap;
		} else {
			// 缓存文件夹没有该图片，开始从网络下载
			ImageLoadHandler imageLoadHandler = new ImageLoadHandler(callback,
					filename, imageView);
			ImageDownloadTask task = new ImageDownloadTask(url,
					imageLoadHandler, filename, db);

			TaskExecutor.getInstance().execute(task);

			// Nothing to show yet; the download task sends its bitmap to the view.
			bitmap = null;
		}
		return bitmap;
	}

	/**
	 * 获取缓存文件夹的路径
	 */
	@SuppressLint("NewApi")
	public static String getCacheDirPath(Context context) {
		String path = null;
		// Froyo added Context.getExternalCacheDir; older releases build an equivalent app-specific
		// external path by hand.
		if (isFroyoOrLater()) {
			path = context.getExternalCacheDir().getPath()
					+ File.separator + "img";
		} else {
			path = Environment.getExternalStorageDirectory().getPath()
					+ "/Android/data/" + context.getPackageName()
					+ "/cache/img/";
		}
		return path;
	}

	/**
	 * 把bitmap加载到imageview.如果缓存有效，从缓存读取图片，缓存无效再从网络获取。
	 * 
	 * @param imageView
	 *            显示图片的ImageView
	 * @param url
	 *            网络地址
	 * @param filename
	 *            缓存文件路径
	 * @param db
	 *            缓存记录数据库
	 * @param callback
	 *            图片从网络下载完成后的回调
	 * @param restore
	 */
	private static void setImageWithCache(final ImageView imageView,
			final String url, final String filename, DBHelper db,
			final ImageCallback callback, boolean restore) {
		Bitmap bitmap = getBitmap(filename, url, db, callback, restore,
				imageView);
		// Null means a download is pending or failed, so the default drawable holds the place
		// until the handler replaces it.
		if (bitmap == null) {
			imageView.setImageResource(R.drawable.bg_load_default);
		} else {
			imageView.setImageBitmap(bitmap);
		}
	}

	/**
	 * 将图片保存到缓存目录。
	 */
	public static void saveBitmap(String filename, Bitmap bitmap) {

		if (bitmap == null || filename == null || "".equals(filename)) {
			return;
		}

		File file = new File(filename);
		// An existing file is left untouched, so a repeated download to the same path doesn't
		// rewrite it.
		if (!file.exists()) {
			try {
				File parentFile = file.getParentFile();
				if (!parentFile.exists()) {
					parentFile.mkdirs();
				}
				file.createNewFile();
				FileOutputStream fos = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.close();
			} catch (FileNotFoundException fileNotFoundException) {
				// The partly written file is removed so a later read doesn't find it.
				file.delete();
				fileNotFoundException.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				file.delete();
			}
		}
	}

	/**
	 * 为ImageView加载指定网络地址的图片。
	 * 
	 * @param url
	 *            图片下载路径
	 * @param imageView
	 *            ImageView
	 * @param ctx
	 *            环境变量
	 * @param callback
	 *            图片从网络下载完成后的回调
	 */
	public static void loadImage(String url, ImageView imageView, Context ctx,
			ImageCallback callback, boolean restore) {
		DBHelper db = DBHelper.getInstance(ctx);
		String filename = toFileName(url);
		// Without mounted external storage the file goes to internal cache storage; otherwise both
		// branches do the same work.
		if (!UiUtil.isSdcardMounted()) {
			String cacheDir = ctx.getCacheDir().getAbsolutePath();
			filename = cacheDir + "/" + filename;
			setImageWithCache(imageView, url, filename, db, callback,
					restore);
			// Tagging after the lookup is still in time, because the handler runs later on this
			// same thread. It compares its path with this tag to skip views since given another
			// image.
			imageView.setTag(filename);
		} else {
			filename = getCacheDirPath(ctx) + File.separator + filename;
			setImageWithCache(imageView, url, filename, db, callback,
					restore);
			imageView.setTag(filename);
		}
	}

	/**
	 * 返回当前系统是否支持FroYo或更新版本。
	 */
	public static boolean isFroyoOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}

	/**
	 * 删除本地指定路径的文件。
	 */
	private static void deleteFile(String filepath) {
		File file = new File(filepath);
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * 更新缓存记录
	 */
	static void updateCacheRecord(String url, DBHelper dbHelper) {
		Cursor cursor = null;
		String sql = null;
		cursor = queryCache(dbHelper, url);
		// An existing row only has its timestamp refreshed and keeps its past_time; a new row gets
		// cacheDays, so 15.
		if (cursor.moveToFirst()) {
			sql = "update imageCache set timestamp='" + new Date().getTime()
					+ "' where url='" + escapeSql(url) + "'";
		} else {
			sql = "insert into imageCache(url,timestamp,past_time) values('"
					+ escapeSql(url) + "'," + new Date().getTime() + ","
					+ cacheDays + ")";
		}
		cursor.close();
		dbHelper.ExecSQL(sql);
	}

	private static String toFileName(String url) {
		return FileNameUtil.fromUrl(url);
	}
}
