/*
 * Gives grid items a left gap of space pixels, except items in the first column, assuming three
 * columns.
 */
package com.dangdang.buy2.comment.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * RecyclerView 自定义分割线
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect quickRedirect;
    private int space;// 边缘间隔宽度
    private int spanCount;//列数

    public SpaceItemDecoration(int space) {
        this.space = space;
        // The column count is fixed at 3 and not taken from the layout manager.
        spanCount = 3;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, quickRedirect, false, 10992, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        outRect.left = space;
        // Layout positions 0, 3 and 6 get no left gap, while 1, 2, 4 and 5 get space; the other
        // sides are left as received.
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {//左边第一位>>取消边距
            outRect.left = 0;
        }
    }
}
