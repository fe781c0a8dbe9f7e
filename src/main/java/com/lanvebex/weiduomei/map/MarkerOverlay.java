/*
 * Baidu map itemized overlay whose constructor only passes the shared marker drawable and the map
 * view to its superclass.
 */
package com.lanvebex.weiduomei.map;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

/**
 * 地图上的位置标记，所有标记用同一个图标。
 */
public class MarkerOverlay extends ItemizedOverlay<OverlayItem> {

    public MarkerOverlay(Drawable marker, MapView mapView) {
        super(marker, mapView);
    }
}
