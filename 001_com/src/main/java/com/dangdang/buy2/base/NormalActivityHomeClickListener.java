package com.dangdang.buy2.base;

import android.view.View;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class NormalActivityHomeClickListener  implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final NormalActivity activity;
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, no route is opened, but exit and tracking still run so
        // the enter call is always closed.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 8299, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Uses the activity's mContext field, not the clicked view's context, to open the route.
        UrlRouter.open(this.activity.mContext,"index://");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }



    NormalActivityHomeClickListener(NormalActivity activity) {
        super();
        this.activity = activity;
    }
}
