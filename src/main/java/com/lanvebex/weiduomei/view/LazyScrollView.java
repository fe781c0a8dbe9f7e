package com.lanvebex.weiduomei.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its LazyScrollListener, shortly after the finger lifts, whether it stands
 * at the top, at the bottom or in between.
 */
public class LazyScrollView extends ScrollView {

	View childView;
	LazyScrollListener onScrollListener;
	Handler handler = new LazyScrollHandler(this);

	public LazyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Takes the first child as the scrolled content and starts watching touches.
	 */
	public void getView() {
		// Call this after the child is added. Before that, getChildAt(0) is null and no touch
		// listener is set, so nothing reports scroll positions.
		childView = getChildAt(0);
		if (childView != null) {
			setOnTouchListener(new LazyScrollTouchListener(this));
		}
	}

	public void setOnScrollListener(LazyScrollListener listener) {
		onScrollListener = listener;
	}
}
