/*
 * Opens one fixed CMS page through UrlDispatcher whenever the attached view is tapped. The page
 * address never depends on which view was clicked, and the context is the one captured when the
 * listener was built, not the clicked view's.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OpenCmsPageClickListener implements View.OnClickListener {
    /**
     * Change quick redirect
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning view
     */
    final NoCodeView view;
    /**
     * context
     */
    final Context context;

    /**
     * Instantiates a new open cms page click listener.
     *
     * @param view the owning view
     * @param context context
     */
    OpenCmsPageClickListener(NoCodeView view, Context context) {
        // The NoCodeView is kept but not read by onClick. Only the context affects navigation.
        this.view = view;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, the fixed page is not opened, but the tracking calls
        // still pair up.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25655, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // resolveAction builds the action for the cms page_id URI, and execute runs it at once
        // using the stored context.
        UrlDispatcher.getInstance().resolveAction(context, "cms://page_id=131831").execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
