/*
 * Handles the buy tap for one ArticleDetail in the want-read list by routing its summary string
 * through UrlDispatcher, tagged with request code 2109. Nothing happens when the summary is empty.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleDetail;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final  class ReadBookBuyListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fixed when the listener is built, so each row needs its own listener instance.
     */
    final ArticleDetail item;
    final RichWantReadFragment.ReadBookAdapter adapter;

    ReadBookBuyListener(RichWantReadFragment.ReadBookAdapter adapter, ArticleDetail item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Early exit when PatchProxy handles the call, and onClickEventExit is still called so
        // every onClickEventEnter stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27709, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The summary itself is the route, so an empty one leaves nothing to navigate to.
        if (!CommonUtils.isEmptyString(item.summary)) {
            UrlDispatcher.getInstance().route(adapter.context, item.summary).setRequestCode(2109).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
