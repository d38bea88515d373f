/*
 * Opens the order detail screen for one child package when its row in OrderListAdapter is tapped.
 * It packs the package's order id, the parent order id and the formatted package label into a
 * Bundle. It then routes the Bundle through UrlDispatcher with the order scheme, and the
 * activity_id entry names OrderDetailActivity as the target.
 */
package com.dangdang.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.OrderDetailActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PackageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListAdapter owner;
    final OrderType.OrderInfo orderInfo;
    final OrderType orderType;
    /**
     * One-based package number as text, such as "2" for the first child row. It is formatted with
     * the same order_package string as that row's label.
     */
    final String packageIndex;

    PackageClickListener(OrderListAdapter owner, OrderType.OrderInfo orderInfo, OrderType orderType, String packageIndex) {
        this.owner = owner;
        this.orderInfo = orderInfo;
        this.orderType = orderType;
        this.packageIndex = packageIndex;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 678, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Bundle bundle = new Bundle();
        // Bundle keys are plain strings, including the spelling pagNmae, so renaming one here
        // changes what the receiving side can look up.
        bundle.putString("OID", this.orderInfo.getOrderid());
        bundle.putString("PGID", this.orderType.getParent_id());
        bundle.putString("pagNmae", this.owner.mContext.getString(R.string.order_package, this.packageIndex));
        bundle.putString("activity_id", OrderDetailActivity.class.getName());
        UrlDispatcher.getInstance().route(this.owner.mContext, "order://").navigate(bundle);
        NBSActionInstrumentation.onClickEventExit();
    }
}
