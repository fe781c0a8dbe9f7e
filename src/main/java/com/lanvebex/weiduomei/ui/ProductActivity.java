/*
 * Shows product categories in a ViewPager with a page indicator. It extends FragmentActivity
 * directly and runs its own request through the TaskExecutor singleton. onCreate builds the title
 * bar, the views and the pager in that order, shows the loading view, hides and clears the pager,
 * then requests GETCategorys.json with ProductDataCallback as receiver. dispatchTouchEvent watches
 * vertical drags to slide the title bar out or back in, and the animation callbacks change its
 * visibility and the list's top margin. The animating flag stops a second animation from starting
 * before the first one ends.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.holder.BasePageAdapter;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.parser.ProductListParser;
import com.lanvebex.weiduomei.image.TaskExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @description 产品展示
 */
public class ProductActivity extends FragmentActivity implements
		OnClickListener, AnimationListener {

	LinearLayout loadingView;
	LinearLayout failView;
	ViewPager abovePager;
	/**
	 * Image views next to the pager, looked up in initViews.
	 */
	ImageView aboveLeft, aboveRight;
	com.lanvebex.weiduomei.view.PageIndicator indicator;
	BasePageAdapter pagerAdapter;
	private Button backButton;
	private TextView titleText;
	private View titleBar;
	/**
	 * True once the hide animation has started; it flips as soon as either animation starts.
	 */
	private boolean titleHidden = false;
	/**
	 * Set when a title animation starts and cleared in onAnimationEnd; while true,
	 * dispatchTouchEvent ignores drags.
	 */
	private boolean animating = false;
	Handler handler = new ProductHandler(this);
	private LinearLayout listContainer;
	private InputMethodManager inputManager;
	private TaskExecutor requestManager;
	private FrameLayout offFrame;
	private ImageView offImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fetched before any request, because requestData runs its task on this executor.
		requestManager = TaskExecutor.getInstance();
		setContentView(R.layout.activity_product);

		initTitle();

		initViews();
		
		// Must follow initViews, because it uses abovePager and indicator.
		initPager();
		
		// pagerAdapter must already exist here, since clearAll is called on it; initPager
		// guarantees that.
		loadingView.setVisibility(View.VISIBLE);
		abovePager.setVisibility(View.GONE);
		abovePager.removeAllViews();
		pagerAdapter.clearAll();
		
		loadCategories();
        
	}

	/**
	 * Runs the request on the shared TaskExecutor. ProductMessageHandler delivers the outcome to
	 * callback.
	 */
	private void requestData(ModuleConfig config, DataCallback callback) {
        ProductMessageHandler msgHandler = new ProductMessageHandler(this, this, callback);
        ProductRequestRunnable task = new ProductRequestRunnable(this, this, config, msgHandler);
        requestManager.execute(task);
    }


	private void initTitle() {
		backButton = (Button) findViewById(R.id.btn_back);
		
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_center_txt);
		
		titleText.setText(R.string.mianbao);
	}

	private void initViews() {

		inputManager = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		loadingView = (LinearLayout) findViewById(R.id.view_loading);
		failView = (LinearLayout) findViewById(R.id.view_load_fail);
		aboveLeft = (ImageView) findViewById(R.id.imageview_above_left);
		aboveRight = (ImageView) findViewById(R.id.imageview_above_right);
		abovePager = (ViewPager) findViewById(R.id.above_pager);
		indicator = (com.lanvebex.weiduomei.view.PageIndicator) findViewById(R.id.above_indicator);
		titleBar = findViewById(R.id.main_title);
		listContainer = (LinearLayout) findViewById(R.id.main_linear_listview);
		
		offFrame = (FrameLayout) findViewById(R.id.fl_off);
		offImage = (ImageView) findViewById(R.id.iv_off);

	}

	private void initPager() {
		pagerAdapter = new BasePageAdapter(this, R.string.mianbao);
        
        // Keeps one page on each side of the current page alive.
        abovePager.setOffscreenPageLimit(1);
        abovePager.setAdapter(pagerAdapter);
        indicator.setViewPager(abovePager);
        // The page change listener goes on the indicator rather than directly on the pager.
        indicator.setOnPageChangeListener(new ProductPageChangeListener(this));
	}

	
    private void loadCategories() {
        ModuleConfig config = new ModuleConfig();
        config.url = getString(R.string.app_host).concat("GETCategorys.json");
        Map params = new HashMap();
        params.put("k", "2");
        params.put("appUserName", getString(R.string.appUserName));
        // Unlike the picture screens, the category id here is a text value, not a number.
        params.put("categoryid", "info2");
        config.params = params;
        config.context = this;
        config.parser = new ProductListParser();
        requestData(config, new ProductDataCallback(this));
    }


	/**
	 * 监听屏幕上的滑动操作
	 */
	private float downX = 0;
	private float downY = 0;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Children get every event first. The super result is then ignored, and false is always
		// returned.
		super.dispatchTouchEvent(ev);
		if (!animating) {
			// Drags are only tracked while the pager holds more than one child view.
			if (abovePager.getChildCount() > 1) {
				int action = ev.getAction();
				float x = ev.getX();
				float y = ev.getY();
				boolean movingDown = false;
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					downY = y;
					downX = x;
					break;
				case MotionEvent.ACTION_UP:
					break;
				case MotionEvent.ACTION_MOVE:
					float dy = Math.abs(y - downY);
					float dx = Math.abs(x - downX);
					if (y > downY) {
						movingDown = true; // ↓
					}
					downY = y;
					downX = x;
					// Example: DOWN at (100, 500) then MOVE to (103, 490) gives dx 3 and dy 10.
					// The finger moved up, so a visible title bar starts sliding out. The same
					// step downward while the bar is hidden brings it back in.
					if (dx < 8.0 && dy > 8.0 && !titleHidden && !movingDown) {
						// 隐藏
						Animation animation = AnimationUtils.loadAnimation(
								ProductActivity.this, R.anim.push_top_in);
						animation.setAnimationListener(this);
						titleBar.startAnimation(animation);
						// Flipped right after startAnimation, so the animation callbacks already
						// see the new state.
						titleHidden = !titleHidden;
						animating = true;
					} else if (dx < 8.0 && dy > 8.0 && titleHidden
							&& movingDown) {
						// 出现
						Animation animation = AnimationUtils.loadAnimation(
								ProductActivity.this, R.anim.push_top_out);
						animation.setAnimationListener(this);
						titleBar.startAnimation(animation);
						titleHidden = !titleHidden;
						animating = true;
					}
					break;
				}
			}
		}

		return false;

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (titleHidden) {
			// Only the hide animation removes the bar from layout at the end; after the show
			// animation it stays visible.
			titleBar.setVisibility(View.GONE);
		}

		animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Made visible first so the animation is drawn even if the bar was GONE from an earlier
		// hide.
		titleBar.setVisibility(View.VISIBLE);
		if (titleHidden) {
			// Hiding: the list's top margin drops to 0, so it takes up the space the bar leaves.
			FrameLayout.LayoutParams lp = (android.widget.FrameLayout.LayoutParams) listContainer
					.getLayoutParams();
			lp.setMargins(0, 0, 0, 0);
			listContainer.setLayoutParams(lp);
		} else {
			FrameLayout.LayoutParams lp = (android.widget.FrameLayout.LayoutParams) titleBar
					.getLayoutParams();
			lp.setMargins(0, 0, 0, 0);
			titleBar.setLayoutParams(lp);

			FrameLayout.LayoutParams lp1 = (android.widget.FrameLayout.LayoutParams) listContainer
					.getLayoutParams();
			// Showing: the list is pushed down by title_height pixels, so the bar does not cover
			// it.
			int margin = getResources().getDimensionPixelSize(
					R.dimen.title_height);
			lp1.setMargins(0, margin, 0, 0);
			listContainer.setLayoutParams(lp1);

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
