package com.lanvebex.weiduomei.ui;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

class MenuDataTask implements Runnable{
    final MenuDataCallback callback;
    private final List titleList_loadData;
    private final ArrayList listTesting;

    MenuDataTask(MenuDataCallback cb,List tld,ArrayList list) {
        callback = cb;
        titleList_loadData = tld; 
        listTesting = list;
    }
    
    @Override
    public void run() {
        // Must finish before message 1 is sent, because the handler builds views from this data.
        callback.activity.pagerAdapter.loadCategoryNews(titleList_loadData, listTesting);
        Message m = callback.activity.handler.obtainMessage();// 获取消息
        m.what = 1;
        m.sendToTarget();
    }
}
