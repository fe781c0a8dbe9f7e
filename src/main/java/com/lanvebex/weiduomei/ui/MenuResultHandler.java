/*
 * Turns load messages into menu results. Code 1 with a payload calls the callback with success
 * true. Code 1 without a payload and code 2 both show the network error toast.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.UiUtil;

class MenuResultHandler extends Handler{
      final MenuActivity activity;
      private DataCallback callback;
      
      public MenuResultHandler(MenuActivity activity, Context context, DataCallback callback) {
          // The no-argument Handler constructor binds this handler to the creating thread's
          // looper, and handleMessage runs there.
          super();
          this.activity = activity; 
          this.callback = callback;
      }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {// 成功获取网络数据
            if (msg.obj == null) {
                UiUtil.showToast(activity, activity.getString(R.string.net_error), -1).show();
            } else {
                callback.onResult(msg.obj, true);
            }

        } else if (msg.what == 2) { // 网络异常
            UiUtil.showToast(activity, activity.getString(R.string.net_error), -1).show();
        }
    }

}
