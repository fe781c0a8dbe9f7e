/*
 * Checks the two paged lists and their detail screens: coupons opened from main-screen tile ll2,
 * and branches opened from the More screen. Each list is awaited at 5 rows, then its footer is
 * tapped and the list is awaited at 6, and the added row is read. A row tap then opens a detail
 * screen, whose loaded fields are awaited before they are compared. Row indexes count from 0 below
 * the list's header.
 */
package com.lanvebex.weiduomei.ui;

import static com.lanvebex.weiduomei.TestSupport.next;
import static com.lanvebex.weiduomei.TestSupport.waitUntil;
import static com.lanvebex.weiduomei.ui.CompanyScreensTest.assertMap;
import static com.lanvebex.weiduomei.ui.ScreenSteps.fromMore;
import static com.lanvebex.weiduomei.ui.ScreenSteps.html;
import static com.lanvebex.weiduomei.ui.ScreenSteps.loadMore;
import static com.lanvebex.weiduomei.ui.ScreenSteps.main;
import static com.lanvebex.weiduomei.ui.ScreenSteps.open;
import static com.lanvebex.weiduomei.ui.ScreenSteps.row;
import static com.lanvebex.weiduomei.ui.ScreenSteps.tapRow;
import static com.lanvebex.weiduomei.ui.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvebex.weiduomei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The paged lists with their detail screens: coupons (main screen tile 2) and branches (More
 * screen), five items a page on the content server.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

	@Test
	public void couponsPageOnAndOpenTheTappedCoupon() {
		YhActivity list = open(main(), R.id.ll2, YhActivity.class);
		// The first page loads asynchronously; 5 rows means exactly one page has arrived.
		waitUntil(() -> list.couponAdapter.getCount() == 5);
		assertEquals("满100减20", row(list.listView, 0, R.id.show_text));
		assertEquals("有效期：2027-05-30", row(list.listView, 4, R.id.coupon_end_date));
		// The footer is the adapter's last view; tapping it asks for the next page, which adds the
		// single sixth coupon.
		loadMore(list.listView);
		waitUntil(() -> list.couponAdapter.getCount() == 6);
		assertEquals("周末饮品第二杯半价", row(list.listView, 5, R.id.show_text));

		// Index 1 is the second coupon, so its detail must show that coupon's title and date.
		tapRow(list.listView, 1);
		YhDetail detail = next(list, YhDetail.class);
		// The detail fetches its own data, so its title is polled before the other fields are
		// read.
		waitUntil(() -> text(detail, R.id.view_title).equals("生日蛋糕九折"));
		assertEquals("有效期：2027-02-30", text(detail, R.id.coupon_end_date));
		assertTrue(html(detail.descriptionView).contains("生日蛋糕九折，到店出示"));
	}

	@Test
	public void branchesPageOnAndTheDetailMapsTheAddress() {
		BranchActivity list = fromMore(R.id.branch, BranchActivity.class);
		waitUntil(() -> list.adapter.getCount() == 5);
		assertEquals("甜心朝阳店", row(list.listView, 0, R.id.txt_title));
		assertEquals("电话：010-65880005", row(list.listView, 4, R.id.txt_telphone));
		loadMore(list.listView);
		waitUntil(() -> list.adapter.getCount() == 6);
		assertEquals("甜心通州店", row(list.listView, 5, R.id.txt_title));

		tapRow(list.listView, 2);
		BranchDetailActivity detail = next(list, BranchDetailActivity.class);
		// latitude stays null until the branch detail has loaded, so it serves as the readiness
		// signal.
		waitUntil(() -> detail.latitude != null);
		assertEquals("甜心东城店", detail.titleView.getText().toString());
		assertEquals("地址：北京市东城区王府井大街20号", detail.addressView.getText().toString());
		assertEquals("电话：010-65880003", detail.phoneView.getText().toString());
		// The site button opens the map for this branch; assertMap checks the opened map against
		// the shown address and that branch's coordinates.
		detail.findViewById(R.id.site).performClick();
		assertMap(detail, "北京市东城区王府井大街20号", "39.9200", "116.4200");
	}
}
