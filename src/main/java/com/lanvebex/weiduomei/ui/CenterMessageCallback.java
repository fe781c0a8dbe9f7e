/*
 * Casts a loaded result to a list of KeyValueRecord, logs it, appends it to the message screen's
 * adapter and ends the refresh.
 */
package com.lanvebex.weiduomei.ui;

import java.util.ArrayList;

import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.model.KeyValueRecord;

class CenterMessageCallback implements DataCallback {

    final CenterMessage activity;

    CenterMessageCallback(CenterMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj, boolean success) {
        showList((ArrayList<KeyValueRecord>) obj, success);
    }

    public void showList(ArrayList<KeyValueRecord> list, boolean success) {
        // Requires a non-null list, because toString is called on it directly.
        LogUtil.info("CenterMessage", list.toString());
        activity.adapter.addItems(list);
        activity.finishRefresh();
    }

}
