/*
 * Item decoration for recommend items in a staggered grid. Only views tagged with a RecommendItem
 * under home_item_tag_key and laid out with StaggeredGridLayoutManager params get offsets; every
 * other view keeps the base offsets. Span index 0 gets the side margin on its left and the gap on
 * its right, any other span gets the reverse, and every item gets twice the gap below and nothing
 * above.
 */
package com.dangdang.buy2.home.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.RecommendItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeItemDecoration extends RecyclerView.ItemDecoration {


    public static ChangeQuickRedirect redirect;
    private int doubleGapSpacing;
    private int gapSpacing;
    private int sideSpacing;

    public HomeItemDecoration(Context context) {
        if (context != null) {
            this.sideSpacing = context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_24px);
            this.gapSpacing = context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_9px);
            // Shifting left by one doubles the gap. If the context is null, all three spacings
            // stay 0 and the decoration adds no space.
            this.doubleGapSpacing = this.gapSpacing << 1;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, redirect, false, 14105, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(rect, view, recyclerView, state);
        if (view.getTag(R.id.home_item_tag_key) instanceof RecommendItem) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                if (((StaggeredGridLayoutManager.LayoutParams) layoutParams).getSpanIndex() == 0) {
                    // Example with a side of 24 and a gap of 9: a span-0 item gets left 24, right
                    // 9 and bottom 18, and its neighbour gets left 9, so adjacent items sit 18
                    // apart, matching the gap below.
                    rect.set(this.sideSpacing, 0, this.gapSpacing, this.doubleGapSpacing);
                } else {
                    rect.set(this.gapSpacing, 0, this.sideSpacing, this.doubleGapSpacing);
                }
            }
        }
    }
}
