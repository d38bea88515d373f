/*
 * Handles a click on one gift row in the gift list by requesting that gift's color and size
 * options. The result goes to ColorSizeRequestCallback, which opens the picker or shows an error.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.live.colorSize.ColorSizeRequest;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ColorSizeClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final GiftListDialogFragment.GiftListAdapter adapter;
    final DDLiveProductEntity.GiftListItemInfo info;

    ColorSizeClickListener(GiftListDialogFragment.GiftListAdapter adapter,
                           DDLiveProductEntity.GiftListItemInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch proxy reports the call as handled, the click body is skipped, but
        // onClickEventExit still runs so every onClickEventEnter stays paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30876, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ColorSizeRequest request = new ColorSizeRequest(adapter.getContext(), info.gift_id);
        // The request's own toast is switched off because ColorSizeRequestCallback shows the error
        // text itself when the request fails.
        request.setShowToast(false);
        // The callback gets this listener, for the adapter and gift info, and the request, for
        // reading the response.
        request.asyncRequest(new ColorSizeRequestCallback(this, request));
        NBSActionInstrumentation.onClickEventExit();
    }
}
