/*
 * Handles driving-route search callbacks for the map screen. On success it wraps the result's
 * route in a RouteOverlay, adds it to the map view and refreshes the map; otherwise it shows a
 * short toast.
 */
package com.lanvebex.weiduomei.map;

import android.widget.Toast;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.lanvebex.weiduomei.ui.MapSiteActivity;

/**
 * 驾车路线搜索的结果：把找到的路线显示在地图上。
 */
public class RouteSearchListener implements MKSearchListener {

    final MapSiteActivity activity;
    final MapView mapView;

    public RouteSearchListener(MapSiteActivity activity, MapView mapView) {
        this.activity = activity;
        this.mapView = mapView;
    }

    @Override
    public void onGetDrivingRouteResult(MKDrivingRouteResult result, int error) {
        // A non-zero error code and a null result are both treated as no route found.
        if (error != 0 || result == null) {
            Toast.makeText(activity, "抱歉，未找到驾车路线", Toast.LENGTH_SHORT).show();
            return;
        }
        RouteOverlay routeOverlay = new RouteOverlay(activity, mapView);
        routeOverlay.setData(result.getRoute());
        mapView.getOverlays().add(routeOverlay);
        mapView.refresh();
    }
}
