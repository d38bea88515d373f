package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SmallCartCheckoutClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final SmallCartView smallCartView;

    SmallCartCheckoutClickListener(SmallCartView smallCartView) {
        this.smallCartView = smallCartView;
    }

    /**
     * 打开购物车
     */
    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        // Both return paths, the patched early return included, close tracking with
        // onClickEventExit and then record the click, so every enter call gets its exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25969, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The dispatch uses the view's context, so the cart opens from the screen that hosts the
        // view.
        UrlDispatcher.getInstance().resolveAction(smallCartView.context, "cart://").dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
