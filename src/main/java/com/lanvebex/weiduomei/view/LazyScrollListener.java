/*
 * Callbacks fired 200 ms after a touch ends, for top, bottom or mid-scroll.
 */
package com.lanvebex.weiduomei.view;

public interface LazyScrollListener {
	/**
	 * 滑到顶部
	 */
	void onScrollToTop();

	/**
	 * 滑到底部
	 */
	void onScrollToBottom();

	/**
	 * 滚动中
	 */
	void onScrolling();
}
