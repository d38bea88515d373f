/*
 * Retry handler for the boutique fragment's error view. On click it checks connectivity through
 * the fragment's context. With a network it re-requests data using the fragment's stored
 * requestParam and switches the error holder from error to loading; without one it only shows a
 * toast. It reads the fragment's presenter, requestParam and errorHolder directly, so these must
 * be set before the view can be clicked.
 */
package com.dangdang.buy2.pintuan;

import android.view.View;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 网络异常重试点击监听器
 */
@NBSInstrumented
public final class BoutiqueClickListener implements View.OnClickListener {

    final PinTuanBoutiqueFragment boutiqueFragment;

    BoutiqueClickListener(PinTuanBoutiqueFragment boutiqueFragment) {
        this.boutiqueFragment = boutiqueFragment;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the Robust redirect handles the call, the body is skipped, but the instrumentation
        // exit and the click tracking still run, pairing the enter call above.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20825, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (NetworkUtils.isNetworkAvailable(boutiqueFragment.mContext)) {
            boutiqueFragment.presenter.requestData(boutiqueFragment.requestParam); boutiqueFragment.errorHolder.setErrorVisible(false); boutiqueFragment.errorHolder.setLoadingVisible(true);
        } else {
            ToastManager.getInstance(boutiqueFragment.getContext()).showToast("网络不可用", 1000, 17);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
