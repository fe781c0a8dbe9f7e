package com.lanvebex.weiduomei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

import contentserver.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the screen tests: the content server stand-in, waiting for background loads,
 * following the app from one screen to the next and saving what a screen shows.
 */
public final class TestSupport {

	private TestSupport() {
	}

	public static void startServer() {
		ContentServer.start();
	}

	/**
	 * Idles the main looper until the condition holds; background loads answer through it.
	 */
	public static void waitUntil(BooleanSupplier condition) {
		// Gives up after 15 s, checking the condition about every 20 ms.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Idles before checking, so callbacks already posted to the main looper run first.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("condition not met within 15 s");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * The screen that {@code from} started, created and resumed with the intent it was given.
	 */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		// Takes the intent off the queue of started activities, so each start can be followed only
		// once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() creates, starts and resumes the activity, so its content is built before it is
		// returned.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Draws the screen's window into target/screens/NAME.png.
	 */
	public static void shot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Runs pending main-thread work first, so the picture includes loads that have finished.
		shadowOf(Looper.getMainLooper()).idle();
		// At least 1x1, because a window that has not been laid out has zero size and createBitmap
		// rejects that.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
