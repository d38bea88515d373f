/*
 * Gives every cart list item a bottom gap of the size passed to the constructor and leaves the
 * other sides at the zero the superclass set.
 */
package com.dangdang.buy2.cart.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description 购物车模块中间距分割线
 */
public class CartCommonItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Pixels taken as given, with no dp conversion here; it is fixed for the life of the
     * decoration.
     */
    private int bottomOffset;

    public CartCommonItemDecoration(int offset) {
        super();
        bottomOffset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 6635, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // For example, an offset of 30 makes each item's rect (0, 0, 0, 30), including the last
        // item's.
        outRect.bottom = bottomOffset;
    }
}
