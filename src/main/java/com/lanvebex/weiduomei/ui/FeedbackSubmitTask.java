/*
 * Runs off the UI thread. It posts the feedback fields and file to the activity's feedback URL,
 * stores the upload result on the activity, then asks the activity to show that result.
 */
package com.lanvebex.weiduomei.ui;

import java.util.Map;

import com.lanvebex.weiduomei.image.HttpUtils;
import com.lanvebex.weiduomei.model.FilePart;

class FeedbackSubmitTask implements Runnable {

    final FeedBackActivity activity;
    private final Map params;
    private final FilePart filePart;

    FeedbackSubmitTask(FeedBackActivity activity, Map params, FilePart filePart) {
        this.activity = activity;
        this.params = params;
        this.filePart = filePart;
    }

    @Override
    public void run() {
        try {
            activity.uploadSuccess = HttpUtils.postFile(activity.feedbackUrl, params, filePart);
        } catch (Exception ex) {
            // If the upload throws, uploadSuccess keeps the value it had before.
            ex.printStackTrace();
        }
        // The result is reported on the UI thread once the upload has ended.
        activity.runOnUiThread(activity::showSubmitResult);

    }
}
