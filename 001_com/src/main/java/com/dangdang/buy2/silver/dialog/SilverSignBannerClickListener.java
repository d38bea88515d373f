/*
 * Handles a tap on the sign-in dialog's banner. It reports the banner's task when that task is
 * enabled and not yet finished, then opens the banner's link through the URL dispatcher with a
 * floor parameter appended, and finally dismisses the dialog.
 */
package com.dangdang.buy2.silver.dialog;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SilverSignBannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SilverSignDialogFragment fragment;

    SilverSignBannerClickListener(SilverSignDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched implementation replaces the whole body; the exit hook and click tracking still
        // run before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 23887, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Both flags must be true; for example, a task that is enabled but already finished skips
        // the report and only navigates.
        if (fragment.pageData.bannerInfo.taskEnabled && fragment.pageData.bannerInfo.taskUnfinished) {
            SilverSignDialogFragment.reportBannerClick(fragment, fragment.pageData.bannerInfo.taskId, fragment.pageData.bannerInfo.linkUrl);
        }
        // Navigation happens on every click, whatever the task flags, and uses the dialog's
        // context before it is dismissed.
        UrlDispatcher.getInstance().resolveAction(fragment.mContext, fragment.pageData.bannerInfo.linkUrl).appendParams("floor=签到翻牌banner").dispatch();
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
