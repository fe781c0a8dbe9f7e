/*
 * Builds the product pager from a loaded category list. It collects each Item's title into a new
 * list, then starts a ProductLoadRunnable on a new thread that fills the pager adapter and signals
 * the activity's handler.
 */
package com.lanvebex.weiduomei.ui;

import com.lanvebex.weiduomei.model.Item;

import java.util.ArrayList;
import java.util.List;

class ProductDataCallback implements DataCallback {
    final ProductActivity activity;

    ProductDataCallback(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object data, boolean success) {
	onListLoaded((ArrayList) data, success);
    }

    public void onListLoaded(final ArrayList list, boolean success) {
	// A new title list is made for each result, so repeated results do not pile up titles.
	List titles = new ArrayList();
	for (int i = 0; i < list.size(); i++) {
	    titles.add(((Item)list.get(i)).getTitle());
	}

	// Pager setup runs off the UI thread and reports back through handler.
	new Thread(new ProductLoadRunnable(this, titles, list)).start();
    }
}
