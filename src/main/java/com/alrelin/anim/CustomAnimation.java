package com.alrelin.anim;

import android.os.Bundle;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.rallavo.dancemusic.BaseActivity;

/**
 * A screen whose sliding menu is drawn through the given transformer as it opens.
 */
public class CustomAnimation extends BaseActivity {

	private SlidingMenu.CanvasTransformer mTransformer;

	public CustomAnimation(int titleRes, SlidingMenu.CanvasTransformer transformer) {
		super(titleRes);
		mTransformer = transformer;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSlidingMenu().setBehindCanvasTransformer(mTransformer);
	}
}
