/*
 * Click handler that closes the cart share fragment by calling dismiss on it. It wraps the click
 * in instrumentation enter and exit calls and Sensors tracking.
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
 * 关闭单击监听器
 */
@NBSInstrumented
public final class ShareDismissListener implements View.OnClickListener {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 所属的父实例
     */
    final CartShareFragment patchedOuterThis;

    /**
     * ShareDismissListener 构造函数，父类实例化
     *
     * @param fragment 父实例
     */
    ShareDismissListener(CartShareFragment fragment) {
        patchedOuterThis = fragment;
    }

    /**
     * 已经注册的回调方法，当一个事件发生时将会被调用
     *
     * @param view 被点击的视图
     */
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Entry is recorded first, so every return path below must call onClickEventExit, and both
        // paths do.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If PatchProxy handled the click, the dismiss is skipped, but the exit and tracking calls
        // still run.
        if (PatchProxy.proxy(new Object[]{
                view
        }, this, quickRedirect, false, 8831, new Class[]{
                View.class
        }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Any exception thrown by dismiss is caught and dropped, so the exit and tracking calls
        // after it always run.
        try {
            patchedOuterThis.dismiss();
        } catch (Exception exception) {
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
