/*
 * Click handler for a gift row's color/size control. It builds a ColorSizeRequest for the row's
 * gift id and passes the result to GiftColorSizeRequestCallback, which either opens the selection
 * dialog or shows the error as a toast. The NBS enter/exit and Sensors tracking calls wrap every
 * exit path, including the early return.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.live.colorSize.ColorSizeRequest;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击赠品的颜色尺码：发起 ColorSizeRequest，结果在回调中处理。
 */
@NBSInstrumented
public final class GiftListColorSizeClick implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final GiftListDialogFragment.GiftListAdapter adapter;
    final DDLiveProductEntity.GiftListItemInfo giftInfo;

    GiftListColorSizeClick(GiftListDialogFragment.GiftListAdapter adapter, DDLiveProductEntity.GiftListItemInfo giftInfo) {
        this.adapter = adapter;
        this.giftInfo = giftInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy handles the click, the exit and tracking calls still run before
        // returning, so each enter call is matched by an exit on this path too.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 35691, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        ColorSizeRequest colorSizeRequest = new ColorSizeRequest(adapter.getContext(), giftInfo.gift_id);
        // The request's own toasts are turned off because the callback shows the error message
        // itself.
        colorSizeRequest.setShowToast(false);
        // The request is passed into its own callback so its result can be read there after the
        // asynchronous call completes; this click returns without waiting.
        colorSizeRequest.asyncRequest(new GiftColorSizeRequestCallback(this, colorSizeRequest));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
