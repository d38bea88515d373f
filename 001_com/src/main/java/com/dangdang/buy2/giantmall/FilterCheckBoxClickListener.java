/*
 * Handles a tap on a filter check box whose tag is a NewFilterInfo. It records the box's new
 * checked state in the activity's filter as "1" or "0" under the info's id with its name as text,
 * then refreshes the list adapter.
 */
package com.dangdang.buy2.giantmall;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.dangdang.model.NewFilterInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 描述：复选框筛选项点击处理响应
 *
 */
@NBSInstrumented
public final class FilterCheckBoxClickListener implements View.OnClickListener {

    final GiantMallSelectorActivity activity;
    /**
     * Static redirect shared by all instances and passed to PatchProxy.proxy together with this
     * method's own id number.
     */
    public static ChangeQuickRedirect patchRedirect;

    FilterCheckBoxClickListener(GiantMallSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13430, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        NewFilterInfo model = (NewFilterInfo) v.getTag();
        // By the time onClick runs, the CheckBox has already toggled, so this is its state after
        // the tap. Unchecking stores "0" rather than removing the key.
        String value = ((CheckBox) v).isChecked() ? "1" : "0";
        // An info with an empty id updates nothing, but the list is still refreshed below.
        if (!TextUtils.isEmpty(model.id)) {
            activity.putFilter(model.id, value, model.name);
        }
        if (activity.listAdapter != null) {
            activity.listAdapter.notifyDataSetChanged();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
