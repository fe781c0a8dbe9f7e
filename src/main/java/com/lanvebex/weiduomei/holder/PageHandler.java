package com.lanvebex.weiduomei.holder;

import android.os.Handler;
import android.os.Message;

import com.lanvebex.weiduomei.view.NewsListFragment;

/**
 * Turns message code 1 into a new page built from the owner's current list, category id and page
 * type. Other codes are ignored.
 */
class PageHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.addFragment(new NewsListFragment(owner.activity, owner.newsList, owner.categoryId, owner.pageType));
			break;
		}
	}

	final BasePageAdapter owner;

	PageHandler(BasePageAdapter basepageadapter) {
		super();
		owner = basepageadapter;
	}

}
