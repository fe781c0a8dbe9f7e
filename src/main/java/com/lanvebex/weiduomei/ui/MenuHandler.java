package com.lanvebex.weiduomei.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MenuHandler extends Handler {

    final MenuActivity activity;

    MenuHandler(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // Shows the pager only after the pager adapter has its data, then goes back to the first
        // page.
        case 1:// 数据加装完成，把进度条控件隐藏，把内容控件显示。
            activity.loadFailView.setVisibility(View.GONE);
            activity.loadingView.setVisibility(View.GONE);
            activity.pager.setVisibility(View.VISIBLE);
            activity.pagerAdapter.notifyDataSetChanged();
            activity.pager.setCurrentItem(0);// 显示第一个界面
            // Called after the views are built so the indicator picks up the new pages.
            activity.pagerIndicator.notifyDataChanged();
            break;
        }
    }
}
