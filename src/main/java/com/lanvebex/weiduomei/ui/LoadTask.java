/*
 * A background job that fetches a module's data and reports it to a Handler. Code 1 carries the
 * fetched object, which may be null; code 2 means no network and carries no payload.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lanvebex.weiduomei.image.NetUtils;
import com.lanvebex.weiduomei.model.ModuleConfig;

/**
 * 获取网络内容线程
 * 
 * 
 */
class LoadTask implements Runnable {

    final BaseActivity activity;
    private Context context;
    private ModuleConfig config;
    private Handler handler;

    public LoadTask(BaseActivity activity, Context context, ModuleConfig config, Handler handler) {
        this.activity = activity;
        this.context = context;
        this.config = config;
        this.handler = handler;
    }

    @Override
    public void run() {
        // A new Message is created here rather than taken from the handler's pool, and it reaches
        // the handler through sendMessage.
        Message msg = new Message();
        if (NetUtils.isNetworkAvailable(context)) {
            Object obj = NetUtils.fetchData(config);
            msg.what = 1;
            msg.obj = obj;
            handler.sendMessage(msg);
        } else {
            msg.what = 2;
            msg.obj = null;
            handler.sendMessage(msg);
        }

    }

}
