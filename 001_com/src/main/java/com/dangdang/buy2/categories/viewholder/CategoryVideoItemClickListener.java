/*
 * Opens a video item's link on tap instead of playing it. It passes the listener's source string
 * as the tracking data. Playback is handled by the separate video click listener on the same
 * holder.
 */
package com.dangdang.buy2.categories.viewholder;

import android.view.View;

import com.dangdang.buy2.categories.item.VideoItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryVideoItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CategoryVideoVH viewHolder;
    final VideoItem item;
    final String source;

    CategoryVideoItemClickListener(CategoryVideoVH viewHolder, VideoItem item, String source) {
        this.viewHolder = viewHolder;
        this.item = item;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirect handles the click, the instrumentation exit still runs before
        // returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 7959, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The item and source are fixed at construction, so this routes to the item the listener
        // was created for, regardless of later rebinding.
        UrlDispatcher.getInstance().route(viewHolder.getContext(), item.linkUrl).setOther(source).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
