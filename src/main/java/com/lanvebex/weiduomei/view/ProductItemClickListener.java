package com.lanvebex.weiduomei.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanvebex.weiduomei.model.ItemRecord;
import com.lanvebex.weiduomei.ui.News12DetailActivity;

class ProductItemClickListener implements
AdapterView.OnItemClickListener {
final NewsListFragment fragment;

ProductItemClickListener(NewsListFragment productfragment)
{
  fragment = productfragment;
}
@Override
public void onItemClick(AdapterView arg0, View arg1, int position,
     long arg3) {  
    // The adapter index is the list position minus one, so position 0 has no item behind it.
    ItemRecord entity = (ItemRecord)fragment.adapter.getItem(position-1);
    Intent intent = new Intent();
    intent.setClass(fragment.activity, News12DetailActivity.class);  
    // The id is sent as a string made from getCount().
    intent.putExtra("contentid", (new StringBuilder(String.valueOf(entity.getId()))).toString());
    // title is the int given to the fragment's constructor.
    intent.putExtra("title", fragment.title);
    fragment.startActivity(intent);
    
}
}
