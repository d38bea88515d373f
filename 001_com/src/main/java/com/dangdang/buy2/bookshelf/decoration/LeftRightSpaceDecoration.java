/*
 * Splits the horizontal gap among the items of a three-column RecyclerView grid. The column comes
 * from the layout position modulo 3. Each item gives up the same total width, and top and bottom
 * offsets are left untouched.
 */
package com.dangdang.buy2.bookshelf.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 左右之间的间隔
 */

public class LeftRightSpaceDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public LeftRightSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spacing 30: column 0 gets 0 left and 10 right, column 1 gets 5 and 5, and column 2
        // gets 10 and 0. Both gaps come to 15 and every item loses 10. Integer division truncates
        // any spacing that is not a multiple of 6.
        if (parent.getChildLayoutPosition(view) % 3 == 0) {
            outRect.left = 0;
            outRect.right = spacing / 3;
        }
        if (parent.getChildLayoutPosition(view) % 3 == 1) {
            outRect.left = spacing / 6;
            outRect.right = spacing / 6;
        }
        if (parent.getChildLayoutPosition(view) % 3 == 2) {
            outRect.left = spacing / 3;
            outRect.right = 0;
        }
    }
}
