/*
 * Builds, but does not start, an animator that fades a view's alpha from 0 up to 0.6 over 150 ms.
 * The fade starts slowly and speeds up because of the accelerating interpolator. The caller must
 * start the animator, and may change it before doing so.
 */
package com.dangdang.core.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FadeAnimations {
	public static ChangeQuickRedirect changeQuickRedirect;

	public static ObjectAnimator createFadeIn(View view) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{view, 0}, null, changeQuickRedirect, true, 29659, new Class[]{View.class, int.class}, ObjectAnimator.class);
		if (!result.isSupported) {
			// The fade stops at 0.6 alpha, so the view ends partly transparent.
			ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 0.6f);
			alphaAnimator.setInterpolator(new AccelerateInterpolator());
			alphaAnimator.setDuration(150);
			return alphaAnimator;
		}
		return (ObjectAnimator) result.result;
	}
}
