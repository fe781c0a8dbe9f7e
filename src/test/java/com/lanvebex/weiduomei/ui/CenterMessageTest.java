package com.lanvebex.weiduomei.ui;

import static com.lanvebex.weiduomei.TestSupport.next;
import static com.lanvebex.weiduomei.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.TestSupport;
import com.lanvebex.weiduomei.model.KeyValueRecord;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The message centre as reached from the More screen: the history, "load more" and a message.
 */
@RunWith(RobolectricTestRunner.class)
public class CenterMessageTest {

	@Test
	public void historyLoadsMorePagesAndOpensAMessage() {
		TestSupport.startServer();
		MiLaucherActivity1 main = Robolectric.buildActivity(MiLaucherActivity1.class).setup().get();
		main.findViewById(R.id.ll6).performClick();
		MoreActivity more = next(main, MoreActivity.class);
		more.findViewById(R.id.message).performClick();
		CenterMessage center = next(more, CenterMessage.class);
		waitUntil(() -> center.adapter.getCount() == 5);

		// A tap on the footer (the list's last row) loads the next page, which is added below.
		ListAdapter rows = center.listView.getAdapter();
		rows.getView(rows.getCount() - 1, null, center.listView).performClick();
		waitUntil(() -> center.adapter.getCount() == 7);
		assertTrue(ContentServer.requests().stream()
				.anyMatch(r -> r.startsWith("/GETPushMessageHistory.json?") && r.contains("page=2")));

		// Row 1 is the first message (row 0 is the list's header).
		KeyValueRecord first = (KeyValueRecord) center.adapter.getItem(0);
		View row = rows.getView(1, null, center.listView);
		center.listView.performItemClick(row, 1, 1);
		ActMessageActivity message = next(center, ActMessageActivity.class);
		assertEquals("春节礼盒预订", first.getValue());
		assertEquals(first.getValue(), message.titleView.getText().toString());
	}
}
