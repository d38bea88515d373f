/*
 * Sets item offsets for a list where position 0 is handled apart from the three-column grid after
 * it. Position 0 gets only top and bottom padding of a sixth of the spacing. Later positions are
 * shifted by one, so position 1 starts a row and takes the first-column insets.
 */
package com.dangdang.buy2.bookshelf.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

/**
 * 全民连载书架间隔
 */

public class OtherBookSpaceDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public OtherBookSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing / 6;
            outRect.bottom = spacing / 6;
        } else {
            // Position 1 (and 4, 7, ...) gets 0 left and spacing/3 right, 2 gets spacing/6 on each
            // side, and 3 gets spacing/3 left and 0 right. With spacing 30 that is 0/10, 5/5 and
            // 10/0.
            if (parent.getChildLayoutPosition(view) % 3 == 1) {
                outRect.left = 0;
                outRect.right = spacing / 3;
            }
            if (parent.getChildLayoutPosition(view) % 3 == 2) {
                outRect.left = spacing / 6;
                outRect.right = spacing / 6;
            }
            if (parent.getChildLayoutPosition(view) % 3 == 0) {
                outRect.left = spacing / 3;
                outRect.right = 0;
            }
        }
    }
}
