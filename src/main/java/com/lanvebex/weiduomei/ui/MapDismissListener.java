/*
 * A dialog button listener that only closes the dialog; the activity reference is kept but not
 * read.
 */
package com.lanvebex.weiduomei.ui;

import android.content.DialogInterface;

class MapDismissListener implements DialogInterface.OnClickListener {

    final MapSiteActivity activity;

    MapDismissListener(MapSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
