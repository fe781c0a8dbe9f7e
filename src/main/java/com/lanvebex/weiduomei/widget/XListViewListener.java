/*
 * Implemented by list fragments to handle a pull-down refresh and a request for more items.
 */
package com.lanvebex.weiduomei.widget;

public interface XListViewListener {
	
	public void onRefresh();
	
	public void onLoadMore();

}
