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
    public void onResult(Object list, boolean success) {
        showDetail((Article) list, success);
    }

    /**
     * No null check is done on the article, so a null payload throws here.
     */
    public void showDetail(Article article, boolean success) {
        LogUtil.info("BranchDetailActivity", article.content);
        UiUtil.setTextIfNotEmpty(activity.titleView, article.content);
        // The address is read from url and the phone from date.
        UiUtil.setTextIfNotEmpty(activity.addressView, "地址："+article.url);
        UiUtil.setTextIfNotEmpty(activity.phoneView, "电话："+article.date);
        activity.descriptionView.loadDataWithBaseURL(null, article.source, "text/html", "utf-8", null);
        ImageUtil.loadImage(article.author, activity.imageView, activity, activity.imageCallback, false);
        // Coordinates come from remark and tag and are stored for the map.
        activity.latitude = article.remark;
        activity.longitude = article.tag;
    }

}
