/*
 * Keeps PullScrollView's animating flag in step with the arrow rotation: start sets it true, end
 * or cancel sets it false, and a repeat changes nothing. While the flag is true, PullScrollView
 * neither starts another rotation nor changes the status text, so that feedback stays as it is
 * until an end or cancel arrives.
 */
package com.dangdang.core.ui.verticalviewpager;

import android.animation.Animator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PullAnimatorListener implements android.animation.Animator.AnimatorListener {

	public static ChangeQuickRedirect patchRedirect;

    final PullScrollView pullScrollView;

    PullAnimatorListener(PullScrollView p1) {
        pullScrollView = p1;
    }

    @Override
    public final void onAnimationCancel(Animator p1) {
        if(PatchProxy.proxy(new Object[]{p1}, this, patchRedirect,false, 24850, new Class[]{Animator.class},Void.TYPE).isSupported)
            return;
        // Cancel clears the flag just as end does, so an interrupted rotation does not block later
        // ones.
        pullScrollView.animating = false;
    }

    @Override
    public final void onAnimationEnd(Animator p1) {
        if(PatchProxy.proxy(new Object[]{p1}, this, patchRedirect,false, 24849, new Class[]{Animator.class},Void.TYPE).isSupported)
            return;
        pullScrollView.animating = false;
    }

    @Override
    public final void onAnimationRepeat(Animator p1) {
    }

    @Override
    public final void onAnimationStart(Animator p1) {
        if(PatchProxy.proxy(new Object[]{p1}, this, patchRedirect,false, 24848, new Class[]{Animator.class},Void.TYPE).isSupported)
            return;
        pullScrollView.animating = true;
    }
}
