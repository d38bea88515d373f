/*
 * Runs when the tabs-show animation ends. It puts the navigator adapter into icon mode and
 * requests a new layout of the navigator; unlike the hide listener, it does not scroll.
 */
package com.dangdang.buy2.home.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabsShowAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;
    final HomeTabsView tabsView;

    TabsShowAnimatorListener(HomeTabsView homeTabsView) {
        this.tabsView = homeTabsView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!PatchProxy.proxy(new Object[]{animator}, this, quickRedirect, false, 14488, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            super.onAnimationEnd(animator);
            // Either step is skipped independently when its field is null.
            if (this.tabsView.mNavigatorAdapter != null) {
                this.tabsView.mNavigatorAdapter.setIconMode(true);
            }
            if (this.tabsView.mCommonNavigator != null) {
                this.tabsView.mCommonNavigator.requestLayout();
            }
        }
    }
}
