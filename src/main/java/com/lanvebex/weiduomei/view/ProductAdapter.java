/*
 * Adapter that keeps its own copy of the item list and binds each ItemRecord to a row with title,
 * short content and an optional thumbnail. updateItems replaces that copy and refreshes the list.
 * getView inflates a row with the fragment's inflater only when no recycled view is given, and
 * keeps the row's child views in a ProductViewHolder tag for reuse. Thumbnails whose URL is null,
 * empty or the text "null" are hidden; the others are loaded through ImageUtil with the fragment's
 * image callback.
 */
package com.lanvebex.weiduomei.view;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.ImageUtil;
import com.lanvebex.weiduomei.model.ItemRecord;

import java.util.ArrayList;
import java.util.List;

 public class ProductAdapter extends BaseAdapter {
   final NewsListFragment fragment;

   List items = new ArrayList();

   public ProductAdapter(NewsListFragment fragment)
{
  super();
  this.fragment = fragment;
}


   public void updateItems(List items) {
       // A null list is ignored, so the current items stay shown.
       if (items != null) {
           this.items.clear();
           this.items.addAll(items);
           notifyDataSetChanged();
       }
   }


  @Override
  public int getCount() {
       return items.size();
   }


   @Override
   public Object getItem(int position) {  
      return items.get(position);
   }


   @Override
   public long getItemId(int position) {
       // The row position doubles as the id, so ids are not stable across updates.
       return position;
   }


   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
	   ProductViewHolder holder = null;
	   ItemRecord entity = (ItemRecord)items.get(position);
       if (convertView == null) {
           holder = new ProductViewHolder();
           // Needs fragment.inflater, which BaseListFragment.onCreateView sets.
           convertView = fragment.inflater.inflate(R.layout.news13_item, null);
           holder.titleView = (TextView) convertView.findViewById(R.id.news_title);
           holder.contentView = (TextView) convertView.findViewById(R.id.news_short_content);
           holder.imageView = (ImageView) convertView.findViewById(R.id.img_thu);
           convertView.setTag(holder);
       } else {
           holder = (ProductViewHolder) convertView.getTag();
       }
       holder.titleView.setText(entity.getTitle()); 
       holder.contentView.setText(entity.getContent());
       String img_url = entity.getThumbUrl();
       if (img_url==null||img_url.equals("null")||img_url.equals("")) {
	       Log.v("ProductFragment", img_url+"++img_url");
       	   holder.imageView.setVisibility(View.GONE);
	   } else {
		   Log.v("ProductFragment", img_url+"--img_url");
	       // Visibility is set again because a recycled row may have been hidden for an item
	       // without an image.
	       holder.imageView.setVisibility(View.VISIBLE);
	       ImageUtil.loadImage(img_url, holder.imageView, fragment.activity,fragment.imageCallback,false);
	   }
       return convertView;
   }
}
