/*
 * Clicking the list footer starts loading more items through XListView.startLoadMore.
 */
package com.lanvebex.weiduomei.widget;

import android.view.View;

class FooterClickListener implements android.view.View.OnClickListener{
	final XListView listView;

	FooterClickListener(XListView listView)
	{
	  this.listView = listView;
	}
	@Override
	public void onClick(View v){
		listView.startLoadMore();
	}
}
