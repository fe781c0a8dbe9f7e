/*
 * Receives the loaded menu items, collects their titles in list order and hands both lists to a
 * MenuDataTask running on a new thread.
 */
package com.lanvebex.weiduomei.ui;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import com.lanvebex.weiduomei.model.Item;

class MenuDataCallback implements DataCallback{

    final MenuActivity activity;

    MenuDataCallback(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj, boolean success) {
        loadMenu((ArrayList<Item>) obj, success);
    }

    public void loadMenu(ArrayList<Item> list, boolean success) {
        Log.v(activity.LOG_TAG, "menu---getData");
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            titles.add(list.get(i).getTitle());
        }
        // The pager adapter is filled off the UI thread; the task then messages the activity's
        // handler so the pager can be shown.
        new Thread(new MenuDataTask(this, titles, list)).start();
    }
}
