/*
 * Shows the fragment's back-to-top view when an animation starts; HideLoadingAnimatorListener
 * hides it again when one ends.
 */
package com.dangdang.buy2.agilemydang.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowLoadingAnimatorListener extends AnimatorListenerAdapter {
	public static ChangeQuickRedirect changeRedirect;
	final AgileMYDDFragment fragment;

	ShowLoadingAnimatorListener(AgileMYDDFragment agileMYDDFragment) {
		fragment = agileMYDDFragment;
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		if (PatchProxy.proxy(new Object[]{animator}, this, changeRedirect, false, 6397, new Class[]{Animator.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onAnimationStart(animator);
		// While the view does not exist yet, the start of the animation changes nothing.
		if (fragment.toTopView != null) {
			fragment.toTopView.setVisibility(View.VISIBLE);
		}
	}
}
