/*
 * Spaces and paints gaps between the items of a linear RecyclerView. getItemOffsets reserves
 * spacing pixels after each item, below it when vertical and to its right otherwise, and onDraw
 * fills those gaps with a solid drawable built from the constructor's color string. The
 * constructor fixes vertical orientation and turns both includeStart and includeEnd on. setSpacing
 * replaces the 5-pixel default with 8 dp, and offsets computed before that call use the old value.
 * getFirstDecoratedPosition is shared by the offset and drawing paths to decide whether the first
 * item is left without a gap.
 */
package com.dangdang.discovery.biz.home.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Raw pixels until setSpacing converts 8 dp.
     */
    private int spacing = 5;
    private boolean includeStart = false, includeEnd = false;
    private Drawable divider;
    private int orientation;


    public LinearItemDecoration(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // color fails at construction.
        divider = new ColorDrawable(Color.parseColor(color));
        includeStart = true;
        includeEnd = true;
        setOrientation(RecyclerView.VERTICAL);
    }

    private void setOrientation(int orientation) {
        // If the static changeQuickRedirect hook handles a call in this class, that method's body
        // is skipped.
        if (PatchProxy.proxy(new Object[]{orientation}, this, changeQuickRedirect, false, 26840,
                new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        this.orientation = orientation;
    }

    public final void setSpacing(Context context) {
        if (PatchProxy.proxy(new Object[]{context, 8}, this, changeQuickRedirect, false, 26841,
                new Class[]{Context.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The value is 8 dp whatever context is passed in, for example 24 px at 3 px per dp.
        spacing = DimensionUtil.dipToPx(context, 8f);
    }

    @Override public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{outRect, position, parent}, this, changeQuickRedirect, false, 26846,
                new Class[]{Rect.class, int.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            // The threshold is 1 only when includeStart is set and the first attached child is
            // adapter position 0. In that case position 0 gets no gap and every later position
            // does; otherwise every position gets one.
            outRect.set(0, 0, 0, position >= getFirstDecoratedPosition(parent) ? spacing : 0);
        } else {
            outRect.set(0, 0, position >= getFirstDecoratedPosition(parent) ? spacing : 0, 0);
        }
    }

    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 26842,
                new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{c, parent}, this, changeQuickRedirect, false, 26843,
                new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // With includeEnd set, the loop stops one short of the attached child count. For example,
        // 5 attached children get strips at indices 0 to 3, or 1 to 3 when the first child is
        // position 0.
        final int childCount = includeEnd ? parent.getChildCount() - 1 : parent.getChildCount();
        // i is a child index, and it starts at the 0 or 1 returned by getFirstDecoratedPosition.
        for (int i = getFirstDecoratedPosition(parent); i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin and spans the parent's width inside
            // its left and right padding.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + spacing;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{c, parent}, this, changeQuickRedirect, false, 26844,
                new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = includeEnd ? parent.getChildCount() - 1 : parent.getChildCount();
        for (int i = getFirstDecoratedPosition(parent); i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts right of the child's right margin and spans the parent's height
            // inside its top and bottom padding.
            int left = child.getRight() + params.rightMargin;
            int right = left + spacing;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private int getFirstDecoratedPosition(RecyclerView parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 26845,
                new Class[]{RecyclerView.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Only the first attached child is inspected. The header counts as present only while
        // adapter position 0 is on screen, so after scrolling past it this returns 0.
        final int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        final boolean hasHeader = position == 0;
        return (includeStart && hasHeader) ? 1 : 0;
    }
}
