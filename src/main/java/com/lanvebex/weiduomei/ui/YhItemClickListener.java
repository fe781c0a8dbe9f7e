/*
 * Opens YhDetail for the tapped row and passes the record id under the key contentid.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.model.RecordInfo;

/**
 * 
 * 用户点击列表项监听器
 * 
 * 
 */
class YhItemClickListener implements AdapterView.OnItemClickListener {

    final YhActivity activity;

    YhItemClickListener(YhActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
        LogUtil.info("YhActivity", "position==" + position);
        Intent intent = new Intent();
        // The position is reduced by one before the adapter lookup, so a tap at position 2 reads
        // item 1.
        RecordInfo content = (RecordInfo) activity.couponAdapter.getItem(position - 1);
        // A null record leaves the prepared Intent unused.
        if (content != null) {
            intent.setClass(activity, YhDetail.class);
            intent.putExtra("contentid", content.getId());
            activity.startActivity(intent);
        }
    }

}
