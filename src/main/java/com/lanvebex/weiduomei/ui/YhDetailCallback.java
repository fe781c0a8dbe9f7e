/*
 * Fills the YhDetail screen from the first record of a loaded list: the title, a validity line
 * built from endTime, the HTML content and the image.
 */
package com.lanvebex.weiduomei.ui;

import java.util.ArrayList;

import com.lanvebex.weiduomei.image.ImageUtil;
import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.image.UiUtil;
import com.lanvebex.weiduomei.model.RecordInfo;

class YhDetailCallback implements DataCallback {

    final YhDetail activity;

    YhDetailCallback(YhDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object list, boolean success) {
        showDetail((ArrayList<RecordInfo>) list, success);
    }

    public void showDetail(ArrayList<RecordInfo> list, boolean success) {
        // A null or empty list leaves the screen unchanged. Records after the first are ignored;
        // for example, a list of three shows only element 0.
        if (list != null && list.size() > 0) {
            RecordInfo info = list.get(0);
            LogUtil.info("YhDetails", info.title);
            UiUtil.setTextIfNotEmpty(activity.titleView, info.title);
                        // The label is joined before the call, so the string passed on always
                        // contains the label text.
                        UiUtil.setTextIfNotEmpty(activity.endDateView, "有效期："+info.endTime);
            activity.descriptionView.loadDataWithBaseURL(null, info.content, "text/html", "utf-8", null);
            // The image URL is taken from the imagePath field and loaded through the activity's image
            // callback.
            ImageUtil.loadImage(info.imagePath, activity.imageView, activity, activity.imageCallback, false);
        }
    }

}
