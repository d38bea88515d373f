/*
 * Handles a click on a new-book-list item. It routes adapter.floor via UrlDispatcher from the
 * clicked view's context. Then it tags the holder's itemView with Integer 1 and passes that
 * itemView to the adapter's optional clickListener. A Robust patch can replace the whole body,
 * including the tagging and the forward.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RichDiscoveryNewBooklistClickListener implements View.OnClickListener {
        final RichDiscoveryNewBooklistAdapter adapter;
        final RichDiscoveryNewBooklistAdapter.Viewholder viewHolder;
        @Override
        public final void onClick(View v){
            NBSActionInstrumentation.onClickEventEnter(v, this);

            if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27442, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
             }
                UrlDispatcher.getInstance().route(v.getContext(), adapter.floor)
                  .start();
                // The tag goes on itemView rather than on v, and it is set before the outer
                // listener is called, so that listener can already read it.
                viewHolder.itemView.setTag(Integer.valueOf(1));
                // clickListener is optional; when it is null, the click only navigates and tags.
                if (adapter.clickListener != null)
                    adapter.clickListener.onClick(viewHolder.itemView);

              NBSActionInstrumentation.onClickEventExit();
             }

    RichDiscoveryNewBooklistClickListener(RichDiscoveryNewBooklistAdapter adapter, RichDiscoveryNewBooklistAdapter.Viewholder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
    public static ChangeQuickRedirect patchRedirect;
}
