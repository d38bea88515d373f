/*
 * Keeps a page indicator in step with a horizontal list: once scrolling settles, the first fully
 * visible item's position is handed to the owning view's pilotLamp.
 */
package com.dangdang.buy2.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuanShopItemView$2 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    final GuanShopItemView itemView;

    GuanShopItemView$2(GuanShopItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // When the Robust patch redirect reports the call as supported, a patch has handled it and
        // the default logic is skipped.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 21141, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, newState);
        // Acting only at rest updates the indicator once per scroll, not on every drag or fling
        // frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int position = itemView.layoutManager.findFirstCompletelyVisibleItemPosition();
            itemView.pilotLamp.selectPage(position);
        }
    }
}
