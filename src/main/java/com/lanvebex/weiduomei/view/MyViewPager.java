/*
 * ViewPager that takes every touch for itself, stops its parent from intercepting on down and
 * move, and turns a touch that ends exactly where it began into a single tap. The coordinates of
 * each event go into movePoint, and ACTION_DOWN also copies them into downPoint. On ACTION_UP the
 * two points are compared exactly, with no tolerance, so a 1-pixel drift counts as a swipe.
 */
package com.lanvebex.weiduomei.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Facilitates controlling singletap gestures
 */
public class MyViewPager extends ViewPager {
	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs){
		super(context,attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent v){

		// Returning true routes every touch, even over child views, to onTouchEvent.
		return true;
	}

	OnSingleTouchListener singleTapListener;

	PointF downPoint = new PointF();
	PointF movePoint = new PointF();

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = true;

		movePoint.x = event.getX();
		movePoint.y = event.getY();

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downPoint.x = event.getX();
			downPoint.y = event.getY();

			getParent().requestDisallowInterceptTouchEvent(true);
		}

		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {

			// A tap goes only to the listener and skips ViewPager's handling of the up event.
			if (downPoint.x == movePoint.x && downPoint.y == movePoint.y) {	//单击事件
				notifySingleTap();
			} else {
				handled = super.onTouchEvent(event);
			}
		} else {
			handled = super.onTouchEvent(event);
		}

		return handled;
	}

	/**
	 * Notify a single tap has occurred to the listener
	 */
	private void notifySingleTap() {
		if (singleTapListener != null) {
			singleTapListener.onSingleTap();
		}
	}

	public void setOnSingleTouchListener(OnSingleTouchListener onSingleTapListener) {
		this.singleTapListener = onSingleTapListener;
	}
}
