/*
 * List fragment that shows items given at construction through a ProductAdapter and opens a detail
 * screen on click. onCreateView relies on the base class to set listView and rootView, then
 * registers itself as the list listener, fills the adapter from dataList and attaches the click
 * listener. Refresh just ends the loading state. Load-more starts a DataLoadThread when imageUrl
 * is non-empty; otherwise it posts message 1 to RefreshHandler, which calls onLoadComplete.
 */
package com.lanvebex.weiduomei.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Suppresses lint's ValidFragment check, which objects to the constructor with arguments below.
 */
@SuppressLint("ValidFragment")
public class NewsListFragment extends BaseListFragment{


	private String imageUrl;

	/**
	 * Read by the adapter for image loading and by the click listener as the Intent context.
	 */
	public Activity activity;
	int categoryId;
	/**
	 * Passed to the detail screen as the "title" extra.
	 */
	int titleResId;

	ProductAdapter adapter;
	@SuppressWarnings("unchecked")
	private Map items=new HashMap();
	
	private List dataList=new ArrayList();

	private Handler handler = new RefreshHandler(this);


	/**
	 * The framework uses this constructor to recreate the fragment; fields keep their initial
	 * values.
	 */
	public NewsListFragment(){

	}

	@SuppressWarnings("unchecked")
	public NewsListFragment(Activity activity,List dataList,int categoryId,int titleResId){
			this.activity=activity;
		this.dataList=dataList;
		this.categoryId=categoryId;
		this.titleResId=titleResId;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState)
{

	super.onCreateView(inflater, container, savedInstanceState);
         listView.setXListViewListener(this);
         adapter=new ProductAdapter(this);
         Log.v("ProductFragment", categoryId+"--------id");
         Log.v("ProductFragment", items.size()+"items_list.size()");
         Log.v("ProductFragment", dataList.size()+"----size");
        	 // The adapter copies dataList, so later changes to dataList need another updateItems
        	 // call.
        	 adapter.updateItems(dataList);
        	 listView.setAdapter(adapter);
             listView.setOnItemClickListener(new ProductItemClickListener(this));
     return rootView;
 }
	@Override
	public void onRefresh() {  
		//下啦刷新
		onLoadComplete();
	}


	@Override
	public void onLoadMore() {  
		//加载更多
		if(imageUrl!=null&&!imageUrl.equals("")
				){
			new DataLoadThread(this).start();
		}else{
			handler.sendEmptyMessage(1);
		}
	}

	
}
