/*
 * Listener for the first TTS guide animation: when it ends it shows the menu, then either hides
 * the view or schedules the move phase.
 */
package com.dangdang.reader.dread.holder;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

final class TtsAnimationListener implements Animation.AnimationListener {
	final TtsGuideController controller;

	TtsAnimationListener(TtsGuideController controller) {
		this.controller = controller;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		controller.log(" onAnimationEnd  ");
		controller.showMenu();
		// Below API 14, the level startAnim2 targets, the view is just hidden; otherwise
		// startAnim2 is posted 200 ms later through TtsMoveRunnable.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			controller.view.setVisibility(View.GONE);
			controller.ttsAnimEnd();
		} else {
			Handler handler = new Handler();
			handler.postDelayed(new TtsMoveRunnable(this), 200);
		}
	}
}
