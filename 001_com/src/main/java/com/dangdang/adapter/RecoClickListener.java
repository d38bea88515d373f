package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RecoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectPatch;
    final RecoAdapter adapter;
    final BaseProductInfo.Reco reco;

    /**
     * Non-null only in the RecoAdapter2 mode. onClick uses this field to decide where the product
     * id comes from.
     */
    final RecoAdapter2 listAdapter;

    RecoClickListener(RecoAdapter recoAdapter, BaseProductInfo.Reco source) {
        this.adapter = recoAdapter;
        this.reco = source;
        this.listAdapter = null;
    }

    /**
     * For RecoAdapter2 rows: the product id is read from the clicked view's Integer.MAX_VALUE tag.
     */
    RecoClickListener(RecoAdapter2 listAdapter) {
        this.adapter = null;
        this.reco = null;
        this.listAdapter = listAdapter;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirectPatch, false, 1026, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.listAdapter != null) {
            UrlRouter.route(this.listAdapter.context, "product://pid=" + view.getTag(Integer.MAX_VALUE), 1038, "", "");
        } else {
            // In this mode the first constructor set both adapter and reco, and this branch uses
            // both.
            UrlRouter.route(this.adapter.context, "product://pid=" + this.reco.id, 1038, "", "");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
