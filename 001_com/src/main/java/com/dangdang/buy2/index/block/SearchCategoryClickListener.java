/*
 * Opens the home search from the header's category area. On click it passes the section it was
 * created with, plus the main tab's index search view, to HomeIndexUtils.openIndexSearch. An
 * NBSActionInstrumentation enter/exit pair wraps the call.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.FloorSection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SearchCategoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final Context context;
    /**
     * This is the section captured at bind time. It can be null, because the binder attaches this
     * listener even when its section is null.
     */
    final FloorSection floorData;
    final SearchHeaderBinder owner;

    SearchCategoryClickListener(SearchHeaderBinder owner, Context context, FloorSection floorData) {
        this.owner = owner;
        this.context = context;
        this.floorData = floorData;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, the exit call still runs before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 13348, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        HomeIndexUtils.openIndexSearch(context, floorData,
                ActivityMainTab.getIndexSearchView());
        NBSActionInstrumentation.onClickEventExit();
    }
}
