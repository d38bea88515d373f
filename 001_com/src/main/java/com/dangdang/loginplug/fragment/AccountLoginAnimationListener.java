/*
 * Animation listener that clears the finished animation from the fragment's account list layout
 * when it ends. Start and repeat events are ignored.
 */
package com.dangdang.loginplug.fragment;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AccountLoginAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final AccountLoginFragment fragment;

    AccountLoginAnimationListener(AccountLoginFragment accountLoginFragment) {
        this.fragment = accountLoginFragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // When a Robust patch registered in patchRedirect handles this call, isSupported is true
        // and the body is skipped, so the layout keeps its animation.
        if (!PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 36159, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            this.fragment.accountListLayout.clearAnimation();
            return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
