package com.dangdang.buy2.fragment;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.messagecenter.request.GoodsInfoClickRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CollectionMessageClickListener implements View.OnClickListener {
    final MyCollectionProductFragment.WishAdapter adapterHolder;
    final int position;
    public static ChangeQuickRedirect patchRedirect;

    CollectionMessageClickListener(MyCollectionProductFragment.WishAdapter adapterHolder, int position) {
        this.adapterHolder = adapterHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11047, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // In edit mode a tap is a no-op here: nothing is reported and nothing is opened.
        if (!adapterHolder.editMode) {
            GoodsInfoClickRequest goodsInfoClickRequest = new GoodsInfoClickRequest(adapterHolder.fragment.mContext, adapterHolder.fragment.wishes.get(position).msgId);
            goodsInfoClickRequest.setShowLoading(false);
            goodsInfoClickRequest.setShowToast(false);
            goodsInfoClickRequest.asyncJsonRequest(new CollectionMessageCallback(this));
            if (adapterHolder.fragment.wishes.get(position).product_url.startsWith("http://") || adapterHolder.fragment.wishes.get(position).product_url.startsWith("https://")) {
                Bundle bundle = new Bundle();
                // Common parameters follow a "?" added after product_url, or a "&" when it has a query.
                bundle.putString("url", UrlBuilder.appendCommonParams(new StringBuffer(adapterHolder.fragment.wishes.get(position).product_url).append(adapterHolder.fragment.wishes.get(position).product_url.contains("?") ? "&" : "?"), adapterHolder.fragment.mContext, true).toString());
                bundle.putString("action_webview", "http://");
                bundle.putBoolean("is_show_title", true);
                UrlDispatcher.getInstance().route(adapterHolder.fragment.mContext, "webhttp://").openWithBundle(bundle);
            } else {
                UrlDispatcher.getInstance().route(adapterHolder.fragment.mContext, adapterHolder.fragment.wishes.get(position).product_url).open();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
