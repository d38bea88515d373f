/*
 * Click listener that HomePageVideoViewVH.bindTags installs on the root and comment button while
 * the item's status equals the audit string; it shows a fixed toast instead of opening a page.
 */
package com.dangdang.buy2.homepage.viewholder;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VideoAuditClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomePageVideoViewVH holder;

    VideoAuditClickListener(HomePageVideoViewVH bindingData) {
        holder = bindingData;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // As in the other listeners, the tracking exit calls run on both the patched and the
        // normal path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15080, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Same toast that playCurrentVideo shows for an item under audit.
        ToastManager.showToast("视频正在审核中");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
