/*
 * Moves the owner's progress bar in step with a RecyclerView's scrolling by setting its X
 * translation on each scroll callback, unless a Robust patch takes over the call.
 */
package com.dangdang.buy2.home.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeSecBuyScrollListener extends RecyclerView.OnScrollListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Supplies the bar view, the scroll distance and the ratio computation used on every callback.
     */
    final HomeSecBuyVH owner;

    HomeSecBuyScrollListener(HomeSecBuyVH homeSecBuyVH) {
        owner = homeSecBuyVH;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // When a patch reports the call as supported, the original body is skipped.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 12141, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, dx, dy);

        // The translation is set absolutely, not added, so it does not pile up across callbacks; a
        // distance of 100 and a ratio of 0.5 give 50.
        owner.progressBarView.setTranslationX(owner.scrollDistance * HomeSecBuyVH.computeScrollRatio(owner, recyclerView));
    }
}
