/*
 * Opens the URL held in the adapter's subtitle field when the attached view is tapped. The
 * listener keeps only the adapter, so both the Context and the subtitle are read at click time.
 * One instance serves the whole adapter rather than a single row, and a change to subtitle after
 * binding takes effect on the next click.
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
public final class MallBangShopOpenListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MallBangShopListAdapter adapter;

    MallBangShopOpenListener(MallBangShopListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
// A supported result means a Robust patch handled the click and the dispatch is skipped.
if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 622, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The subtitle value is used as a URL here and is passed to UrlDispatcher unchanged.
            UrlDispatcher.getInstance().resolveAction(adapter.getContext(), adapter.subtitle).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
