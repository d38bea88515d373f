/*
 * Closes the lottery join countdown dialog when its close view is clicked, logging a click event
 * against the host page before dismissing it.
 */
package com.dangdang.buy2.lottery.fragment;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 加入抽奖弹窗关闭按钮点击监听
 */
@NBSInstrumented
public final class JoinCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Supplies both the logging context and the host activity, and is the dialog that gets
     * dismissed.
     */
    final LotteryJoinFragment fragment;

    JoinCloseClickListener(LotteryJoinFragment fragment) {
        this.fragment = fragment;
    }

    @SensorsDataInstrumented    
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports isSupported, the logging and dismissal are skipped, but the exit
        // and tracking calls still run, just as on the normal path.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17856, new java.lang.Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The host activity must be a NormalActivity or this cast throws; fragment.context is the
        // context stored in LotteryJoinFragment.onAttach.
        AppLogger.logEvent(fragment.context, ((NormalActivity) fragment.getActivity()).getPageID(),
                6306); // 关闭按钮点击统计
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
