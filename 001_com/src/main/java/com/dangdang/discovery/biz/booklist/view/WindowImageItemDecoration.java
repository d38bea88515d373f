/*
 * Adds equal left and right gaps around each grid cell.
 */
package com.dangdang.discovery.biz.booklist.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WindowImageItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int spacing;
    private int padding;

    public WindowImageItemDecoration(int spacing, int padding) {
        this.spacing = spacing;
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 30731,
                new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, void.class).isSupported) {
            return;
        }
        // The base call leaves all offsets at 0, so top and bottom stay 0 and only the horizontal
        // gaps below apply.
        super.getItemOffsets(outRect, view, parent, state);
        parent.getChildAdapterPosition(view);

        // Each side gets half the padding, so neighbours end up one full padding apart. For
        // example, padding 20 gives 10 per side and 20 between cells; an odd value loses 1 to
        // integer division.
        outRect.left = padding / 2;
        outRect.right = padding / 2;
    }
}
