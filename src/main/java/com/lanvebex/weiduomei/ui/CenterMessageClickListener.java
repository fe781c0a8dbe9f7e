/*
 * Opens ActMessageActivity for a tapped message row and passes the record's content and title as
 * extras.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.model.KeyValueRecord;

/**
 * 
 * 用户点击列表项监听器
 * 
 * 
 */
class CenterMessageClickListener implements AdapterView.OnItemClickListener {

    final CenterMessage activity;

    CenterMessageClickListener(CenterMessage activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
        LogUtil.info("CenterMessage", "position==" + position);
        // The position is reduced by one before the adapter lookup, so a tap at position 1 reads
        // item 0.
        KeyValueRecord message = (KeyValueRecord) activity.adapter.getItem(position - 1);
        // A null record starts nothing.
        if (message != null) {
            Intent intent = new Intent();
            intent.setClass(activity, ActMessageActivity.class);
            intent.putExtra("content", message.getContent());
            intent.putExtra("title", message.getTitle());
            activity.startActivity(intent);
        }
    }

}
