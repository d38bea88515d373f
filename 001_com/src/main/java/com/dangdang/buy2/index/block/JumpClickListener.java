/*
 * Opens the link of a tapped banner image by handing its URL to the app's UrlDispatcher.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.item.ImageItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class JumpClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BannerBinder owner;
    final Context context;
    final ImageItem item;

    JumpClickListener(BannerBinder owner, Context context, ImageItem item) {
        this.owner = owner;
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch claims the click, the body is skipped, but onClickEventExit still runs so the
        // tracking enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13238, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Uses the context captured when the listener was built, not the clicked view's context,
        // and passes item.sectionTitle for both start arguments.
        UrlDispatcher.getInstance().route(context, item.linkUrl).start(item.sectionTitle, item.sectionTitle);
        NBSActionInstrumentation.onClickEventExit();
    }
}
