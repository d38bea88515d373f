/*
 * Adds pixel offsets around items of a RecyclerView, using the item's adapter position modulo 3 to
 * choose left and right padding and giving every item the same top gap. The 15, 16 and 20 dp sizes
 * are converted to pixels once, in the constructor.
 */
package com.dangdang.discovery.biz.richdiscovery.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.StringUtils;

public class NewBookMoreTabsItemDecoration extends RecyclerView.ItemDecoration {
    private int dp15;
    private int dp16;
    private int dp20;

    public NewBookMoreTabsItemDecoration(Context mContext) {
        dp15 = StringUtils.dipToPx(mContext, 15);
        dp16 = StringUtils.dipToPx(mContext, 16);
        dp20 = StringUtils.dipToPx(mContext, 20);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Remainder 0 gets 16dp on the left and 15dp on the right, remainder 1 gets only 15dp on
        // the right, and remainder 2 gets 16dp on the right. For example, position 7 gives 7 % 3
        // == 1, so only right = dp15 is set. A view with no adapter position (-1) gives -1 % 3 ==
        // -1, which matches no branch, so only the top offset is set.
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            outRect.left = dp16;
            outRect.right = dp15;
        } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
            outRect.right = dp15;
        } else if (parent.getChildAdapterPosition(view) % 3 == 2) {
            outRect.right = dp16;
        }
        outRect.top = dp20;

    }
}
