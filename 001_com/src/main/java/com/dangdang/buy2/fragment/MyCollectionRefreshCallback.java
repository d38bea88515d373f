/*
 * Completion callback for the fragment's list request that hands result handling to the fragment's
 * handler by posting a MyCollectionResultRunnable. It returns without posting when the activity is
 * gone or finishing, or when the handler is null.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionRefreshCallback implements ApiRequest.RequestCallback2 {
    final MyCollectionProductFragment fragment;

    MyCollectionRefreshCallback(MyCollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        if (fragment.handler != null) {
            fragment.handler.post(new MyCollectionResultRunnable(this));
        }
    }
}
