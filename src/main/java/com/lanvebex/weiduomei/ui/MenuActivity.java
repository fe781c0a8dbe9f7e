/*
 * Shows product categories as pages in a ViewPager with a PageIndicator, loading them from the app
 * host's GETCategorys.json. onCreate builds the title, views and pager, shows the loading view,
 * empties the pager, and starts the request. The request runs as a MenuLoadTask on the shared
 * TaskExecutor, and its result goes through MenuResultHandler to MenuDataCallback. Vertical swipes
 * hide or show the title bar with an animation. dispatchTouchEvent flips titleHidden and sets
 * animating, and the animation callbacks then adjust visibility and margins and clear animating.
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

import java.util.HashMap;

/**
 * 产品分类
 * 
 * 
 */
public class MenuActivity extends FragmentActivity implements View.OnClickListener,
		Animation.AnimationListener {
	private Button backButton;
	private TextView titleText;
	private TaskExecutor requestManager;

	String LOG_TAG = "MenuActivity";

	ViewPager pager;
	PageIndicator pagerIndicator;
	// 切换图片控件左右部分
	ImageView leftIcon, rightIcon;
	BasePageAdapter pagerAdapter;

	LinearLayout loadingView, loadFailView;
	// 是否已经将标题栏隐藏
	private boolean titleHidden = false;
	// 此时是否正处于动画状态,true为正在做动画
	private boolean animating = false;
	/**
	 * Animated in and out; onAnimationStart and onAnimationEnd change its visibility and margins.
	 */
	private View titleBar;
	private LinearLayout listContainer;
	// 输入法管理器
	private InputMethodManager inputManager;
	// 导航底部
	private FrameLayout offLayer;
	private ImageView offIcon;
	/**
	 * Bound to this activity; its messages are handled in MenuHandler.
	 */
	Handler handler = new MenuHandler(this);

	private void initTitle() {
		// 获取textView titleText,并设置文字
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_center_txt);
		titleText.setText(R.string.news14_title);

	}

	private void initViews() {
		inputManager = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		loadingView = (LinearLayout) findViewById(R.id.view_loading);
		loadFailView = (LinearLayout) findViewById(R.id.view_load_fail);
		leftIcon = (ImageView) findViewById(R.id.imageview_above_left);
		rightIcon = (ImageView) findViewById(R.id.imageview_above_right);
		pager = (ViewPager) findViewById(R.id.above_pager);
		pagerIndicator = (PageIndicator) findViewById(R.id.above_indicator);
		titleBar = findViewById(R.id.main_title);
		listContainer = (LinearLayout) findViewById(R.id.main_linear_listview);
		offLayer = (FrameLayout) findViewById(R.id.fl_off);
		offIcon = (ImageView) findViewById(R.id.iv_off);

	}

	private void initPager() {
		pagerAdapter = new BasePageAdapter(MenuActivity.this,
				R.string.news14_title);
		// Keeps one page on each side of the current one alive.
		pager.setOffscreenPageLimit(1);
		pager.setAdapter(pagerAdapter);
		pagerIndicator.setViewPager(pager);

		// Page changes are observed through the indicator, which is attached to the pager just
		// above.
		pagerIndicator.setOnPageChangeListener(new MenuPageListener(this));

	}

	private void requestCategories() {
		// 产品分类
		ModuleConfig categoryConfig = new ModuleConfig();
		categoryConfig.url = getString(R.string.app_host).concat("GETCategorys.json");

		// 请求参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("k", "2");
		params.put("appUserName", getString(R.string.appUserName));
		params.put("categoryid", "info3");
		categoryConfig.params = params;
		categoryConfig.context = this;// 上下文
		categoryConfig.parser = new ProductListParser();
		executeRequest(categoryConfig, new MenuDataCallback(this));
	}

	private void executeRequest(ModuleConfig config, DataCallback callback) {
		// The callback is wrapped in a result handler, and the load task reports through that
		// handler.
		MenuResultHandler resultHandler = new MenuResultHandler(this, this,
				callback);
		MenuLoadTask task = new MenuLoadTask(this, this, config, resultHandler);
		requestManager.execute(task);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The executor must be fetched before requestCategories, which hands its task to it.
		requestManager = TaskExecutor.getInstance();
		setContentView(R.layout.activity_product);
		initTitle();
		initViews();
		initPager();
		// 显示加载视图
		loadingView.setVisibility(View.VISIBLE);
		// The pager stays hidden until the category data arrives, and old pages are dropped so
		// that a reload starts empty.
		pager.setVisibility(View.GONE);
		// 清空已存在的视图
		pager.removeAllViews();
		pagerAdapter.clearAll();

		requestCategories();
	}

	// 处理Touch消息，让标题栏上滑下滑
	private float lastTouchX = 0, lastTouchY = 0;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		super.dispatchTouchEvent(ev);
		// super runs first, so children always get the event; this method only watches the gesture
		// and returns false on every path.
		if (animating || pager.getChildCount() <= 1)
			return false;// 正在动画中或只有一页时不处理
		int eventType = ev.getAction();
		float currentX = ev.getX();
		float currentY = ev.getY();
		switch (eventType) {
		case MotionEvent.ACTION_DOWN:
			lastTouchX = currentX;
			lastTouchY = currentY;
			break;
		case MotionEvent.ACTION_MOVE:
			// The last touch point is updated on every move, so these are distances since the
			// previous event, not since the finger went down.
			float difY = Math.abs(currentY - lastTouchY);
			float difX = Math.abs(currentX - lastTouchX);
			// 当前是向上还是向下
			boolean movingDown = false;
			if (currentY > lastTouchY) {
				movingDown = true;
			}
			lastTouchX = currentX;
			lastTouchY = currentY;
			// The gesture needs less than 8 px of sideways and more than 8 px of vertical travel;
			// for example, y from 300 to 280 with x moving 3 hides a shown title.
			if (difX < 8 && difY > 8 && !titleHidden && !movingDown) {
				// 正在做向上面展开的动画
				Animation animation = AnimationUtils.loadAnimation(MenuActivity.this,
						R.anim.push_top_in);
				animation.setAnimationListener(this);
				titleBar.startAnimation(animation);
			} else if (difX < 8 && difY > 8 && titleHidden && movingDown) {
				// 正在做向下面展开的动画
				Animation animation = AnimationUtils.loadAnimation(MenuActivity.this,
						R.anim.push_top_out);
				animation.setAnimationListener(this);
				titleBar.startAnimation(animation);
			} else
				return false;
			// The flag flips before the animation starts, so the callbacks see the state being
			// moved to.
			titleHidden = !titleHidden;
			animating = true;
			break;
		}

		return false;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Hiding becomes GONE only after the slide ends, so the bar stays visible during the
		// animation.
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
		// The bar is made visible for either direction; when hiding, the list's top margin is
		// removed so the list fills the screen.
		titleBar.setVisibility(View.VISIBLE);
		if (titleHidden) {
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listContainer
					.getLayoutParams();
			layoutParams.setMargins(0, 0, 0, 0);
			// 让内容充满屏幕
			listContainer.setLayoutParams(layoutParams);
		} else {
			// 动画移动前
			FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleBar
					.getLayoutParams();
			// When showing, the bar's margins are reset and the list is pushed down by
			// title_height so the bar does not cover it.
			layoutParams.setMargins(0, 0, 0, 0);
			titleBar.setLayoutParams(layoutParams);
			layoutParams = (FrameLayout.LayoutParams) listContainer
					.getLayoutParams();
			layoutParams.setMargins(0, getResources().getDimensionPixelSize(
					R.dimen.title_height), 0, 0);
			// 还原
			listContainer.setLayoutParams(layoutParams);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		default:
			break;
		}

	}
}
