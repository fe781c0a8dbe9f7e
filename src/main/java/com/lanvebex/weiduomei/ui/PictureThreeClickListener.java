/*
 * Opens the picture detail screen for a tapped image, using the view's Integer tag as the index.
 * It passes the full URL list, the URL at that index, the title list under img, and the index as
 * position.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Intent;
import android.view.View;

class PictureThreeClickListener implements View.OnClickListener {
    final Picture_three activity;

    PictureThreeClickListener(Picture_three activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	Intent intent = new Intent();
	intent.setClass(activity.getApplicationContext(), Picture_three_detail.class);
	intent.putExtra("urls", activity.urlList);
	// The tag must be an Integer within urlList's bounds; otherwise the cast or the get throws.
	intent.putExtra("curUrl", (String)activity.urlList.get((Integer) view.getTag()));
	intent.putExtra("img", activity.images);
	intent.putExtra("position", ((Integer) view.getTag()).intValue());

	activity.startActivity(intent);
    }
}
