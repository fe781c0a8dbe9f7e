/*
 * On touch release, schedules message 1 on the scroll view's handler 200 ms later, so the position
 * is read after that further scrolling.
 */
package com.lanvebex.weiduomei.view;

import android.view.MotionEvent;
import android.view.View;

class LazyScrollTouchListener implements View.OnTouchListener {
	final LazyScrollView scrollView;

	LazyScrollTouchListener(LazyScrollView scrollView)
	{
	  this.scrollView = scrollView;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			if (scrollView.childView != null && scrollView.onScrollListener != null) {
				scrollView.handler.sendMessageDelayed(scrollView.handler.obtainMessage(1), 200);
			}
			break;
		}
		// Returning false leaves the touch to the scroll view's own handling.
		return false;
	}
}
