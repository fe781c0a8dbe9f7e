package com.lanvebex.weiduomei.ui;

import android.view.View;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.model.TextBundle;

import java.util.ArrayList;

/**
 * Builds picture contents, titles and one indicator dot per picture.
 */
class PictureOneDataCallback implements DataCallback {

    final Picture_one activity;

    PictureOneDataCallback(Picture_one activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, boolean success) {
	onListLoaded((ArrayList) data, success);
    }

    public void onListLoaded(ArrayList list, boolean success) {
	activity.populatePages(list);
	// New lists replace the old ones, so each result resets urls and titles.
	activity.contents = new ArrayList<String>();

	activity.titles = new ArrayList<String>();

	for (int i = 0; i < list.size(); i++) {
	    activity.contents.add(((TextBundle) list.get(i)).getContent());
	    activity.titles.add(((TextBundle) list.get(i)).getTitle());
	    View view = activity.inflater.inflate(R.layout.point, null);
	    // The tag holds the dot's index, for example 0 for the first picture.
	    view.findViewById(R.id.iv_point).setTag(i);
	    activity.pointContainer.addView(view);
	}

	// Called after all dots are added, so the dot count equals the picture count.
	activity.showFirstPage();
    }
}
