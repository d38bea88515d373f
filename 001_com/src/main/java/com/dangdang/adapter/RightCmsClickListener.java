/*
 * Opens the target of the CMS entry in the right cell of a CmsProductAdapter row. The target is
 * linkUrl, unless it is empty or "-1"; in that case it is a deep link built from productId.
 * UrlDispatcher resolves and runs it in the adapter's context. NBS enter and exit wrap the
 * handling, and SensorsData tracks the click on every path.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.CmsInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RightCmsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CmsProductAdapter host;
    final CmsInfo info;

    RightCmsClickListener(CmsProductAdapter cmsProductAdapter, CmsInfo cmsInfo) {
        this.host = cmsProductAdapter;
        this.info = cmsInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 753, new Class[]{View.class}, Void.TYPE).isSupported) {
            String str;
            // An empty linkUrl and the value "-1" both mean the entry has no link of its own.
            if (StringUtils.isEmpty(this.info.linkUrl) || "-1".equals(this.info.linkUrl)) {
                str = DeepLinkUrls.buildUrl(this.info.productId);
            } else {
                str = this.info.linkUrl;
            }
            // Navigation runs in the context stored in the adapter that created this listener.
            UrlDispatcher.getInstance().resolveAction(this.host.context, str).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
