/*
 * Hides the fragment's back-to-top view when an animation ends, pairing with
 * ShowLoadingAnimatorListener, which shows it when one starts.
 */
package com.dangdang.buy2.agilemydang.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideLoadingAnimatorListener extends AnimatorListenerAdapter {
	public static ChangeQuickRedirect changeRedirect;
	final AgileMYDDFragment fragment;

	HideLoadingAnimatorListener(AgileMYDDFragment agileMYDDFragment) {
		fragment = agileMYDDFragment;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		if (PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 6398, new Class[]{Animator.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onAnimationEnd(animator);
		// The view may not exist yet, so a null view gives the end of the animation no effect.
		if (fragment.toTopView != null) {
			fragment.toTopView.setVisibility(View.GONE);
		}
	}
}
