// Stand-in for the Baidu map SDK's MKDrivingRouteResult: the answer to a driving route search.
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {

	private final MKRoute route;

	MKDrivingRouteResult(MKRoute route) {
		this.route = route;
	}

	public MKRoute getRoute() {
		return route;
	}
}
