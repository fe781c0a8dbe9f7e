/*
 * A timer task that finishes the feedback screen when the timer fires.
 */
package com.lanvebex.weiduomei.ui;

import java.util.TimerTask;

class FeedbackFinishTask extends TimerTask {
    final FeedBackActivity activity;

    FeedbackFinishTask(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
