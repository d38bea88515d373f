/*
 * Adds the same right-hand gap after every item of a RecyclerView, whatever its type or position,
 * so the last item gets the gap too.
 */
package com.dangdang.discovery.biz.home.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedItemDecoration4H extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int rightSpacing;

    public FeedItemDecoration4H(Context context, int i) {
        // The gap is given in dp and converted once here. For example, i = 10 at 2 px per dp
        // stores 20 px.
        this.rightSpacing = CommonUtils.dpToPx(context, i);
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // If the static changeQuickRedirect hook handles this call, the gap is not applied.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 26823,
                new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = rightSpacing;
    }
}
