/*
 * Updates the selected merchant-service tags when a tag view is clicked. The list stored on the
 * clicked view under key Integer.MIN_VALUE is passed straight to
 * commentResult.setMerchantServiceInfos, so each click replaces the previous selection with that
 * view's list.
 */
package com.dangdang.buy2.comment.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public final class MerchantServiceTagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MerchantServiceFloorVH holder;

    MerchantServiceTagClickListener(MerchantServiceFloorVH merchantServiceFloorVH) {
        this.holder = merchantServiceFloorVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11429, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The cast is unchecked, so whoever sets the tag must store a List there; a view with
            // no tag under this key yields null, which is passed on as is.
            this.holder.commentResult.setMerchantServiceInfos((List) view.getTag(Integer.MIN_VALUE));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
