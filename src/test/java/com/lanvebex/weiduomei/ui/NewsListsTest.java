/*
 * Runs the three news lists reached from the More screen through one shared sequence.
 * pageOnAndOpen waits for the first page of five rows, taps the footer, waits for the sixth row,
 * then taps the second row. assertDetail then checks the detail screen that tap opened. Every list
 * opens the same News12DetailActivity, which shows the list's own title at the top.
 */
package com.lanvebex.weiduomei.ui;

import static com.lanvebex.weiduomei.TestSupport.next;
import static com.lanvebex.weiduomei.TestSupport.waitUntil;
import static com.lanvebex.weiduomei.ui.ScreenSteps.fromMore;
import static com.lanvebex.weiduomei.ui.ScreenSteps.html;
import static com.lanvebex.weiduomei.ui.ScreenSteps.loadMore;
import static com.lanvebex.weiduomei.ui.ScreenSteps.row;
import static com.lanvebex.weiduomei.ui.ScreenSteps.tapRow;
import static com.lanvebex.weiduomei.ui.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RatingBar;

import com.lanvebex.weiduomei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The three news lists of the More screen (categories 2, 3 and 4 of the content server): a page,
 * the next page, and the tapped item's detail under the list's title.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListsTest {

	@Test
	public void cakeNewsPagesOnAndOpensUnderItsTitle() {
		News12Activity list = fromMore(R.id.news, News12Activity.class);
		// The title view id differs per list: txt_title here, news_title for the other two.
		pageOnAndOpen(list, list.adapter, R.id.txt_title, "草莓奶油蛋糕", "芝士蛋糕");
		// The second item of this list is the one checked in the detail.
		assertDetail(next(list, News12DetailActivity.class), "蛋糕", "黑森林蛋糕", "2026-11-02", "黑森林蛋糕，当日现做");
	}

	@Test
	public void breadNewsPagesOnAndOpensUnderItsTitle() {
		News13Activity list = fromMore(R.id.pro, News13Activity.class);
		pageOnAndOpen(list, list.adapter, R.id.news_title, "新店开业", "配送说明");
		// The screen title passed on from this list differs from that of the cake list, though the
		// detail class is the same.
		assertDetail(next(list, News12DetailActivity.class), "面包", "圣诞预订", "2026-10-02", "圣诞蛋糕开始预订");
	}

	@Test
	public void otherProductsPageOnAndOpenUnderTheirTitle() {
		News14Activity list = fromMore(R.id.canpai, News14Activity.class);
		pageOnAndOpen(list, list.adapter, R.id.news_title, "全麦吐司", "菠萝包");
		// Only this list's rows show a price and a rating.
		assertEquals("￥12", row(list.listView, 0, R.id.news_price));
		// The sixth product has no rating.
		assertEquals(5f, rating(list.listView, 0), 0f);
		assertEquals(0f, rating(list.listView, 5), 0f);
		assertDetail(next(list, News12DetailActivity.class), "其他产品", "法式长棍", "2026-09-02", "<p>法式长棍</p>");
	}

	/** Five rows, "load more" gives the sixth, then the second row is tapped. */
	private static void pageOnAndOpen(BaseActivity list, BaseAdapter adapter, int titleId, String first, String sixth) {
		// The count is polled because pages load asynchronously; 5 is one full page, 6 is after
		// load more.
		waitUntil(() -> adapter.getCount() == 5);
		assertEquals(first, row(list.listView, 0, titleId));
		loadMore(list.listView);
		waitUntil(() -> adapter.getCount() == 6);
		assertEquals(sixth, row(list.listView, 5, titleId));
		// Index 1 is the second item, whose detail each caller then checks.
		tapRow(list.listView, 1);
	}

	private static float rating(ListView list, int index) {
		// index + 1 skips the list header, as row does; a fresh row view is built to read its
		// rating bar.
		return ((RatingBar) list.getAdapter().getView(index + 1, null, list).findViewById(R.id.news_ratingbar)).getRating();
	}

	private static void assertDetail(News12DetailActivity detail, String screenTitle, String title, String time,
			String body) {
		// The top title is set from what the list passed, so it is read at once.
		assertEquals(screenTitle, text(detail, R.id.title_center_txt));
		// The article loads after the screen opens, so its title is polled before time and body
		// are read.
		waitUntil(() -> detail.titleView.getText().toString().equals(title));
		assertEquals(time, detail.timeView.getText().toString());
		// The body only has to be contained in the loaded HTML, which may wrap it.
		assertTrue(html(detail.webView).contains(body));
	}
}
