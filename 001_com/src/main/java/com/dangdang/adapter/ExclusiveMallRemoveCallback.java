/*
 * Finishes an exclusive-mall dislike request. After the request completes, it checks the response.
 * On success it removes the row whose position the originating ExclusiveMallRemoveListener
 * captured at bind time. The removal itself is guarded by the adapter's own PatchProxy check, with
 * the adapter's redirect and index 371.
 */
package com.dangdang.adapter;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.DislikeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExclusiveMallRemoveCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Gives access to both the adapter and the row position.
     */
    final ExclusiveMallRemoveListener clickListener;
    /**
     * The same request object that was sent, kept so its response can be checked here.
     */
    final DislikeRequest request;

    ExclusiveMallRemoveCallback(ExclusiveMallRemoveListener clickListener, DislikeRequest request) {
        this.clickListener = clickListener;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is removed when checkResponse fails, so the row stays visible.
        if (request.checkResponse()) {
            ExclusiveMallAdapter mallAdapter = clickListener.adapter;
            int position = clickListener.position;
            // A supported patch replaces the adapter's removal, so remove is skipped in that case.
            if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, mallAdapter, ExclusiveMallAdapter.changeQuickRedirect, false, 371, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                mallAdapter.remove(position);
            }
        }
    }
}
