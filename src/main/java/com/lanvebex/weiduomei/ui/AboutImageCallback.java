/*
 * Receives the company image bitmap for the about screen and sets it on the activity's
 * companyImageView; if that view is null, it logs an error instead of throwing.
 */
package com.lanvebex.weiduomei.ui;

import android.graphics.Bitmap;

import com.lanvebex.weiduomei.image.ImageCallback;
import com.lanvebex.weiduomei.image.LogUtil;

class AboutImageCallback implements ImageCallback {

    final AboutActivity activity;

    AboutImageCallback(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String name) {

        try {
            activity.companyImageView.setImageBitmap(bitmap);
        } catch (NullPointerException e) {
            LogUtil.logError("error", "ImageView = null");
        }
    }
}
