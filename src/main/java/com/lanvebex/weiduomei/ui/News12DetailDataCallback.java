/*
 * Fills the shared detail screen from the first UserInfo of a loaded list. The title and publish
 * time go to text views and the HTML content goes to the web view. A thumbnail, when present, is
 * made visible and loaded, and its bitmap comes back through the activity's imageCallback.
 */
package com.lanvebex.weiduomei.ui;

import android.view.View;

import java.util.ArrayList;

import com.lanvebex.weiduomei.image.ImageUtil;
import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.image.UiUtil;
import com.lanvebex.weiduomei.model.UserInfo;

class News12DetailDataCallback implements DataCallback {

    final News12DetailActivity activity;

    News12DetailDataCallback(News12DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, boolean success) {
	onDetailLoaded((ArrayList) data, success);
    }

    public void onDetailLoaded(ArrayList list, boolean success) {
	// A null or empty list leaves the screen unchanged; only element 0 is read, and any further
	// items are ignored.
	if(list != null && list.size() > 0) {
	    UserInfo info = (UserInfo) list.get(0);
	    LogUtil.log("News12DetailActivity", info.title);
	    UiUtil.setTextIfNotEmpty(activity.titleView, info.title);
	    // The publish time is shown as the time text.
	    UiUtil.setTextIfNotEmpty(activity.timeView, info.publishTime);
	    // A null base URL means the HTML has no base, so relative links and images in the content
	    // do not resolve against any host.
	    activity.webView.loadDataWithBaseURL(null, info.content, "text/html", "utf-8", null);
	    // thumbUrl is the image URL. Both null and the literal "null" skip the image.
	    if(info.thumbUrl != null && !"null".equals(info.thumbUrl)) {
    		activity.imageView.setVisibility(View.VISIBLE);
    		ImageUtil.loadImage(info.thumbUrl, activity.imageView, activity, activity.imageCallback, false);
	    }
	}
    }
}
