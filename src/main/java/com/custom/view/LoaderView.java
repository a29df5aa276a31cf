/*
 * A dark overlay that starts hidden and appears on ShowLoader(). Its one centred Continue button
 * hides it again and then calls the listener, if one is set.
 */
package com.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * A screen over the content, hidden until ShowLoader(). Its Continue button hides it and tells
 * the listener.
 */
public class LoaderView extends FrameLayout {

	public interface OnContinueClickListener {
		void ContinueButtonClicked();
	}

	private OnContinueClickListener onContinueClickListener;

	public LoaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(GONE);
		// Being clickable, the overlay takes taps on its dark area, so they do not reach the views
		// beneath it.
		setClickable(true);
		// An alpha of 0xCC, that is 204 of 255, makes the black about 80% opaque.
		setBackgroundColor(0xCC000000);

		Button nastavi = new Button(context);
		nastavi.setText("Continue");
		nastavi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The overlay is hidden before the listener runs, so a listener that calls
				// ShowLoader() again leaves it visible.
				setVisibility(GONE);
				if (onContinueClickListener != null) onContinueClickListener.ContinueButtonClicked();
			}
		});
		addView(nastavi, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	public void setOnContinueClickListener(OnContinueClickListener onContinueClickListener) {
		this.onContinueClickListener = onContinueClickListener;
	}

	public void ShowLoader() {
		setVisibility(VISIBLE);
	}
}
