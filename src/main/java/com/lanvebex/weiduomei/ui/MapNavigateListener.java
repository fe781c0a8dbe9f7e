/*
 * A dialog button listener that closes the dialog, then calls the Baidu navigation helper
 * GetLatestBaiduMapApp with the map activity.
 */
package com.lanvebex.weiduomei.ui;

import android.content.DialogInterface;

import com.baidu.mapapi.navi.BaiduMapNavigation;

class MapNavigateListener implements DialogInterface.OnClickListener {

    final MapSiteActivity activity;

    MapNavigateListener(MapSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BaiduMapNavigation.GetLatestBaiduMapApp(activity);
    }
}
