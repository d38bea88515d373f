/*
 * Item decoration that gives every recommendation item 5dp of padding on its left and right,
 * leaving top and bottom as the base class sets them.
 */
package com.dangdang.buy2.index;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IndexRecoDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    private int spacing;

    public IndexRecoDecoration(Context context) {
        // The pixel value is computed once here from the given context and reused for every item.
        this.spacing = StringUtils.dip2px(context, 5);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if(PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 15890, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }

        super.getItemOffsets(outRect, view, parent, state);
        // Left and right both get the full spacing, so two items side by side end up separated by
        // twice that amount.
        outRect.left = this.spacing;
        outRect.right = this.spacing;
    }
}
