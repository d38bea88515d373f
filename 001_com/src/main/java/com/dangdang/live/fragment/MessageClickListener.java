/*
 * Forwards a click on a message view to the fragment's listener. The clicked view's tag is cast to
 * TCIMMsgEntity and passed to onMessage. Whatever builds these views must tag each one with its
 * TCIMMsgEntity, since any other tag type throws ClassCastException, while a null tag is passed on
 * as null.
 */
package com.dangdang.live.fragment;

import android.view.View;

import com.dangdang.live.model.TCIMMsgEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MessageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseFragment fragment;

    MessageClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Enter is paired with onClickEventExit and trackViewOnClick on both return paths.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 35251, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Clicks are dropped while no listener is set, but they are still tracked.
        if (this.fragment.listener != null) {
            this.fragment.listener.onMessage((TCIMMsgEntity) view.getTag());
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
