package com.dangdang.discovery.biz.richdiscovery.activity;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirectHolder;
    final String productId;
    final RichWantReadDetailActivity activity;

    ProductClickListener(RichWantReadDetailActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Exit runs on both branches to pair with the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, redirectHolder, false, 27356, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // The id is concatenated unchanged; a null productId would produce the text pid=null.
            UrlDispatcher.getInstance().route(this.activity.mContext, "product://pid=" + this.productId).setRequestCode(2109).start();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
