/*
 * Request callback that restarts the activity's filter request for its current categoryKey each
 * time it is called, without checking the response or the activity state.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilterRefreshCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final FilterActivity activity;

    FilterRefreshCallback(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3272, new Class[0], Void.TYPE).isSupported) {
            FilterActivity.startFilterRequest(this.activity, this.activity.categoryKey);
        }
    }
}
