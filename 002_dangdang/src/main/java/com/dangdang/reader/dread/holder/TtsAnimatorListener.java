/*
 * Listener for the move animation from startAnim2: at its end it hides the guide view and calls
 * ttsAnimEnd.
 */
package com.dangdang.reader.dread.holder;

import android.animation.Animator;
import android.view.View;

final class TtsAnimatorListener implements Animator.AnimatorListener {
	final TtsGuideController controller;

	TtsAnimatorListener(TtsGuideController controller) {
		this.controller = controller;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		controller.log(" onAnimationEnd Animator ");
		// An Animator also reports its end after a cancel, so the view is hidden in that case too.
		controller.view.setVisibility(View.GONE);

		controller.ttsAnimEnd();
	}

}
