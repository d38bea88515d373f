package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.ModelStoreMain;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StoreSearchClickListener implements View.OnClickListener {
    /**
     * patch class
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    StoreSearchClickListener(StoreActivity activity, ModelStoreMain storeMain) {
        this.activity = activity;
        this.storeMain = storeMain;
    }

    final StoreActivity activity;
    final ModelStoreMain storeMain;

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every return path calls onClickEventExit, so each enter call is matched by an exit,
        // including when a patch handles the click.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5570, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String url = "shop_search://";
        Bundle bundle = new Bundle();
        // storeId is read at click time, so the value held by the model when the user taps is the
        // one sent.
        bundle.putString("shop_id", storeMain.storeId);
        bundle.putString("sort_type", "time");
        bundle.putString("search_title", activity.mContext.getString(R.string.store_header_new));
        UrlDispatcher.getInstance().route(activity.mContext, url).openWithExtras(bundle);
        NBSActionInstrumentation.onClickEventExit();
    }
}
