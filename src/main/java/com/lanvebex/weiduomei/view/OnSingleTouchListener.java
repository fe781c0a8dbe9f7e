/*
 * Callback MyViewPager calls when a touch ends where it began.
 */
package com.lanvebex.weiduomei.view;

public interface OnSingleTouchListener {

	/**
	 * 单击事件
	 */
	public void onSingleTap();

}
