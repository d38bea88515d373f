/*
 * The TTS guide's hide and show callbacks both call handleMenuEvent, so the activity itself
 * decides the resulting menu state.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.holder.TtsGuideController;

final class MenuVisibilityListener implements TtsGuideController.TtsGuideListener
{
	final ReadActivity activity;

	MenuVisibilityListener(ReadActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onHideMenu()
	{
		activity.handleMenuEvent();
	}

	@Override
	public void onShowMenu()
	{
		activity.handleMenuEvent();
	}
}
