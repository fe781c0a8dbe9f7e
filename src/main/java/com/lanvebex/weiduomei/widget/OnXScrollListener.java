/*
 * Extends the list scroll listener with an onXScroll callback that receives a view.
 */
package com.lanvebex.weiduomei.widget;

import android.view.View;
import android.widget.AbsListView;

public interface OnXScrollListener extends AbsListView.OnScrollListener {  
    public void onXScroll(View view);  
  }
