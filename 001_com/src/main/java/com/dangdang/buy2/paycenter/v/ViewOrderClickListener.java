package com.dangdang.buy2.paycenter.v;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * # 关闭当前页面并跳转至我的订单页面单击事件监听
 */
@NBSInstrumented
public final class ViewOrderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final PayResultActivity activity;

    ViewOrderClickListener(PayResultActivity paramPayResultActivity) {
        this.activity = paramPayResultActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20718, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // finish only schedules the close, so the activity context used just below can still serve
        // the dispatch.
        this.activity.finish();
        Bundle myBundle = new Bundle();
        // The value just repeats the key; this code only places the entry under that key.
        myBundle.putString("clearWeb", "clearWeb");
        // The tracking string labels the click as coming from the order floor's view-order entry.
        UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "myorder://").putExtras(myBundle).setTrackInfo("floor=订单楼层-查看订单").dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
