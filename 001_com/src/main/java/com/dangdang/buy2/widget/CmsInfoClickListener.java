/*
 * Handles a tap on one CMS entry shown by CmsWebView. An entry with child items opens a menu
 * popup, and an entry without them follows its link. The group and item positions given at
 * construction go to showMenuPopup unchanged.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.CmsInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * CMS条目单击事件监听器
 *
 */
@NBSInstrumented
public final class CmsInfoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final CmsWebView webView;
    final CmsInfo info;
    final int groupPosition;
    final int itemPosition;

    CmsInfoClickListener(CmsWebView webView, CmsInfo info, int groupPosition, int itemPosition) {
        this.webView = webView;
        this.info = info;
        this.groupPosition = groupPosition;
        this.itemPosition = itemPosition;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The supported branch returns early but still closes the click instrumentation and tracks
        // the click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24677, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A null or empty items list counts as a leaf. If linkUrl is also null or empty, the tap
        // does nothing.
        if (this.info.items == null || this.info.items.size() <= 0) {
            if (!TextUtils.isEmpty(this.info.linkUrl)) {
                UrlDispatcher.getInstance().resolveAction(this.webView.getContext(), this.info.linkUrl).execute();
            }
        } else {
            // The tapped view is passed along with the entry and both positions, so the popup can
            // be tied to the view that was tapped.
            this.webView.showMenuPopup(this.info, view, this.groupPosition, this.itemPosition);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
