/*
 * Baidu location callback that logs the latitude and longitude of each non-null fix at verbose
 * level. It keeps no state and ignores null locations.
 */
package com.lanvebex.weiduomei.ui;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位监听：记录收到的位置。
 */
public class LocationListenerImpl implements BDLocationListener {

    public LocationListenerImpl() {
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            Log.v("LocationListenerImpl", "lat--" + location.getLatitude() + "--lon--" + location.getLongitude());
        }
    }
}
