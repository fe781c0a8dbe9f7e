package com.lanvebex.weiduomei.view;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final NewsListFragment fragment;

	RefreshHandler(NewsListFragment productfragment1)
	{
	  super();
	  fragment = productfragment1;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		// Any message, whatever its what, ends the refresh and load-more states.
		fragment.onLoadComplete();
	}
		
}
