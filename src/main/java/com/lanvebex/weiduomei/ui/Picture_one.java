/*
 * Shows a swipeable set of picture pages, each with an HTML body in a WebView, a title and a row
 * of indicator dots. initData looks up the views and registers the pager listener, and
 * initListeners asks GETPictures.json for category 2 and gives PictureParser's result to
 * PictureOneDataCallback. populatePages builds one image page per content item. showFirstPage and
 * onPageSelected then keep the WebView, the title and the dots on the current index. contents,
 * titles, pageViews and the dot tags are read with the same page index, so they must line up.
 */
package com.lanvebex.weiduomei.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.holder.ImagePagerAdapter;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.model.TextBundle;
import com.lanvebex.weiduomei.parser.PictureParser;
import com.lanvebex.weiduomei.image.ImageUtil;
import com.lanvebex.weiduomei.image.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 按班来访
 * 
 */
public class Picture_one extends BaseActivity implements
		OnPageChangeListener, OnClickListener {
	/**
	 * Title of the selected page, filled from titles at the same index as contents.
	 */
	TextView titleText;
	/**
	 * HTML strings, one per page, read by page index in showFirstPage and onPageSelected.
	 */
	ArrayList contents;
	ArrayList titles;
	ViewPager pager;
	ImagePagerAdapter pagerAdapter;
	/**
	 * The "num" extra: 0 (also the default when the extra is absent) shows the back button, and
	 * any other value hides it.
	 */
	int number;
	LinearLayout pointContainer;
	/**
	 * Only holds the page most recently inflated by populatePages, since each loop pass overwrites
	 * it.
	 */
	View pageView;
	/**
	 * Set in initData, so populatePages has to run after initData or the inflate call fails on
	 * null.
	 */
	LayoutInflater inflater;
	private Button backButton;
	private TextView titleCenter;
	private WebView webView;
	private ArrayList pageViews;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Builds one page per content item and replaces the pager adapter. Each item's imageUrl is the
	 * image address loaded into that page's iv_pic.
	 */
	@SuppressWarnings("unchecked")
	void populatePages(ArrayList contentItems) {
		// A new list on every call, so a second call replaces the pages instead of appending to
		// them.
		pageViews = new ArrayList();
		for (int i = 0; i < contentItems.size(); i++) {
			// Inflated without a parent, so the page is attached to no container here.
			pageView = inflater.inflate(R.layout.picture_one_page, null);
			ImageView img = (ImageView) pageView.findViewById(R.id.iv_pic);
			// Every element of contentItems must be a TextBundle, or this cast throws
			// ClassCastException.
			final String url = ((TextBundle) contentItems.get(i)).getImageUrl();
			ImageUtil.loadImage(url, img, this, imageCallback, false);
			pageViews.add(pageView);
		}
		pagerAdapter = new ImagePagerAdapter(pageViews);
		// The adapter is set only after the loop, so the pager sees the full page list at once.
		pager.setAdapter(pagerAdapter);
	}

	/**
	 * Shows page 0 without waiting for a selection event. It needs contents and titles to be
	 * non-empty, and needs a dot tagged with the Integer 0 in pointContainer.
	 */
	@SuppressWarnings("unchecked")
	final void showFirstPage() {
		String html = (String) contents.get(0);
		// A null base URL means relative links in the HTML have no server base to resolve against.
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		UiUtil.setTextIfNotEmpty(titleText, (String) titles.get(0));
		ImageView img = (ImageView) pointContainer.findViewWithTag(0);
		// Only dot 0 is marked here, because no other dot has been highlighted yet at this point.
		img.setImageDrawable(getResources().getDrawable(R.drawable.page_now));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initView() {

		// Only sets the layout; initData's findViewById calls depend on it having run first.
		setContentView(R.layout.picture_one);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Keeps the HTML body, title and indicator dots in step with the pager. The page index must be
	 * valid in contents, titles and pageViews alike.
	 */
	@Override
	public void onPageSelected(int index) {

		String html = (String) contents.get(index);
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		UiUtil.setTextIfNotEmpty(titleText, (String) titles.get(index));

		// Only the selected dot and its direct neighbours are repainted, which keeps the row right
		// when the selection moves by one page. Example with 5 pages: index 0 marks dot 0 and
		// clears dot 1, index 4 marks dot 4 and clears dot 3, and index 2 marks dot 2 and clears
		// dots 1 and 3.
		if (index == 0) {
			ImageView img = (ImageView) pointContainer.findViewWithTag(index);
			img.setImageDrawable(getResources().getDrawable(
					R.drawable.page_now));
			img = (ImageView) pointContainer.findViewWithTag(index + 1);
			img.setImageDrawable(getResources().getDrawable(R.drawable.page));
		} else if (index == pageViews.size() - 1) {
			ImageView img = (ImageView) pointContainer.findViewWithTag(index);
			img.setImageDrawable(getResources().getDrawable(
					R.drawable.page_now));
			img = (ImageView) pointContainer.findViewWithTag(index - 1);
			img.setImageDrawable(getResources().getDrawable(R.drawable.page));
		} else {
			ImageView img = (ImageView) pointContainer.findViewWithTag(index);
			img.setImageDrawable(getResources().getDrawable(
					R.drawable.page_now));
			img = (ImageView) pointContainer.findViewWithTag(index - 1);
			img.setImageDrawable(getResources().getDrawable(R.drawable.page));
			img = (ImageView) pointContainer.findViewWithTag(index + 1);
			img.setImageDrawable(getResources().getDrawable(R.drawable.page));
		}

	}

	@Override
	protected void initData() {
		backButton = (Button) findViewById(R.id.btn_back);
		number = getIntent().getIntExtra("num", 0);
		// Sets the back button's visibility from the "num" extra: it is shown only when the value
		// is 0.
		if (number == 0) {
			backButton.setVisibility(View.VISIBLE);
		} else {
			backButton.setVisibility(View.GONE);
		}

		backButton.setOnClickListener(this);

		titleCenter = (TextView) findViewById(R.id.title_center_txt);
		titleCenter.setText(R.string.class_live);
		pager = (ViewPager) findViewById(R.id.picture_one_viewpager);
		titleText = (TextView) findViewById(R.id.tv_title);
		webView = (WebView) findViewById(R.id.webview_content);
		pointContainer = (LinearLayout) findViewById(R.id.ll_point);
		// ViewPager does not report its initial page through onPageSelected, which is why
		// showFirstPage exists separately.
		pager.setOnPageChangeListener(this);
		inflater = LayoutInflater.from(this);

	}

	@Override
	protected void initListeners() {
		ModuleConfig config = new ModuleConfig();
		// Asks for category 2 with the qrytype string resource. The request runs through
		// BaseActivity.loadData with PictureOneDataCallback as receiver.
		config.url = getString(R.string.app_host).concat("GETPictures.json");
		Map params = new HashMap();
		params.put("k", "2");
		params.put("appUserName", getString(R.string.appUserName));
		params.put("qrytype", getString(R.string.qrytype));
		params.put("categoryid", String.valueOf(2));
		config.params = params;
		config.context = this;
		config.parser = new PictureParser();
		loadData(config, new PictureOneDataCallback(this));

	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled; clicks on any other view do nothing.
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}

	}
}
