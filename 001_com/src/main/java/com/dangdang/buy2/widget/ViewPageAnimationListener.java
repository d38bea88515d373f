/*
 * Toggles ViewPageLastView.isResetting around an Animator's life: the flag is set on start and
 * cleared on end or cancel.
 */
package com.dangdang.buy2.widget;

import android.animation.Animator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 动画监听器，记录动画是否进行中
public final class ViewPageAnimationListener implements Animator.AnimatorListener {

    public static ChangeQuickRedirect patchRedirect;
    final ViewPageLastView pageView;

    ViewPageAnimationListener(ViewPageLastView view) {
        this.pageView = view;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 22165, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        pageView.isResetting = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 22166, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled animation
        // clears the flag twice; both writes are false, so their order does not matter.
        pageView.isResetting = false;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 22167, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        pageView.isResetting = false;
    }
}
