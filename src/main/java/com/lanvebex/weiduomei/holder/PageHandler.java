package com.lanvebex.weiduomei.holder;

import android.os.Handler;
import android.os.Message;

import com.lanvebex.weiduomei.view.NewsListFragment;

import java.util.List;

/**
 * Turns message code 1 into a new page built from the list (obj) and category id (arg1) the
 * message carries, and the owner's title resource id. Other codes are ignored.
 */
class PageHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.addFragment(new NewsListFragment(owner.activity, (List) msg.obj, msg.arg1, owner.titleResId));
			break;
		}
	}

	final BasePageAdapter owner;

	PageHandler(BasePageAdapter owner) {
		super();
		this.owner = owner;
	}

}
