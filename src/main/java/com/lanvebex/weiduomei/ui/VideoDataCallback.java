/*
 * Casts a loaded result to a list and appends it to the video screen's grid adapter; the success
 * flag is not read.
 */
package com.lanvebex.weiduomei.ui;

import java.util.ArrayList;

class VideoDataCallback implements DataCallback {
    final VideoActivity activity;

    VideoDataCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, boolean success) {
	onListLoaded((ArrayList) data, success);
    }

    public void onListLoaded(ArrayList list, boolean success) {
	activity.gridAdapter.addItems(list);
    }
}
