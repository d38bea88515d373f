/*
 * Item decoration that gives every cart item the same gap on its right and bottom edges: 9 dp,
 * converted to pixels once in the constructor.
 */
package com.dangdang.buy2.cart.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CartCleanItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int spacing;

    public CartCleanItemDecoration(Context context) {
        spacing = CommonUtils.dpToPx(context, 9);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 7553, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);

        // Left and top stay zero as set by super, so neighbors are separated by one gap rather
        // than two. At 3 px per dp, each of the two sides is 27 px.
        outRect.right = spacing;
        outRect.bottom = spacing;
    }
}
