/*
 * Gives every item in the decorated list a bottom gap whose size is set once, when the decoration
 * is built. Left, top and right stay at the zero the superclass wrote.
 */
package com.dangdang.buy2.agilemydang.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description 店铺收藏页 Items Divider，为每项设置底部间距
 */
public class ShopCollectionDivider extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used in pixels exactly as passed, because the constructor does no dp conversion; callers
     * must convert beforehand.
     */
    private int bottomOffset;

    public ShopCollectionDivider(int offset) {
        super();
        bottomOffset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Robust hook: when a replacement is installed, it runs and the offsets below are not
        // applied.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 5909, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom is written on the rect that super already zeroed, so an offset of 20
        // gives (0, 0, 0, 20).
        outRect.bottom = bottomOffset;
    }
}
