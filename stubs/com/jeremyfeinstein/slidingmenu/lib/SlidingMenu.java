package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library: a menu behind the window's content. The content slides
 * aside to show it, by a call or by a swipe where the touch mode lets one start, and the menu is
 * drawn through the CanvasTransformer at the fraction that is open.
 */
public class SlidingMenu extends FrameLayout {

	/** A swipe from the left edge opens the menu. */
	public static final int TOUCHMODE_MARGIN = 0;
	/** A swipe anywhere opens the menu. */
	public static final int TOUCHMODE_FULLSCREEN = 1;
	/** No swipe opens the menu. */
	public static final int TOUCHMODE_NONE = 2;

	public interface CanvasTransformer {
		void transformCanvas(Canvas canvas, float percentOpen);
	}

	private View menu;
	private View content;
	private CanvasTransformer transformer;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private float percentOpen;
	private float percentAtDown;
	private float downX;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setMenu(int layoutRes) {
		menu = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
		menu.setVisibility(INVISIBLE);
		addView(menu, 0);
	}

	/** Moves the window's content above the menu and puts the menu in its place. */
	public void attachToActivity(Activity activity) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		content = decor.getChildAt(0);
		decor.removeView(content);
		addView(content);
		decor.addView(this);
	}

	public void setBehindCanvasTransformer(CanvasTransformer transformer) {
		this.transformer = transformer;
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public boolean isMenuShowing() {
		return percentOpen > 0;
	}

	public void showMenu() {
		setPercentOpen(1);
	}

	public void showContent() {
		setPercentOpen(0);
	}

	public void toggle() {
		setPercentOpen(isMenuShowing() ? 0 : 1);
	}

	private float openWidth() {
		return getWidth() * 0.8f;
	}

	private void setPercentOpen(float percent) {
		percentOpen = Math.max(0, Math.min(1, percent));
		content.setTranslationX(percentOpen * openWidth());
		menu.setVisibility(isMenuShowing() ? VISIBLE : INVISIBLE);
		invalidate();
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		if (child != menu || transformer == null) return super.drawChild(canvas, child, drawingTime);
		canvas.save();
		transformer.transformCanvas(canvas, percentOpen);
		boolean more = super.drawChild(canvas, child, drawingTime);
		canvas.restore();
		return more;
	}

	private boolean swipeAllowed() {
		return isMenuShowing() || touchModeAbove == TOUCHMODE_FULLSCREEN
				|| touchModeAbove == TOUCHMODE_MARGIN && downX < getWidth() / 10f;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			percentAtDown = percentOpen;
		}
		return event.getActionMasked() == MotionEvent.ACTION_MOVE && swipeAllowed()
				&& Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return swipeAllowed();
		case MotionEvent.ACTION_MOVE:
			setPercentOpen(percentAtDown + (event.getX() - downX) / openWidth());
			return true;
		default:
			setPercentOpen(percentOpen > 0.5f ? 1 : 0);
			return true;
		}
	}
}
