/*
 * Item decoration that gives every child of a RecyclerView equal top and bottom spacing and leaves
 * the left and right offsets at zero.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IconItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Vertical gap in pixels, computed once in the constructor.
     */
    private int spacing;

    public IconItemDecoration(Context context) {
        // Three times the divider height dimension; e.g. a 2px divider gives 6px above and 6px
        // below each item.
        spacing = 3 * context.getResources().getDimensionPixelOffset(R.dimen.guan_divider_height);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 11538, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // outRect is fully overwritten just below, so whatever the super call set is replaced.
        super.getItemOffsets(outRect, view, parent, state);
        int top, bottom;
        top = bottom = spacing;
        outRect.set(0, top, 0, bottom);
    }
}
