package com.lanvebex.weiduomei.ui;

import android.view.View;

/**
 * Shows or hides the previous and next arrows as News pager pages change.
 */
class NewsPageChangeListener implements android.support.v4.view.bc {
	final NewsActivity activity;

	NewsPageChangeListener(NewsActivity activity) {
		this.activity = activity;
	}

@Override
public void b(int state) {
}

@Override
public void a(int position, float offset, int offsetPixels) {
}

// page selected: hide the arrow at either end of the pager
@Override
public void a(int position) {
	if (position == 0) {
	    activity.prevArrow.setVisibility(View.GONE);
	} else if (position == activity.pagerAdapter.pages.size()-1) {
	    activity.nextArrow.setVisibility(View.GONE);
	} else {
	    // Middle pages show both arrows again after they were hidden at an end.
	    activity.nextArrow.setVisibility(View.VISIBLE);
	    activity.prevArrow.setVisibility(View.VISIBLE);
	}
	}
}
