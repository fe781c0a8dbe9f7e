/*
 * Callback that receives the index of the newly selected page.
 */
package com.lanvebex.weiduomei.view;

public interface OnPageSelectedListener {
	/**
	 * 页面选择事件
	 */
	public void onPageSelected(int position);
}
