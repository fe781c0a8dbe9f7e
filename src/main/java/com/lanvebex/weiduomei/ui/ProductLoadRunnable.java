/*
 * Background step of the product pager load. It gives the titles and items to the activity's pager
 * adapter, then sends code 1 through the activity's handler, so the pager is shown on that
 * handler's thread.
 */
package com.lanvebex.weiduomei.ui;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

class ProductLoadRunnable implements Runnable {
    final ProductDataCallback callback;
    private final List titles;
    private final ArrayList list;

    ProductLoadRunnable(ProductDataCallback callback, List titles, ArrayList list) {
	this.callback = callback;
	this.titles = titles;
	this.list = list;
    }

    @Override
    public void run() {
	callback.activity.pagerAdapter.loadCategoryNews(titles, list);
	// obtainMessage binds the message to that handler, so sendToTarget delivers it there.
	Message msg = callback.activity.handler.obtainMessage();
	msg.what = 1;
	msg.sendToTarget();
    }
}
