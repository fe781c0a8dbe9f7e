// Stand-in for the Baidu map SDK's MapView: a plain view (no map tiles are drawn) that keeps its
// overlays, its centre and its zoom level.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapView extends FrameLayout {

	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	GeoPoint center;
	int zoom;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFE6E2D6);
	}

	/**
	 * An empty body here, where the SDK's MapView shows or hides its zoom buttons.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	public void setTraffic(boolean on) {
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoom;
	}

	/** Shows the overlays as they are now. */
	public void refresh() {
		invalidate();
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void destroy() {
		overlays.clear();
	}
}
