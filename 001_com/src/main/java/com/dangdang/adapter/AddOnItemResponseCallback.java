/*
 * Handles the end of an add-on item request. When the response passes its check, it calls the
 * adapter's refresh listener and update listener, each only if set, and then redraws the whole
 * list. A failed check leaves the adapter untouched.
 */
package com.dangdang.adapter;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddOnItemResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final AddOnItemInnerAdapter adapter;
    final ApiRequest response;

    AddOnItemResponseCallback(AddOnItemInnerAdapter adapter, ApiRequest apiResponse2) {
        this.adapter = adapter;
        this.response = apiResponse2;
    }

    @Override
    public final void callBack() {
        // When a patch is installed for this method, PatchProxy reports isSupported and the body
        // below is skipped.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25, new Class[0], Void.TYPE).isSupported) {
            if (this.response.checkResponse()) {
                if (this.adapter.refreshListener != null) {
                    this.adapter.refreshListener.onRefresh();
                }

                if (this.adapter.updateListener != null) {
                    this.adapter.updateListener.onUpdate(this.adapter.items);
                }

                this.adapter.notifyDataSetChanged();
            }

        }
    }
}
