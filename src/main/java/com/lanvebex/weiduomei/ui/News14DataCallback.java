/*
 * Appends a loaded list to the News14 activity's adapter, then tells the activity that the refresh
 * is complete; the success flag is not read.
 */
package com.lanvebex.weiduomei.ui;

import java.util.ArrayList;

class News14DataCallback implements DataCallback {

    final News14Activity activity;

    News14DataCallback(News14Activity activity) {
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
