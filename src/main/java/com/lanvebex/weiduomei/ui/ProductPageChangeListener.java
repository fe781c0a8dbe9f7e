/*
 * Keeps the product pager's left and right arrow images in step with the selected page; the scroll
 * callbacks do nothing.
 */
package com.lanvebex.weiduomei.ui;

import android.view.View;

class ProductPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final ProductActivity activity;

	ProductPageChangeListener(ProductActivity activity) {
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
		// With four pages, position 0 hides the left arrow, position 3 hides the right arrow and
		// positions 1 and 2 show both. With one page, position 0 hides only the left arrow.
		if (position == 0) {
	    activity.aboveLeft.setVisibility(View.GONE);
	    activity.aboveRight.setVisibility(View.VISIBLE);
	} else if (position == activity.pagerAdapter.fragments.size()-1) {
	    activity.aboveRight.setVisibility(View.GONE);
	    activity.aboveLeft.setVisibility(View.VISIBLE);
	} else {
	    activity.aboveRight.setVisibility(View.VISIBLE);
	    activity.aboveLeft.setVisibility(View.VISIBLE);
	}
	}
}
