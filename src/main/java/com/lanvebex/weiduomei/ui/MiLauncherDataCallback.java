/*
 * Keeps a loaded CompanyInfo and its latitude and longitude on the launcher activity. onResult
 * casts the raw result, and a null result changes nothing, whatever the success flag says.
 */
package com.lanvebex.weiduomei.ui;

import com.lanvebex.weiduomei.model.CompanyInfo;

class MiLauncherDataCallback implements DataCallback {
	final MiLaucherActivity1 activity;

	MiLauncherDataCallback(MiLaucherActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data, boolean success) {
		onDataLoaded((CompanyInfo) data, success);
	}

	public void onDataLoaded(CompanyInfo info, boolean success) {
		if (info != null) {
			activity.companyInfo = info;
			activity.latitude = info.latitude;
			activity.longitude = info.longitude;
		}
	}
}
