/*
 * Returns true from onTouch for every event, so the view it is set on swallows all touches and its
 * own touch handling never runs.
 */
package com.dangdang.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 *
 * 一个 "吞掉" 所有触摸事件的 的Listener.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {

	final FashionFloorBinder parent;

	ConsumeTouchListener(FashionFloorBinder holder) {
		parent = holder;
	}


	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
