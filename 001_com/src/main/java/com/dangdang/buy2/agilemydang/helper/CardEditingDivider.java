/*
 * Adds a fixed gap of 2 pixels below each item in the RecyclerView it decorates and leaves the
 * other three sides at zero.
 */
package com.dangdang.buy2.agilemydang.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 卡片编辑列表的分割线，每项底部留 2px
 */
public class CardEditingDivider extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Robust hook: if patchRedirect holds a replacement for this method, that version runs and
        // this body is skipped.
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 5907, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        super.getItemOffsets(outRect, view, parent, state);
        // These are raw pixels, not dp, so the gap looks thinner on denser screens.
        outRect.set(0, 0, 0, 2);
    }
}
