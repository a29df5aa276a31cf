package kankan.wheel.widget;

/** Stand-in for android-wheel's scroll listener: told when a scroll of the wheel starts and ends. */
public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
