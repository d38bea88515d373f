/*
 * Drives icon visibility around ProductBookVH's hide animation, which fades the selected icon out
 * and the unselected one in. At start, both icons are made visible with alphas matching the
 * animation's first frame, and the holder's animating flag is set so its click listener ignores
 * taps. At end, only the unselected icon stays visible and the flag is cleared.
 */
package com.dangdang.buy2.bookshelf.VH;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
	
    final ProductBookVH vh;

    HideAnimatorListener(ProductBookVH vh) {
        this.vh = vh;
    }
    
    public static ChangeQuickRedirect quickRedirect;
    
    @Override
    public final void onAnimationStart(Animator animator) {
		if (PatchProxy.proxy(new Object[] { animator}, this, quickRedirect, false, 6992, new Class[] { Animator.class}, void.class).isSupported) {
			return;
		}
		super.onAnimationStart(animator);
		vh.animating = true;
        vh.selectedStatus.setAlpha(1);
		vh.unselectedStatus.setAlpha(0);
        ViewUtils.setVisibility(vh.selectedStatus, View.VISIBLE);
        ViewUtils.setVisibility(vh.unselectedStatus, View.VISIBLE);
	}
    
    @Override
    public final void onAnimationEnd(Animator animator) {
		if (PatchProxy.proxy(new Object[] { animator}, this, quickRedirect, false, 6993, new Class[] { Animator.class}, void.class).isSupported) {
			return;
		}
		super.onAnimationEnd(animator);
		ViewUtils.setVisibility(vh.selectedStatus, View.INVISIBLE);
		ViewUtils.setVisibility(vh.unselectedStatus, View.VISIBLE);
		vh.animating = false;
	}
}
