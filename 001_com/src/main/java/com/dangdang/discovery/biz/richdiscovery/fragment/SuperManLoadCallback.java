/*
 * Applies the first superman list load once listRequest completes. An empty list hides the
 * RecyclerView and shows the header layout. A non-empty list is stored in supermanList and handed
 * to the adapter. A failed response check changes nothing.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SuperManLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final RichSuperManFragment fragment;

    SuperManLoadCallback(RichSuperManFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        // The isActivityAlive check keeps the callback from touching views after the activity has
        // gone.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27691, new Class[0], Void.TYPE).isSupported || !fragment.isActivityAlive()) {
            return;
        }
        if (fragment.listRequest.checkResponse()) {
            if (fragment.listRequest.getDataList().size() == 0) {
                fragment.recyclerView.setVisibility(8);
                fragment.headerLayout.setVisibility(0);
            } else {
                fragment.supermanList = fragment.listRequest.getDataList();
                fragment.supermanAdapter.setData(fragment.supermanList);
            }
        }
    }
}
