package com.lanvebex.weiduomei.ui;

import static com.lanvebex.weiduomei.TestSupport.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * What a user does on the screens: start at the main screen, tap an entry, tap "load more", read a
 * row.
 */
final class ScreenSteps {

	private ScreenSteps() {
	}

	/** The main screen, with the content server running. */
	static MiLaucherActivity1 main() {
		TestSupport.startServer();
		return Robolectric.buildActivity(MiLaucherActivity1.class).setup().get();
	}

	/** Taps the view {@code id} of {@code from} and returns the screen it opens. */
	static <T extends Activity> T open(Activity from, int id, Class<T> type) {
		from.findViewById(id).performClick();
		return next(from, type);
	}

	/** Taps the More tile, then the entry {@code id} there. */
	static <T extends Activity> T fromMore(int id, Class<T> type) {
		// ll6 is the More tile of the main screen.
		return open(open(main(), R.id.ll6, MoreActivity.class), id, type);
	}

	/** Taps the list's footer ("load more"). */
	static void loadMore(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// The footer is the adapter's last item, at getCount() - 1.
		adapter.getView(adapter.getCount() - 1, null, list).performClick();
	}

	/** The text of view {@code textId} in row {@code index} (0 is the first item below the header). */
	static String row(ListView list, int index, int textId) {
		// Item 0 of the adapter is the header, so index + 1 is the row.
		return ((TextView) list.getAdapter().getView(index + 1, null, list).findViewById(textId)).getText().toString();
	}

	/** Taps row {@code index} (0 is the first item below the header). */
	static void tapRow(ListView list, int index) {
		// The id argument is not checked by the screens, so 0 is passed.
		list.performItemClick(null, index + 1, 0);
	}

	/** The text of the latest toast that has its own view (UiUtil.showToast), or null. */
	static String toastText() {
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The HTML last loaded into the web view. */
	static String html(WebView view) {
		// Only loadDataWithBaseURL is recorded here; a page loaded by address would not show.
		return shadowOf(view).getLastLoadDataWithBaseURL().data;
	}
}
