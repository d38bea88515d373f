/*
 * Click handler for one product in a second-kill entry. It routes that product's link, with the
 * product id appended, through UrlDispatcher, and attaches the product's logger together with the
 * entry's address. The instrumentation enter call is matched by an exit call on both return paths.
 */
package com.dangdang.buy2.index;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SecondBuyProductClickListener implements View.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondBuyAdapter adapter;
    final EntryView.SecondKillEntryView.SecondKillProductItem item;

    SecondBuyProductClickListener(SecondBuyAdapter adapter, EntryView.SecondKillEntryView.SecondKillProductItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13170, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The id is appended with "&", so link_url must already contain a query string. For
        // example, "x?a=1" with id 42 routes to "x?a=1&productId=42".
        UrlDispatcher.getInstance().route(adapter.context, item.link_url + "&productId=" + item.product_id).attachLogger(item.main_logger + "#address=" + adapter.entryView.address, item.main_logger);
        NBSActionInstrumentation.onClickEventExit();
    }
}
