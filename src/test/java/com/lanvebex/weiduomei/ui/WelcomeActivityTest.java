/*
 * Runs the app from the splash the way the host starts it. A timer thread on the splash starts the
 * main screen and then finishes the splash, so both conditions are polled. The main screen is
 * awaited until its company info has loaded. Then every main tile and every More entry is tapped
 * in turn, and each started screen is checked to be of the expected class and saved as a shot.
 */
package com.lanvebex.weiduomei.ui;

import static com.lanvebex.weiduomei.TestSupport.next;
import static com.lanvebex.weiduomei.TestSupport.shot;
import static com.lanvebex.weiduomei.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start as the host runs it: the splash, then the main screen, whose tiles and the More
 * screen's entries each open their screen. Each screen shown is saved under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

	@Test
	public void splashOpensMainScreenWhoseEntriesOpenTheirScreens() throws Exception {
		// The server must run before the splash, since the main screen it leads to fetches the
		// company info.
		TestSupport.startServer();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		shot(welcome, "welcome");
		// The timer's thread starts the main screen, then finishes the splash.
		waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null && welcome.isFinishing());
		MiLaucherActivity1 main = next(welcome, MiLaucherActivity1.class);
		// The main screen is captured only after companyInfo has loaded, so the shot shows its
		// data.
		waitUntil(() -> main.companyInfo != null);
		shot(main, "main");

		// The six tiles ll1 to ll6 in order; the last one opens the More screen, which is kept for
		// the entries below.
		open(main, R.id.ll1, AboutActivity.class);
		open(main, R.id.ll2, YhActivity.class);
		open(main, R.id.ll3, NewsActivity.class);
		open(main, R.id.ll4, ProductActivity.class);
		open(main, R.id.ll5, Picture_three.class);
		// The helper returns a plain Activity, so the More screen is cast back to reach its
		// entries.
		MoreActivity more = (MoreActivity) open(main, R.id.ll6, MoreActivity.class);

		open(more, R.id.news, News12Activity.class);
		open(more, R.id.pro, News13Activity.class);
		open(more, R.id.canpai, News14Activity.class);
		// Some More entries lead to screens the tiles also open, such as NewsActivity and
		// ProductActivity.
		open(more, R.id.new_fenlei, NewsActivity.class);
		open(more, R.id.pro_fenlei, ProductActivity.class);
		open(more, R.id.canpai_fenlei, MenuActivity.class);
		open(more, R.id.pic1, Picture_one.class);
		open(more, R.id.pic2, Picture_two.class);
		open(more, R.id.pic3, Picture_three.class);
		open(more, R.id.video, VideoActivity.class);
		open(more, R.id.message, CenterMessage.class);
		open(more, R.id.branch, BranchActivity.class);
		open(more, R.id.enquiry, EnquiryActivity.class);
		open(more, R.id.kefu, ChatActivity.class);
		open(more, R.id.about_our, AboutOurActivity.class);
		open(more, R.id.feedback, FeedBackActivity.class);
	}

	/**
	 * Taps the entry, takes the screen it started as the given class, and saves a shot named after
	 * that class.
	 */
	private static Activity open(Activity from, int id, Class<? extends Activity> type) throws Exception {
		from.findViewById(id).performClick();
		Activity screen = next(from, type);
		shot(screen, type.getSimpleName());
		return screen;
	}
}
