package com.dangdang.buy2.paycenter.contract;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.buy2.paycenter.model.PayCenterUrl;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayCenterLauncher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void startPayCenter(Context context, PayCenterUrl params) {
        // If Robust's PatchProxy handles this call, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{context, params}, null, changeQuickRedirect, true, 17282, new Class[]{Context.class, PayCenterUrl.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a context there is nothing to route from, so the call does nothing.
        if (context == null) {
            return;
        }
        String url = StringUtils.nullToEmpty("");
        Bundle bundle = new Bundle();
        bundle.putSerializable("NewDDPayCenterActivity_data", params);
        UrlDispatcher.getInstance().route(context, "newddpay://").setSource(url).setBundle(bundle).start();
    }
}
