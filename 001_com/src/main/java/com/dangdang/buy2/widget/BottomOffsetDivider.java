/*
 * A RecyclerView item decoration that gives every item the same bottom offset, set in the
 * constructor. The other three sides stay as the default decoration sets them.
 */
package com.dangdang.buy2.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BottomOffsetDivider extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bottomOffset;

    public BottomOffsetDivider(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{rect, view, parent, state}, this, changeQuickRedirect, false, 20625, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported)
            return;
        super.getItemOffsets(rect, view, parent, state);
        // Only the bottom is replaced; for example, 16 leaves 16 px below each item.
        rect.bottom = bottomOffset;
    }
}
