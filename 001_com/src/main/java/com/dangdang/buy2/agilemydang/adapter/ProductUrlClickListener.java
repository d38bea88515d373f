/*
 * Opens a wishlist product's product_url on tap. Web addresses go to the in-app web view route
 * with common query parameters appended, and any other value is dispatched directly as an app
 * route. A tap does nothing in delete mode or when the URL is empty.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 打开商品事件点击监听
 */
@NBSInstrumented
public final class ProductUrlClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ProductCollectionAdapter adapter;
    final BaseProductInfo.Wish wish;

    ProductUrlClickListener(ProductCollectionAdapter adapter, BaseProductInfo.Wish wish) {
        this.adapter = adapter;
        this.wish = wish;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7313, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // While deleteMode is set, the tap opens nothing and only closes the trace.
        if (this.adapter.deleteMode) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String str = this.wish.product_url;
        if (StringUtils.isNotEmpty(str)) {
            if (str.startsWith("http://") || str.startsWith("https://")) {
                Bundle bundle = new Bundle();
                bundle.putString("url", UrlBuilder.appendCommonParams(new StringBuffer(str).append(str.contains("?") ? "&" : "?"), this.adapter.getContext(), true).toString());
                bundle.putString("action_webview", "http://");
                bundle.putBoolean("is_show_title", true);
                UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), "webhttp://").withExtras(bundle).open();
            } else {
                UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), str).open();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
