/*
 * Opens a product page for the product id stored in the tapped view's tag. The listener holds only
 * the adapter, so a single instance can serve many product views. Each view supplies its own id,
 * and the URL is built at click time.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MallShopProductIdClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MallShopListAdapter adapter;

    MallShopProductIdClickListener(MallShopListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
// A supported result means a Robust patch took the click, so the navigation is skipped.
if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 635, new Class[]{View.class}, Void.TYPE).isSupported) {
            UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), "product://pid=" + (String) v.getTag()).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
