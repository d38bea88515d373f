/*
 * Adds 10 dp of spacing between items of a three-column RecyclerView grid. Every item gets spacing
 * below it. Each item except the last in its row also gets spacing to its right.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 三列间距
 *
 */
public class FilterItemDecoration extends RecyclerView.ItemDecoration {
    // Robust 热修复跳转
    public static ChangeQuickRedirect changeQuickRedirect;
    private int spacing;

    public FilterItemDecoration(Context context) {//默认都带10dp
        spacing = DensityUtils.dip2px(context, 10);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // When a patch handles this method, outRect is left as the patch sets it.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 417,
                new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, void.class).isSupported) {
            return;
        }
        // The layout position is made 1-based so that the third, sixth, and so on items give 0 for
        // position % 3. For example, layout position 2 becomes 3, which gets no right spacing,
        // while 0 becomes 1, which gets 10 dp on the right.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition() + 1;//1 开始
        if (position % 3 == 0) {
            outRect.set(0, 0, 0, spacing);
        } else {
            outRect.set(0, 0, spacing, spacing);
        }
    }
}
