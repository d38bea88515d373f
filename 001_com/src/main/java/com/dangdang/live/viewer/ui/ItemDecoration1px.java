/*
 * Draws 1px #f0f0f0 separator lines between RecyclerView children and reserves one pixel for each
 * line. The orientation chosen at construction picks both the drawing routine in onDraw and the
 * offset in getItemOffsets, so the reserved space and the line sit on the same side of each item.
 * A line is drawn for every currently attached child, including the last one.
 */
package com.dangdang.live.viewer.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemDecoration1px extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;

    private Drawable divider = new ColorDrawable(Color.parseColor("#f0f0f0"));

    /**
     * Current orientation: 1 draws dividers below items, 0 to their right.
     */
    private int orientation;

    /**
     * Draws a 1px #f0f0f0 divider between items.
     * @param orientation Divider orientation, 0 or 1.
     */
    public ItemDecoration1px(final int orientation) {
        if (PatchProxy.proxy(new Object[]{orientation}, this, patchRedirect, false, 30882, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Rejects anything but 0 or 1, so later checks can treat every value other than 1 as 0.
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{c, parent}, this, patchRedirect, false, 30883, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only 1 selects lines under children; 0 selects lines to their right.
        if (orientation == 1) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{c, parent}, this, patchRedirect, false, 30884, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The line spans the padded width; e.g. a width of 1080 with 16px padding on each side
        // gives x from 16 to 1064.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just past the child's bottom margin; a child ending at y=200 with
            // bottomMargin 4 gets a line covering y 204 up to 205.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + 1;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{c, parent}, this, patchRedirect, false, 30885, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Mirrors drawVertical: the line spans the padded height and sits one pixel wide just past
        // each child's right margin.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + 1;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{outRect, itemPosition, parent}, this, patchRedirect, false, 30886, new Class[]{Rect.class, Integer.TYPE, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must match onDraw's side: one pixel below each item for 1, one pixel to the right for 0,
        // the same single pixel the divider bounds cover.
        if (orientation == 1) {
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }
}
