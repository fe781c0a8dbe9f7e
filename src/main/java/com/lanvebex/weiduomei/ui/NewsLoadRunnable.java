/*
 * Background step of the news pager load. It gives the titles and items to the activity's pager
 * adapter, then sends code 1 through uiHandler, so the pager is shown on that handler's thread.
 */
package com.lanvebex.weiduomei.ui;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

class NewsLoadRunnable implements Runnable {
    final NewsDataCallback callback;
    private final List titles;
    private final ArrayList list;

    NewsLoadRunnable(NewsDataCallback callback, List titles, ArrayList list) {
	this.callback = callback;
	this.titles = titles;
	this.list = list;
    }

    @Override
    public void run() {
	callback.activity.pagerAdapter.loadCategoryNews(titles, list);
	// obtainMessage sets the target to uiHandler, which is why sendToTarget needs no handler
	// argument.
	Message msg = callback.activity.uiHandler.obtainMessage();
	msg.what = 1;
	msg.sendToTarget();
    }
}
