/*
 * Clickable text span for a refund tip. A click opens the tip's jumpUrl through UrlDispatcher when
 * the URL is not empty, and the span is drawn without an underline. A supported PatchProxy result
 * can replace either method; in onClick the click event is still closed and tracked on that path.
 */
package com.dangdang.buy2.activities;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.RefundTip;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RefundTipClickSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXRefundListActivity activity;
    final RefundTip tip;
    RefundTipClickSpan(RXRefundListActivity activity, RefundTip tip) {
        super();
        this.activity = activity;
        this.tip = tip;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6269, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // An empty jumpUrl makes the span inert, but the click is still closed and tracked.
        if (!StringUtils.isEmpty(this.tip.jumpUrl)) {
            // resolveAction builds an action for the activity's context and the URL, and start
            // runs it.
            UrlDispatcher.getInstance().resolveAction(this.activity.mContext, this.tip.jumpUrl).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        if (PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 6270, new Class[]{TextPaint.class}, void.class).isSupported) {
            return;
        }
        // super.updateDrawState is not called, so the text keeps the paint's existing color
        // instead of the link color, and the only change is clearing the underline.
        textPaint.setUnderlineText(false);
    }
}
