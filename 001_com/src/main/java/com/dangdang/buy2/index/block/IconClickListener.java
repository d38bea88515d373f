/*
 * Opens the link behind one tapped icon. IconsBinder attaches one instance to each icon image,
 * holding that icon's ImageItem, and a click routes item.linkUrl through UrlDispatcher with
 * sectionTitle passed as both arguments of startWith.
 */
package com.dangdang.buy2.index.block;

import android.view.View;

import com.dangdang.buy2.index.model.item.ImageItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class IconClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final IconsBinder binder;
    final ImageItem item;

    IconClickListener(IconsBinder binder, ImageItem b2CItem) {
        this.binder = binder;
        item = b2CItem;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch registered in changeQuickRedirect handles the call, routing is skipped, but
        // onClickEventExit still runs so it stays paired with the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13322, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(v.getContext(), item.linkUrl).startWith(item.sectionTitle, item.sectionTitle);
        NBSActionInstrumentation.onClickEventExit();
    }
}
