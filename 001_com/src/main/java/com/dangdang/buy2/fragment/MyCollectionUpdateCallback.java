/*
 * Callback for the fragment's delete request: on completion it sets removePending and sends
 * message 101, and the handler then checks the response and refreshes the list.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionUpdateCallback implements ApiRequest.RequestCallback2 {
    final MyCollectionProductFragment fragment;

    MyCollectionUpdateCallback(MyCollectionProductFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11035, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flag is set whether or not the delete succeeded, and the handler checks success
        // separately.
        fragment.removePending = true;
        fragment.handler.sendEmptyMessage(101);
    }
}
