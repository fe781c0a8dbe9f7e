/*
 * Opens the branch detail screen for the tapped list row and passes it the article's id.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.model.Article;

/**
 * 
 * 用户点击列表项监听器
 * 
 * 
 */
class BranchItemClickListener implements AdapterView.OnItemClickListener {

    final BranchActivity activity;

    BranchItemClickListener(BranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
        LogUtil.info("BranchActivity", "position==" + position);
        // The position is reduced by one before the lookup; for example, a tap reported at
        // position 3 reads adapter item 2.
        Article article = (Article) activity.adapter.getItem(position - 1);
        // A null item opens nothing.
        if (article != null) {
            Intent intent = new Intent(activity, BranchDetailActivity.class);
            // The detail page gets the id field under the key "contentid".
            intent.putExtra("contentid", article.getId());
            activity.startActivity(intent);
        }
    }

}
