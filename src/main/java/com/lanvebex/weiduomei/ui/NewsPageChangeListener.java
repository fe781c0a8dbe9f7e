/*
 * Keeps the pager's left and right arrow images in step with the selected page; the scroll
 * callbacks do nothing.
 */
package com.lanvebex.weiduomei.ui;

import android.view.View;

class NewsPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final NewsActivity activity;

	NewsPageChangeListener(NewsActivity activity) {
		this.activity = activity;
	}

@Override
public void onPageScrollStateChanged(int state) {
}

@Override
public void onPageScrolled(int position, float offset, int offsetPixels) {
}

// page selected: hide the arrow at either end of the pager and show the other one
@Override
public void onPageSelected(int position) {
	// With three pages, position 0 hides the left arrow, position 2 hides the right arrow and
	// position 1 shows both. With a single page, position 0 takes the first branch and hides only
	// the left arrow.
	if (position == 0) {
	    activity.leftImage.setVisibility(View.GONE);
	    activity.rightImage.setVisibility(View.VISIBLE);
	} else if (position == activity.pagerAdapter.fragments.size()-1) {
	    activity.rightImage.setVisibility(View.GONE);
	    activity.leftImage.setVisibility(View.VISIBLE);
	} else {
	    activity.rightImage.setVisibility(View.VISIBLE);
	    activity.leftImage.setVisibility(View.VISIBLE);
	}
	}
}
