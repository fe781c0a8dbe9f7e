/*
 * Footer view for the pull-up list: it inflates a layout that holds a content area with a progress
 * bar and a hint text. hide and show collapse the content to zero height or restore wrap-content.
 * getBottomMargin and setBottomMargin read and change the content's bottom margin. setState
 * chooses what the content shows: 1 gives the ready hint, 2 gives only the progress bar, and any
 * other value gives the normal hint.
 */
package com.lanvebex.weiduomei.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;

public class XListViewFooter extends LinearLayout{

	private Context context;

	private View contentView;
	private View progressBar;
	private TextView hintView;
	
	public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context activity) {
    	context = activity;
		
		LinearLayout moreView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		addView(moreView);
		// Fills the footer's width and wraps the inflated layout's height.
		moreView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		contentView = moreView.findViewById(R.id.xlistview_footer_content);
		progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintView = (TextView)moreView.findViewById(R.id.xlistview_footer_hint_textview);
    }
    
    
    public void hide(){
    	LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
    	lp.height = 0;
    	contentView.setLayoutParams(lp);
    }
    
    public void show(){
    	LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
    	lp.height = LayoutParams.WRAP_CONTENT;
    	contentView.setLayoutParams(lp);
    }
    
    public int getBottomMargin() {
    	LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
    	return lp.bottomMargin;
    }
    
    /**
     * bottomMargin高度margin
     * @param height
     */
    public void setBottomMargin(int height) {
    	// Negative heights are ignored, leaving the previous margin in place.
    	if (height < 0) return ;
    	LayoutParams lp = (LayoutParams)contentView.getLayoutParams();
    	lp.bottomMargin = height;
    	contentView.setLayoutParams(lp);
    }
    
    /**
     * 设置状态
     * @param state
     */
    public void setState(int state){
    	// Both views are hidden first, so after the branch below exactly one of them is visible.
    	hintView.setVisibility(View.INVISIBLE);
    	progressBar.setVisibility(View.INVISIBLE);
    	hintView.setVisibility(View.INVISIBLE);
    	if(state==1){
    		hintView.setVisibility(View.VISIBLE);
    		hintView.setText(R.string.xlistview_footer_hint_ready);
    	}else if(state==2){
    		progressBar.setVisibility(View.VISIBLE);
    	}else{
    		hintView.setVisibility(View.VISIBLE);
    		hintView.setText(R.string.xlistview_footer_hint_normal);
    	}
    }
}
