package com.dangdang.buy2.shop.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DynamicProductClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Only the index is stored, so the image is looked up at click time and must still exist at
     * that position in adapter.images.
     */
    final int position;
    final ShopDynamicStateSubAdapter adapter;

    DynamicProductClickListener(ShopDynamicStateSubAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 19303, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        UrlDispatcher.getInstance().route(adapter.context, "product://pid=" + adapter.images.get(position).url).launch();
        NBSActionInstrumentation.onClickEventExit();
    }
}
