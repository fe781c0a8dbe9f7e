// Stand-in for the Baidu map SDK's MKRoute: one route as the points it passes, start to end.
package com.baidu.mapapi.search;

import java.util.ArrayList;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKRoute {

	private final ArrayList<GeoPoint> points;

	MKRoute(ArrayList<GeoPoint> points) {
		this.points = points;
	}

	public GeoPoint getStart() {
		return points.get(0);
	}

	public GeoPoint getEnd() {
		return points.get(points.size() - 1);
	}

	public ArrayList<GeoPoint> getArrayPoints() {
		return points;
	}
}
