// Stand-in for the Baidu map SDK's NaviPara: where a navigation in the Baidu map app starts and ends.
package com.baidu.mapapi.navi;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class NaviPara {

	public GeoPoint startPoint;
	public String startName;
	public GeoPoint endPoint;
	public String endName;
}
