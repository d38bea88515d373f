/*
 * Opens a limited-sale item's page through UrlRouter when a row is tapped. Each constructor fills
 * exactly one of host and discountHost, and onClick picks its branch by whether discountHost is
 * set. Both branches do nothing when page_id is empty. Otherwise they pass a deep link built from
 * page_id, the code 1037, the host's page number or tab position as a string, and a tracking
 * string. That string is prefix + "-p," + page_id, or "" when the prefix is empty. Only the
 * LimitProductAdapter branch consults PatchProxy.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.NewLimitItemInfo;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LimitItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LimitProductAdapter host;
    final NewLimitItemInfo info;
    final int position;
    final LimitDiscountAdapter discountHost;

    LimitItemClickListener(LimitProductAdapter limitProductAdapter, NewLimitItemInfo newLimitItemInfo, int i) {
        this.host = limitProductAdapter;
        this.discountHost = null;
        this.info = newLimitItemInfo;
        this.position = i;
    }

    /**
     * For LimitDiscountAdapter rows: its trackPrefix and pageNumber take the place of loggerPrefix
     * and tabPosition.
     */
    LimitItemClickListener(LimitDiscountAdapter limitDiscountAdapter, NewLimitItemInfo newLimitItemInfo, int i) {
        this.host = null;
        this.discountHost = limitDiscountAdapter;
        this.info = newLimitItemInfo;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The discount branch goes straight to navigation with no PatchProxy check.
        if (discountHost != null) {
            if (!TextUtils.isEmpty(this.info.page_id)) {
                // Worked: trackPrefix "abc" with page_id "88" gives "abc-p,88"; an empty
                // trackPrefix gives "".
                String trackInfo = TextUtils.isEmpty(discountHost.trackPrefix) ? "" : discountHost.trackPrefix + "-p," + this.info.page_id;
                UrlRouter.navigate(discountHost.context, DeepLinkUrls.buildUrl(this.info.page_id), 1037, "" + discountHost.pageNumber, trackInfo);
            }
        } else if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 764, new Class[]{View.class}, Void.TYPE).isSupported && !PatchProxy.proxy(new Object[]{this.info, new Integer(this.position)}, this.host, LimitProductAdapter.changeQuickRedirect, false, 763, new Class[]{NewLimitItemInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            String pageId = this.info.page_id;
            if (!TextUtils.isEmpty(pageId)) {
                String pageTrackInfo = "";
                if (!TextUtils.isEmpty(this.host.loggerPrefix)) {
                    pageTrackInfo = this.host.loggerPrefix + "-p," + pageId;
                }
                // tabPosition and loggerPrefix are read from the adapter at click time, so setter
                // calls made after binding still take effect.
                UrlRouter.navigate(this.host.context, DeepLinkUrls.buildUrl(pageId), 1037, "" + this.host.tabPosition, pageTrackInfo);
            }
        }
        // Runs on every path, including when page_id is empty or a redirect handled the click.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
