/*
 * Runs when the remove-intelligents request completes. If the activity is alive and the response
 * checks out, it drops the row at the captured position from the superman adapter, swaps the list
 * for the header layout when it becomes empty, and clears the adapter's selection.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.discovery.biz.richdiscovery.request.RemoveIntelligentsRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SuperManEntryRemoveCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RemoveIntelligentsRequest item;
    /**
     * Position captured when the request was sent, and the removal assumes it still points at the
     * same row.
     */
    final int position;
    final RichSuperManFragment fragment;

    SuperManEntryRemoveCallback(RichSuperManFragment fragment, RemoveIntelligentsRequest item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27694, new Class[0], Void.TYPE).isSupported || !fragment.isActivityAlive()) {
            return;
        }
        if (item.checkResponse()) {
            fragment.supermanAdapter.getItems().remove(position);
            fragment.supermanAdapter.notifyItemRemoved(position);
            // Rebinds the rows after the removed one so their positions update: with 5 rows and
            // position 2, 4 remain and rows 2 and 3 are rebound.
            fragment.supermanAdapter.notifyItemRangeChanged(position, fragment.supermanAdapter.getItems().size() - position);
            if (fragment.supermanAdapter.getItems().size() == 0) {
                fragment.recyclerView.setVisibility(8);
                fragment.headerLayout.setVisibility(0);
            }
            fragment.supermanAdapter.selectedPosition = -1;
            fragment.supermanAdapter.activeItemView = null;
        }
    }
}
