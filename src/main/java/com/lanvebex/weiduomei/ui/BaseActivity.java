/*
 * Base for the app's screens. onCreate hides the title bar, then calls initView, initData and
 * initListeners in that order, so subclasses build views before filling or wiring them. loadData
 * runs a LoadTask on the TaskExecutor, and the task's message reaches the given DataCallback
 * through a ResultHandler. The progress dialog is created on first use and reused after that. Both
 * dialogs are dismissed in onDestroy.
 */
package com.lanvebex.weiduomei.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.ImageCallback;
import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.image.TaskExecutor;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.widget.XListView;

public abstract class BaseActivity extends Activity {
	protected ProgressDialog progressDialog;
	protected AlertDialog alertDialog;
	protected XListView listView;
	/**
	 * Used by subclasses for image loads; it finds the target view in listView by its URL tag.
	 */
	ImageCallback imageCallback = new ImageViewCallback(this);
	private int pendingCount = 0;
	/**
	 * Every load this activity starts goes through the executor returned by
	 * TaskExecutor.getInstance().
	 */
	private TaskExecutor taskExecutor = TaskExecutor.getInstance();

	protected abstract void initView();

	protected void loadData(ModuleConfig config, DataCallback callback) {
		// The no-argument Handler binds to the calling thread's looper. When loadData is called
		// from the UI thread, the callback therefore runs on the UI thread.
		ResultHandler handler = new ResultHandler(this, this, callback);
		// The activity is passed twice: once as owner and once as the Context used for the network
		// check.
		LoadTask task = new LoadTask(this, this, config, handler);
		taskExecutor.execute(task);
	}

	protected void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	protected abstract void initData();

	protected abstract void initListeners();

	protected void showToastById(int resId) {
		showToast(this.getString(resId));
	}

	/**
	 * A finishing activity shows no progress dialog.
	 */
	protected void showProgress() {
		if (!isFinishing()) {
			// The dialog is built once and reused on later calls; its title and message are set
			// again each time.
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(this);
			}
			progressDialog.setTitle(getString(R.string.loadTitle));
			progressDialog.setMessage(getString(R.string.LoadContent));
			progressDialog.show();
		}
	}

	protected void hideProgress() {
		// Does nothing when showProgress never created a dialog.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * *** onCreate *** 当Activity第一次被创建的时候被调用。 当Activity第一次被执行的时候，*Bundle参数没有值,之后执行的时候它的值是onSaveInstanceState(Bundle)提供的值。
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogUtil.debug(BaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onCreate() invoked!!");
		super.onCreate(savedInstanceState);
		// Must run before initView adds content, because Android requires window features to be
		// requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// initData and initListeners can rely on the views that initView has set up.
		initView();
		initData();
		initListeners();
	}

	/**
	 * *** onDestroy *** <br/>
	 * 在最后一次回调onStop()之前调用。此时整个Activity将被销毁。 <br/>
	 * 可能的原因如下： <br/>
	 * 1、进行了finish()操作。 <br/>
	 * 2、由于系统需要空间，系统将销毁这一Activity。
	 */
	@Override
	public void onDestroy() {
		LogUtil.debug(BaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onDestroy() invoked!!");
		super.onDestroy();
		// The dialogs are dismissed so that no window outlives the destroyed activity.
		hideProgress();
		if (alertDialog != null) {
			alertDialog.dismiss();
			alertDialog = null;
		}
	}

	/**
	 * *** onPause *** 该方法标志着你的Activity正在工作状态，那么你的Activity进入后台模式之前将被调用，它通常是为了停止动画并且释放消耗CPU的资源。
	 * 这个方法的执行速度将直接影响你转到下一个Activity，因此尽管onPause()是为保存数据而使用的方法，但是最好不要在这里执行读写操作。 如果用户退回到这个Activity，假如系统即将结束它的生命，Bundle中会保存它的进展和状态。
	 * (这个用户期望退回到此界面不包括onPause()其中包括的所有调用操作)
	 */
	@Override
	protected void onPause() {
		LogUtil.debug(BaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onPause() invoked!!");
		super.onPause();
	}

	/**
	 * *** onRestart *** 当你的Activity至少停止并且时钟将至少重新开始前被调用。
	 **/
	@Override
	protected void onRestart() {
		LogUtil.debug(BaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onRestart() invoked!!");
		super.onRestart();
	}

	/**
	 * *** onResume *** 该方法表明你的Activity已经再次开始进入前台。所有的动画和独占设备应该在此恢复。 这里是完成一个Activity的循环的地方，接着进入onPause()。
	 **/
	@Override
	protected void onResume() {
		LogUtil.debug(BaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onResume() invoked!!");
		super.onResume();
	}

	/**
	 * *** onStart *** 当你的Activity为进入前台的时候被调用 ,之后就是调用 onResume()
	 **/
	@Override
	protected void onStart() {
		LogUtil.debug(BaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onStart() invoked!!");
		super.onStart();
	}

	/**
	 * *** onStop *** 在你的Activity入后台时并且不再可用的时候被调用。 这个将发生在系统决定重新载入Activity，或者什么也不做，或者杀死它。 如果Activity还未显示给用户，系统将不调用此方法。
	 */
	@Override
	protected void onStop() {
		LogUtil.debug(BaseActivity.class.getSimpleName(), this.getClass().getSimpleName() + " onStop() invoked!!");
		super.onStop();
	}

}
