/*
 * A popup click listener for the map whose handler does nothing with the clicked index.
 */
package com.lanvebex.weiduomei.ui;

import com.baidu.mapapi.map.PopupClickListener;

class MapPopupListener implements PopupClickListener {

    final MapSiteActivity activity;

    MapPopupListener(MapSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickedPopup(int index) {
    }

}
