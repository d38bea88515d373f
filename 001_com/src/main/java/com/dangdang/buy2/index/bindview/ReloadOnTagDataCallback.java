/*
 * Same flow as the first-order result handler, but for the new-customer request: isNewCust is
 * copied into host.loaded5, and the last holder is rebound only when its itemView tag under key 1
 * << 30 equals this floor's id.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;

import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.NewCustomerRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class ReloadOnTagDataCallback implements ApiRequest2.RequestCallback {
    final BannerLoader host;
    final NewCustomerRequest request;
    final FloorModule model;
    final Context context;

    ReloadOnTagDataCallback(BannerLoader host, NewCustomerRequest request, FloorModule model, Context context) {
        this.host = host;
        this.request = request;
        this.model = model;
        this.context = context;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16042, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        host.loaded5 = request.isNewCust;
        if (host.holder == null || ((SuperViewHolder) host.holder).itemView == null) {
            return;
        }
        // The holder may have been reused for another floor since the request started; a null or
        // different tag skips the rebind.
        String tag = (String) ((SuperViewHolder) host.holder).itemView.getTag(1 << 30);
        try {
            if (model.floor.id.equals(tag)) {
                host.bind(context, host.holder, model);
            }
        } catch (Exception ignore) {
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
