/*
 * Sends a tap on an empty-cart navigation tag to that tag's linkUrl through UrlDispatcher. It uses
 * the holder's context and attaches the parameter "type=空购物车引导标签". The tag info is fixed when the
 * listener is built, so each tag view needs its own listener instance.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.model.CartNavTagInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 购物车导航标签点击监听器，跳转到标签链接
 *
 */
@NBSInstrumented
public final class CartNavTagClickListener implements View.OnClickListener {
    /**
     * 修复补丁用
     */
    public static ChangeQuickRedirect redirector;
    final CartNavTagVH navTagViewHolder;
    /**
     * Source of linkUrl; it is read at click time, so later changes to this object change the
     * target.
     */
    final CartNavTagInfo navTagInfo;

    /**
     * 构造器
     *
     * @param navTagViewHolder 标签的ViewHolder
     * @param navTagInfo       标签消息体
     */
    CartNavTagClickListener(CartNavTagVH navTagViewHolder, CartNavTagInfo navTagInfo) {
        this.navTagViewHolder = navTagViewHolder;
        this.navTagInfo = navTagInfo;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supporting patch redirector replaces the navigation, while the tracking exit calls
        // still run.
        if (PatchProxy.proxy(new Object[]{v}, this, redirector, false, 9137, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The holder's context, not the clicked view's, is passed to resolve the link.
        UrlDispatcher.getInstance().resolveAction(this.navTagViewHolder.context, this.navTagInfo.linkUrl).withParams("type=空购物车引导标签").dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
