/*
 * Ties the activity's progress bar to an animation's lifetime: the bar is shown when the animation
 * starts and hidden when it ends.
 */
package com.dangdang.discovery.biz.home.activity;

import android.animation.Animator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProgressAnimatorListener implements Animator.AnimatorListener {
	public static ChangeQuickRedirect redirectPatch; //热修复补丁入口
	final NewDiscoveryActivity activity;

	ProgressAnimatorListener(NewDiscoveryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
		if (PatchProxy.proxy(new Object[]{animation}, this, redirectPatch, false, 26577, new Class[]{Animator.class}, Void.TYPE).isSupported)
            return;
        activity.progressBar.setVisibility(View.VISIBLE);
    }

	@Override
	public final void onAnimationEnd(Animator animation) {
		if (PatchProxy.proxy(new Object[]{animation}, this, redirectPatch, false, 26578, new Class[]{Animator.class}, Void.TYPE).isSupported)
            return;
        // Android also calls onAnimationEnd after a cancel, so the bar is hidden then too; this is
        // why the cancel callback can stay empty.
        activity.progressBar.setVisibility(View.GONE);

	}

	@Override
	public final void onAnimationCancel(Animator animation) {
	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
	}
}
