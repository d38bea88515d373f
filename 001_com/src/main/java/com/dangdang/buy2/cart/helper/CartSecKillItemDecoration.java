/*
 * Spaces a row of seckill items by putting a 5 dp gap to the left of each item except the one at
 * layout position 0. The gap therefore falls only between items, never before the first.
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

/**
 * 购物车
 * 秒杀商品间距
 */
public class CartSecKillItemDecoration extends RecyclerView.ItemDecoration {

    private int leftOffset;

    public static ChangeQuickRedirect patchRedirect;

    public CartSecKillItemDecoration(Context context) {
        super();
        // Converted to pixels once here, so the gap does not follow any later change in density.
        leftOffset = CommonUtils.dip2px(context, 5);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 6661, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // Children attached to a RecyclerView carry RecyclerView.LayoutParams, which is what makes
        // this cast hold.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // This uses the layout position, not the adapter position. Position 0 gets 0, and
        // positions 1, 2 and 3 each get leftOffset, for example 15 px if 5 dp converts to 15.
        outRect.left = layoutParams.getViewLayoutPosition() != 0 ? leftOffset : 0;
    }
}
