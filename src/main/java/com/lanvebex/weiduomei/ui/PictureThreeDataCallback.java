/*
 * Replaces the activity's URL and title lists with those of the loaded TextBundles, in the same
 * order. It then hides the progress bar and asks the activity to load images for its current page
 * and page size.
 */
package com.lanvebex.weiduomei.ui;

import android.view.View;

import com.lanvebex.weiduomei.model.TextBundle;

import java.util.ArrayList;

class PictureThreeDataCallback implements DataCallback {

    final Picture_three activity;

    PictureThreeDataCallback(Picture_three activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, boolean success) {
	onListLoaded((ArrayList) data, success);
    }

    public void onListLoaded(ArrayList list, boolean success) {
	// New lists are built for each result, so index i in urlList and images always refers to the
	// same bundle, and old entries never mix in.
	activity.urlList = new ArrayList<String>();
	activity.images = new ArrayList<String>();
	
	for (int i = 0; i < list.size(); i++) {
	    activity.urlList.add(((TextBundle) list.get(i)).getImageUrl());
	    activity.images.add(((TextBundle) list.get(i)).getTitle());
	}
	activity.progressBar.setVisibility(View.GONE);
	activity.loadImages(activity.page, activity.pageSize);
    }
}
