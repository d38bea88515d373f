/*
 * RecyclerView decoration that leaves a gap after each item and paints a divider strip into it
 * with a Drawable, a Paint, or both if both are set. getItemOffsets reserves dividerSize at the
 * bottom of every item. onDraw uses orientation to choose between a vertical-strip loop and a
 * horizontal-strip loop, and walks only the children currently attached.
 */
package com.dangdang.core.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect patchRedirect;
    private static final int[] dividerAttrs = {16843284};
    private Paint dividerPaint;
    private Drawable divider;
    private int dividerSize;
    private int orientation;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 24417, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            super.getItemOffsets(outRect, view, parent, state);
            // Every offset is at the bottom only, whatever the orientation.
            outRect.set(0, 0, 0, this.dividerSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!PatchProxy.proxy(new Object[]{c, parent, state}, this, patchRedirect, false, 24418, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            super.onDraw(c, parent, state);
            // Orientation 1 draws strips to the right of the children; any other value draws them
            // below.
            if (this.orientation == 1) {
                // Vertical dividers to the right of each child
                if (!PatchProxy.proxy(new Object[]{c, parent}, this, patchRedirect, false, 24420, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
                    // Here left and right hold the vertical extent, from the top padding to the
                    // measured height minus the bottom padding. top and bottom hold the x range,
                    // since setBounds and drawRect are called with (x, y, x, y).
                    int left = parent.getPaddingTop();
                    int right = parent.getMeasuredHeight() - parent.getPaddingBottom();
                    int childSize = parent.getChildCount();
                    for (int i = 0; i < childSize; i++) {
                        View child = parent.getChildAt(i);
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                        // The strip starts at the child's right edge plus its right margin and is
                        // dividerSize wide.
                        int top = child.getRight() + params.rightMargin;
                        int bottom = top + this.dividerSize;
                        if (this.divider != null) {
                            this.divider.setBounds(top, left, bottom, right);
                            this.divider.draw(c);
                        }
                        if (this.dividerPaint != null) {
                            c.drawRect((float) top, (float) left, (float) bottom, (float) right, this.dividerPaint);
                        }
                    }
                    return;
                }
                return;
            }
            // Horizontal dividers below each child
            if (!PatchProxy.proxy(new Object[]{c, parent}, this, patchRedirect, false, 24419, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
                int left2 = parent.getPaddingLeft();
                int right2 = parent.getMeasuredWidth() - parent.getPaddingRight();
                int parentChildSize = parent.getChildCount();
                for (int j = 0; j < parentChildSize; j++) {
                    View child2 = parent.getChildAt(j);
                    RecyclerView.LayoutParams params2 = (RecyclerView.LayoutParams) child2.getLayoutParams();
                    // For example, child bottom 300, bottom margin 10 and dividerSize 2 give a
                    // strip from y 310 to 312 across the padded width.
                    int top2 = child2.getBottom() + params2.bottomMargin;
                    int bottom2 = top2 + this.dividerSize;
                    // Drawable and paint are independent: with both set, the paint rect draws over
                    // the drawable, and with neither set, nothing is drawn.
                    if (this.divider != null) {
                        this.divider.setBounds(left2, top2, right2, bottom2);
                        this.divider.draw(c);
                    }
                    if (this.dividerPaint != null) {
                        c.drawRect((float) left2, (float) top2, (float) right2, (float) bottom2, this.dividerPaint);
                    }
                }
            }
        }
    }
}
