/*
 * Adds a fixed 20dp gap to the right of every item in a RecyclerView and nothing on the other
 * sides. The pixel value is computed once, when the decoration is created.
 */
package com.dangdang.buy2.legend.helper;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分类二楼标签加上padding
 */

public class CategoryTagsDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;

    private  int rightOffset;

    public CategoryTagsDecoration(Context context) {
        this.rightOffset = StringUtils.dpToPx(context,20);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // If the PatchProxy hook reports the call as supported, it returns without setting any
        // offset.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 17096, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);

        // set overwrites whatever the super call wrote, so only this right offset takes effect.
        outRect.set(0,0,rightOffset,0);
    }
}
