package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * Stand-in for android-wheel's WheelView, on the platform's NumberPicker: a wheel of the
 * adapter's items. A drag or fling is one scroll from its start to its end; a step by a tap on
 * the wheel starts and ends a scroll at once.
 */
public class WheelView extends NumberPicker {

	private boolean scrolling;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		String[] items = new String[adapter.getItemsCount()];
		for (int i = 0; i < items.length; i++) items[i] = adapter.getItemText(i).toString();
		setDisplayedValues(null);
		setMinValue(0);
		setMaxValue(items.length - 1);
		setDisplayedValues(items);
	}

	public void setCyclic(boolean cyclic) {
		setWrapSelectorWheel(cyclic);
	}

	public void setCurrentItem(int index) {
		setValue(index);
	}

	public int getCurrentItem() {
		return getValue();
	}

	public void addScrollingListener(final OnWheelScrollListener listener) {
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChange(NumberPicker view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE) {
					scrolling = false;
					listener.onScrollingFinished(WheelView.this);
				} else if (!scrolling) {
					scrolling = true;
					listener.onScrollingStarted(WheelView.this);
				}
			}
		});
		setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				if (!scrolling) {
					listener.onScrollingStarted(WheelView.this);
					listener.onScrollingFinished(WheelView.this);
				}
			}
		});
	}
}
