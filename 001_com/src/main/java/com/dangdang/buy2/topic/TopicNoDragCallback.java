/*
 * Drag callback for TopicActivity's app bar that refuses every drag, so touches on the bar itself
 * do not scroll it.
 */
package com.dangdang.buy2.topic;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

public final class TopicNoDragCallback extends AppBarLayout.Behavior.DragCallback {
    final TopicActivity activity;

    TopicNoDragCallback(TopicActivity activity) {
        this.activity = activity;
    }

    // The app bar can never be dragged directly.
    @Override
    public final boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        return false;
    }
}
