/*
 * Fills the branch detail screen from one loaded Article: the title, the labelled address and
 * phone, the HTML description and the image. It also keeps the coordinates on the activity for
 * later use.
 */
package com.lanvebex.weiduomei.ui;

import com.lanvebex.weiduomei.image.ImageUtil;
import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.image.UiUtil;
import com.lanvebex.weiduomei.model.Article;

class BranchDetailCallback implements DataCallback {

    final BranchDetailActivity activity;

    BranchDetailCallback(BranchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result, boolean success) {
        showDetail((Article) result, success);
    }

    public void showDetail(Article article, boolean success) {
        LogUtil.info("BranchDetailActivity", article.title);
        UiUtil.setTextIfNotEmpty(activity.titleView, article.title);
        // The label is joined before the call, so the string passed on always contains at least
        // the label text.
        UiUtil.setTextIfNotEmpty(activity.addressView, "地址："+article.address);
        UiUtil.setTextIfNotEmpty(activity.phoneView, "电话："+article.phone);
        activity.descriptionView.loadDataWithBaseURL(null, article.content, "text/html", "utf-8", null);
        // The last argument is false, and the loaded image is handed to the activity's
        // imageCallback.
        ImageUtil.loadImage(article.imageUrl, activity.imageView, activity, activity.imageCallback, false);
        // The coordinates are stored for the map.
        activity.latitude = article.latitude;
        activity.longitude = article.longitude;
    }

}
