/*
 * Lays out picture thumbnails in a three-column waterfall inside a LazyScrollView and adds more
 * each time the view scrolls to the bottom. initViews, called from onCreate, builds one vertical
 * LinearLayout per column, each a third of the screen wide. initListeners requests category 4 from
 * GETPictures.json and hands the result to PictureThreeDataCallback. loadImages takes a window of
 * pageSize addresses from urlList and deals them round-robin across the columns through addImage
 * and createItem.
 */
package com.lanvebex.weiduomei.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.parser.PictureParser;
import com.lanvebex.weiduomei.image.ImageUtil;
import com.lanvebex.weiduomei.view.LazyScrollListener;
import com.lanvebex.weiduomei.view.LazyScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 案例展示
 * 
 */
public class Picture_three extends BaseActivity implements
		OnClickListener, LazyScrollListener {
	private Button backButton;
	private TextView titleText;
	private LazyScrollView scrollView;
	private LinearLayout container;
	ArrayList columns;
	private ArrayList columnLayouts;
	LinearLayout progressBar;
	/**
	 * Zero-based page counter. onScrollToBottom raises it before loading, so the first scroll
	 * loads page 1, which holds items 20 to 39.
	 */
	int page = 0;
	int pageSize = 20;
	ArrayList urlList;
	/** Big image addresses, index for index with urlList. */
	ArrayList images;
	/**
	 * Set by createItem to the ImageView it just built. addImage reads it straight afterwards to
	 * tag the view and attach the click listener.
	 */
	ImageView imageView;
	private int columnCount = 3;
	private int columnWidth;
	private int pageNum;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_three);
		initViews();
	}

	/**
	 * 
	 * @description 将列表项添加到指定的列中
	 * @param url
	 * @param columnIndex
	 *            列索引
	 * @param pageElementIndex
	 *            列表项的索引
	 * 
	 */
	private void addImage(String url, int columnIndex, int pageElementIndex) {
		// createItem must run before the tag and listener lines, because it is what assigns the
		// imageView field they use.
		View item = createItem(url);
		imageView.setTag(pageElementIndex);
		LinearLayout column = (LinearLayout) columnLayouts.get(columnIndex);
		column.addView(item);
		// Both the container and the column ask for relayout so the new item is measured into the
		// column's height.
		container.requestLayout();
		column.requestLayout();
		imageView.setOnClickListener(new PictureThreeClickListener(this));
	}

	public View createItem(String url) {
		LinearLayout item = new LinearLayout(this);
		// Replaces the shared imageView field, so a later createItem call changes what addImage
		// sees.
		imageView = new ImageView(this);
		android.view.ViewGroup.LayoutParams lp = new android.view.ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		item.setLayoutParams(lp);
		imageView.setLayoutParams(lp);
		imageView
				.setMinimumWidth(getWindowManager().getDefaultDisplay().getWidth() / 3);
		// Two pixels of padding on the left, right and bottom, none on top.
		imageView.setPadding(2, 0, 2, 2);
		ImageUtil.loadImage(url, imageView, this, imageCallback, false);
		item.addView(imageView);
		imageView.requestLayout();

		return item;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListeners() {
		ModuleConfig config = new ModuleConfig();
		config.url = getString(R.string.app_host).concat("GETPictures.json");
		Map params = new HashMap();
		params.put("k", "2");
		params.put("appUserName", getString(R.string.appUserName));
		// Uses the grid qrytype, category 4 and page 1, which differs from the other picture
		// screens' parameters.
		params.put("qrytype", getString(R.string.grid));
		params.put("categoryid", String.valueOf(4));
		params.put("page", String.valueOf(1));
		config.params = params;
		config.context = this;
		config.parser = new PictureParser();
		loadData(config, new PictureThreeDataCallback(this));

	}

	/**
	 * 
	 * @description 设置页面参数
	 */
	public void initViews() {
		pageNum = getIntent().getIntExtra("num", 0);
		backButton = (Button) findViewById(R.id.btn_back);
		// As on the other picture screens, only a "num" of 0 (also the default) leaves the back
		// button visible.
		if (pageNum == 0) {
			backButton.setVisibility(View.VISIBLE);
		} else {
			backButton.setVisibility(View.GONE);
		}
		backButton.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.title_center_txt);

		titleText.setText(R.string.show_dangao);

		scrollView = (LazyScrollView) findViewById(R.id.waterfall_scroll);
		scrollView.getView();
		scrollView.setOnScrollListener(this);
		container = (LinearLayout) findViewById(R.id.waterfall_container);
		progressBar = (LinearLayout) findViewById(R.id.progressbar);
		// Integer division: 720 / 3 = 240 px per column, and any remainder pixels stay unused.
		columnWidth = getWindowManager().getDefaultDisplay().getWidth()
				/ columnCount;
		// 初始化columnLayouts
		columnLayouts = new ArrayList();
		for (int i = 0; i < columnCount; i++) {
			LinearLayout ll = new LinearLayout(this);
			// 设置每列宽度
			android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
					columnWidth,
					android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setLayoutParams(lp);
			columnLayouts.add(ll);
			// The columns are added left to right, so list index and screen position match.
			container.addView(ll);
		}
	}

	@Override
	public void onScrollToBottom() {
		// Nothing to add until the picture list has loaded.
		if (urlList == null)
			return;
		// The counter is raised even when the new window falls past the end of urlList; in that
		// case loadImages adds nothing.
		page++;
		loadImages(page, pageSize);
	}

	@Override
	public void onScrollToTop() {
	}

	@Override
	public void onScrolling() {
	}

	/**
	 * @description:加载更多图片
	 * @param page
	 *            页数
	 */
	void loadImages(int page, int pageSize) {
		int size = urlList.size();
		// Restarts at column 0 on every call. Example: page 1, pageSize 20, 45 URLs gives i from
		// 20 to 39, with item 20 in column 0, 21 in column 1, 22 in column 2 and 23 back in column
		// 0.
		int columnIndex = 0;
		// Stops at whichever comes first, the page end or the list size. With 25 URLs, page 1 adds
		// only items 20 to 24.
		for (int i = page * pageSize; i < (page + 1) * pageSize && i < size; i++) {
			// 保证下标不越界
			String url = (String) urlList.get(i);
			addImage(url, columnIndex, i);
			columnIndex++;
			if (columnIndex >= columnCount) {
				columnIndex = 0;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}

	}

}
