/*
 * Receives the results posted by NewsRequestRunnable. Code 1 with an object passes that object to
 * the stored DataCallback. Code 1 with no object, or code 2, shows the network error toast. Any
 * other code is ignored.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.UiUtil;

class NewsMessageHandler extends Handler {
	final NewsActivity activity;
	private DataCallback callback;

	public NewsMessageHandler(NewsActivity activity, Context context, DataCallback dataCallback) {
		this.activity = activity;
		this.callback = dataCallback;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// A null object under code 1 means the fetch returned nothing, and it is reported the
			// same way as having no network.
			if (msg.obj == null) {
				UiUtil.showToast(activity, activity.getString(R.string.net_error), -1).show();
			} else {
				// A success flag of true is always passed for network results.
				callback.onResult(msg.obj, true);
			}
		} else if (msg.what == 2){
			UiUtil.showToast(activity, activity.getString(R.string.net_error), -1).show();
		}
	};
}
