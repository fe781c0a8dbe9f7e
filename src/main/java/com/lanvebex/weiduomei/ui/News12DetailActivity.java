/*
 * Shows one news item. initData looks up the header, title, time, web and image views.
 * initListeners sends a GETNewsDetail.json request for the item named by the contentid extra, and
 * News12DetailDataCallback receives the result parsed by NewsDetailsParser. The view fields are
 * public so that code holding this activity, such as that callback, can reach them.
 */
package com.lanvebex.weiduomei.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.parser.NewsDetailsParser;

import java.util.HashMap;

public class News12DetailActivity extends BaseActivity  implements View.OnClickListener {

	private TextView centerTitle;
	private Button backButton;
	
	
	public WebView webView;
	public TextView timeView;
	public TextView titleView;
	public ImageView imageView;
	
	@Override
	protected void initView() {
		setContentView(R.layout.news12_detail_show);

	}

	@Override
	protected void initData() {
		backButton = (Button)findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		
		centerTitle = (TextView)findViewById(R.id.title_center_txt);
		// The title extra is read as an int and passed to setText, which treats it as a string
		// resource id, so the launcher must store a resource id under this key, not text.
		centerTitle.setText(getIntent().getIntExtra("title", -1));
		
		titleView = (TextView)findViewById(R.id.view_title);
		timeView = (TextView)findViewById(R.id.show_time);
		webView = (WebView)findViewById(R.id.show_description);
		webView.setBackgroundColor(0); // 设置背景透明
		
		imageView = (ImageView)findViewById(R.id.title_view_image);
	}

	@Override
	protected void initListeners() {

		// When the extra is absent this is null. HashMap accepts a null value, so the request
		// below is still built, with a null id.
		String contentid = getIntent().getStringExtra("contentid");
		LogUtil.log("News12DetailActivity", "contentid.......=" + contentid);

		ModuleConfig config = new ModuleConfig();

		config.url = getString(R.string.app_host).concat("GETNewsDetail.json");

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("k", "1");
		params.put("appUserName", getString(R.string.appUserName));
		params.put("id", contentid);
		config.params = params;
		config.context = this;
		config.parser = new NewsDetailsParser();

		// The callback is given this activity, which is how the parsed detail can reach the view
		// fields set up in initData.
		loadData(config, new News12DetailDataCallback(this));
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
