/*
 * Shows one picture entry: an image, a title and an HTML body, all taken from Intent extras.
 * initData reads the extras "title", "imgUrl" and "content" into fields. initListeners then pushes
 * those fields into the views, so it depends on initData having run first.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.ImageUtil;
import com.lanvebex.weiduomei.image.UiUtil;

/**
 * 
 * @description 图片详情
 */
public class Picture_twoDetail extends BaseActivity implements
		OnClickListener {

	private Button backButton;
	private TextView titleCenter;
	TextView titleText;
	String title;
	String imgUrl;
	String content;
	WebView webView;
	ImageView image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.picture_two_detail);
	}

	@Override
	protected void initData() {
		backButton = (Button) findViewById(R.id.btn_back);

		backButton.setVisibility(View.VISIBLE);

		backButton.setOnClickListener(this);

		titleCenter = (TextView) findViewById(R.id.title_center_txt);

		titleCenter.setText(R.string.picture_title);
		image = (ImageView) findViewById(R.id.iv_pic);
		titleText = (TextView) findViewById(R.id.tv_title);
		webView = (WebView) findViewById(R.id.webview_content);
		Intent intent = getIntent();
		// Each field is null if its extra was not set; setTextIfNotEmpty guards only the title.
		title = intent.getStringExtra("title");
		imgUrl = intent.getStringExtra("imgUrl");
		content = intent.getStringExtra("content");
	}

	@Override
	protected void initListeners() {
		// A null base URL leaves relative links in the HTML body unresolved against any server.
		webView.loadDataWithBaseURL(null, content, "text/html",
				"utf-8", null);
		UiUtil.setTextIfNotEmpty(titleText, title);
		ImageUtil.loadImage(imgUrl, image, this, imageCallback, false);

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
