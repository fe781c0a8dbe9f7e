/*
 * Records the header content's height once layout has measured it, then unregisters itself so
 * later layouts leave the value alone.
 */
package com.lanvebex.weiduomei.widget;

import android.view.ViewTreeObserver;

class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener{
	final XListView listView;

	HeaderHeightListener(XListView listView)
	{
	  this.listView = listView;
	}
	@Override
	public void onGlobalLayout() {
		// Read here because the height is 0 until the first layout pass.
		listView.headerViewHeight = listView.headerViewContent.getHeight();
		@SuppressWarnings("deprecation")
		ViewTreeObserver observer = listView.getViewTreeObserver();
		observer.removeGlobalOnLayoutListener(this);
	 }
}
