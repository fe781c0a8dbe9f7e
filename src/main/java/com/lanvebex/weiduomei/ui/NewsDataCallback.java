/*
 * Turns a loaded category list into pager pages. Each Item's title is appended to the titles list
 * given at construction. A NewsLoadRunnable, started on a new thread, then fills the pager adapter
 * and signals the activity's uiHandler.
 */
package com.lanvebex.weiduomei.ui;

import com.lanvebex.weiduomei.model.Item;

import java.util.ArrayList;
import java.util.List;

class NewsDataCallback implements DataCallback {
    final NewsActivity activity;
    private final List titles;

    NewsDataCallback(NewsActivity activity, List titles) {
	this.activity = activity;
	this.titles = titles;
    }

    @Override
    public void onResult(Object data, boolean success) {
 	onListLoaded((ArrayList) data, success);
    }

    public void onListLoaded(final ArrayList list, boolean success) {
	// Titles are appended rather than replaced, so a second result adds its titles after the
	// earlier ones.
	for (int i = 0; i < list.size(); i++) {
	    titles.add(((Item)list.get(i)).getTitle());
	}

	new Thread(new NewsLoadRunnable(this, titles, list)).start();
    }
}
