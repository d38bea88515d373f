/*
 * After SetWantReadRequest completes and passes its check, removes the currently selected row,
 * notifies the RecyclerView, clears the selection and active view, and shows the header layout
 * when nothing is left. The position is read from selectedPosition at callback time.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WantReadRemoveCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final SetWantReadRequest item;
    final RichWantReadFragment fragment;

    WantReadRemoveCallback(RichWantReadFragment fragment, SetWantReadRequest item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27706, new Class[0], Void.TYPE).isSupported || !fragment.isActivityAlive()) {
            return;
        }
        if (item.checkResponse()) {
            fragment.adapter.getData().remove(fragment.selectedPosition);
            fragment.adapter.notifyItemRemoved(fragment.selectedPosition);
            // The count is the number of rows after the removed one: with 3 rows and row 0
            // selected, 2 remain and rows 0 and 1 are rebound.
            fragment.adapter.notifyItemRangeChanged(fragment.selectedPosition, fragment.adapter.getData().size() - fragment.selectedPosition);
            // Reset only after the notify calls, which still need the old position.
            fragment.selectedPosition = -1;
            fragment.activeItemView = null;
            if (fragment.adapter.getData().size() == 0) {
                fragment.headerLayout.setVisibility(0);
                fragment.recyclerView.setVisibility(8);
            }
        }
    }
}
