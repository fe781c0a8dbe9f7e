/*
 * Checks the picture screens and the video screens against the content server. Each screen is
 * opened by a tap, from the main screen or through the More screen. The tests then wait for the
 * loaded data and read views, adapters or the intent of the next started screen. PictureActivity
 * hosts the slides, grid and waterfall screens as pages through a local activity manager,
 * registered under the ids one, two and three. That launch needs the NoSdkSandbox shadow to run
 * under Robolectric.
 */
package com.lanvebex.weiduomei.ui;

import static com.lanvebex.weiduomei.TestSupport.next;
import static com.lanvebex.weiduomei.TestSupport.waitUntil;
import static com.lanvebex.weiduomei.ui.ScreenSteps.fromMore;
import static com.lanvebex.weiduomei.ui.ScreenSteps.html;
import static com.lanvebex.weiduomei.ui.ScreenSteps.main;
import static com.lanvebex.weiduomei.ui.ScreenSteps.open;
import static com.lanvebex.weiduomei.ui.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.VideoView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

/**
 * The picture screens (slides, grid, waterfall, and the three as pages of PictureActivity) and the
 * videos, against the content server's picture categories 2, 3, 4 and its videos.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureScreensTest {

	/**
	 * Base address under which the content server serves images and videos; detail URLs are
	 * compared against it.
	 */
	private static final String HOST = "http://127.0.0.1:8765";

	@Test
	public void slidesShowTheTextOfTheSelectedPicture() {
		Picture_one slides = fromMore(R.id.pic1, Picture_one.class);
		waitUntil(() -> slides.pagerAdapter != null);
		// One page and one indicator point per picture: 5 of each.
		assertEquals(5, slides.pagerAdapter.getCount());
		assertEquals(5, slides.pointContainer.getChildCount());
		assertEquals("第1班来访", text(slides, R.id.tv_title));
		assertEquals("<p>第1班小朋友参观烘焙间。</p>", html(slides.findViewById(R.id.webview_content)));
		// Switching the page updates the title and the web view's HTML with the selected picture's
		// text.
		slides.pager.setCurrentItem(1);
		assertEquals("第2班来访", text(slides, R.id.tv_title));
		assertEquals("<p>第2班小朋友参观烘焙间。</p>", html(slides.findViewById(R.id.webview_content)));
	}

	@Test
	public void gridOpensTheTappedPicture() {
		Picture_two grid = fromMore(R.id.pic2, Picture_two.class);
		waitUntil(() -> grid.gridAdapter.getCount() == 5);
		assertEquals("草莓奶油蛋糕", cell(grid.gridView, 0));
		// Position 1 taps the second grid cell; this grid has no header, so no offset applies.
		grid.gridView.performItemClick(null, 1, 1);
		Picture_twoDetail detail = next(grid, Picture_twoDetail.class);
		assertEquals("黑森林蛋糕", text(detail, R.id.tv_title));
		assertEquals(HOST + "/images/pic1.png", detail.imgUrl);
		assertEquals("<p>黑森林蛋糕实拍</p>", html(detail.webView));
	}

	@Test
	public void waterfallOpensTheGalleryAtTheTappedPicture() {
		Picture_three waterfall = open(main(), R.id.ll5, Picture_three.class);
		waitUntil(() -> waterfall.urlList != null);
		// Waterfall cells are tagged with their index, so tag 4 is the fifth picture.
		waterfall.findViewById(R.id.waterfall_container).findViewWithTag(4).performClick();
		Picture_three_detail detail = next(waterfall, Picture_three_detail.class);
		// curUrl carries the tapped cell's URL. The gallery holds all 5 URLs and starts at
		// position 4, the tag tapped.
		assertEquals(HOST + "/images/pic1.png", detail.getIntent().getStringExtra("curUrl"));
		assertEquals(5, detail.galleryAdapter.getCount());
		assertEquals(HOST + "/images/pic2.png", detail.galleryAdapter.getItem(3));
		assertEquals(4, detail.gallery.getSelectedItemPosition());
		assertEquals(HOST + "/images/big.png", detail.imageUrls.get(4));
	}

	@Test
	public void waterfallTouchedWithoutItsPicturesAddsNothing() {
		MiLaucherActivity1 main = main();
		// With no active network, loading fails and the screen shows net_error in its custom
		// toast.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Picture_three waterfall = open(main, R.id.ll5, Picture_three.class);
		waitUntil(() -> waterfall.getString(R.string.net_error).equals(ScreenSteps.toastText()));
		// A touch release on the scroll view is what would ask for more pictures.
		waterfall.findViewById(R.id.waterfall_scroll).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		// 300 ms of idling lets any delayed work from the touch run before the check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertNull(waterfall.urlList);
		// With no pictures, the touch neither creates urlList nor advances page from 0.
		assertEquals(0, waterfall.page);
	}

	@Test
	@Config(shadows = NoSdkSandbox.class)
	public void pictureScreenHoldsTheThreeScreensAsPages() {
		TestSupport.startServer();
		ActivityController<PictureActivity> screen = Robolectric.buildActivity(PictureActivity.class).setup();
		PictureActivity pictures = screen.get();
		assertEquals(3, pictures.pagerAdapter.getCount());
		Picture_one one = (Picture_one) pictures.activityManager.getActivity("one");
		Picture_two two = (Picture_two) pictures.activityManager.getActivity("two");
		Picture_three three = (Picture_three) pictures.activityManager.getActivity("three");
		// Each page is a hosted activity's decor view, with page 0 coming from the one activity.
		assertEquals(one.getWindow().getDecorView(), pictures.pageViews.get(0));
		// All three hosted screens load at once, so each one's readiness is awaited together.
		waitUntil(() -> one.pagerAdapter != null && two.gridAdapter.getCount() == 5 && three.urlList != null);
		assertEquals("第1班来访", text(one, R.id.tv_title));
		assertEquals(5, three.urlList.size());
		// Leaving the screen ends its pages too.
		screen.pause().stop().destroy();
		// Destroying the host must also destroy each hosted activity.
		assertTrue(one.isDestroyed() && two.isDestroyed() && three.isDestroyed());
	}

	@Test
	public void videosPlayTheTappedVideo() {
		VideoActivity videos = fromMore(R.id.video, VideoActivity.class);
		waitUntil(() -> videos.gridAdapter.getCount() == 5);
		GridView grid = videos.findViewById(R.id.video_gridview);
		assertEquals("裱花教学", cell(grid, 0));
		assertEquals("蛋挞", cell(grid, 4));
		// Tapping the second cell must play the second video, from its own URL, already started.
		grid.performItemClick(null, 1, 1);
		VideoPlayActivity play = next(videos, VideoPlayActivity.class);
		VideoView view = play.findViewById(R.id.videoview);
		assertEquals(HOST + "/videos/2.mp4", shadowOf(view).getVideoURIString());
		assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
	}

	private static String cell(GridView grid, int index) {
		// The cell at index is built directly with no header offset, and its tv_videotxt text is
		// read.
		return ((TextView) grid.getAdapter().getView(index, null, grid).findViewById(R.id.tv_videotxt)).getText()
				.toString();
	}

	/** Robolectric can't tell an SDK sandbox activity, which LocalActivityManager's launch asks. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {
		/**
		 * Answering false makes every intent count as an ordinary activity launch.
		 */
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
