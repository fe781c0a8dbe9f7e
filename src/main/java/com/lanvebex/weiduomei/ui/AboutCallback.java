package com.lanvebex.weiduomei.ui;

import android.text.Html;

import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.model.StringTriple;

/**
 * Fills the about screen from a triple: first is the HTML body, second the website, third the
 * version.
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
        if (info != null) {
            LogUtil.info("AboutOurActivity", info.getSecond());
            // The website is wrapped in an underline tag so it looks like a link.
            activity.websiteView.setText(Html.fromHtml("<u>" + info.getSecond() + "</u>"));
            activity.webView.loadDataWithBaseURL(null, info.getFirst(), "text/html", "utf-8", null);
            activity.versionView.setText(info.getThird());
        }
    }

}
