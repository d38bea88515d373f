/*
 * Handles a tap on the right cell of a CMS row with the same rule as the left cell: it dispatches
 * the entry's link through UrlDispatcher, or a product action built from productId when the link
 * is empty or "-1". The NBS enter and exit calls wrap the handler, and exit runs on both the
 * patched and the normal path, so they stay paired.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CmsInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CmsRightClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The right-hand entry captured at bind time; the adapter's context is read through the
     * adapter reference at tap time.
     */
    final CmsInfo cmsInfo;

    final CmsAdapter adapter;

    CmsRightClickListener(CmsAdapter adapter, CmsInfo cmsInfo) {
        this.adapter = adapter;
        this.cmsInfo = cmsInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 721, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // An empty link or "-1" selects the product page route below.
        if(!CommonUtils.isEmptyString(this.cmsInfo.linkUrl) && !"-1".equals(this.cmsInfo.linkUrl)) {
            UrlDispatcher.getInstance().route(this.adapter.context, this.cmsInfo.linkUrl).dispatch();
        } else {
            String rightUri = NormalActivity.generateProductAction(this.cmsInfo.productId);
            UrlDispatcher.getInstance().route(this.adapter.context, rightUri).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
