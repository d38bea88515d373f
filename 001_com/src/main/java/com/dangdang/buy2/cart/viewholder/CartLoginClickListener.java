package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 购物车登录点击监听器，跳转到登录页
 *
 */
@NBSInstrumented
public final class CartLoginClickListener implements View.OnClickListener {
    /**
     * 修复补丁用
     */
    public static ChangeQuickRedirect redirector;
    final CartLoginVH loginViewHolder;
    /**
     * The context handed to the dispatcher comes from here, not from the clicked view.
     */
    final Context     context;

    /**
     * 构造器
     *
     * @param loginViewHolder 登录框的ViewHolder
     * @param context         上下文
     */
    CartLoginClickListener(CartLoginVH loginViewHolder, Context context) {
        this.loginViewHolder = loginViewHolder;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the patch redirector supports this method, the dispatch is skipped, but the exit and
        // Sensors calls still run to close the tracked click.
        if (PatchProxy.proxy(new Object[]{v}, this, redirector, false, 9133, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(this.context, "login://").dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
