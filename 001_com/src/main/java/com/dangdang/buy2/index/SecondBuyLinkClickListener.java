/*
 * Click handler for the link area of a second-kill entry. It routes the entry's link_url through
 * UrlDispatcher and attaches logger values built from the entry. The instrumentation enter call is
 * matched by an exit call on both return paths.
 */
package com.dangdang.buy2.index;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SecondBuyLinkClickListener implements View.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondBuyAdapter adapter;

    SecondBuyLinkClickListener(SecondBuyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13171, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The first logger argument joins main_logger, a literal "0", "#address=" and the address.
        // For example, main_logger "m" with address "a" gives "m0#address=a". The second argument
        // is main_logger alone.
        UrlDispatcher.getInstance().route(adapter.context, adapter.entryView.link_url).attachLogger(adapter.entryView.main_logger + "0" + "#address=" + adapter.entryView.address, adapter.entryView.main_logger);
        NBSActionInstrumentation.onClickEventExit();
    }
}
