/*
 * Handles a tap on a privilege row. For an unread item (is_read "0"), it first asks the hosting
 * ActivityPersonalPrivilege to request privilege info using the item's message type, message id
 * and product id. It then marks the item read in place and hides the row's unread sign at once.
 * After that, any item with a product id opens that product's page through the adapter.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.activities.ActivityPersonalPrivilege;
import com.dangdang.model.PrivilegeInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PrivilegeItemClickListener implements View.OnClickListener {
    final PrivilegeListAdapter adapter;
    /**
     * Holder of the row this listener was attached to in getView; its sign image is hidden on the
     * first tap.
     */
    final PrivilegeListAdapter.PrivilegeViewHolder holder;
    final PrivilegeInfo.PrivilegeItemInfo item;

    PrivilegeItemClickListener(PrivilegeListAdapter adapter, PrivilegeInfo.PrivilegeItemInfo item, PrivilegeListAdapter.PrivilegeViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 889, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The adapter's context must be an ActivityPersonalPrivilege, or the cast throws
        // ClassCastException. Setting is_read to "1" on the shared item keeps the sign hidden on
        // later binds and skips the request on later taps.
        if (item.is_read.equals("0")) {
            ((ActivityPersonalPrivilege) this.adapter.context).requestPrivilegeInfo(item.message_type_id, item.message_id, item.product_id);
            item.is_read = "1";
            holder.signImage.setVisibility(View.GONE);
        }
        // Items with no product id, empty or null, stop after the read handling.
        if (!TextUtils.isEmpty(item.product_id)) {
            adapter.openProduct(item.product_id);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
