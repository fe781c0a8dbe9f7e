/*
 * Turns a loaded result into the about screen. onResult casts the payload to a StringTriple and
 * passes it to showAbout. showAbout writes the website as underlined HTML, loads the content into
 * the web view and sets the version text.
 */
package com.lanvebex.weiduomei.ui;

import android.text.Html;

import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.model.StringTriple;

/**
 * Fills the about screen from a triple: the HTML content, the website and the version.
 */
class AboutCallback implements DataCallback {

    final AboutOurActivity activity;

    AboutCallback(AboutOurActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj, boolean success) {
        showAbout((StringTriple) obj, success);
    }

    public void showAbout(StringTriple info, boolean success) {
        // A null triple leaves every view unchanged.
        if (info != null) {
            LogUtil.info("AboutOurActivity", info.getWebsite());
            activity.websiteView.setText(Html.fromHtml("<u>" + info.getWebsite() + "</u>"));
            activity.webView.loadDataWithBaseURL(null, info.getContent(), "text/html", "utf-8", null);
            activity.versionView.setText(info.getVersion());
        }
    }

}
