/*
 * Opens the share dialog for an AgilePintuanAdapter row. On click it looks up the item at its
 * position and puts the product id in the extras under "data_id". It titles the dialog with the
 * order id and shows it.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.constants.Constants;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class ShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgilePintuanAdapter adapter;
    /**
     * Only the position is kept, so both ids are read from whatever item sits there when the click
     * happens.
     */
    final int position;

    ShareClickListener(AgilePintuanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6147, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // nullToEmpty turns a null productId into an empty string so the map never holds a null
        // value.
        hashMap.put("data_id", StringUtils.nullToEmpty(adapter.getItem(position).productId));
        // adapter.context is cast to NormalActivity, so the adapter must be built with such an
        // activity or this click throws a ClassCastException.
        ShareDialogHelper2 shareDialogHelper2 = ShareDialogHelper2.create((NormalActivity) adapter.context, Constants.TypeCodes.CODE_1);
        shareDialogHelper2.extras = hashMap;
        // extras and ready are set before show is called, so the dialog is shown with them already
        // in place.
        shareDialogHelper2.ready = true;
        // The title is "orderid=" followed by the order id, for example "orderid=123"; a null
        // orderId leaves just the prefix.
        shareDialogHelper2.title = "orderid=" + StringUtils.nullToEmpty(adapter.getItem(position).orderId);
        shareDialogHelper2.show();
        NBSActionInstrumentation.onClickEventExit();
    }
}
