package com.dangdang.buy2.paycenter.ui;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 描    述：订单列表监听
 */
@NBSInstrumented
public final class PayResultOrderListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PayResultActivity activity;

    PayResultOrderListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17408, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The activity is finished before navigating, yet its context is still passed to the
        // router. The bundle carries a clearWeb flag, the track info string tags the navigation,
        // and the exit call closes the instrumentation bracket.
        activity.finish();
        Bundle bundleExtra =new Bundle();
        bundleExtra.putString("clearWeb", "clearWeb");
        UrlDispatcher.getInstance().route(activity.mContext, "myorder://").withBundle(bundleExtra).withTrackInfo("floor=订单楼层-查看订单").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
