/*
 * Drives ImageUtil's three-level lookup against the local content server. A first loadImage
 * fetches over the network, shows the bitmap, puts it in the memory cache and writes both a file
 * (the path left in the view's tag) and an imageCache row. Later getBitmap calls are answered from
 * memory, then from that file once memory is cleared. A row made two days old with past_time 1
 * sends the next call back to the network. Network use is counted from ContentServer's request log
 * and cache state is read straight from the imageCache table. The other tests cover 48
 * simultaneous loads of two image sizes and one view reused for two loads.
 */
package com.lanvebex.weiduomei.image;

import static com.lanvebex.weiduomei.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.lanvebex.weiduomei.TestSupport;
import com.lanvebex.weiduomei.db.DBHelper;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An image comes from the network once, then from memory, then from the disk cache; a cache row
 * whose past_time has run out sends it to the network again. Each download keeps its own image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilTest {

	private static final String URL = "http://127.0.0.1:8765/images/big.png";

	/**
	 * Counts only exact matches of the bare path, so the query-string URLs used by the other tests
	 * never add to this count.
	 */
	private static int fetches() {
		int n = 0;
		for (String r : ContentServer.requests()) {
			n += r.equals("/images/big.png") ? 1 : 0;
		}
		return n;
	}

	/**
	 * Gives 0 when no row exists yet, so waiting for a positive value means the row has been
	 * written.
	 */
	private static long cachedAt(DBHelper db) {
		Cursor c = db.rawQuery("select timestamp from imageCache where url=?", new String[] { URL });
		long at = c.moveToFirst() ? c.getLong(0) : 0;
		c.close();
		return at;
	}

	@Test
	public void networkThenMemoryThenDiskAndAgainNetworkWhenExpired() {
		TestSupport.startServer();
		Context ctx = RuntimeEnvironment.getApplication();
		ImageUtil.memoryCache.clear();
		final List<Bitmap> loaded = new ArrayList<Bitmap>();
		ImageCallback callback = (bitmap, url) -> loaded.add(bitmap);
		ImageView view = new ImageView(ctx);
		final DBHelper db = DBHelper.getInstance(ctx);
		// The request log is shared across tests, so fetch counts are checked against this
		// baseline rather than zero.
		int before = fetches();

		ImageUtil.loadImage(URL, view, ctx, callback, false);
		// loadImage sets the tag before the download finishes, so the cache file path can be read
		// here already.
		final String file = (String) view.getTag();
		// Both conditions are awaited because the checks below read the view, the file and the
		// row.
		waitUntil(() -> !loaded.isEmpty() && cachedAt(db) > 0);
		assertEquals(before + 1, fetches());
		assertSame(loaded.get(0), ((BitmapDrawable) view.getDrawable()).getBitmap());
		assertTrue(new File(file).exists());

		// A memory hit hands back the very instance the callback received, so identity is
		// asserted.
		assertSame(loaded.get(0), ImageUtil.getBitmap(file, URL, db, callback, false, view));
		ImageUtil.memoryCache.clear();
		// With memory cleared the file is decoded again into a new Bitmap, so only the width can
		// be compared.
		Bitmap fromDisk = ImageUtil.getBitmap(file, URL, db, callback, false, view);
		assertNotNull(fromDisk);
		assertEquals(loaded.get(0).getWidth(), fromDisk.getWidth());

		// 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms; the 2L makes the product a long.
		final long old = System.currentTimeMillis() - 2L * 24 * 60 * 60 * 1000;
		db.getWritableDatabase().execSQL("update imageCache set timestamp=?, past_time=1 where url=?",
				new Object[] { old, URL });
		// The return value is ignored because the refetch is asynchronous and reports through the
		// callback as the second bitmap.
		ImageUtil.getBitmap(file, URL, db, callback, false, view);
		// A timestamp newer than old shows the row was rewritten by the new download rather than
		// left in place.
		waitUntil(() -> loaded.size() == 2 && cachedAt(db) > old && new File(file).exists());
		assertEquals(before + 2, fetches());
	}

	/** Images of two sizes load at once; each view, memory entry and cache file gets its own. */
	@Test
	public void concurrentDownloadsKeepTheirOwnImages() {
		TestSupport.startServer();
		Context ctx = RuntimeEnvironment.getApplication();
		final Map<String, Bitmap> loaded = new HashMap<String, Bitmap>();
		Map<String, String> urls = new HashMap<String, String>();
		long run = System.nanoTime();
		for (int i = 0; i < 48; i++) {
			// The nanoTime stamp makes every URL new to this run, so no earlier cache entry
			// answers; even i gets the big image and odd i the news one, 24 each.
			String url = "http://127.0.0.1:8765/images/" + (i % 2 == 0 ? "big" : "news") + ".png?" + run + "-" + i;
			ImageView view = new ImageView(ctx);
			ImageUtil.loadImage(url, view, ctx, (bitmap, file) -> loaded.put(file, bitmap), false);
			urls.put((String) view.getTag(), url);
		}
		final DBHelper db = DBHelper.getInstance(ctx);
		// The LIKE pattern counts only this run's rows, so rows left by other tests don't satisfy
		// the wait.
		waitUntil(() -> loaded.size() == 48 && rows(db, "%.png?" + run + "-%") == 48);
		for (Map.Entry<String, String> e : urls.entrySet()) {
			// 480 and 96 are the widths of the server's two images, so any mix-up between loads
			// shows as a wrong width.
			int width = e.getValue().contains("/big.png") ? 480 : 96;
			assertEquals(width, loaded.get(e.getKey()).getWidth());
			// Memory entries are references, so get() yields the cached bitmap itself.
			assertEquals(width, ImageUtil.memoryCache.get(e.getValue()).get().getWidth());
			assertEquals(width, ImageUtil.loadBitmap(e.getKey()).getWidth());
		}
	}

	/** A list row reused for a cached image before its earlier download ends keeps the new image. */
	@Test
	public void reusedViewKeepsItsNewImage() {
		TestSupport.startServer();
		Context ctx = RuntimeEnvironment.getApplication();
		final List<Bitmap> loaded = new ArrayList<Bitmap>();
		ImageCallback callback = (bitmap, url) -> loaded.add(bitmap);
		long run = System.nanoTime();
		ImageView other = new ImageView(ctx);
		ImageUtil.loadImage(URL + "?" + run, other, ctx, callback, false);
		waitUntil(() -> loaded.size() == 1);

		ImageView row = new ImageView(ctx);
		// The news image is new to this run and must download, while the big one is already cached
		// from the load above.
		ImageUtil.loadImage("http://127.0.0.1:8765/images/news.png?" + run, row, ctx, callback, false);
		// The same view is reused at once for the cached image before the news download finishes.
		ImageUtil.loadImage(URL + "?" + run, row, ctx, callback, false);
		waitUntil(() -> loaded.size() == 2);
		// The late news download still reaches the callback (width 96), yet the row keeps the
		// cached big bitmap.
		assertEquals(96, loaded.get(1).getWidth());
		assertSame(loaded.get(0), ((BitmapDrawable) row.getDrawable()).getBitmap());
	}

	private static int rows(DBHelper db, String like) {
		Cursor c = db.rawQuery("select count(*) from imageCache where url like ?", new String[] { like });
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}
}
