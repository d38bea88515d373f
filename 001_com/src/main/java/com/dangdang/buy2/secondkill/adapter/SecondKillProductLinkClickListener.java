/*
 * Opens a product's link when its view is tapped. It routes productLink through UrlDispatcher
 * using the adapter's context and appends the parameter type=seckillspecialbanner. The product is
 * fixed when the listener is built, so each bound row needs its own listener instance for the
 * right link to open.
 */
package com.dangdang.buy2.secondkill.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.SecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SecondKillProductLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondKillListAdapter adapter;
    final SecondKillProductInfo productInfo;

    SecondKillProductLinkClickListener(SecondKillListAdapter secondKillListAdapter, SecondKillProductInfo secondKillProductInfo) {
        this.adapter = secondKillListAdapter;
        this.productInfo = secondKillProductInfo;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18908, new Class[]{View.class}, Void.TYPE).isSupported) {
            // appendParams adds the fixed parameter to the route before start launches it; the
            // link itself is passed through unchanged.
            UrlDispatcher.getInstance().route(this.adapter.context, this.productInfo.productLink).appendParams("type=seckillspecialbanner").start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
