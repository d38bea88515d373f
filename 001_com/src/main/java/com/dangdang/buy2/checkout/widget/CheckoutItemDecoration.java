/*
 * Item decoration that gives every RecyclerView item the same margins: 9dp left and right, 1dp
 * above and 8dp below. Drawing is left to the base class.
 */
package com.dangdang.buy2.checkout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckoutItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    private int horizontalSpacing = 0;
    private int bottomSpacing = 0;
    private int topSpacing = 0;

    public CheckoutItemDecoration(Context context) {
        // The spacings are converted to pixels once, here. For example, at density 3 they become
        // 27px on each side, 3px on top and 24px at the bottom.
        this.horizontalSpacing = DensityUtils.dpToPx(context, 9.0f);
        this.bottomSpacing = DensityUtils.dpToPx(context, 8.0f);
        this.topSpacing = DensityUtils.dpToPx(context, 1.0f);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!PatchProxy.proxy(new Object[]{c, parent, state}, this, patchRedirect, false, 10657, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            // No custom drawing; this only delegates to the base class when the proxy does not
            // take the call.
            super.onDraw(c, parent, state);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 10658, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            super.getItemOffsets(outRect, view, parent, state);
            // set overwrites whatever the base call put in outRect, so these four values are the
            // final offsets. Neighbouring items end up 8dp + 1dp = 9dp apart vertically.
            outRect.set(this.horizontalSpacing, this.topSpacing, this.horizontalSpacing, this.bottomSpacing);
        }
    }
}
