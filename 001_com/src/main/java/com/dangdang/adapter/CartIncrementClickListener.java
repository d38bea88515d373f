/*
 * Raises the count of one add-on item when its plus button is tapped, up to the item's purchase
 * limit. A limitCount of -1 means the item has no limit of its own, and the cap falls back to
 * 10000; any other value caps the count at limitCount. Each accepted tap increments the item in
 * place and reports "itemId.count" through the adapter's updateCount. A rejected tap shows a toast
 * and leaves the count unchanged.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CartIncrementClickListener implements View.OnClickListener {
    final AddOnItemInnerAdapter adapter;
    /**
     * Index into adapter.items taken when the listener was built; the item is looked up again on
     * every click, so the index must still be valid then.
     */
    final int position;

    CartIncrementClickListener(AddOnItemInnerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Example: with limitCount -1 and count 9999 the count becomes 10000 and "id.10000" is
        // reported; the next tap hits the 10000 cap and shows the over-quantity toast.
        if (adapter.items.get(position).limitCount == -1) {
            if (adapter.items.get(position).count < 10000) {
                adapter.items.get(position).count++;
                adapter.updateCount(adapter.items.get(position).itemId + "." + adapter.items.get(position).count);
            } else {
                ToastManager.with(adapter.context).show("超出购买数量");
            }
        } else {
            // Example: with limitCount 3 and count 2 the count becomes 3; another tap shows the
            // toast naming the limit of 3. A limitCount of 0 with count 0 rejects every tap.
            if (adapter.items.get(position).count < adapter.items.get(position).limitCount) {
                adapter.items.get(position).count++;
                adapter.updateCount(adapter.items.get(position).itemId + "." + adapter.items.get(position).count);
            } else {
                ToastManager.with(adapter.context).show("限购" + adapter.items.get(position).limitCount + "件");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
