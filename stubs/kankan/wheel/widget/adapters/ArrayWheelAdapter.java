package kankan.wheel.widget.adapters;

import android.content.Context;

/** Stand-in for android-wheel's array adapter: the wheel's items, shown as text. */
public class ArrayWheelAdapter<T> {

	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.length;
	}

	public CharSequence getItemText(int index) {
		return items[index].toString();
	}
}
