/*
 * Item decoration for a RecyclerView: it reserves a gap below each item and paints a strip of
 * dividerSize in either direction. getItemOffsets always asks for a bottom inset of dividerSize,
 * while onDraw picks a drawing direction from orientation: 1 draws vertical strips to the right of
 * every attached child, and any other value draws horizontal strips below each attached child
 * except the last footerCount. Each strip is painted with the Drawable, with the Paint, with both
 * or with neither, depending on which of them is non-null.
 */
package com.dangdang.buy2.commentcentre.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int[] ATTRS = {16843284};
    private Drawable divider;
    private Paint dividerPaint;
    private int dividerSize;
    private int orientation;
    private int footerCount;

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Class<?>[] clsArr = {Rect.class, View.class, RecyclerView.class, RecyclerView.State.class};
        // When a patch handles the call, outRect is left exactly as the caller passed it in.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 11735, clsArr, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // This replaces whatever the super call set. Every item gets only a bottom gap of
        // dividerSize, in either orientation, and a dividerSize of 0 reserves no space.
        outRect.set(0, 0, 0, this.dividerSize);
    }

    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        Class<?>[] clsArr = {Canvas.class, RecyclerView.class, RecyclerView.State.class};
        if (PatchProxy.proxy(new Object[]{canvas, parent, state}, this, changeQuickRedirect, false, 11736, clsArr, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas, parent, state);
        // Only the value 1 selects the vertical strips. Every other value, including 0, falls
        // through to the horizontal strips.
        if (this.orientation == 1) {
            drawHorizontal(canvas, parent);
        } else {
            drawVertical(canvas, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        Class<?>[] clsArr = {Canvas.class, RecyclerView.class};
        if (PatchProxy.proxy(new Object[]{c, parent}, this, changeQuickRedirect, false, 11737, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // getChildCount counts only attached children, so only the rows currently laid out get a
        // divider.
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        // Strips span the parent's width inside its left and right padding.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // Leaves out the last footerCount attached children. For example, with 5 children and
        // footerCount 1, strips are drawn under children 0 to 3, and when footerCount is equal to
        // or larger than childCount the loop does not run at all.
        for (int i = 0; i < childCount - this.footerCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts just past the child's bottom margin. For example, a child bottom of
            // 300 with a margin of 10 and a dividerSize of 2 gives a strip from y 310 to y 312.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + this.dividerSize;
            // The Drawable and the Paint are checked separately, so when both are set they paint
            // over the same rectangle.
            if (this.divider != null) {
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
            }
            if (this.dividerPaint != null) {
                c.drawRect((float) left, (float) top, (float) right, (float) bottom, this.dividerPaint);
            }
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        Class<?>[] clsArr = {Canvas.class, RecyclerView.class};
        if (PatchProxy.proxy(new Object[]{c, parent}, this, changeQuickRedirect, false, 11738, clsArr, Void.TYPE).isSupported) {
            return;
        }
        int childCount = parent.getChildCount();
        // Strips span the parent's height inside its top and bottom padding. The variable named
        // right holds that bottom edge.
        int top = parent.getPaddingTop();
        int right = parent.getMeasuredHeight() - parent.getPaddingBottom();
        // Unlike drawVertical, this loop covers every attached child, and footerCount is not
        // subtracted here.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts just past the child's right margin. For example, a right edge of
            // 200 with a margin of 0 and a dividerSize of 4 gives a strip from x 200 to x 204.
            int left = child.getRight() + params.rightMargin;
            int right2 = left + this.dividerSize;
            if (this.divider != null) {
                this.divider.setBounds(left, top, right2, right);
                this.divider.draw(c);
            }
            if (this.dividerPaint != null) {
                c.drawRect((float) left, (float) top, (float) right2, (float) right, this.dividerPaint);
            }
        }
    }
}
