/*
 * Coupon list screen. initData wires the back button, the title and an XListView backed by a
 * CouponAdapter. initListeners asks the app host's GETCoupon.json for one page of coupons and
 * passes the results to a YhListCallback. Loading more increases the page and repeats that
 * request. Pull refresh is turned off, onRefresh only stops the list's indicators, and item taps
 * go to YhItemClickListener.
 */
package com.lanvebex.weiduomei.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.holder.CouponAdapter;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.parser.InformationListParser;
import com.lanvebex.weiduomei.widget.XListView;
import com.lanvebex.weiduomei.widget.XListViewListener;

import java.util.HashMap;

public class YhActivity extends BaseActivity implements View.OnClickListener, XListViewListener  {
	private TextView titleText;
	private Button backButton;
	CouponAdapter couponAdapter = null;
	/**
	 * The page number sent with each request starts at 1 and only grows: after two load-more calls
	 * the request asks for page 3.
	 */
	private int page = 1;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_coupon);
	}

	@Override
	protected void initData() {
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_center_txt);
		titleText.setText(R.string.coupon_title);
		
		listView = (XListView) findViewById(R.id.details_listview_show);
		listView.setPullLoadEnable(true);
		// Pull refresh is off and load-more is on, so onLoadMore is the path by which new data
		// reaches the list.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		couponAdapter = new CouponAdapter(YhActivity.this, imageCallback);
		listView.setAdapter(couponAdapter);
		listView.setOnItemClickListener(new YhItemClickListener(this));
	}

	/**
	 * Builds and sends a new request on each call, which is why onLoadMore can reuse it for later
	 * pages.
	 */
	@Override
	protected void initListeners() {
		ModuleConfig request = new ModuleConfig();
		request.url = getString(R.string.app_host) + "GETCoupon.json";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("k", "1");
		params.put("appUserName", getString(R.string.appUserName));
		// The current value of page is read here, so the increment in onLoadMore must come first
		// for the new page to be requested.
		params.put("page", String.valueOf(page));
		
		request.params = params;
		request.context = this;
		request.parser = new InformationListParser();

		loadData(request, new YhListCallback(this));
	}
	
	@Override
	public void onRefresh() {
		Log.i("YhActivity", "刷新最新");
		refreshList();
	}

	@Override
	public void onLoadMore() {
		// No upper bound is checked; every call raises the page, and the request is sent again.
		page += 1;
		initListeners();
	}

	/**
	 * Only stops the refresh and load-more indicators and sets the shown refresh time to a fixed
	 * label; it loads nothing.
	 */
	protected void refreshList() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The back button closes this screen.
		case R.id.btn_back:
			YhActivity.this.finish();
			break;
		}
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
