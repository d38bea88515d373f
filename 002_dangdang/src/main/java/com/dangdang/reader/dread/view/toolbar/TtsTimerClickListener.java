/*
 * On click, shows the countdown text only if no timer is running yet, refreshes the text and
 * starts the timer. Statistics are recorded only when mIsTimer is true afterwards.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.view.View;

final class TtsTimerClickListener implements View.OnClickListener {
	final TtsTimerView self;

	TtsTimerClickListener(TtsTimerView paramTtsTimerView) {
		self = paramTtsTimerView;
	}

	public final void onClick(View paramView) {
		self.setCountTvVisible(!self.mIsTimer);
		self.setTextView();
		self.startTimer();
		if (self.mIsTimer)
			self.umStatis(paramView);
	}
}
