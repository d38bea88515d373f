/*
 * Runs when the cancel-collect request completes. While the activity is alive and the response
 * passes its check, it removes the row at the captured position from the superman adapter and
 * notifies the RecyclerView. It shows the header layout once no rows remain, then resets
 * selectedPosition and activeItemView.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.discovery.biz.richdiscovery.request.CancelCollectRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SuperManItemRemoveCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CancelCollectRequest item;
    /**
     * Position fixed when the callback was built, and the removal relies on no other change having
     * shifted the rows since.
     */
    final int position;
    final RichSuperManFragment fragment;

    SuperManItemRemoveCallback(RichSuperManFragment fragment, CancelCollectRequest item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27693, new Class[0], Void.TYPE).isSupported || !fragment.isActivityAlive()) {
            return;
        }
        if (item.checkResponse()) {
            fragment.supermanAdapter.getItems().remove(position);
            fragment.supermanAdapter.notifyItemRemoved(position);
            // The count covers the rows from the removed position to the new end; removing
            // position 0 from 3 rows leaves 2, so rows 0 and 1 are rebound.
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
