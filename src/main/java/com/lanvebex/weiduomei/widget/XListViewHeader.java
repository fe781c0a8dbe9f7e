/*
 * Pull-down header for the list: an arrow, a progress bar and a hint text, inside a LinearLayout
 * with bottom gravity. The inner layout starts at height 0, and setVisiableHeight grows it,
 * clamping negative values to 0. Because of the bottom gravity, pulling reveals the header from
 * its bottom edge. setState moves between 0 (normal, arrow down), 1 (ready, arrow turned up) and 2
 * (loading, progress bar in place of the arrow). The arrow is animated only on the transitions
 * that need it, and setting the current state again does nothing.
 */
package com.lanvebex.weiduomei.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;

public class XListViewHeader extends LinearLayout {
	private LinearLayout headerView;
	private ImageView arrowView;
	private ProgressBar progressBar;
	private TextView hintView;
	
	/**
	 * Starts at 0, matching the normal hint and arrow state the layout opens in.
	 */
	private int state = 0;
	
	/**
	 * Duration in milliseconds of each half-turn of the arrow.
	 */
	private final int ROTATE_ANIM_DURATION = 180;

	private Animation rotateUp;
	private Animation rotateDown;

    public XListViewHeader(Context context) {
        super(context);
        initView(context);
    }
    private void initView(Context context) {
        // 顶部刷新布局
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0);
        
        headerView = (LinearLayout) LayoutInflater.from(context).
        		inflate(R.layout.xlistview_header, null);
        addView(headerView, lp);
        
        setGravity(Gravity.BOTTOM);
        
        arrowView = (ImageView)findViewById(R.id.xlistview_header_arrow);
        hintView = (TextView)findViewById(R.id.xlistview_header_hint_textview);
        progressBar = (ProgressBar)findViewById(R.id.xlistview_header_progressbar);
        
        // Rotates from 0 to -180 degrees about the arrow's center; rotateDown is the same turn in
        // reverse.
        rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(ROTATE_ANIM_DURATION);
        rotateUp.setFillAfter(true);		//为真，动画执行完时，视图(View)最后的状态就是动画结束时的状态，这个属性是累加的值动画类型Alpha, Rotate, Scale, Translate. 
        rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(ROTATE_ANIM_DURATION);
        rotateDown.setFillAfter(true);
    }
    
    /**
     * 获取可见高度
     */
    public int getVisiableHeight(){
    	return headerView.getHeight();
    }
    
    /**
     * 控制顶部刷新高度（由于设置了Gravity.BOTTOM属性，所以该高度为logo的隐藏和显示）
     * @param height
     */
    public void setVisiableHeight(int height) {
    	if (height < 0) {
			height = 0;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
		lp.height = height;
		headerView.setLayoutParams(lp);
    }
    
    /**
     * 设置状态,用于控制刷新
     * @param state
     */
    public void setState(int state){
    	// Returning early stops repeated calls from restarting the arrow animation.
    	if(state == this.state){
    		return;
    	}
		// In loading only the progress bar shows; every other state, unknown values included,
		// shows the arrow.
		if(state==2){
			arrowView.clearAnimation();
			arrowView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		}else{
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}
		switch (state) {
		case 0:{		//普通状态,顶部刷新箭头向下指
			// From ready the arrow turns back down. From loading its animation is cleared, which
			// shows it unrotated.
			if(this.state==1){
				arrowView.startAnimation(rotateDown);
			}if(this.state==2){
				arrowView.clearAnimation();
			}
			hintView.setText(R.string.xlistview_header_hint_normal);
			break;
		}
		case 1:{		//准备状态
			if(this.state!=1){
				arrowView.clearAnimation();
				arrowView.startAnimation(rotateUp);
				hintView.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		}
		case 2:{		//刷新状态
			hintView.setText(R.string.xlistview_header_hint_loading);
			break;
		}
		default:break;
		}
	
		// Unknown values are stored too, so the next call compares against them.
		this.state = state;
    }

}
