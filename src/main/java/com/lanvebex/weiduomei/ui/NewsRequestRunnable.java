/*
 * Fetches data for the news screen on whichever thread runs it. With a network, it runs the
 * request through NetUtils.fetchData and posts the result as code 1. Without one, it posts code 2
 * with no object. Both go to the given handler.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lanvebex.weiduomei.image.NetUtils;
import com.lanvebex.weiduomei.model.ModuleConfig;

class NewsRequestRunnable implements Runnable {
	final NewsActivity activity;
	private ModuleConfig request;
	private Handler handler;
	private Context context;

	public NewsRequestRunnable(NewsActivity activity, Context context, ModuleConfig request, Handler handler) {
		this.activity = activity;
		this.context = context;
		this.request = request;
		this.handler = handler;
	}

	@Override
	public void run() {
	    Message msg = new Message();
		if(NetUtils.isNetworkAvailable(context)) {
		    Object data = NetUtils.fetchData(request);
		    msg.what =1;
		    // The fetched object may be null, and it is still sent under code 1, so the receiver
		    // must check it.
		    msg.obj = data;
		    handler.sendMessage(msg);
		} else {
		    msg.what = 2;
		    msg.obj = null;
		    handler.sendMessage(msg);
		}
	}
}
