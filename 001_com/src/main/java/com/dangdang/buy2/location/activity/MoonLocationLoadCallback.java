/*
 * Handles the response to one address page request. It copies the request's error flag into
 * hasMore. If the response checks out, has addresses and the activity isn't finishing, page 1
 * replaces the list and scrolls it to the top, and later pages append. loadingMore is then cleared
 * so the next load can start.
 */
package com.dangdang.buy2.location.activity;

import com.dangdang.buy2.location.request.AutoPositionRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoonLocationLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final MoonLocationActivity activity;
    final AutoPositionRequest request;

    MoonLocationLoadCallback(MoonLocationActivity activity, AutoPositionRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Set before the response check, so it is updated even when nothing is shown.
        activity.hasMore = request.hasError;
        if (request.checkResponse() && !ListUtils.isEmpty(request.getAddresses()) && !activity.isFinishing()) {
            if (activity.pageIndex == 1) {
                activity.adapter.setData(request.getAddresses());
                activity.recyclerView.scrollToPosition(0);
            } else {
                activity.adapter.addAll(request.getAddresses());
            }
            // Advanced only after a valid, non-empty page, so a failed page is requested again on
            // the next load.
            activity.pageIndex++;
        }
        // Cleared whether or not data arrived, so a failed or empty response doesn't block later
        // loads.
        activity.loadingMore = false;
    }
}
