/*
 * Adds a 22 dp gap to the right side of every RecyclerView item, converting it to pixels once in
 * the constructor and reusing it on each layout pass.
 */
package com.dangdang.buy2.home.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeSecBuyDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int spacing;

    public HomeSecBuyDecoration(Context context) {
        this.spacing = CommonUtils.dipToPx(context, 22);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // If a hot patch in changeQuickRedirect handles the call, the body is skipped. Otherwise
        // the base class fills its default offsets first, and only the right edge is overwritten.
        if (!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 10153, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = this.spacing;
        }
    }
}
