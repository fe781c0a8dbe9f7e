/*
 * Handles message 1, which LazyScrollTouchListener posts after a touch ends. It classifies the
 * LazyScrollView's position as bottom, top or between and tells the listener.
 */
package com.lanvebex.weiduomei.view;

import android.os.Handler;
import android.os.Message;

class LazyScrollHandler extends Handler {
	final LazyScrollView scrollView;

	LazyScrollHandler(LazyScrollView scrollView)
	{
	  super();
	  this.scrollView = scrollView;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// Bottom is checked before top, so a child no taller than the view reports bottom even
			// at scroll 0. For example, with child 2000, scrollY 1200 and height 800, the check is
			// 2000 <= 2000, which gives bottom.
			if (scrollView.childView.getMeasuredHeight() <= scrollView.getScrollY() + scrollView.getHeight()) {
				if (scrollView.onScrollListener != null) {
					scrollView.onScrollListener.onScrollToBottom();
				}
			} else if (scrollView.getScrollY() == 0) {
				if (scrollView.onScrollListener != null) {
					scrollView.onScrollListener.onScrollToTop();
				}
			} else {
				if (scrollView.onScrollListener != null) {
					scrollView.onScrollListener.onScrolling();
				}
			}
			break;
		}
	}
		
}
