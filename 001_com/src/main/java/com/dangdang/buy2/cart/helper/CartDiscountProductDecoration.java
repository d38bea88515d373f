/*
 * Puts a 15 dp gap to the right of each item in the discount product list. The gap is converted to
 * pixels once, using the Context passed in.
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
 * 优惠商品间距
 */
public class CartDiscountProductDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel value from dip2px; screen density is read only at construction.
     */
    private int rightOffset;

    public static ChangeQuickRedirect patchRedirect;

    public CartDiscountProductDecoration(Context context) {
        super();
        rightOffset = CommonUtils.dip2px(context, 15);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Robust hook: a replacement, when installed, takes over and the right gap below is not
        // set.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 6636, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the right gap, the last one included; the other sides stay at the zero
        // super wrote.
        outRect.right = rightOffset;
    }
}
