/*
 * Casts a loaded result to a list of RecordInfo, appends it to couponAdapter and asks the activity
 * to refresh its list; the success flag is not read.
 */
package com.lanvebex.weiduomei.ui;

import java.util.ArrayList;

import com.lanvebex.weiduomei.model.RecordInfo;

class YhListCallback implements DataCallback {

    final YhActivity activity;

    YhListCallback(YhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object list, boolean success) {
        loadList((ArrayList<RecordInfo>) list, success);
    }

    public void loadList(ArrayList<RecordInfo> list, boolean success) {
        activity.couponAdapter.addItems(list);
        activity.refreshList();
    }

}
