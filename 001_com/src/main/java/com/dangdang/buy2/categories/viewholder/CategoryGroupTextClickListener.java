/*
 * Handles a tap on a text entry for a sub-category. It routes to the sub-category's action with
 * its position-based tracking string, then starts a SecondLevelLoader for the same sub-category.
 * The context is held separately from the holder and is used for both the routing and the loader.
 */
package com.dangdang.buy2.categories.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.categories.loader.SecondLevelLoader;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryGroupTextClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final CategoryGroupTextVH viewHolder;
    final Context context;

    CategoryGroupTextClickListener(CategoryGroupTextVH viewHolder, Context context) {
        this.viewHolder = viewHolder;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirect handles the click, neither the navigation nor the loader runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 7940, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // subCategory is read from the holder at click time, so a rebound holder uses its current
        // entry. When it is null, the tap does nothing.
        if (viewHolder.subCategory != null) {
            UrlDispatcher.getInstance().route(context, viewHolder.subCategory.getAction()).setOther(viewHolder.subCategory.getOther(viewHolder.getAdapterPosition())).navigate();
            // The loader is started only after navigation has been requested, using the same
            // context and sub-category.
            new SecondLevelLoader(context, viewHolder.subCategory).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
