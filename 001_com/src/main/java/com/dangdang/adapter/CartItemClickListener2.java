/*
 * Handles the plus, minus and delete buttons of cart rows, all sharing one listener. The clicked
 * row is found by reading the view's tag as a position into the adapter's data. The pending
 * quantity is changed in editingCount, where 0 means "not yet edited", so productCount is the
 * starting value. A change refreshes the adapter, sends message 278 to its handler, and moves
 * focus via focusView. The instrumentation enter and exit calls bracket every path, including the
 * early patch return.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.model.CartProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dangdang.core.log.AppLogger;

@NBSInstrumented
public final class CartItemClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final ECartItemAdapter adapter;

    CartItemClickListener2(ECartItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 367, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the minus branch can clear this flag; it decides whether anything is refreshed or
        // reported.
        boolean changed = true;
        switch (v.getId()) {
            case R.id.iv_cart_add:
                // The tag must hold the row position as decimal text, or the parse and lookup
                // fail.
                CartProductEntity entity = adapter.getData().get(Integer.valueOf(v.getTag().toString()));
                // Example: productCount 3 and editingCount 0 gives 4; editingCount 7 gives 8.
                if (entity.editingCount != 0) {
                    entity.editingCount = entity.editingCount + 1;
                } else {
                    entity.editingCount = entity.productCount + 1;
                }
                // Same upper bound as the text watcher, so buttons and typing agree.
                if (entity.editingCount > 9999) {
                    entity.editingCount = 9999;
                }
                AppLogger.logEvent(adapter.mContext, 1894, 6918, "", "",0,"type=加");
                adapter.notifyDataSetChanged();
                adapter.handler.sendEmptyMessage(278);
                ECartItemAdapter.focusView(adapter, v);
                break;
            case R.id.iv_cart_remove:
                CartProductEntity entity2 = adapter.getData().get(Integer.valueOf(v.getTag().toString()));
                // Cases traced: productCount 1 with editingCount 3 gives 2; productCount 1 with
                // editingCount 0 or 1 stays unchanged; productCount 5 with editingCount 0 gives 4;
                // productCount 5 with editingCount 1 stays unchanged. The count never drops below
                // 1 here.
                if (entity2.productCount <= 1) {
                    if (entity2.productCount != 1 || entity2.editingCount <= 1) {
                        changed = false;
                    } else {
                        entity2.editingCount = entity2.editingCount - 1;
                    }
                } else if (entity2.editingCount == 0) {
                    entity2.editingCount = entity2.productCount - 1;
                } else if (entity2.editingCount > 1) {
                    entity2.editingCount = entity2.editingCount - 1;
                } else {
                    changed = false;
                }
                // An unchanged count skips logging, refresh and the handler message.
                if (changed) {
                    AppLogger.logEvent(adapter.mContext, 1894, 6918, "", "",0,"type=减");
                    adapter.notifyDataSetChanged();
                    adapter.handler.sendEmptyMessage(278);
                    ECartItemAdapter.focusView(adapter, v);
                    break;
                }
                break;
            // The delete button only moves focus here.
            case R.id.iv_cart_delete:
                if (adapter.callback != null) {
                    Integer.valueOf(v.getTag().toString()).intValue();
                }
                ECartItemAdapter.focusView(adapter, v);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
