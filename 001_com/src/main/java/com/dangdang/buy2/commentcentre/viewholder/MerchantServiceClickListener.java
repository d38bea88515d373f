/*
 * Click handler for a merchant service floor: it takes the service info list that the clicked view
 * carries as a tag under key Integer.MIN_VALUE and hands it to the floor's service view.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * 描述:商家服务点击
 * <p>
 */
@NBSInstrumented
public final class MerchantServiceClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MerchantServiceFloorVH floor;

    MerchantServiceClickListener(MerchantServiceFloorVH merchantServiceFloorVH) {
        floor = merchantServiceFloorVH;
    }

    @Override
    public final void onClick(View view) {
        // Every return path after this enter call must call onClickEventExit, so that enter and
        // exit stay paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9899, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Unchecked cast; a view without that tag passes null to setMerchantServiceInfos.
        floor.serviceView.setMerchantServiceInfos((List) view.getTag(Integer.MIN_VALUE));
        NBSActionInstrumentation.onClickEventExit();
    }
}
