/*
 * Click handler that dials the courier's own phone from the detail, using the shared URL
 * dispatcher and wrapped in click-tracking calls. PostManVH attaches it to the name line when the
 * detail carries a non-empty phone, and the holder supplies the context the dial action is
 * resolved against.
 */
package com.dangdang.buy2.logistics.viewholder;

import android.view.View;

import com.dangdang.buy2.logistics.model.ExpressDetail;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PersonPhoneClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ExpressDetail info;
    final PostManVH postManVH;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17772, new Class[]{View.class}, Void.TYPE).isSupported) {
            UrlDispatcher
                    .getInstance()
                    .resolveAction(this.postManVH.context, "tel://" + this.info.getPhone())
                    .execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    PersonPhoneClickListener(PostManVH postManVH, ExpressDetail info) {
        this.postManVH = postManVH;
        this.info = info;
    }
}
