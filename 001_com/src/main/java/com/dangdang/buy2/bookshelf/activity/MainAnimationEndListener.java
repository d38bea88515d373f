/*
 * Runs the close-animation cleanup once an animation finishes. It calls closeAnimEnd on the
 * bookshelf main activity and then hides that activity's bottom layout, if one exists.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MainAnimationEndListener extends AnimatorListenerAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BookShelfMainActivity activity;
	MainAnimationEndListener(BookShelfMainActivity activity){
		this.activity=activity;
	}
	@Override
	public final void onAnimationEnd(Animator animation) {
		if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 8391, new Class[]{Animator.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onAnimationEnd(animation);
		activity.closeAnimEnd();
		// bottomLayout may be null, so the hide is guarded, while closeAnimEnd has already run
		// either way.
		if(activity.bottomLayout!=null){
			ViewUtils.setVisibility(activity.bottomLayout, View.GONE);
		}
	}
}
