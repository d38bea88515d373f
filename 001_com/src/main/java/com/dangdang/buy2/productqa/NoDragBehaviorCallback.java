/*
 * Drag callback for an AppBarLayout behavior that always refuses, so a touch on the app bar itself
 * cannot drag it. Scrolling content can still move the bar.
 */
package com.dangdang.buy2.productqa;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

public final class NoDragBehaviorCallback extends AppBarLayout.Behavior.DragCallback {
    final ProductQADetailActivity activity;

    NoDragBehaviorCallback(ProductQADetailActivity productQADetailActivity) {
        activity = productQADetailActivity;
    }

    @Override
    public final boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return false;
    }
}
