/*
 * Wraps the toolbar's mReaderLightSeekListener for the brightness seek bar and passes each event
 * through unchanged. Starting a drag also turns system brightness off, both in the toolbar's
 * button state and in ReaderConfig, because the user is now choosing a manual level.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.widget.SeekBar;

import com.dangdang.reader.dread.config.ReaderConfig;

final class DetailSettingSeekListener implements SeekBar.OnSeekBarChangeListener {
	final DetailSettingToolbar self;

	DetailSettingSeekListener(DetailSettingToolbar paramDetailSettingToolbar) {
		self = paramDetailSettingToolbar;
	}

	public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromuser) {
		self.mReaderLightSeekListener.onProgressChanged(seekbar, progress, fromuser);
	}

	public final void onStartTrackingTouch(SeekBar seekbar) {
		self.mReaderLightSeekListener.onStartTrackingTouch(seekbar);
		self.updateClickSystemLight(false);
		ReaderConfig.getConfig().setSystemLight(false);
	}

	public final void onStopTrackingTouch(SeekBar seekbar) {
		self.mReaderLightSeekListener.onStopTrackingTouch(seekbar);
	}
}
