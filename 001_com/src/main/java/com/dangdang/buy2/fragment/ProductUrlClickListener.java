package com.dangdang.buy2.fragment;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.messagecenter.request.MessageReadRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductUrlClickListener implements View.OnClickListener {
   
    public static ChangeQuickRedirect redirect = null;

    final MyCollectionProductFragment.ItemHolder holder;
    final int position;

    ProductUrlClickListener(MyCollectionProductFragment.ItemHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);

        if (PatchProxy.proxy(new Object[] { view }, this, redirect, false, 12997, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // While the holder is loading, the click does nothing, and not even the read request is
        // sent.
        if (!this.holder.loading) {
            MessageReadRequest messageRead = new MessageReadRequest(this.holder.fragment.mContext, this.holder.fragment.wishList.get(position).msgId);
            messageRead.setShowLoading(false);
            messageRead.setShowToast(false);
            messageRead.asyncJsonRequest(new EmptyCallback(this));
            // Only the scheme prefix picks the route: a value with any other scheme, or none, goes
            // to the dispatcher branch.
            if (this.holder.fragment.wishList.get(position).product_url.startsWith("http://")
                    || this.holder.fragment.wishList.get(position).product_url.startsWith("https://")) {
                Bundle bundle = new Bundle();
                // A "?" is added before the app's parameters are appended to the product URL, or a "&"
                // when it already has a query.
                String productUrl = this.holder.fragment.wishList.get(position).product_url;
                StringBuffer stringBuffer = new StringBuffer(productUrl).append(productUrl.contains("?") ? "&" : "?");
                bundle.putString("url", UrlBuilder.appendParams(stringBuffer, this.holder.fragment.mContext, true).toString());
                bundle.putString("action_webview", "http://");
                bundle.putBoolean("is_show_title", true);
                UrlDispatcher.getInstance().resolveAction(this.holder.fragment.mContext, "webhttp://").start(bundle);
            } else {
                // A non-web value is passed unchanged to the dispatcher, which resolves an action
                // from the string itself.
                UrlDispatcher.getInstance().resolveAction(this.holder.fragment.mContext, this.holder.fragment.wishList.get(position).product_url).execute();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
