/*
 * Coupon detail screen. initData wires the back button and title and looks up the image, title,
 * end date and description views. initListeners requests GETCouponDetail.json for the contentid in
 * the starting intent, and the parsed result goes to a YhDetailCallback.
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
import com.lanvebex.weiduomei.parser.InformationDetailsParser;

import java.util.HashMap;

public class YhDetail extends BaseActivity implements View.OnClickListener {
	private Button backButton;
	private TextView titleCenterText;
	public ImageView imageView;
	public TextView titleView;
	public TextView endDateView;
	public WebView descriptionView;

	@Override
	protected void initView() {
		setContentView(R.layout.coupon_details);
	}

	@Override
	protected void initData() {
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleCenterText = (TextView) findViewById(R.id.title_center_txt);
		titleCenterText.setText(R.string.coupon_title);
		
		imageView = (ImageView)findViewById(R.id.title_view_image);
		titleView = (TextView) findViewById(R.id.view_title);
		endDateView = (TextView) findViewById(R.id.coupon_end_date);
		descriptionView = (WebView) findViewById(R.id.myshow_description);
		// Colour 0 is fully transparent in ARGB, so the layout behind the web view shows through
		// the HTML.
		descriptionView.setBackgroundColor(0); // 设置背景色 
	}

	@Override
	protected void initListeners() {
		// getStringExtra gives null when the intent has no contentid, and that null is then stored
		// as the id parameter.
		String contentid = getIntent().getStringExtra("contentid");
		LogUtil.log("YhDetails", "contentid.......=" + contentid);
		ModuleConfig request = new ModuleConfig();
		request.url = getString(R.string.app_host) + "GETCouponDetail.json";
		HashMap<String, String> params = new HashMap<String, String>();
		// k and appUserName match the list request's fixed parameters; only id differs per coupon.
		params.put("k", "1");
		params.put("appUserName", getString(R.string.appUserName));
		params.put("id", contentid);

		request.params = params;
		request.context = this;
		request.parser = new InformationDetailsParser();

		loadData(request, new YhDetailCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back button closes this screen.
		case R.id.btn_back:
			YhDetail.this.finish();
			break;
		}
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
