// Stand-in for the Baidu map SDK's MKSearchListener: receives the results of an MKSearch.
package com.baidu.mapapi.search;

public interface MKSearchListener {

	/** error is 0 when a route was found. */
	void onGetDrivingRouteResult(MKDrivingRouteResult result, int error);
}
