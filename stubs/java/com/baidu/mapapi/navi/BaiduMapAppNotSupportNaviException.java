// Stand-in for the Baidu map SDK's BaiduMapAppNotSupportNaviException: the Baidu map app that
// would navigate is not installed.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {

	public BaiduMapAppNotSupportNaviException(String message) {
		super(message);
	}
}
