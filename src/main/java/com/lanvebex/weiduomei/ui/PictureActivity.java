/*
 * Shows three picture screens side by side in a ViewPager by hosting activities inside this one. A
 * LocalActivityManager starts Picture_one, Picture_two and Picture_three under fixed ids. The
 * decor view of each started window becomes one page of an ImagePagerAdapter. The manager is
 * created in onCreate and is passed this activity's resume, pause and destroy, so the hosted
 * activities follow the host's lifecycle.
 */
package com.lanvebex.weiduomei.ui;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.holder.ImagePagerAdapter;

import java.util.ArrayList;

public class PictureActivity extends BaseActivity  implements View.OnClickListener{

	ViewPager pager;
	ArrayList pageViews;
	ImagePagerAdapter pagerAdapter;
	LocalActivityManager activityManager;
	private TextView titleText;
	private Button backButton;
	
	/**
	 * Needs activityManager, pager and pageViews to be set already. Pages are appended in the
	 * order one, two, three, which is their order in the pager.
	 */
	private void initPages() {
		Intent oneIntent = new Intent(this, Picture_one.class);
		Intent twoIntent = new Intent(this, Picture_two.class);
		Intent threeIntent = new Intent(this, Picture_three.class);
		
		System.out.println(activityManager+"----------manager");
		
		System.out.println(activityManager.startActivity("one", oneIntent)+"-------------");
		
		// getDecorView gives the root view of the hosted activity's window, which the adapter
		// shows as a page.
		pageViews.add(activityManager.startActivity("one", oneIntent).getDecorView());
		pageViews.add(activityManager.startActivity("two", twoIntent).getDecorView());
		pageViews.add(activityManager.startActivity("three", threeIntent).getDecorView());
		
		
		pagerAdapter = new ImagePagerAdapter(pageViews);
		pager.setAdapter(pagerAdapter);
	}
	@Override
	protected void initView() {
		setContentView(R.layout.activity_picture);
		
	}

	@Override
	protected void initData() {
		backButton = (Button)findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		
		titleText = (TextView)findViewById(R.id.title_center_txt);
		titleText.setText(R.string.picture_title);
		
		
		pager = (ViewPager)findViewById(R.id.picture_viewpager);
		// Created before initPages, which appends the three page views to it.
		pageViews = new ArrayList<View>();
		initPages();
	}

	@Override
	protected void initListeners() {
		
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
		// Created and given the saved state before super.onCreate, so it exists before anything
		// the superclass runs during creation. true selects single mode, in which the manager
		// keeps at most one hosted activity resumed.
		activityManager = new LocalActivityManager(this, true);
		activityManager.dispatchCreate(savedInstanceState);
		
		super.onCreate(savedInstanceState);
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// Forwarded after super, so the hosted activities resume once the host has.
		activityManager.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// isFinishing tells the manager whether the host is pausing on its way to being finished.
		activityManager.dispatchPause(isFinishing());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Passes the same finishing flag so the hosted activities are destroyed along with the
		// host.
		activityManager.dispatchDestroy(isFinishing());
	}

}
