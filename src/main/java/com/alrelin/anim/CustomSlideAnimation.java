/*
 * Draws a menu transition that slides the content canvas up from below into place, easing out on a
 * cubic curve as the menu opens.
 */
package com.alrelin.anim;

import android.graphics.Canvas;
import android.view.animation.Interpolator;

import com.rallavo.dancemusic.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class CustomSlideAnimation extends CustomAnimation {

	private static Interpolator interp = new Interpolator() {
		@Override
		public float getInterpolation(float t) {
			// Computes 1+(t-1)^3: t=0 gives 0, t=0.5 gives 0.875 and t=1 gives 1.
			t -= 1.0f;
			return t * t * t + 1.0f;
		}
	};

	public CustomSlideAnimation() {
		super(R.string.anim_slide, new SlidingMenu.CanvasTransformer() {
			@Override
			public void transformCanvas(Canvas canvas, float percentOpen) {
				canvas.translate(0, canvas.getHeight() * (1 - interp.getInterpolation(percentOpen)));
			}
		});
	}

}
