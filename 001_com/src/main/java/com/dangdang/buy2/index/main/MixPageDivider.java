/*
 * Adds spacing around items of view type 44 laid out by a GridLayoutManager. An item in span 0
 * gets the 12dp outer margin on its left and the inner spacing on its right, an item in any other
 * span gets them mirrored, and every such item gets 9dp above it and nothing below. Other view
 * types, and items without grid layout params, keep the default offsets.
 */
package com.dangdang.buy2.index.main;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MixPageDivider extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixel values fixed at construction; with a null context they stay 0, so the decoration then
     * adds no space.
     */
    private int outerSpacing;
    private int innerSpacing;
    private int verticalSpacing;

    public MixPageDivider(Context context) {
        if (context != null) {
            outerSpacing = StringUtils.dp2px(context, 12);
            // Read from a dimension resource as a whole-pixel offset rather than converted from dp
            // here.
            innerSpacing = context.getResources().getDimensionPixelOffset(R.dimen.dd_dimen_9px);
            verticalSpacing = StringUtils.dp2px(context, 9);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 16506,
                new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // The default offsets are set first, so items that fail the checks below keep them.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager != null) {
            // The type is read from the layout manager for this child view, so it is the adapter's
            // view type for that item.
            int viewType = layoutManager.getItemViewType(view);
            if (viewType == 44) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The column comes from GridLayoutManager params; any other layout params add no
                // spacing.
                if (layoutParams instanceof GridLayoutManager.LayoutParams) {
                    int spanIndex = ((GridLayoutManager.LayoutParams) layoutParams).getSpanIndex();
                    // At density 3, 12dp and 9dp become 36px and 27px, so a span-0 item gets left
                    // 36, top 27, bottom 0 and the inner offset on its right, while a span-1 item
                    // mirrors the sides.
                    if (spanIndex == 0) {
                        outRect.set(outerSpacing, verticalSpacing, innerSpacing, 0);
                    } else {
                        outRect.set(innerSpacing, verticalSpacing, outerSpacing, 0);
                    }
                }
            }
        }
    }
}
