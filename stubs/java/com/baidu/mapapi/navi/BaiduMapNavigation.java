// Stand-in for the Baidu map SDK's BaiduMapNavigation: hands a navigation to the Baidu map app,
// or sends the user to that app's download page.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class BaiduMapNavigation {

	static final String MAP_APP_PACKAGE = "com.baidu.BaiduMap";
	static final String DOWNLOAD_PAGE = "http://map.baidu.com/zt/client/index/";

	/** Opens the navigation in the Baidu map app; throws when that app is not installed. */
	public static void openBaiduMapNavi(NaviPara para, Context context) throws BaiduMapAppNotSupportNaviException {
		try {
			context.getPackageManager().getPackageInfo(MAP_APP_PACKAGE, 0);
		} catch (PackageManager.NameNotFoundException e) {
			throw new BaiduMapAppNotSupportNaviException(MAP_APP_PACKAGE + " is not installed");
		}
		Uri uri = Uri.parse("baidumap://map/navi?origin=" + degrees(para.startPoint) + "&origin_name="
				+ Uri.encode(para.startName) + "&destination=" + degrees(para.endPoint) + "&destination_name="
				+ Uri.encode(para.endName));
		Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(MAP_APP_PACKAGE);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Opens the Baidu map app's download page. */
	public static void GetLatestBaiduMapApp(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD_PAGE));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static String degrees(GeoPoint p) {
		return p.getLatitudeE6() / 1E6 + "," + p.getLongitudeE6() / 1E6;
	}
}
