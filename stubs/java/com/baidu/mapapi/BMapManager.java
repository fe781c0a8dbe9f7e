// Stand-in for the Baidu map SDK's BMapManager: the SDK engine's lifecycle, checked only by its state.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	private final Context context;
	private String key;
	private boolean started;

	public BMapManager(Context context) {
		this.context = context;
	}

	/** The stand-in has no key server: any non-empty key is accepted; the listener is not used. */
	public boolean init(String strKey, Object listener) {
		key = strKey;
		return strKey != null && strKey.length() > 0;
	}

	public boolean start() {
		started = key != null;
		return started;
	}

	public boolean stop() {
		started = false;
		return true;
	}

	public void destroy() {
		stop();
		key = null;
	}
}
