/*
 * Toggles every item in the cart share grid between selected and unselected. It keeps the share
 * button's enabled state and the label text in step with the fragment's allChecked flag.
 */
package com.dangdang.buy2.cart.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 全选按钮事件
 */
@NBSInstrumented
public final class SelectAllClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartShareFragment fragment;

    SelectAllClickListener(CartShareFragment f) {
        fragment = f;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, the instrumentation exit and view tracking still run, so
        // each onClickEventEnter is paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8836, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The branch reads the state from before the flip below. Starting from false, a click
        // selects all, enables sharing, shows 取消全选, and then allChecked becomes true; the next
        // click reverses all three.
        if (fragment.allChecked) {
            fragment.adapter.setAllSelected(false);
            fragment.shareButton.setEnabled(false);
            fragment.checkAllText.setText("全选");
        } else {
            fragment.adapter.setAllSelected(true);
            fragment.shareButton.setEnabled(true);
            fragment.checkAllText.setText("取消全选");
        }
        fragment.allChecked = !fragment.allChecked;
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
