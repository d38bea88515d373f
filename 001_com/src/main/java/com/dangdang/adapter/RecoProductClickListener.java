package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the product page for a recommended item.
 */
@NBSInstrumented
public final class RecoProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RecoAdapter adapter;
    final BaseProductInfo.Reco reco;

    RecoProductClickListener(RecoAdapter adapter, BaseProductInfo.Reco reco) {
        this.adapter = adapter;
        this.reco = reco;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Exit is reported on the patched path as well, so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 994, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        PageNavigator.openPageFull(adapter.context, "product://pid=" + reco.id, 1038, "", "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
