// Stand-in for the Baidu map SDK's PopupOverlay: a popup of bitmaps shown at a point of a MapView.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay extends Overlay {

	private final MapView mapView;
	private final PopupClickListener listener;
	private Bitmap[] bitmaps;
	private GeoPoint point;

	public PopupOverlay(MapView mapView, PopupClickListener listener) {
		this.mapView = mapView;
		this.listener = listener;
	}

	/** Shows the bitmaps side by side, yOffset pixels above the point, on top of the map. */
	public void showPopup(Bitmap[] bitmaps, GeoPoint point, int yOffset) {
		// Unlike the SDK, this stub ignores yOffset and draws no popup.
		this.bitmaps = bitmaps;
		this.point = point;
		if (!mapView.getOverlays().contains(this)) {
			mapView.getOverlays().add(this);
		}
		mapView.refresh();
	}
}
