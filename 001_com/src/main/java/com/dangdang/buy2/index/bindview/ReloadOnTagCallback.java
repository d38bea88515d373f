/*
 * Handles the first-order request result for its host: whether the request reports a first order
 * goes into host.loaded4, then the host's last view holder is rebound with this floor if it still
 * shows that floor. The flag is stored before any holder check, so a later bind can use it even
 * when no rebind happens now.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;

import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.FirstOrderRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class ReloadOnTagCallback implements ApiRequest2.RequestCallback {
    final BannerLoader host;
    final FirstOrderRequest request;
    final FloorModule model;
    final Context context;

    ReloadOnTagCallback(BannerLoader host, FirstOrderRequest request, FloorModule model, Context context) {
        this.host = host;
        this.request = request;
        this.model = model;
        this.context = context;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16041, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // holder.itemView上的tag标志是否为相同floor
        if (request.isFirstOrder()) {
            host.loaded4 = true;
        } else {
            host.loaded4 = false;
        }
        // No holder bound yet or no item view; only the flag update takes effect.
        if (host.holder == null || ((SuperViewHolder) host.holder).itemView == null) {
            return;
        }
        String tag = (String) ((SuperViewHolder) host.holder).itemView.getTag(1 << 30);
        // Exceptions, such as a null floor or id or a failure inside bind, are swallowed and the
        // view keeps its current state.
        try {
            if (model.floor.id.equals(tag)) {
                host.bind(context, host.holder, model);
            }
        } catch (Exception ignore) {
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
