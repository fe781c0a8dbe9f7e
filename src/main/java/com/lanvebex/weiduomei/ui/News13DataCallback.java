/*
 * Appends a loaded list to the News13 activity's adapter, then tells the activity that the refresh
 * is complete; the success flag is not read.
 */
package com.lanvebex.weiduomei.ui;

import java.util.ArrayList;

class News13DataCallback implements DataCallback {

    final News13Activity activity;

    News13DataCallback(News13Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, boolean success) {
	onListLoaded((ArrayList) data, success);
    }

    public void onListLoaded(ArrayList list, boolean success) {
	activity.adapter.addItems(list);
	activity.onRefreshComplete();
    }
}
