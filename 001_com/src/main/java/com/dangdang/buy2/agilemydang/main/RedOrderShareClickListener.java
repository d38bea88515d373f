/*
 * Handles a tap on the share button of the RedOrderView popup. It hands the item's shareInfo to a
 * new MobaShareFragment, logs the tap, sends a DoShareRequest for the item's applyId, closes the
 * popup and finally tells the listener the flow is complete.
 */
package com.dangdang.buy2.agilemydang.main;

import android.view.View;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.redorder.fission.DoShareRequest;
import com.dangdang.buy2.redorder.model.NoShareApply;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 分享点击事件
 *
 */
@NBSInstrumented
public final class RedOrderShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NoShareApply item;
    final RedOrderView owner;

    RedOrderShareClickListener(RedOrderView owner, NoShareApply item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7524, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The cast requires the popup's context to be a NormalActivity; any other context throws
        // ClassCastException here before the rest runs.
        MobaShareFragment.newInstance(null, false).selectDefaultChannel(item.shareInfo, (NormalActivity) owner.context);
        AppLogger.logEvent(owner.context, 1034, 4424);
        DoShareRequest request = new DoShareRequest(owner.context, item.applyId);
        request.setShowLoading(false);
        request.setShowToast(false);
        // A null callback means the result is never read, and with loading and toast both off
        // nothing of it shows.
        request.asyncRequest(null);
        // Dismissal comes before onComplete, so the listener sees the popup already cleared.
        owner.dismiss();
        // The listener is optional; setListener may never have been called.
        if(owner.listener != null){
            owner.listener.onComplete();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
