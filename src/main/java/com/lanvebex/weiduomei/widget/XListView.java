/*
 * Tracks finger movement in onTouchEvent to grow the pull-down header or lift the pull-up footer
 * by a third of the drag. On release it starts a refresh or a load when either was pulled past its
 * threshold. Refresh and load each stay flagged until the caller ends them with stopRefresh or
 * stopLoadMore, which blocks repeat callbacks meanwhile. Scroll events are taken by the view
 * itself and passed on to the listener given to setOnScrollListener.
 */
package com.lanvebex.weiduomei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;

/**
 * ListView with a pull-down header (refresh) as its first header and a pull-up footer (load
 * more); the footer is also tapped to load more.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** A pull moves the header or footer by a third of the finger's way. */
	private final static float OFFSET_RADIO = 3f;
	/** The footer must be pulled up further than this to load more. */
	private final static int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * -1 means no drag position is known; it is seeded on the next event and reset when a gesture
	 * ends.
	 */
	private float lastY = -1;
	private AbsListView.OnScrollListener scrollListener;
	private XListViewListener listViewListener;

	private XListViewHeader headerView;
	/** Set by HeaderHeightListener once the header content is laid out. */
	View headerViewContent;
	/**
	 * The full header height: pulling past it arms a refresh, and the header is held at it while
	 * refreshing. Nothing in this class assigns it.
	 */
	int headerViewHeight;
	private TextView headerTimeView;
	private boolean enablePullRefresh = true;
	private boolean pullRefreshing = false;

	private XListViewFooter footerView;
	private boolean enablePullLoad;
	private boolean pullLoading;
	private boolean footerAdded = false;

	public XListView(Context context) {
		super(context);
		initWithContext(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWithContext(context);
	}

	private void initWithContext(Context context) {
		// The view registers itself with the superclass, so the overridden setOnScrollListener
		// only stores the caller's listener and both callbacks are forwarded.
		super.setOnScrollListener(this);
		headerView = new XListViewHeader(context);
		headerViewContent = headerView.findViewById(R.id.xlistview_header_content);
		headerTimeView = (TextView) headerView.findViewById(R.id.xlistview_header_time);
		addHeaderView(headerView);
		footerView = new XListViewFooter(context);
		getViewTreeObserver().addOnGlobalLayoutListener(new HeaderHeightListener(this));
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes in once, as the last item.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		// Only the content is hidden; pulling still resizes the header, but no refresh starts
		// while disabled.
		headerViewContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (!enable) {
			footerView.hide();
			footerView.setOnClickListener(null);
		} else {
			// Re-enabling clears a leftover load flag, so the next pull or tap can load again.
			pullLoading = false;
			footerView.show();
			footerView.setState(0);
			footerView.setOnClickListener(new FooterClickListener(this));
		}
	}

	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			headerView.setState(0);
			headerView.setVisiableHeight(0);
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			footerView.setState(0);
		}
	}

	public void setRefreshTime(String time) {
		headerTimeView.setText(time);
	}

	public void setXListViewListener(XListViewListener l) {
		listViewListener = l;
	}

	/**
	 * Starts loading more unless a load is still running: onLoadMore is called once until
	 * stopLoadMore.
	 */
	void startLoadMore() {
		if (pullLoading) {
			return;
		}
		pullLoading = true;
		footerView.setState(2);
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	private void updateHeaderHeight(float delta) {
		// delta is already divided by OFFSET_RADIO, so a 30 px drag adds 10 px of header.
		headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
		if (enablePullRefresh && !pullRefreshing) {
			// While no refresh runs, the state is 1 above the full header height and 0 at or below
			// it.
			headerView.setState(headerView.getVisiableHeight() > headerViewHeight ? 1 : 0);
		}
		setSelection(0);
	}

	private void updateFooterHeight(float delta) {
		int height = footerView.getBottomMargin() + (int) delta;
		if (enablePullLoad && !pullLoading) {
			// Same arming rule as the header, but with a fixed 50 px threshold on the bottom
			// margin; 150 px of upward drag gives 50, which stays at state 0.
			footerView.setState(height > PULL_LOAD_MORE_DELTA ? 1 : 0);
		}
		footerView.setBottomMargin(height);
	}

	private void invokeOnScrolling() {
		if (scrollListener instanceof OnXScrollListener) {
			((OnXScrollListener) scrollListener).onXScroll(this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A gesture may begin without ACTION_DOWN, so the start position is seeded here.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header resizes when the top row is visible and the header is already open or the
			// finger moves down; an upward drag then shrinks it.
			if (getFirstVisiblePosition() == 0
					&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
				// 下拉头部
				updateHeaderHeight(deltaY / OFFSET_RADIO);
				invokeOnScrolling();
			} else if (getLastVisiblePosition() == getCount() - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				// 上拉底部
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				if (enablePullRefresh && !pullRefreshing
						&& headerView.getVisiableHeight() > headerViewHeight) {
					pullRefreshing = true;
					headerView.setState(2);
					if (listViewListener != null) {
						listViewListener.onRefresh();
					}
				}
				// A refresh keeps the header open at its full height until stopRefresh.
				headerView.setVisiableHeight(pullRefreshing ? headerViewHeight : 0);
			}
			if (getLastVisiblePosition() == getCount() - 1) {
				// Loading needs only the margin past the threshold, since startLoadMore itself
				// ignores the call while a load is running.
				if (enablePullLoad && footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				// The margin always snaps back to 0 on release at the bottom.
				footerView.setBottomMargin(0);
			}
			break;
		}
		// Every event still reaches ListView, so normal scrolling and item clicks keep working.
		return super.onTouchEvent(ev);
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		scrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
