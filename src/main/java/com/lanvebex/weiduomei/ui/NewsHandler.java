/*
 * Handles message code 1, sent by NewsLoadRunnable once the pager adapter holds its pages. It
 * swaps the loading and failure views for the pager and refreshes the adapter, position and
 * indicator; other codes are ignored.
 */
package com.lanvebex.weiduomei.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class NewsHandler extends Handler {
    
    final NewsActivity activity;

    NewsHandler(NewsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
    switch (msg.what) {
    case 1:
	// pages are ready: hide the loading views and show the pager
	activity.loadingLayout.setVisibility(View.GONE);
	activity.loadFailLayout.setVisibility(View.GONE);
	activity.pager.setVisibility(View.VISIBLE);
	// The adapter is notified before setCurrentItem, so the pager knows the new page count before
	// it moves to page 0.
	activity.pagerAdapter.notifyDataSetChanged();
	activity.pager.setCurrentItem(0);
	activity.pagerIndicator.notifyDataChanged();
        
	break;
    default:
	break;
    }
}
}
