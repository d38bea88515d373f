/*
 * Computes per-item offsets for a staggered grid without looking at any view tag. Span index 0
 * gets the side margin on its left and the gap on its right, other spans get the reverse, and
 * every item gets twice the gap below and nothing above.
 */
package com.dangdang.buy2.home.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The same two-column spacing as the recommend grid, applied to every child of a
 * StaggeredGridLayoutManager.
 */
public class HomeTabItemDecoration extends RecyclerView.ItemDecoration {


    public static ChangeQuickRedirect redirect;
    private int doubleGapSpacing;
    private int gapSpacing;
    private int sideSpacing;

    public HomeTabItemDecoration(Context context) {
        if (context != null) {
            this.sideSpacing = context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_24px);
            this.gapSpacing = context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_9px);
            // Shifting left by one doubles the gap. If the context is null, all three spacings
            // remain 0.
            this.doubleGapSpacing = this.gapSpacing << 1;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, redirect, false, 14112, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(rect, view, recyclerView, state);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views whose layout params are not StaggeredGridLayoutManager params keep whatever the
        // base call left in rect.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (((StaggeredGridLayoutManager.LayoutParams) layoutParams).getSpanIndex() == 0) {
                // With a gap of 9, the inner edges of two neighbouring items add up to 18, the
                // same as the doubled gap below each item.
                rect.set(this.sideSpacing, 0, this.gapSpacing, this.doubleGapSpacing);
            } else {
                rect.set(this.gapSpacing, 0, this.sideSpacing, this.doubleGapSpacing);
            }
        }
    }
}
