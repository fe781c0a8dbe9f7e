package com.lanvebex.weiduomei.ui;

import com.lanvebex.weiduomei.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects item descriptions as titles, then fills the pager on a worker thread.
 */
class NewsDataCallback implements DataCallback {
    final NewsActivity activity;
    /**
     * A shared list that is appended to and never cleared, so repeated results add more titles.
     */
    private final List items;

    NewsDataCallback(NewsActivity activity, List items) {
	this.activity = activity;
	this.items = items;
    }

    @Override
    public void onResult(Object data, boolean reload) {
 	onListLoaded((ArrayList) data, reload);
    }

    public void onListLoaded(final ArrayList list, boolean reload) {
	for (int i = 0; i < list.size(); i++) {
	    items.add(((Item)list.get(i)).getTitle());
	}

	// Pager setup runs off the UI thread and reports back through uiHandler.
	new Thread(new NewsLoadRunnable(this, items, list)).start();
    }
}
