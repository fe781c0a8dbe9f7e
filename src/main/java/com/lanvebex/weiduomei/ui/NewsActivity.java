/*
 * Shows category pages in a ViewPager under a title bar that slides away on vertical swipes. It
 * extends FragmentActivity rather than the base class of the list screens, so onCreate does its
 * own setup and sendRequest does the loading. sendRequest runs a NewsRequestRunnable, carrying the
 * config and a NewsMessageHandler, on the shared TaskExecutor; the handler wraps the
 * NewsDataCallback that receives the category list. dispatchTouchEvent watches vertical moves and
 * starts slide animations on the title bar. The titleHidden and animating fields are shared
 * between that method and the animation callbacks, which relayout the list and hide the bar.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.holder.BasePageAdapter;
import com.lanvebex.weiduomei.image.TaskExecutor;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.parser.ProductListParser;
import com.lanvebex.weiduomei.view.PageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsActivity extends FragmentActivity implements View.OnClickListener,
	Animation.AnimationListener{
	
	LinearLayout loadingLayout;
	LinearLayout loadFailLayout;
	ImageView leftImage;
	ImageView rightImage;
	BasePageAdapter pagerAdapter; 
	ViewPager pager;
	PageIndicator pagerIndicator;
	private TextView titleText;
	private Button backButton;
	
	private LinearLayout listLayout;
	private View titleBar;
	private FrameLayout offLayout;
	private ImageView offImage;
	
	private TaskExecutor requestManager;
	/**
	 * Flipped when an animation is started, not when it ends, so during an animation it already
	 * holds the state being moved to.
	 */
	private boolean titleHidden = false;
	/**
	 * True while a title animation runs; dispatchTouchEvent ignores gestures until onAnimationEnd
	 * clears it.
	 */
	private boolean animating = false;
	
	Handler uiHandler = new NewsHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		requestManager = TaskExecutor.getInstance();
		
		// The layout must be set before the lookups below. initPager uses pager from initViews,
		// so these three calls keep this order.
		setContentView(R.layout.activity_product);
		initTitle();
		initViews();
		initPager();
		
		// Starts in the loading state with an empty pager and adapter, so no stale pages show
		// before the category request answers.
		loadingLayout.setVisibility(View.VISIBLE);
		pager.setVisibility(View.GONE);
		pager.removeAllViews();
		pagerAdapter.clearAll();
		loadCategories();
	}

	
	private void sendRequest(ModuleConfig config, DataCallback callback) {
		NewsMessageHandler handler = new NewsMessageHandler(this, this, callback);
		NewsRequestRunnable runnable = new NewsRequestRunnable(this, this, config, handler);
		requestManager.execute(runnable);
	}
	
	private void initTitle() {
		backButton = (Button)findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		
		titleText = (TextView)findViewById(R.id.title_center_txt);
		titleText.setText(R.string.dangao);
	}
	
	
	private InputMethodManager inputManager;
	private void initViews() {
		inputManager = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	
		loadingLayout = (LinearLayout)findViewById(R.id.view_loading);
		loadFailLayout = (LinearLayout)findViewById(R.id.view_load_fail);
		leftImage = (ImageView)findViewById(R.id.imageview_above_left);
		rightImage = (ImageView)findViewById(R.id.imageview_above_right);
		pager = (ViewPager)findViewById(R.id.above_pager);
		pagerIndicator = (PageIndicator)findViewById(R.id.above_indicator);
		titleBar = findViewById(R.id.main_title);
		listLayout = (LinearLayout)findViewById(R.id.main_linear_listview);
		offLayout = (FrameLayout)findViewById(R.id.fl_off);
		offImage = (ImageView)findViewById(R.id.iv_off);
	}
	
	private void initPager() {
		pagerAdapter = new BasePageAdapter(this, R.string.dangao);
		// Keeps one page on each side of the current page built.
		pager.setOffscreenPageLimit(1);
		pager.setAdapter(pagerAdapter);
		
		pagerIndicator.setViewPager(pager);
		pagerIndicator.setOnPageChangeListener(new NewsPageChangeListener(this));

	}
	private void loadCategories() {
		
		ModuleConfig config = new ModuleConfig();
		
		config.url = getString(R.string.app_host).concat("GETCategorys.json");
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("k", "2");
		params.put("appUserName", getString(R.string.appUserName));
		params.put("categoryid", "info1");
		config.params = params;
		config.context = this;
		config.parser = new ProductListParser();

		// The callback is given an empty raw ArrayList along with the request; nothing in this
		// class fills it.
		ArrayList titles = new ArrayList();
		sendRequest(config, new NewsDataCallback(this, titles));
		
	}
	
	// 垂直滑动时隐藏或显示标题栏
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// super runs first for every event, so the pager and other children get each touch
		// whatever the gesture check below decides.
		super.dispatchTouchEvent(ev);
		
		// Gestures are ignored while an animation runs and while the pager holds at most one child
		// view.
		if (!animating && pager.getChildCount() > 1) {
			int action = ev.getAction();
			float x = ev.getX();
			float y = ev.getY();
			switch(action) {
			case MotionEvent.ACTION_DOWN:
				downY = y;
				downX = x;
				break;
			
			case MotionEvent.ACTION_MOVE:
				
				float yRange = Math.abs(y - downY);
				float xRange = Math.abs(x - downX);
				
				boolean movingDown = y > downY;
				
				// The reference point moves on every MOVE event, so both ranges measure the step
				// since the previous event, not the distance from the first touch.
				downY = y;
				downX = x;
				
				// 处理垂直滑动优先的情况
				if (xRange < 8 && yRange > 8 && !titleHidden && !movingDown) {
					Animation anim = AnimationUtils.loadAnimation(NewsActivity.this, R.anim.push_top_in);
					anim.setAnimationListener(this);
					titleBar.startAnimation(anim);
					titleHidden = !titleHidden;
					animating = true;
				} else if (xRange < 8 && yRange > 8 && titleHidden && movingDown){
					Animation anim = AnimationUtils.loadAnimation(NewsActivity.this, R.anim.push_top_out);
					anim.setAnimationListener(this);
					titleBar.startAnimation(anim);
					titleHidden = !titleHidden;
					animating = true;
				}
				break;
			}
		}
		// The event is reported as not consumed, whatever super returned.
		return false;
		
	}
	
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// Only the hiding animation needs work at its end; a bar being shown was already made
		// visible in onAnimationStart.
		if (titleHidden) {
			titleBar.setVisibility(View.GONE);
		}
		animating = false;
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		// The bar must be visible for either animation to be seen, including the one that hides
		// it.
		titleBar.setVisibility(View.VISIBLE);
		if (titleHidden) {
			// titleHidden is already flipped, so this branch is the hiding animation, and the list
			// moves up to the top. Both layout-params casts need listLayout and titleBar to sit in
			// a FrameLayout, or they throw ClassCastException.
			FrameLayout.LayoutParams listParams = ((FrameLayout.LayoutParams)listLayout.getLayoutParams());
			listParams.setMargins(0, 0, 0, 0);
			listLayout.setLayoutParams(listParams);
		} else {
			// Showing: the bar is placed at the top and the list is pushed down by title_height so
			// the bar does not cover it.
			FrameLayout.LayoutParams titleParams = ((FrameLayout.LayoutParams)titleBar.getLayoutParams());
			titleParams.setMargins(0, 0, 0, 0);
			titleBar.setLayoutParams(titleParams);
			
			FrameLayout.LayoutParams listParams = ((FrameLayout.LayoutParams)listLayout.getLayoutParams());
			listParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.title_height), 0, 0);
			listLayout.setLayoutParams(listParams);
		}
	}

	/**
	 * Last touch position, set on DOWN and updated on each MOVE in dispatchTouchEvent.
	 */
	private float downX = 0;
	private float downY = 0;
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


}
