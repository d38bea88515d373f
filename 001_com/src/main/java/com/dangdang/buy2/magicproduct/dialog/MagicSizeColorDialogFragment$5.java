/*
 * Scroll listener for the product image strip. On every onScrolled callback it calls back into the
 * fragment's scaleSnapViews, so the snapped item and its two neighbors are resized as the strip
 * moves.
 */
package com.dangdang.buy2.magicproduct.dialog;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MagicSizeColorDialogFragment$5 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicSizeColorDialogFragment fragment;

    MagicSizeColorDialogFragment$5(MagicSizeColorDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // A supported patch result replaces the body; otherwise the state change only goes to the
        // default implementation.
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, patchRedirect, false, 18303, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, patchRedirect, false, 18304, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);
        // Runs after super on each scroll delta, so the scale is recomputed from the views'
        // current positions.
        fragment.scaleSnapViews(recyclerView);
    }
}
