/*
 * Opens the detail activity for a clicked row. It passes the item's id as a string extra and the
 * fragment's title resource id.
 */
package com.lanvebex.weiduomei.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanvebex.weiduomei.model.ItemRecord;
import com.lanvebex.weiduomei.ui.News12DetailActivity;

class ProductItemClickListener implements
AdapterView.OnItemClickListener {
final NewsListFragment fragment;

ProductItemClickListener(NewsListFragment fragment)
{
  this.fragment = fragment;
}
@Override
public void onItemClick(AdapterView arg0, View arg1, int position,
     long arg3) {  
    // Subtracts one, treating position 0 as a row the adapter does not supply. A click at position
    // 3 therefore reads adapter item 2.
    ItemRecord entity = (ItemRecord)fragment.adapter.getItem(position-1);
    Intent intent = new Intent();
    intent.setClass(fragment.activity, News12DetailActivity.class);  
    // The id is sent as a string.
    intent.putExtra("contentid", String.valueOf(entity.getId()));
    intent.putExtra("title", fragment.titleResId);
    fragment.startActivity(intent);
    
}
}
