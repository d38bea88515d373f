/*
 * Opens the author ranking's rule dialog for the link URL stored on the fragment and logs the
 * click. When no link is set, only tracking runs. Network and analytics instrumentation wraps the
 * handler, and every return path calls onClickEventExit and trackViewOnClick to match the
 * onClickEventEnter at the start.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 作者榜链接点击监听器
 */
@NBSInstrumented
public final class AuthorBangClickListener implements View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final AuthorBangFragment fragment;

    AuthorBangClickListener(AuthorBangFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Method description:点击事件
     */
    @SensorsDataInstrumented
    @Override
    public final void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A Robust patch that handles this method replaces the body, and the instrumentation exit
        // calls still run before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12347, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // linkUrl is set from each successful list response, so before a load succeeds, or when
        // the value is null or empty, the click opens nothing.
        if (!TextUtils.isEmpty(fragment.linkUrl))
        {
            fragment.showRuleDialog(fragment.linkUrl);
            AppLogger.logEvent(fragment.getContext(), 1750, 6522);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
