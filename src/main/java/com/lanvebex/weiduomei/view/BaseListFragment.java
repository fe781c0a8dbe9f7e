/*
 * Fragment base that inflates a list layout, finds its XListView, turns on pull-up loading but not
 * pull-down refresh, and gives subclasses onLoadComplete to end both loading states. onCreateView
 * sets rootView, listView and inflater, which subclasses, adapters and the image callback read
 * later, so it must run before any of them.
 */
package com.lanvebex.weiduomei.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.ImageCallback;
import com.lanvebex.weiduomei.widget.XListView;
import com.lanvebex.weiduomei.widget.XListViewListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseListFragment extends Fragment implements XListViewListener{
	protected XListView listView;
	
	protected View rootView;
	
	LayoutInflater inflater;
	
	protected boolean dataLoaded=false;

	public ExecutorService executor= Executors.newFixedThreadPool(5);
	ImageCallback imageCallback = new ListImageCallback(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		// Kept so the adapter can inflate rows with the same inflater.
		this.inflater=inflater;
		rootView = inflater.inflate(R.layout.fragment_list, null);
		listView = (XListView)rootView.findViewById(R.id.list_view);
		initViews();
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		// Subclasses call this for its side effects and return rootView themselves.
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@SuppressWarnings("unused")
	private void initViews(){
		
	}
	
	

	
	/**
	 * Ends both the refresh and the load-more indicators. It is called directly by onRefresh and
	 * also through RefreshHandler.
	 */
	protected void onLoadComplete(){
		listView.stopRefresh();
    	listView.stopLoadMore();
    	listView.setRefreshTime("\u521a\u521a");
	}

}
