/*
 * Handles a tap on an image-and-text cell of a category group. It routes to the bound category's
 * action URL with track info for the holder's adapter position, then starts a SecondLevelLoader
 * for that category. Because the category is read from the holder when clicked, a reused holder
 * always routes to its latest bound item.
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
public final class CategoryGroupImageTextClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final CategoryGroupImageTextVH viewHolder;

    CategoryGroupImageTextClickListener(CategoryGroupImageTextVH categoryGroupImageTextVH, Context context) {
        this.viewHolder = categoryGroupImageTextVH;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // The redirect early return also calls onClickEventExit, so every enter is matched by one
        // exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7933, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Without a bound category, neither routing nor loading runs.
        if (this.viewHolder.category != null) {
            UrlDispatcher.getInstance().route(this.context, this.viewHolder.category.getAction()).withTrackInfo(this.viewHolder.category.getOther(this.viewHolder.getAdapterPosition())).open();
            new SecondLevelLoader(this.context, this.viewHolder.category).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
