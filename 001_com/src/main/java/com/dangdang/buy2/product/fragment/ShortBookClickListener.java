/*
 * Handles a click that submits the short review. Without a network connection it shows a toast and
 * does nothing else. With one, it turns loading on and calls the static submitScore with the
 * fragment. NBS enter and exit calls and Sensors tracking wrap every path.
 */
package com.dangdang.buy2.product.fragment;

import android.view.View;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShortBookClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShortBookScoreFragment fragment;

    ShortBookClickListener(ShortBookScoreFragment shortBookScoreFragment) {
        this.fragment = shortBookScoreFragment;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The PatchProxy path returns early but still pairs the exit call with the enter call at
        // the top.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 21268, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The connection is checked before loading is switched on, so an offline click leaves the
        // screen usable.
        if (!NetworkUtils.isConnected(this.fragment.mContext)) {
            ToastManager.getInstance(this.fragment.mContext).show("网络信号不太好哟");
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // Loading goes on before submitScore, so the screen is busy for the whole upload.
            this.fragment.setLoading(true);
            // submitScore is static and takes the fragment as its argument.
            ShortBookScoreFragment.submitScore(this.fragment);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
