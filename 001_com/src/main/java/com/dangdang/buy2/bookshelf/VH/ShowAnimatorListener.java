/*
 * Drives icon visibility around ProductBookVH's show animation, which fades the selected icon in
 * and the unselected one out while rotating it. At start, both icons become visible at the first
 * frame's alphas, selected at 0 and unselected at 1, and the animating flag is set so taps are
 * ignored. At end, only the selected icon remains visible and the flag is cleared; setSelected's
 * cancel also reaches onAnimationEnd.
 */
package com.dangdang.buy2.bookshelf.VH;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowAnimatorListener extends AnimatorListenerAdapter {
	
    final ProductBookVH vh;

    ShowAnimatorListener(ProductBookVH vh) {
        this.vh = vh;
    }
    
    public static ChangeQuickRedirect quickRedirect;
    
    @Override
    public final void onAnimationStart(Animator animator) {
		if (PatchProxy.proxy(new Object[] { animator}, this, quickRedirect, false, 6990, new Class[] { Animator.class}, void.class).isSupported) {
			return;
		}
		super.onAnimationStart(animator);
		vh.animating = true;
        vh.selectedStatus.setAlpha(0);
		vh.unselectedStatus.setAlpha(1);
        ViewUtils.setVisibility(vh.selectedStatus, View.VISIBLE);
        ViewUtils.setVisibility(vh.unselectedStatus, View.VISIBLE);
	}
    
    @Override
    public final void onAnimationEnd(Animator animator) {
		if (PatchProxy.proxy(new Object[] { animator}, this, quickRedirect, false, 6991, new Class[] { Animator.class}, void.class).isSupported) {
			return;
		}
		super.onAnimationEnd(animator);
		ViewUtils.setVisibility(vh.selectedStatus, View.VISIBLE);
		ViewUtils.setVisibility(vh.unselectedStatus, View.INVISIBLE);
		vh.animating = false;
	}
}
