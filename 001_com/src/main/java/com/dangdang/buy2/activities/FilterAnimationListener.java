/*
 * Runs at the start of a header animation. It shows the go-top button and the search container.
 * Unless there are no results, it hides the footer and the floating rank bar while the filter is
 * visible, and otherwise shows the footer, plus the rank bar outside category mode. It then clears
 * headerInShown, while the end and repeat callbacks do nothing.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shows the header views and sets the footer and rank bar visibility when the animation starts.
 */
public final class FilterAnimationListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect patchRedirect;
    final NewProductListActivity activity;

    FilterAnimationListener(NewProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 4206, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both branches of animationState run the same steps, so its value does not change the
        // outcome here.
        if (activity.animationState == 0) {
            activity.goTopView.setVisibility(View.VISIBLE);
            activity.searchContainer.setVisibility(View.VISIBLE);
            // With no results, the footer and rank bar keep whatever visibility they already had.
            if (!activity.noResults) {
                if (activity.filterVisible) {
                    activity.setFooterVisible(false);
                    activity.floatRankLayout.setVisibility(View.GONE);
                } else {
                    activity.setFooterVisible(true);
                    if (!activity.isCategoryMode) {
                        activity.floatRankLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            activity.goTopView.setVisibility(View.VISIBLE);
            activity.searchContainer.setVisibility(View.VISIBLE);
            if (!activity.noResults) {
                if (activity.filterVisible) {
                    activity.setFooterVisible(false);
                    activity.floatRankLayout.setVisibility(View.GONE);
                } else {
                    activity.setFooterVisible(true);
                    if (!activity.isCategoryMode) {
                        activity.floatRankLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Cleared on every non-patched path, after the visibility updates.
        activity.headerInShown = false;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
