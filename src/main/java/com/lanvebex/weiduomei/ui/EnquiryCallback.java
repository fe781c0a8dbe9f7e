/*
 * Handles the result of an enquiry submission. It ends the progress dialog, then shows a toast:
 * the success string when the Badge's ret is zero, otherwise the failure text followed by the
 * badge message.
 */
package com.lanvebex.weiduomei.ui;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.model.Badge;

class EnquiryCallback implements DataCallback {

    final EnquiryActivity activity;

    EnquiryCallback(EnquiryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj, boolean success) {
        showSubmitResult((Badge) obj, success);
    }

    public void showSubmitResult(Badge badge, boolean success) {
        // The progress dialog is hidden first, whatever the outcome.
        activity.hideProgress();
        LogUtil.info("EnquiryActivity", "sumbitData success msg=" + badge.getMessage());
        // A ret of zero means the submission succeeded; otherwise the message is shown with the
        // failure text.
        if (badge != null && badge.getRet() == 0) {
            activity.showToastById(R.string.sumbit_sucess);
        } else {
            activity.showToast(activity.getString(R.string.sumbit_faile) + badge.getMessage());
        }
    }

}
