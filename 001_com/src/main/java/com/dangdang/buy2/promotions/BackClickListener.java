/*
 * Closes the hot-promotions screen when the back view is tapped by finishing the activity passed
 * in at construction. The click is wrapped in the NBS enter and exit calls.
 */
package com.dangdang.buy2.promotions;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 返回按钮点击，关闭页面
 */
@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final PromotionsHotActivity activity;

    BackClickListener(PromotionsHotActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles this click, the exit event is still logged before returning,
        // so enter and exit stay paired on both paths.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 18350, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
