/*
 * Loads the menu titles and items into the activity's pager adapter. It then sends message 1 to
 * the activity's handler, so the views are updated on that handler's thread.
 */
package com.lanvebex.weiduomei.ui;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

class MenuDataTask implements Runnable{
    final MenuDataCallback callback;
    private final List titles;
    private final ArrayList items;

    MenuDataTask(MenuDataCallback callback,List titles,ArrayList items) {
        this.callback = callback;
        this.titles = titles; 
        this.items = items;
    }
    
    @Override
    public void run() {
        callback.activity.pagerAdapter.loadCategoryNews(titles, items);
        Message m = callback.activity.handler.obtainMessage();// 获取消息
        m.what = 1;
        m.sendToTarget();
    }
}
