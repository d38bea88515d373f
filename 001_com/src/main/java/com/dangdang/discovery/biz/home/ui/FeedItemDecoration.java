/*
 * Gives each feed row a bottom gap chosen by its view type: a thin half-dp gap for one set of
 * types and a seven-dp gap for another. Any other type keeps the zero offsets set by the base
 * class.
 */
package com.dangdang.discovery.biz.home.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeedItemDecoration extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int smallBottomSpacing;
    private int largeBottomSpacing;

    public FeedItemDecoration(Context context) {
        // The dp value is converted to whole pixels first and then halved with integer division.
        // At 3 px per dp this gives 1 px, and at 1 px per dp it gives 0.
        smallBottomSpacing = CommonUtils.dpToPx(context, 1) / 2;
        largeBottomSpacing = CommonUtils.dpToPx(context, 7);
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // When the static changeQuickRedirect hook reports this call as supported, the whole body
        // is skipped and outRect is left untouched.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 26822,
                new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // The view type comes from the layout manager for this attached view, so it matches the
        // type the adapter used to create it.
        int type = parent.getLayoutManager().getItemViewType(view);
        // 不同类型的条目底部留出不同的间距
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 11:
                outRect.bottom = smallBottomSpacing;
                break;
            case 6:
            case 7:
            case 8:
            case 10:
                outRect.bottom = largeBottomSpacing;
                break;
        }
    }
}
