/*
 * Handles a tap on the floating recommend window. It hides the float if it is still visible,
 * scrolls the list to its last item, marks a footer scroll as pending and logs a click event. It
 * reaches the fragment through the callback that installed it.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 悬浮窗数据点击回调
 */
@NBSInstrumented
public final class FloatRecommendClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * The callback that set this listener; its fragment field gives access to the float view, the
     * list and the adapter.
     */
    final FloatRecommendCallback callback;

    FloatRecommendClickListener(FloatRecommendCallback callback) {
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented

    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 16422, new Class[]{View.class}, Void.TYPE).isSupported) {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return; }
        if (callback.fragment.floatView.getVisibility() == View.VISIBLE) {
            callback.fragment.hidePop();
        }
        // Count minus one targets the last adapter item: with 5 items it scrolls to index 4.
        callback.fragment.recyclerView.scrollToPosition(callback.fragment.listAdapter.getItemCount() - 1);
        callback.fragment.scrollToFooterPending = true;
        AppLogger.logEvent(callback.fragment.getActivity(), 2002, 6970,
                "", "", 0, "floor=推荐消息提示窗");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
