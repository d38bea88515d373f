/*
 * Draws a divider drawable below each visible RecyclerView child except the last, and reserves the
 * divider's height beneath every item. Both methods depend on the divider field: while it is null,
 * nothing is drawn and the bottom offset is 0.
 */
package com.dangdang.buy2.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RefundItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Drawable divider;

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{canvas, parent}, this, RefundItemDecoration.changeQuickRedirect, false, 18769, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[]{canvas, parent}, this, RefundItemDecoration.changeQuickRedirect, false, 18770, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            // The divider spans the parent's width inside its left and right padding.
            int paddingLeft = parent.getPaddingLeft();
            int width = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            int i = 0;
            // Stopping at childCount - 1 skips the last attached child, so no line follows it; for
            // example, 4 children draw 3 dividers. Only children currently attached count, not all
            // adapter items.
            while (this.divider != null && i < childCount - 1) {
                View child = parent.getChildAt(i);
                new RecyclerView(parent.getContext());
                // The divider starts at the child's bottom plus its bottom margin and is as tall
                // as the drawable's intrinsic height; bottom 300, margin 10 and height 2 give a
                // top of 310 and a bottom of 312.
                int bottom = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                int intrinsicHeight = bottom + this.divider.getIntrinsicHeight();
                this.divider.setBounds(paddingLeft, bottom, width, intrinsicHeight);
                this.divider.draw(canvas);
                i++;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, RefundItemDecoration.changeQuickRedirect, false, 18771, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the last included, gets a bottom offset equal to the divider's intrinsic
        // height, which makes room for the line drawn in onDraw.
        outRect.set(0, 0, 0, this.divider == null ? 0 : this.divider.getIntrinsicHeight());
    }
}
