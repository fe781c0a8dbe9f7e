/*
 * Thread that NewsListFragment.onLoadMore starts. It keeps the fragment and runs Thread's default
 * body.
 */
package com.lanvebex.weiduomei.view;

class DataLoadThread extends Thread {
	final NewsListFragment fragment;

	DataLoadThread(NewsListFragment fragment)
	{
	  super();
	  this.fragment = fragment;
	}
	@Override
	public void run() {
		super.run();
	}
		
}
