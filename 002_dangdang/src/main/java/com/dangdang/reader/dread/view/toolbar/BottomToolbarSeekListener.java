/*
 * Routes drag events from the bottom toolbar's progress seek bar to the owning BottomToolbar. On
 * the first touch after mDetectThumbPos is set, it records the starting progress and places
 * mProgressPrevView next to the thumb. During the drag it scrolls the directory preview, and on
 * release it reports the final progress and hides the preview.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

final class BottomToolbarSeekListener implements SeekBar.OnSeekBarChangeListener {
	final BottomToolbar self;

	BottomToolbarSeekListener(BottomToolbar bottomtoolbar) {
		self = bottomtoolbar;
	}

	public final void onStopTrackingTouch(SeekBar seekbar) {
		self.mProgressListener.onProgressBarChangeEnd(seekbar.getProgress());
		self.mToolbarListener.hideDirPreviewBar();
	}

	public final void onStartTrackingTouch(SeekBar seekbar) {
		// The marker is placed only while this flag is set, and the flag is cleared below, so it
		// is positioned once until the toolbar sets the flag again.
		if (self.mDetectThumbPos) {
			self.mProgressPrev = seekbar.getProgress();
			Rect rect = null;
			try {
				rect = self.mSeekProgressBar.getSeekBarThumb().getBounds();
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			// If the thumb bounds cannot be read, the method returns here, which also skips
			// showDirPreviewBar for this touch.
			if (rect == null)
				return;
			RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) self.mProgressPrevView.getLayoutParams();
			// The margins start from the thumb bounds, add the bar's offset inside the layout, and
			// shift by getDiffValue: down for top and left for left.
			layoutparams.topMargin = rect.top + self.mProgressBarTop + self.getDiffValue();
			layoutparams.leftMargin = rect.left + self.mProgressBarLeft - self.getDiffValue();
			self.mDetectThumbPos = false;
			self.mProgressPrevView.setVisibility(View.VISIBLE);
			self.requestLayout();
		}
		self.mToolbarListener.showDirPreviewBar(seekbar.getProgress());
	}

	public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
		if (fromUser) {
			int val = progress;
			// Progress 0 is sent as 1, so dragging fully left scrolls the preview to 1, never to
			// 0.
			if (val == 0)
				val = 1;
			self.mToolbarListener.scrollDirPreviewBar(val);
		}
	}
}
