/*
 * Handles a tap on an author-info view by sending the user to the author's link. Each listener
 * instance is built with one AuthorInfo and opens that author's jumpUrl through the header's
 * navigate method. The whole method sits between the network-monitoring enter/exit calls and the
 * analytics click tracking.
 */
package com.dangdang.buy2.legend.widget;

import android.view.View;

import com.dangdang.buy2.legend.bean.AuthorInfo;
import com.dangdang.buy2.legend.helper.LegendParams;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AuthorInfoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendAuthorInfoWidget widget;
    final AuthorInfo authorInfo;

    AuthorInfoClickListener(LegendAuthorInfoWidget widget, AuthorInfo authorInfo) {
        this.widget = widget;
        this.authorInfo = authorInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        NBSActionInstrumentation.onClickEventEnter(it, this);
        // When the Robust redirect reports the call as handled, the body is skipped. The exit and
        // tracking calls still run first, so every onClickEventEnter gets its matching exit on
        // this path too.
        if (PatchProxy.proxy(new Object[]{it}, this, patchRedirect, false, 17484, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
            return;
        }
        // Nothing happens without a header or with an empty jumpUrl. The stored url passes through
        // LegendParams.forUrl before the jump.
        if (this.authorInfo.header != null && !StringUtils.isEmpty(this.authorInfo.jumpUrl)) {
            this.authorInfo.header.navigate(LegendParams.forUrl(this.authorInfo.jumpUrl));
        }
        // This path runs whether or not navigation happened, so a click with no header or url is
        // still tracked.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
