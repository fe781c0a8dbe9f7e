/*
 * Shows one large image above a Gallery strip. It opens on curUrl, and tapping a strip item loads
 * the address at that position from the "img" list into the large image. The "urls" list feeds the
 * strip and the "img" list supplies the large images, so the two are expected to match index for
 * index.
 */
package com.lanvebex.weiduomei.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.holder.GalleryAdapter;
import com.lanvebex.weiduomei.image.ImageUtil;

import java.util.ArrayList;

/**
 * 
 * @description 案例图片详情
 * 
 */
public class Picture_three_detail extends BaseActivity implements
		OnClickListener, OnItemClickListener {

	private Button backButton;
	private TextView titleText;
	Gallery gallery;
	ArrayList urls;
	GalleryAdapter galleryAdapter;
	ImageView mainImage;
	ArrayList imageUrls;

	@Override
	protected void initView() {
		setContentView(R.layout.pic_three_detail);

	}

	@Override
	protected void initData() {

		backButton = (Button) findViewById(R.id.btn_back);

		backButton.setVisibility(View.VISIBLE);

		backButton.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.title_center_txt);

		titleText.setText(R.string.show_dangao);
		// The getSerializableExtra casts give null when an extra is missing, and the adapter and
		// onItemClick then receive null.
		urls = (ArrayList) getIntent().getSerializableExtra("urls");
		String curUrl = getIntent().getStringExtra("curUrl");
		imageUrls = (ArrayList) getIntent().getSerializableExtra("img");
		// Defaults to 0, so the strip starts at its first item when no position is passed.
		int position = getIntent().getIntExtra("position", 0);
		gallery = (Gallery) findViewById(R.id.gallery);
		mainImage = (ImageView) findViewById(R.id.iv_img);

		ImageUtil.loadImage(curUrl, mainImage, this, imageCallback, false);
		galleryAdapter = new GalleryAdapter(this, urls, imageCallback);

		gallery.setAdapter(galleryAdapter);

		gallery.setSelection(position);
		gallery.setOnItemClickListener(this);

	}

	@Override
	protected void initListeners() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Indexes imageUrls, not the urls list shown in the strip, so both lists need an entry at
		// every strip position.
		ImageUtil.loadImage((String) imageUrls.get(position), mainImage, this,
				imageCallback, false);

	}
}
