/*
 * Adds one-pixel gaps between list items by treating every three adapter positions as one row.
 */
package com.dangdang.buy2.agilemydang.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecommendDivider extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 6319, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Positions 0 to 2 get no top gap. From position 3 on, each item gets a one-pixel top
        // offset.
        if (position >= 3) {
            outRect.top = 1;
        }
        // Remainders 0 and 1 get a one-pixel right gap and remainder 2 gets none. So position 4
        // gets top 1 and right 1, while position 5 gets top 1 only.
        switch (position % 3) {
            case 0:
            case 1:
                outRect.right = 1;
                return;
            default:
                return;
        }
    }
}
