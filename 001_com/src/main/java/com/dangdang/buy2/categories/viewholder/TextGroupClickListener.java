/*
 * On a tap, reads the text item the view holder currently holds. It dispatches the item's action
 * through UrlDispatcher, with tracking text from getOther at the holder's current adapter
 * position. It then starts a CategoryClickThread for the same item. It uses the Context passed at
 * construction instead of asking the holder. When no text item is bound, the click only runs the
 * instrumentation exit calls.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.categories.task.CategoryClickThread;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TextGroupClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final Context context;
    final CategoryGroupTextVH viewHolder;

    TextGroupClickListener(CategoryGroupTextVH categoryGroupTextVH, Context context) {
        this.viewHolder = categoryGroupTextVH;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // a hot patch may take over the click
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 9324, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // textItem is read from the holder on each click, so it is whichever item was bound last.
        if (this.viewHolder.textItem != null) {
            UrlDispatcher.getInstance().resolveAction(this.context, this.viewHolder.textItem.getAction()).withTrackInfo(this.viewHolder.textItem.getOther(this.viewHolder.getAdapterPosition())).dispatch();
            // A new CategoryClickThread is created and started on every click, after the dispatch
            // has been issued.
            new CategoryClickThread(this.context, this.viewHolder.textItem).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
