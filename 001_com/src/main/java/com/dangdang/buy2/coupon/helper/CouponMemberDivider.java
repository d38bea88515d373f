/*
 * Gives every RecyclerView item the same spacing: sideSpacing on the left and right, bottomSpacing
 * below, and nothing above. Both sizes are fixed in the constructor.
 */
package com.dangdang.buy2.coupon.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 优惠券页分隔线，可自定义大小
 */

public class CouponMemberDivider extends RecyclerView.ItemDecoration {

    private int sideSpacing;//两边
    private int bottomSpacing;//底部

    public CouponMemberDivider(int sideSpacing, int bottomSpacing) {
        this.sideSpacing = sideSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // When a Robust patch is loaded for this method, the patched code runs instead and the
        // offsets below are skipped.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 9953, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // This replaces whatever the superclass set. For example, (12, 20) puts 12 px on each side
        // and 20 px between consecutive items.
        outRect.set(sideSpacing, 0, sideSpacing, bottomSpacing);
    }

    public static ChangeQuickRedirect patchRedirect;
}
