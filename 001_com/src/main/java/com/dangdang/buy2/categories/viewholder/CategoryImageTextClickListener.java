/*
 * Opens an image-text item's link on tap. It passes the listener's source string unchanged to the
 * dispatcher as the extra tracking data.
 */
package com.dangdang.buy2.categories.viewholder;

import android.view.View;

import com.dangdang.buy2.categories.item.ImageTextItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryImageTextClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CategoryImageTextVH viewHolder;
    final ImageTextItem item;
    final String source;

    CategoryImageTextClickListener(CategoryImageTextVH viewHolder, ImageTextItem item, String source) {
        this.viewHolder = viewHolder;
        this.item = item;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirect handles the click, the instrumentation exit still runs before
        // returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 7948, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The item is captured at construction rather than read from the holder, so a holder bound
        // to a different item needs a new listener to route there.
        UrlDispatcher.getInstance().route(viewHolder.getContext(), item.linkUrl).setOther(source).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
