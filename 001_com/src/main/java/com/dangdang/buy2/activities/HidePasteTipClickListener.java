/*
 * Click handler that hides the paste tip layout of DeliveryAddActivity. The instrumentation
 * agent's enter and exit calls wrap the click, and exit is repeated on the early return taken when
 * a patch handles it.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 隐藏粘贴提示的点击事件监听器。
 */
@NBSInstrumented
public final class HidePasteTipClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;

    HidePasteTipClickListener(DeliveryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy
                .proxy(new Object[]{v}, this, changeQuickRedirect, false, 3143,
                        new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // This listener only hides the tip; it never shows it again.
        ViewUtils.hide(activity.pasteTipLayout);
        NBSActionInstrumentation.onClickEventExit();
    }
}
