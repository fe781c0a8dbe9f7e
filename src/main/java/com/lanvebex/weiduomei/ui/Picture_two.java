/*
 * Shows a grid of pictures loaded from GETPictures.json for category 3 and opens Picture_twoDetail
 * for the tapped item. initData builds an empty VideoTwoAdapter on the grid, and initListeners
 * starts the request, whose result goes to PictureTwoDataCallback. The item tap copies title,
 * image address and HTML content into the Intent under the keys that Picture_twoDetail reads.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.holder.VideoTwoAdapter;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.model.TextBundle;
import com.lanvebex.weiduomei.parser.PictureParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @description 图片列表页面
 */
public class Picture_two extends BaseActivity implements
		OnClickListener, OnItemClickListener {

	private Button backButton;
	private TextView titleText;
	GridView gridView;
	VideoTwoAdapter gridAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.picture_two);
	}

	@Override
	protected void initData() {
		backButton = (Button) findViewById(R.id.btn_back);

		backButton.setVisibility(View.VISIBLE);

		backButton.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.title_center_txt);

		titleText.setText(R.string.picture_title);
		gridView = (GridView) findViewById(R.id.picture_gridview);
		// The adapter starts without items; nothing in this class fills it.
		gridAdapter = new VideoTwoAdapter(imageCallback, this);

		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(this);

	}

	@Override
	protected void initListeners() {
		ModuleConfig config = new ModuleConfig();
		config.url = getString(R.string.app_host).concat("GETPictures.json");
		Map params = new HashMap();
		params.put("k", "2");
		params.put("appUserName", getString(R.string.appUserName));
		// Uses the qrytype2 string resource and page 1, so only the first page of the category is
		// requested.
		params.put("qrytype", getString(R.string.qrytype2));
		params.put("categoryid", String.valueOf(3));
		params.put("page", String.valueOf(1));
		config.params = params;
		config.context = this;
		config.parser = new PictureParser();
		loadData(config, new PictureTwoDataCallback(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}

	}

	/**
	 * Hands the tapped item to the detail screen. The bundle gives the title, the image
	 * address and the HTML content.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(this, Picture_twoDetail.class);
		// Assumes every adapter item is a TextBundle, or the cast throws ClassCastException.
		TextBundle bundle = (TextBundle) gridAdapter.getItem(position);
		intent.putExtra("title", bundle.getTitle());
		intent.putExtra("imgUrl", bundle.getImageUrl());
		intent.putExtra("content", bundle.getContent());
		startActivity(intent);

	}
}
