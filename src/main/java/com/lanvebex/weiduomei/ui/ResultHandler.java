package com.lanvebex.weiduomei.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.UiUtil;

/**
 * The handler holds the activity and callback until queued messages are handled.
 */
@SuppressLint("HandlerLeak")
class ResultHandler extends Handler {

    final BaseActivity activity;
    private DataCallback callback;

    public ResultHandler(BaseActivity activity, Context context, DataCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // A null payload with code 1 means the fetch gave nothing and is reported as a network
        // error, ending the progress indicator.
        if (msg.what == 1) {// 成功获取网络数据
            if (msg.obj == null) {
                UiUtil.showToast(activity, activity.getString(R.string.net_error), -1).show();
                activity.hideProgress();
            } else {
                // The progress dialog is not hidden here; the callback must do that if it needs
                // to.
                callback.onResult(msg.obj, true);
            }

        } else if (msg.what == 2) { // 网络异常
            // Code 2 means there was no network when the task ran.
            UiUtil.showToast(activity, activity.getString(R.string.net_error), -1).show();
            activity.hideProgress();
        }
    }

}
