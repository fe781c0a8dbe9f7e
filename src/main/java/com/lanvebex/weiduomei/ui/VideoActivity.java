/*
 * Shows a grid of videos from GETVideos.json and opens VideoPlayActivity for the tapped one.
 * initData creates an empty VideoAdapter on the grid and registers the click listener.
 * initListeners sends a page 1 request parsed by VideoListParser, whose result goes to
 * VideoDataCallback. onItemClick reads the tapped NamedPair's video address and passes it in the
 * "videoUrl" extra, the key VideoPlayActivity reads.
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
import com.lanvebex.weiduomei.holder.VideoAdapter;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.model.NamedPair;
import com.lanvebex.weiduomei.parser.VideoListParser;

import java.util.HashMap;
import java.util.Map;

public class VideoActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener {

	private Button backButton;
	private TextView titleText;
	private GridView gridView;
	VideoAdapter gridAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_video);
	}

	@Override
	protected void initData() {
		backButton = (Button) findViewById(R.id.btn_back);

		backButton.setVisibility(View.VISIBLE);

		backButton.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.title_center_txt);

		titleText.setText(R.string.video_title);
		gridView = (GridView) findViewById(R.id.video_gridview);
		// The adapter starts without items and shares BaseActivity's imageCallback.
		gridAdapter = new VideoAdapter(imageCallback, this);

		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(this);

	}

	@Override
	protected void initListeners() {
		ModuleConfig config = new ModuleConfig();
		config.url = getString(R.string.app_host).concat("GETVideos.json");
		Map params = new HashMap();
		params.put("k", "2");
		params.put("appUserName", getString(R.string.appUserName));
		// Only page 1 is ever requested on this screen.
		params.put("page", String.valueOf(1));
		config.params = params;
		config.context = this;
		config.parser = new VideoListParser();
		loadData(config, new VideoDataCallback(this));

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
	 * The tapped item's videoUrl is passed as the video address that VideoPlayActivity parses.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(VideoActivity.this, VideoPlayActivity.class);
		// getItemAtPosition must return a NamedPair, or the cast throws ClassCastException.
		intent.putExtra("videoUrl", ((NamedPair) parent
				.getItemAtPosition(position)).getVideoUrl());
		startActivity(intent);

	}
}
