/*
 * Runs when the tabs-hide animation ends. It takes the navigator adapter out of icon mode,
 * requests a new layout of the navigator, and scrolls the tabs view to the top.
 */
package com.dangdang.buy2.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabsHideAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;
    final HomeTabsView tabsView;

    TabsHideAnimatorListener(HomeTabsView homeTabsView) {
        this.tabsView = homeTabsView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 14489, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            super.onAnimationEnd(animator);
            // Each null check skips only its own step, so a missing adapter or navigator does not
            // stop scroll2Top from running.
            if (this.tabsView.mNavigatorAdapter != null) {
                this.tabsView.mNavigatorAdapter.setIconMode(false);
            }
            if (this.tabsView.mCommonNavigator != null) {
                // A new layout is requested so that the navigator measures again after the
                // icon-mode change.
                this.tabsView.mCommonNavigator.requestLayout();
            }
            this.tabsView.scroll2Top();
        }
    }
}
