/*
 * Pages through a fixed list of views copied at construction, adding a view to the pager when it
 * is shown and removing it when it is released.
 */
package com.lanvebex.weiduomei.holder;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

	ArrayList views = new ArrayList();
	
	public ImagePagerAdapter(ArrayList views) {
		this.views.addAll(views);
	}
	
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position), 0);
		// The view itself is the page key, which isViewFromObject compares by identity.
		return views.get(position);
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		if (position >= 0) {
			((ViewPager) container).removeView((View) views.get(position));
		}
	}

	@Override
	public boolean isViewFromObject(View container, Object object) {
		return container == object;
	}

	@Override
	public int getCount() {
		return views.size();
	}
}
