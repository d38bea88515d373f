/*
 * On a successful refresh of listRequest, replaces the superman adapter's data and then calls
 * onSuperManRefreshed on the fragment. It does nothing if the activity is gone or the check fails.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final  class SuperManRefreshCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RichSuperManFragment fragment;

    SuperManRefreshCallback(RichSuperManFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27692, new Class[0], Void.TYPE).isSupported || !fragment.isActivityAlive()) {
            return;
        }
        if (fragment.listRequest.checkResponse()) {
            // Unlike the first load, an empty result goes to the adapter as is, and supermanList
            // is not updated.
            fragment.supermanAdapter.setData(fragment.listRequest.getDataList());
            RichSuperManFragment.onSuperManRefreshed(fragment);
        }
    }
}
