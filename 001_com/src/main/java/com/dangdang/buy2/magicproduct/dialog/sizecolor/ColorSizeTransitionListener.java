/*
 * Keeps ColorSizeAnimHelper's state in step with a transition and relays the changes to the
 * helper's ColorSizeAnimListener. On start it sets the state to ANIMATING and calls
 * onAnimationStart. On end, and also on cancel, it sets the state to EXPANDED and calls
 * onAnimationEnd. Each call passes helper.expanded as it stands at that moment. Pause and resume
 * change nothing.
 */
package com.dangdang.buy2.magicproduct.dialog.sizecolor;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 过渡动画状态监听，更新动画状态并通知外部监听
 */
public class ColorSizeTransitionListener implements Transition.TransitionListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final ColorSizeAnimHelper animHelper;

	ColorSizeTransitionListener(ColorSizeAnimHelper animHelper) {
		this.animHelper = animHelper;
	}

	@Override
	public void onTransitionStart(@NonNull Transition transition) {
		if (PatchProxy.proxy(new Object[] { transition }, this, changeQuickRedirect, false, 15394,
				new Class[] { Transition.class }, Void.TYPE).isSupported) {
			return;
		}
		// The state is written before the listener is told, so a listener that reads the helper
		// already sees ANIMATING.
		animHelper.state = ColorSizeAnimHelper.ColorSizeAnimState.ANIMATING;
		if (animHelper.listener != null) {
			animHelper.listener.onAnimationStart(animHelper.expanded);
		}
	}

	@Override
	public void onTransitionEnd(@NonNull Transition transition) {
		if (PatchProxy.proxy(new Object[] { transition }, this, changeQuickRedirect, false, 15395,
				new Class[] { Transition.class }, Void.TYPE).isSupported) {
			return;
		}
		// EXPANDED is written here whatever value helper.expanded holds; that value only goes to
		// the listener.
		animHelper.state = ColorSizeAnimHelper.ColorSizeAnimState.EXPANDED;
		if (animHelper.listener != null) {
			animHelper.listener.onAnimationEnd(animHelper.expanded);
		}
	}

	@Override
	public void onTransitionCancel(@NonNull Transition transition) {
		if (PatchProxy.proxy(new Object[] { transition }, this, changeQuickRedirect, false, 15396,
				new Class[] { Transition.class }, Void.TYPE).isSupported) {
			return;
		}
		// A cancelled transition ends up in the same state and sends the same onAnimationEnd call
		// as one that finished.
		animHelper.state = ColorSizeAnimHelper.ColorSizeAnimState.EXPANDED;
		if (animHelper.listener != null) {
			animHelper.listener.onAnimationEnd(animHelper.expanded);
		}
	}

	/**
	 * A paused transition keeps its ANIMATING state, and the listener is not told.
	 */
	@Override
	public void onTransitionPause(@NonNull Transition transition) {
		
	}

	@Override
	public void onTransitionResume(@NonNull Transition transition) {

	}
}
