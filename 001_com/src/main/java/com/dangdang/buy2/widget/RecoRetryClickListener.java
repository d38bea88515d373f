/*
 * Handles a tap on the recommendation retry control by requesting the current page again. A
 * logged-in user gets the normal page request. Otherwise the recommendation type is switched and
 * the fallback page is loaded. Both paths reuse pageIndex, which only advances after a page is
 * applied, so the retry asks for the same page again.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RecoRetryClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * View
     */
    final RecoView recoView;

    RecoRetryClickListener(RecoView recoView) {
        this.recoView = recoView;
    }

    /**
     * 重试
     */
    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        // The tracking enter call is paired with onClickEventExit and trackViewOnClick on both
        // return paths, the patched early return included.
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25803, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (DataHelper.isUserLoggedIn(recoView.context)) {
            recoView.loadPage(recoView.pageIndex);// 请求接口
        } else {
            recoView.switchRecoType();// 切换接口
            recoView.loadFallbackPage(recoView.pageIndex);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
