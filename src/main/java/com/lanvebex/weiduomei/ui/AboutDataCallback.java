/*
 * Fills the about screen from a loaded CompanyInfo. onResult casts the raw result and passes it to
 * onInfoLoaded, which stores the info and its coordinates on the activity and writes each labelled
 * field into its text view. It renders the HTML description in the web view and starts the company
 * image load, whose bitmap comes back through the activity's companyImageCallback.
 */
package com.lanvebex.weiduomei.ui;

import com.lanvebex.weiduomei.image.ImageUtil;
import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.image.UiUtil;
import com.lanvebex.weiduomei.model.CompanyInfo;

class AboutDataCallback implements DataCallback { 
	final AboutActivity activity;

	AboutDataCallback(AboutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Object info, boolean success) {
		onInfoLoaded((CompanyInfo)info, success);
	}

	public void onInfoLoaded(CompanyInfo info, boolean success) {
		// A null result leaves the screen as it was, and the success flag is never read.
		if (info != null) {
			LogUtil.log("AboutActivity", info.name);
			activity.companyInfo = info;
			UiUtil.setTextIfNotEmpty(activity.nameView, info.name);
			// The label is joined before the call, so a null field is shown as the label followed
			// by the text null.
			UiUtil.setTextIfNotEmpty(activity.addressView, "地址：" + info.address);
			UiUtil.setTextIfNotEmpty(activity.emailView, "电子邮件：" + info.email);
			UiUtil.setTextIfNotEmpty(activity.faxView, "传真电话" + info.fax);
			UiUtil.setTextIfNotEmpty(activity.phoneView, "公司电话：" + info.phone);
			UiUtil.setTextIfNotEmpty(activity.postCodeView, "邮编：" + info.postCode);
			activity.descriptionView.loadDataWithBaseURL(null, info.description, "text/html", "utf-8", null);
			ImageUtil.loadImage(info.imageUrl, activity.companyImageView, activity, activity.companyImageCallback, false);
			activity.latitude = info.latitude;
			activity.longitude = info.longitude;
		}
	}
}
