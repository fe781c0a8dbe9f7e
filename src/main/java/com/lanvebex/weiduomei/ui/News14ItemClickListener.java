/*
 * Opens the shared detail screen for a tapped News14 row. It passes the item's id as contentid and
 * this list's title string resource id, so the detail screen can show which list it came from.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.model.UserInfo;

class News14ItemClickListener implements AdapterView.OnItemClickListener {

    final News14Activity activity;

    News14ItemClickListener(News14Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	LogUtil.log("News14Activity", "position==" + position);
	// the list's header row shifts positions by one
	Object item = activity.adapter.getItem(position - 1);
	
	// A null item from the adapter opens nothing.
	if(item != null) {
	    Intent intent = new Intent(activity, News12DetailActivity.class);
	    // A cast to UserInfo is required here; other item types throw when tapped.
	    intent.putExtra("contentid", ((UserInfo) item).getId());
	    // title is the string id of this list screen's title.
	    intent.putExtra("title", R.string.other_pro);
	    activity.startActivity(intent);
	}
    }
}
