package com.lanvebex.weiduomei.ui;

import android.view.View;

class MenuPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final MenuActivity activity;

    MenuPageListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * The first page hides the up arrow and the last hides the down arrow, each showing the other;
     * middle pages show both.
     */
    @Override
    public void onPageSelected(int position) {
        // position表示当前显示的是哪一个界面
        if (position == 0) {
            // 如果页面是第一个，则隐藏向上箭头。
            activity.leftIcon.setVisibility(View.GONE);
            activity.rightIcon.setVisibility(View.VISIBLE);
        } else if (position == activity.pagerAdapter.fragments.size() - 1) {
            // 如果页面是最后一个，则隐藏向下箭头。
            activity.rightIcon.setVisibility(View.GONE);
            activity.leftIcon.setVisibility(View.VISIBLE);
        } else {
            // 否则全显示。
            activity.rightIcon.setVisibility(View.VISIBLE);
            // Leaving an end page through a middle page brings back the arrow that was hidden.
            activity.leftIcon.setVisibility(View.VISIBLE);
        }
    }
}
