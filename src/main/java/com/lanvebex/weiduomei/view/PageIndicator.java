package com.lanvebex.weiduomei.view;

import android.support.v4.view.ViewPager;

/**
 * The indicator is itself the pager's page listener and can forward events to the listener set
 * here.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

	/**
	 * Bind the indicator to a ViewPager.
	 */
	public void setViewPager(ViewPager view);

	/**
	 * <p>Set a page change listener which will receive forwarded events.</p>
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	/**
	 * Notify the indicator that the fragment list has changed.
	 */
	public void notifyDataChanged();

}
