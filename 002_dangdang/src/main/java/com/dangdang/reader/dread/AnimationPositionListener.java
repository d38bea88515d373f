/*
 * Saves the animation type chosen at a selection position into the global reader config.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.dread.view.SelectionTextView;

final class AnimationPositionListener implements SelectionTextView.SelectionPositionListener
{
	final ReadActivity activity;

	AnimationPositionListener(ReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPosition(int position)
	{
		// The position indexes ANIMATION_TYPES directly, so it must be within that array's bounds.
		ReaderConfig.getConfig().setAnimationType(ReaderConfig.ANIMATION_TYPES[position]);
	}
}
