/*
 * Handler that calls the fragment's onLoadComplete for any message, on the looper of the thread
 * that created it.
 */
package com.lanvebex.weiduomei.view;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final NewsListFragment fragment;

	RefreshHandler(NewsListFragment fragment)
	{
	  super();
	  this.fragment = fragment;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		fragment.onLoadComplete();
	}
		
}
