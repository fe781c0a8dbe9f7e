package com.lanvebex.weiduomei.ui;

import static com.lanvebex.weiduomei.TestSupport.next;
import static com.lanvebex.weiduomei.ui.ScreenSteps.main;
import static com.lanvebex.weiduomei.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.holder.BasePageAdapter;
import com.lanvebex.weiduomei.model.ItemRecord;
import com.lanvebex.weiduomei.widget.XListView;

import contentserver.ContentServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The three category pagers, reached as the app reaches them, and the list's load-more rule.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryPagersTest {

	@Test
	public void newsPagerHasAPagePerCategoryEachWithItsNews() throws Exception {
		MiLaucherActivity1 main = main();
		main.findViewById(R.id.ll3).performClick();
		ActivityController<NewsActivity> screen = open(main, NewsActivity.class);
		NewsActivity news = screen.get();
		checkPages(screen, news.uiHandler, news.pager, news.pagerAdapter, R.string.dangao, "店内新闻", "行业资讯", "活动公告");
	}

	@Test
	public void productPagerHasAPagePerCategoryEachWithItsNews() throws Exception {
		MiLaucherActivity1 main = main();
		main.findViewById(R.id.ll4).performClick();
		ActivityController<ProductActivity> screen = open(main, ProductActivity.class);
		ProductActivity product = screen.get();
		checkPages(screen, product.handler, product.abovePager, product.pagerAdapter, R.string.mianbao, "生日蛋糕", "面包", "甜点");
		// Back from the last page straight to the first: only the arrow to the next page shows.
		product.abovePager.setCurrentItem(0);
		assertEquals(View.GONE, product.aboveLeft.getVisibility());
		assertEquals(View.VISIBLE, product.aboveRight.getVisibility());
	}

	@Test
	public void menuPagerHasAPagePerCategoryEachWithItsNews() throws Exception {
		MiLaucherActivity1 main = main();
		main.findViewById(R.id.ll6).performClick();
		MoreActivity more = next(main, MoreActivity.class);
		more.findViewById(R.id.canpai_fenlei).performClick();
		ActivityController<MenuActivity> screen = open(more, MenuActivity.class);
		MenuActivity menu = screen.get();
		checkPages(screen, menu.handler, menu.pager, menu.pagerAdapter, R.string.news14_title, "早餐", "下午茶", "饮品");
	}

	/** The screen {@code from} started, resumed but not yet shown, so nothing it sent is handled yet. */
	private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
		// Takes the intent the click queued and checks its target, so a wrong screen fails here.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).create().start().resume();
	}

	/**
	 * Lets every category's news arrive before the main thread handles any page, then looks at each
	 * page and opens the first item of the last one.
	 */
	private static void checkPages(ActivityController<?> screen, Handler ready, ViewPager pager, BasePageAdapter adapter,
			int titleId, String... titles) throws Exception {
		// The main thread runs only until the categories arrive (the loader then takes the titles
		// first), and waits while every page's news is fetched.
		long end = System.currentTimeMillis() + 15000;
		// Message 1 waiting on the screen's handler ends the loop; it is left queued, not run.
		while (!ready.hasMessages(1)) {
			assertTrue("no pages", System.currentTimeMillis() < end);
			// Main tasks run one at a time only until the titles arrive, so nothing after the
			// categories' answer is handled yet.
			if (adapter.titles.isEmpty() && !shadowOf(Looper.getMainLooper()).isIdle()) {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
			Thread.sleep(10);
		}
		// Showing the screen lets the queued message run and the pager lay out.
		screen.visible();
		waitUntil(() -> adapter.getCount() == titles.length && pager.isShown());
		XListView list = null;
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], adapter.getPageTitle(i));
			pager.setCurrentItem(i);
			// Idling lets the selected page create its view before it is read.
			shadowOf(Looper.getMainLooper()).idle();
			list = (XListView) adapter.getItem(i).getView().findViewById(R.id.list_view);
			// Row 0 is the list's header; a page shows the first five news of its own category.
			assertEquals(1 + 5 + 1, list.getAdapter().getCount());
			// The first news of each page is its category title plus "1", which ties the page to
			// its own category.
			assertEquals(titles[i] + "1", ((ItemRecord) list.getAdapter().getItem(1)).getTitle());
		}
		// list is the last page's list; row 1 is its first news.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		News12DetailActivity detail = next(screen.get(), News12DetailActivity.class);
		waitUntil(() -> detail.titleView.getText().toString().equals(titles[titles.length - 1] + "1"));
		// The detail's header comes from the opening screen's string resource, so each pager
		// passes its own.
		assertEquals(detail.getString(titleId), ((TextView) detail.findViewById(R.id.title_center_txt)).getText().toString());
	}

	@Test
	public void loadMoreRunsOnceUntilTheListStopsLoading() {
		MiLaucherActivity1 main = main();
		main.findViewById(R.id.ll6).performClick();
		MoreActivity more = next(main, MoreActivity.class);
		// Requests made before this point, by earlier screens or tests, are left out of the
		// counts.
		int from = ContentServer.requests().size();
		more.findViewById(R.id.news).performClick();
		News12Activity news = next(more, News12Activity.class);
		waitUntil(() -> news.adapter.getCount() == 5);

		// A second tap while the next page is loading starts nothing.
		ScreenSteps.loadMore(news.listView);
		ScreenSteps.loadMore(news.listView);
		// The server's second page adds one news item.
		waitUntil(() -> news.adapter.getCount() == 6);
		assertEquals(1, requests(from, "page=2"));
		// The first load also asks for a page, so two requests in all.
		assertEquals(2, requests(from, "page="));

		// Loading has stopped, so pulling the list's end up loads the page after.
		news.listView.setSelection(news.listView.getCount() - 1);
		// Idling applies the selection before the drag.
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		float x = news.listView.getWidth() / 2f;
		// A drag from y 300 up to 0 in two moves pulls the end of the list upward.
		news.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 300, 0));
		news.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 150, 0));
		news.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 0, 0));
		news.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 0, 0));
		waitUntil(() -> requests(from, "page=3") == 1);
		assertEquals(3, requests(from, "page="));
	}

	/** The news list requests of News12Activity since {@code from} that ask for {@code page}. */
	private static long requests(int from, String page) {
		List<String> all = ContentServer.requests();
		// "page" is followed by any digits, so "page=" matches every page number.
		return all.subList(from, all.size()).stream()
				.filter(r -> r.startsWith("/GETNewsList.json?") && r.matches(".*[?&]categoryid=2(&.*)?")
						&& r.matches(".*[?&]" + page + "\\d*(&.*)?")).count();
	}
}
