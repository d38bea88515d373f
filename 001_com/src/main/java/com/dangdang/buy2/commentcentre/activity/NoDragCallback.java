package com.dangdang.buy2.commentcentre.activity;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

// Keeps the app bar from being dragged directly by touch.
public final class NoDragCallback extends AppBarLayout.Behavior.DragCallback {
    final AppBarDragDisabler owner;

    NoDragCallback(AppBarDragDisabler appBarDragDisabler) {
        super();
        owner = appBarDragDisabler;
    }

    @Override
    public final boolean canDrag(@NonNull AppBarLayout appBarLayout) {
        // Always false, so the app bar moves only through scrolling of the content below it.
        return false;
    }
}
