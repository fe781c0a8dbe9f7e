/*
 * When an image finishes loading, finds the view in the fragment's list whose tag equals the URL
 * and sets the bitmap on it. If no such view is found, the resulting NullPointerException is
 * caught and logged.
 */
package com.lanvebex.weiduomei.view;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.lanvebex.weiduomei.image.ImageCallback;

class ListImageCallback implements ImageCallback {
	   final BaseListFragment fragment;

	ListImageCallback(BaseListFragment listFragment)
	{
	  fragment = listFragment;
	}
	@Override
	public void onImageLoaded(Bitmap bitmap,String url) {
		try{
	   ((ImageView)fragment.listView.findViewWithTag(url)).setImageBitmap(bitmap);
	
		}catch(NullPointerException e){
			Log.e("error", "ImageView = null");
		}
	}
}
