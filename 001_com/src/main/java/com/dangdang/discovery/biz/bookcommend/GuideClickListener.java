/*
 * Opens the guide URL given at construction when the bound view is clicked. The URL is resolved
 * through UrlDispatcher against the BookCommentActivity, tagged with floor tracking info and then
 * started. Because the URL is final, pointing the view elsewhere needs a new listener.
 */
package com.dangdang.discovery.biz.bookcommend;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuideClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentActivity activity;
    final String url;

    GuideClickListener(BookCommentActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30244, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Unlike CommentResultActivity, the URL is passed to UrlDispatcher as given, without
        // UrlUtils.format.
        UrlDispatcher.getInstance().resolveAction(this.activity, this.url).setTrackInfo("floor=书评规范").start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
