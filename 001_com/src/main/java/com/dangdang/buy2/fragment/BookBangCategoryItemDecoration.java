/*
 * Spaces the items of the fragment's horizontal category RecyclerView. Offsets are converted from
 * dp to pixels with the owning fragment's context each time RecyclerView asks for them. Only left
 * and right insets are set, so two neighbouring tabs end up 8dp apart and top and bottom stay
 * zero.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class BookBangCategoryItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect patchRedirect;
    final BookBangFragment fragment;

    BookBangCategoryItemDecoration(final BookBangFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // When a registered patch handles the call, isSupported is true and the whole body is
        // skipped, including the default offsets from super.
        if (!PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, patchRedirect, false, 10388, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            super.getItemOffsets(outRect, view, parent, state);
            // 4dp spacing on both sides of each horizontal category tab
            outRect.set(UIUtil.dip2px(this.fragment.getContext(), 4.0), 0, UIUtil.dip2px(this.fragment.getContext(), 4.0), 0);
        }
    }
}
