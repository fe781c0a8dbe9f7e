/*
 * Draws each adapter page's title in equal-width columns, colouring and bolding the current one.
 * The current page is marked with an underline bar, a triangle or nothing, at the top or bottom
 * edge. setViewPager must run before notifyDataChanged, since both read the pager. After that
 * every page event is forwarded to the optional listener, and only page selection and
 * notifyDataChanged move the highlight.
 */
package com.lanvebex.weiduomei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the pager's page titles side by side and marks the current one; page events are passed on
 * to the listener set on it.
 */
public class TitlePageIndicator extends View implements PageIndicator {

	/**
	 * Any style other than None and Underline draws the triangle.
	 */
	IndicatorStyle indicatorStyle = IndicatorStyle.Underline;
	IndicatorPosition indicatorPosition = IndicatorPosition.Bottom;

	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;
	private final float density;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TitlePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Text size and mark size are in dp scaled by density, so at density 2 the 15 dp text is
		// 30 px and the 3 dp mark is 6 px.
		density = context.getResources().getDisplayMetrics().density;
		textPaint.setTextSize(15 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
		markPaint.setColor(0xFFD0402A);
	}

	@Override
	public void setViewPager(ViewPager view) {
		viewPager = view;
		// Takes the pager's single listener slot, so other code must register through
		// setOnPageChangeListener here to keep receiving page events.
		view.setOnPageChangeListener(this);
		notifyDataChanged();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void notifyDataChanged() {
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
				? MeasureSpec.getSize(heightMeasureSpec) : (int) (textPaint.getTextSize() * 2.5f);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}

	/**
	 * Each page gets an equal share of the width; the current title is drawn in the marker colour
	 * with the marker at the chosen edge.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		if (count == 0) {
			return;
		}
		// A 300 px view with 3 pages gives 100 px slots centred at 50, 150 and 250.
		float slot = (float) getWidth() / count;
		float mark = 3 * density;
		boolean top = indicatorPosition == IndicatorPosition.Top;
		// Ascent is negative, so this centres the text's ascent-to-descent box within the view's
		// height.
		float baseline = (getHeight() - textPaint.ascent() - textPaint.descent()) / 2;
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			float center = slot * i + slot / 2;
			boolean current = i == currentPage;
			textPaint.setColor(current ? markPaint.getColor() : 0xFF555555);
			textPaint.setFakeBoldText(current);
			if (title != null) {
				canvas.drawText(title.toString(), center, baseline, textPaint);
			}
			if (!current || indicatorStyle == IndicatorStyle.None) {
				continue;
			}
			float edge = top ? 0 : getHeight();
			if (indicatorStyle == IndicatorStyle.Underline) {
				canvas.drawRect(slot * i, top ? 0 : edge - mark, slot * (i + 1), top ? mark : edge, markPaint);
			} else {
				Path path = new Path();
				// The triangle's base lies on the edge, 4 marks wide, with its tip 2 marks inward,
				// so a 6 px mark gives a triangle 24 px wide and 12 px tall.
				path.moveTo(center - 2 * mark, edge);
				path.lineTo(center + 2 * mark, edge);
				path.lineTo(center, top ? 2 * mark : edge - 2 * mark);
				path.close();
				canvas.drawPath(path, markPaint);
			}
		}
	}
}
