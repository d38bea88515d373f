/*
 * Gives items of a staggered layout mirrored horizontal padding by span index. Span 0 gets the
 * wide outer gap on its left and the narrow inner gap on its right, and any other span gets the
 * reverse. Every item also gets a bottom gap twice the inner gap, and none gets a top gap. Sizes
 * come from dimension resources read once in the constructor.
 */
package com.dangdang.discovery.biz.richdiscovery.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.HomeTabSGLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.R;

public class RichNewBookFeedsItemDecoration extends RecyclerView.ItemDecoration {

    private int mOutside;
    private int mInside;
    private int mBottom;

    public RichNewBookFeedsItemDecoration(Context context) {
        // With a null context all three sizes stay 0, so items get no offsets.
        if (context != null) {
            mOutside = context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_24px);
            mInside = context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_9px);
            // The shift doubles the inner gap; for example, an inner offset of 9 gives a bottom of
            // 18.
            mBottom = mInside << 1;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views whose layout params are not HomeTabSGLayoutManager.LayoutParams keep the offsets
        // the superclass call set.
        if (layoutParams instanceof HomeTabSGLayoutManager.LayoutParams) {
            HomeTabSGLayoutManager.LayoutParams params = (HomeTabSGLayoutManager.LayoutParams) layoutParams;
            int spanIndex = params.getSpanIndex();
            if (spanIndex == 0) {
                outRect.set(mOutside, 0, mInside, mBottom);
            } else {
                outRect.set(mInside, 0, mOutside, mBottom);
            }
        }
    }
}
