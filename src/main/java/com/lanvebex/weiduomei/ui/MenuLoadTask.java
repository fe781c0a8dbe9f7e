/*
 * A background job that fetches menu module data and posts it to the given Handler. Code 1 carries
 * the fetched object, which may be null; code 2 signals no network and carries a null payload.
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
class MenuLoadTask implements Runnable {

    final MenuActivity activity;
    private Context context;
    private ModuleConfig config;
    private Handler handler;

    public MenuLoadTask(MenuActivity activity, Context context, ModuleConfig config, Handler handler) {
        this.activity = activity;
        this.context = context;
        this.config = config;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message msg = new Message();
        // The network check runs first, so no fetch is attempted while offline.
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
