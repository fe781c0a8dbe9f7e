/*
 * Opens the company screen from the main screen's first tile, the main screen itself and the More
 * screen's about page. Each is checked against the content server's company and about data. Screen
 * text is read after the asynchronous load has set its model field or view. Dial and map taps are
 * checked through the next intent the activity started. assertMap consumes that intent, so each
 * tap must be checked before the next one.
 */
package com.lanvebex.weiduomei.ui;

import static com.lanvebex.weiduomei.TestSupport.waitUntil;
import static com.lanvebex.weiduomei.ui.ScreenSteps.fromMore;
import static com.lanvebex.weiduomei.ui.ScreenSteps.html;
import static com.lanvebex.weiduomei.ui.ScreenSteps.main;
import static com.lanvebex.weiduomei.ui.ScreenSteps.open;
import static com.lanvebex.weiduomei.ui.ScreenSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanvebex.weiduomei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The company screen (main screen tile 1), the main screen's own dial and map buttons, and the
 * "about" page of the More screen, against the content server's company and about data.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyScreensTest {

	@Test
	public void companyScreenShowsTheProfileAndDialsAndMapsIt() {
		MiLaucherActivity1 main = main();
		AboutActivity about = open(main, R.id.ll1, AboutActivity.class);
		// The profile arrives asynchronously; until companyInfo is set the labels are still empty.
		waitUntil(() -> about.companyInfo != null);
		assertEquals("甜心烘焙坊", text(about, R.id.company_name));
		assertEquals("地址：北京市朝阳区建国路88号", text(about, R.id.company_address));
		assertEquals("公司电话：010-65880000", text(about, R.id.company_phone));
		assertEquals("电子邮件：service@bakery.example", text(about, R.id.company_email));
		assertEquals("邮编：100022", text(about, R.id.company_postCode));
		// The description is rendered as HTML, so only a fragment of its text is looked for.
		assertTrue(html(about.descriptionView).contains("专注现烤蛋糕与面包"));

		about.findViewById(R.id.call_phone).performClick();
		// The dial button starts ACTION_DIAL with a tel: URI built from the profile's phone.
		Intent dial = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-65880000", dial.getDataString());

		about.findViewById(R.id.site_location).performClick();
		assertMap(about, "北京市朝阳区建国路88号", "39.9087", "116.4716");
	}

	@Test
	public void mainScreenDialsAndMapsTheCompany() {
		MiLaucherActivity1 main = main();
		// The main screen loads the same profile itself, and its buttons use it, so they can't be
		// tested before it arrives.
		waitUntil(() -> main.companyInfo != null);
		main.findViewById(R.id.phone).performClick();
		assertEquals("tel:010-65880000", shadowOf(main).getNextStartedActivity().getDataString());
		main.findViewById(R.id.pos).performClick();
		assertMap(main, "北京市朝阳区建国路88号", "39.9087", "116.4716");
	}

	@Test
	public void aboutPageShowsTextWebsiteAndVersion() {
		AboutOurActivity about = fromMore(R.id.about_our, AboutOurActivity.class);
		// The about data loads asynchronously; a non-empty version label marks its arrival.
		waitUntil(() -> about.versionView.getText().length() > 0);
		assertEquals("版本 1.0", about.versionView.getText().toString());
		assertEquals("www.bakery.example", about.websiteView.getText().toString());
		assertTrue(html(about.webView).contains("浏览新品、优惠券"));
	}

	/** The map screen that {@code from} started, with the address and coordinates it was given. */
	static void assertMap(Activity from, String address, String lat, String lon) {
		// Takes the next started intent, so it must follow the tap it checks with no other start
		// in between.
		Intent map = shadowOf(from).getNextStartedActivity();
		assertEquals(MapSiteActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(address, map.getStringExtra("address"));
		// Coordinates travel as string extras, the same strings the parser kept.
		assertEquals(lat, map.getStringExtra("lat"));
		assertEquals(lon, map.getStringExtra("lon"));
	}
}
