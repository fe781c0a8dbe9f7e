/*
 * Casts a loaded result to a list of Article, appends it to the branch screen's adapter and ends
 * the list refresh; the success flag is not read.
 */
package com.lanvebex.weiduomei.ui;

import java.util.ArrayList;

import com.lanvebex.weiduomei.model.Article;

class BranchCallback implements DataCallback {

    final BranchActivity activity;

    BranchCallback(BranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object list, boolean success) {
        loadList((ArrayList<Article>) list, success);
    }

    public void loadList(ArrayList<Article> list, boolean success) {
        // Appends the branch list data and ends the refresh state.
        activity.adapter.addItems(list);
        activity.finishRefresh();
    }

}
