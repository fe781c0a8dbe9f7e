package com.lanvebex.weiduomei.ui;

import static com.lanvebex.weiduomei.TestSupport.next;
import static com.lanvebex.weiduomei.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.model.KeyValueRecord;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The message centre as reached from the More screen: the history, "load more" and a message.
 */
@RunWith(RobolectricTestRunner.class)
public class CenterMessageTest {

	@Test
	public void historyLoadsMorePagesAndOpensAMessage() {
		CenterMessage center = ScreenSteps.fromMore(R.id.message, CenterMessage.class);
		waitUntil(() -> center.adapter.getCount() == 5);

		// A tap on the footer (the list's last row) loads the next page, which is added below.
		ScreenSteps.loadMore(center.listView);
		// The second page adds two messages.
		waitUntil(() -> center.adapter.getCount() == 7);
		assertTrue(ContentServer.requests().stream()
				.anyMatch(r -> r.startsWith("/GETPushMessageHistory.json?") && r.contains("page=2")));

		// Row 1 is the first message (row 0 is the list's header).
		KeyValueRecord first = (KeyValueRecord) center.adapter.getItem(0);
		ScreenSteps.tapRow(center.listView, 0);
		ActMessageActivity message = next(center, ActMessageActivity.class);
		// The fixture's first message.
		assertEquals("春节礼盒预订", first.getTitle());
		assertEquals(first.getTitle(), message.titleView.getText().toString());
	}
}
