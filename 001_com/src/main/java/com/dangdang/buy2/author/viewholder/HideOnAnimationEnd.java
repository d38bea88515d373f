/*
 * Animation listener that makes the owner's hideView invisible when the animation finishes; start
 * and repeat events are ignored.
 */
package com.dangdang.buy2.author.viewholder;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画结束后隐藏视图的侦听器
 */
public final class HideOnAnimationEnd implements Animation.AnimationListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final AuthorCallCallback holder;
    HideOnAnimationEnd(AuthorCallCallback holder) {
		this.holder = holder;
	}
	@Override
	public final void onAnimationEnd(Animation animation) {
	    if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 6829, new Class[]{Animation.class}, Void.TYPE).isSupported) {
	        return;
	    }
		// INVISIBLE, unlike GONE, keeps the view's layout space, so neighbouring views do not
		// shift when it disappears.
		holder.owner.hideView.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {

	}
}
