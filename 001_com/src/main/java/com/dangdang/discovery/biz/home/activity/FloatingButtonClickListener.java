/*
 * Opens the link of the floating button's DangDangKingInfo when it is tapped, routing the URL
 * through the shared UrlDispatcher with a fixed floor track label, while the click is bracketed by
 * performance and analytics instrumentation.
 */
package com.dangdang.discovery.biz.home.activity;

import android.view.View;

import com.dangdang.business.model.DangDangKingInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击悬浮按钮，打开其链接
 */
@NBSInstrumented
public final class FloatingButtonClickListener implements View.OnClickListener {
    /**
     * Static hook passed to PatchProxy.proxy; when the proxy reports isSupported, the dispatch is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
  final NewDiscoveryActivity activity;
  /**
   * Supplies the linkUrl that is opened; it is the one bound when the listener was built.
   */
  final DangDangKingInfo info;


    FloatingButtonClickListener(NewDiscoveryActivity activity, DangDangKingInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Enter is paired with exit and click tracking on both return paths, so the instrumented
        // click is closed even when the dispatch is skipped.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 31050, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The URL is read at click time from the bound info, so a later change to info.linkUrl is
        // what gets opened.
        UrlDispatcher.getInstance().resolveAction(activity.mContext, info.linkUrl).setTrackInfo("floor=悬浮按钮").execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
