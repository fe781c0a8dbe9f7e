// Stand-in for the Baidu map SDK's MKSearch. There is no route server here: a driving search
// answers with a straight route from the start node to the end node, posted to the main thread.
package com.baidu.mapapi.search;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKSearch {

	/** Points of a route, start and end included. */
	private static final int ROUTE_POINTS = 5;
	private MKSearchListener listener;
	private int drivingPolicy;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return manager != null && listener != null;
	}

	/**
	 * The policy is kept but never used, so unlike the SDK's search it never changes the route.
	 */
	public int setDrivingPolicy(int policy) {
		drivingPolicy = policy;
		return 0;
	}

	/** Returns 0 when the search was sent, -1 when a node has no point or no listener is set. */
	public int drivingSearch(String startCity, final MKPlanNode start, String endCity, final MKPlanNode end) {
		if (listener == null || start == null || start.pt == null || end == null || end.pt == null) {
			return -1;
		}
		ArrayList<GeoPoint> points = new ArrayList<GeoPoint>();
		for (int i = 0; i < ROUTE_POINTS; i++) {
			double f = i / (double) (ROUTE_POINTS - 1);
			points.add(new GeoPoint(
					(int) Math.round(start.pt.getLatitudeE6() + f * ((long) end.pt.getLatitudeE6() - start.pt.getLatitudeE6())),
					(int) Math.round(start.pt.getLongitudeE6() + f * ((long) end.pt.getLongitudeE6() - start.pt.getLongitudeE6()))));
		}
		final MKDrivingRouteResult result = new MKDrivingRouteResult(new MKRoute(points));
		final MKSearchListener target = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				target.onGetDrivingRouteResult(result, 0);
			}
		});
		return 0;
	}
}
