/*
 * Shows a paged news list for category 2. initData wires an XListView with pull-up loading, a
 * NewsAdapter and an item-click listener. initListeners builds the GETNewsList.json request for
 * the current page and passes it, with a News12DataCallback, to the inherited loadData. onLoadMore
 * advances page and sends that request again, so page is the only state carried between loads.
 */
package com.lanvebex.weiduomei.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.holder.NewsAdapter;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.parser.NewsListParser;
import com.lanvebex.weiduomei.widget.XListView;
import com.lanvebex.weiduomei.widget.XListViewListener;

import java.util.HashMap;

public class News12Activity extends BaseActivity  implements View.OnClickListener,XListViewListener{

	NewsAdapter adapter = null;
	private TextView titleText;
	private Button backButton;
	/**
	 * Page number sent with the next request; it starts at 1 and only onLoadMore changes it.
	 */
	private int page = 1;

	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_coupon);
		
	}
	
	@Override
	public void onRefresh() {
		
		Log.i("News12Activity", "刷新最新");
		// Nothing is fetched on refresh; this only resets the list's header and footer states.
		onRefreshComplete();
	}


	@Override
	protected void initData() {
		backButton = (Button)findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		
		titleText = (TextView)findViewById(R.id.title_center_txt);
		titleText.setText(R.string.dangao);
		// listView is inherited, not declared in this class, and must be assigned before the
		// setters below use it.
		listView = (XListView) findViewById(R.id.details_listview_show);
		// 是否开启上拉加载功能
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		// 设置回调，实现刷新和加载逻辑
		listView.setXListViewListener(this);
				
		adapter = new NewsAdapter(News12Activity.this);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new News12ItemClickListener(News12Activity.this));
		
	}

	@Override
	public void onLoadMore() {
		// Example: the first request asks for page 1; the first pull-up sets page to 2, and
		// initListeners then builds a request for page 2.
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
		// Only this category value sets this screen apart from News13Activity and News14Activity,
		// which send the same endpoint and parameters.
		params.put("categoryid", "2");
		config.params = params;
		config.context = this;
		config.parser = new NewsListParser();

		loadData(config, new News12DataCallback(News12Activity.this));
		
	}
	protected  void onRefreshComplete() {
		
		listView.stopRefresh();
		listView.stopLoadMore();
		// Both indicators are stopped because this method serves refresh and load-more alike; the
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
