/*
 * Triggers loading of the next page when the list comes to rest with its last item visible,
 * reading and relying on the activity's shared paging state.
 */
package com.dangdang.buy2.productlist.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpecialRecScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final SpecialRecProductActivity activity;

    SpecialRecScrollListener(SpecialRecProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, patchRedirect, false, 17983, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // All conditions must hold: idle scroll, more pages, no request in flight, and a first
        // page already loaded. With 20 products plus the footer, size() - 1 is 20, so the footer
        // at position 20 must be the last visible row.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.activity.hasMore && !this.activity.loading && this.activity.products != null && this.activity.layoutManager.findLastVisibleItemPosition() == this.activity.products.size() - 1) {
            this.activity.loadData(false);
        }
    }
}
