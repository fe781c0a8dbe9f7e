/*
 * Shows a paged news list for category 3, with images. initData sets up an XListView with pull-up
 * loading only, a NewsWithImageAdapter and a News13ItemClickListener. initListeners requests the
 * current page from GETNewsList.json through the inherited loadData, with a News13DataCallback
 * taking the parsed result. onLoadMore bumps page and repeats that request.
 */
package com.lanvebex.weiduomei.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.holder.NewsWithImageAdapter;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.parser.NewsListParser;
import com.lanvebex.weiduomei.widget.XListView;
import com.lanvebex.weiduomei.widget.XListViewListener;

import java.util.HashMap;

public class News13Activity extends BaseActivity  implements View.OnClickListener,XListViewListener{

	NewsWithImageAdapter adapter = null;
	private TextView titleText;
	private Button backButton;
	/**
	 * Current page for the list request; it starts at 1 and is raised by one on each load-more.
	 */
	private int page = 1;

	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_coupon);
		
	}
	
	@Override
	public void onRefresh() {
		
		Log.i("News13Activity", "刷新最新");
		// Refresh triggers no request; it only resets the list indicators.
		onRefreshComplete();
	}


	@Override
	protected void initData() {
		backButton = (Button)findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		
		titleText = (TextView)findViewById(R.id.title_center_txt);
		titleText.setText(R.string.mianbao);
		listView = (XListView) findViewById(R.id.details_listview_show);
		// 是否开启上拉加载功能
		listView.setPullLoadEnable(true);
		// Pull-down refresh is off, so new rows come only from pull-up loading, which adds pages.
		listView.setPullRefreshEnable(false);
		// 设置回调，实现刷新和加载逻辑
		listView.setXListViewListener(this);
				
		// imageCallback comes from the base class and is handed to the adapter; in News12Activity
		// the NewsAdapter takes only the context.
		adapter = new NewsWithImageAdapter(News13Activity.this, imageCallback);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new News13ItemClickListener(this));
		
	}

	@Override
	public void onLoadMore() {
		// Example: after the first load page is 1; one pull-up makes it 2, and the request asks
		// for page 2.
		page = page+1;
		initListeners();
	}

	@Override
	protected void initListeners() {
		ModuleConfig config = new ModuleConfig();
		
		config.url = getString(R.string.app_host).concat("GETNewsList.json");
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("k", "1");
		params.put("appUserName", getString(R.string.appUserName));
		params.put("page", String.valueOf(page));
		params.put("qrytype", "nocategory");
		// Category 3 is this screen's only difference from the requests of News12Activity (2) and
		// News14Activity (4).
		params.put("categoryid", "3");
		config.params = params;
		config.context = this;
		config.parser = new NewsListParser();

		loadData(config, new News13DataCallback(News13Activity.this));
		
	}
	protected  void onRefreshComplete() {
		
		listView.stopRefresh();
		listView.stopLoadMore();
		// Resets both header and footer so that either kind of load ends in a stopped state; the
		// label text means just now.
		listView.setRefreshTime("刚刚");
	}
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}



}
