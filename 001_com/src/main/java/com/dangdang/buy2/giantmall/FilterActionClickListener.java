/*
 * Serves the clear and confirm buttons of the selector screen. Clear resets the activity's filter
 * maps, price, discount, adapters and custom price fields but keeps the screen open. When stock
 * mode is 1, clear puts the in-stock filter back. Confirm first calls prepareResult, then returns
 * the selected filter, price and discount to the caller as RESULT_OK and finishes.
 */
package com.dangdang.buy2.giantmall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 处理清除、确认按钮操作
 *
 */
@NBSInstrumented
public final class FilterActionClickListener implements View.OnClickListener {

    final GiantMallSelectorActivity activity;
    /**
     * Static redirect shared by all instances and passed to PatchProxy.proxy together with this
     * method's own id number.
     */
    public static ChangeQuickRedirect patchRedirect;


    FilterActionClickListener(GiantMallSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported proxy result skips the body, but the instrumentation exit and click tracking
        // still run.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13428, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.select_clear:
                // 清除选择Tag
                if (activity.selectedFilter != null) {
                    // Both maps are cleared together so keys and display texts stay in step.
                    activity.selectedFilter.getFilter().clear();
                    activity.selectedFilter.getFilter_text().clear();
                }
                // 有货无货恢复到有货
                if (activity.stockMode == 1) {
                    // Re-added after the clear because in stock mode 1 the screen's reset state
                    // has stock set to "1".
                    activity.putFilter("stock", "1", "有货");
                }
                activity.selectedPrice = null;
                activity.selectedDiscount = null;
                activity.resetSelection();
                // 更新tag
                if (activity.tagAdapter != null) {
                    activity.tagAdapter.notifyDataSetChanged();
                }
                // 按钮高亮恢复
                if (activity.listAdapter != null) {
                    // Setting the same adapter again rebinds every row, which drops the old
                    // highlight state instead of only notifying a data change.
                    activity.listView.setAdapter(activity.listAdapter);
                }
                // 清除自定义价格
                activity.customPriceStart.setText("");
                activity.customPriceEnd.setText("");
                break;
            case R.id.select_sure:
                // Must run before the extras are built so that the intent carries the values as
                // prepareResult leaves them.
                activity.prepareResult();
                Intent i = new Intent();
                i.putExtra("Selected", activity.selectedFilter);
                i.putExtra("price", activity.selectedPrice);
                i.putExtra("discount", activity.selectedDiscount);
                activity.setResult(Activity.RESULT_OK, i);
                activity.finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
