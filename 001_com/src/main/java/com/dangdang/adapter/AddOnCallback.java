/*
 * Reacts to a finished request by asking the stored CheckPointRequest whether the response passes
 * its check and, only if it does, notifying the adapter's optional refresh listener, then its
 * optional data listener with the adapter's data, and finally redrawing the adapter's list.
 */
package com.dangdang.adapter;

import com.dangdang.request.ApiRequest2;
import com.dangdang.buy2.cart.request.CheckPointRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddOnCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddOnItemInnerAdapter adapter;
    final CheckPointRequest checker;

    AddOnCallback(AddOnItemInnerAdapter addOnItemInnerAdapter, CheckPointRequest pointLoadResponse) {
        this.adapter = addOnItemInnerAdapter;
        this.checker = pointLoadResponse;
    }

    @Override
    public final void callBack() {
        // PatchProxy is asked first, so when it reports isSupported another implementation has
        // taken the call and checkResponse is never run; a failed check leaves both listeners and
        // the list untouched.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26, new Class[0], Void.TYPE).isSupported && this.checker.checkResponse()) {
            if (this.adapter.refreshListener != null) {
                this.adapter.refreshListener.onRefresh();
            }
            if (this.adapter.dataListener != null) {
                this.adapter.dataListener.onDataChanged(this.adapter.data);
            }
            this.adapter.notifyDataSetChanged();
        }
    }
}
