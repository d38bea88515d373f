/*
 * Link span for chat text: a click opens the span's URL through UrlRouter unless a long click on
 * the same widget has left the auto_link_long_click tag on it, and drawing underlines the text in
 * the paint's link color. Every exit path of onClick ends with the same two tracking calls, so
 * each onClickEventEnter is matched by an exit.
 */
package com.dangdang.buy2.im.ui.widget.span;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.dangdang.buy2.im.R;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * URL span that opens its link through UrlRouter and draws it underlined in the paint's link
 * color.
 */
@NBSInstrumented
public class AutoLinkSpan extends URLSpan {
    /**
     * Hook read by each PatchProxy.proxy call in this class; when the proxy result reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public AutoLinkSpan(String url) {
        super(url);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        // A patched implementation has handled the click instead, but the tracking exit calls
        // still run so the enter call above stays paired.
        if(PatchProxy.proxy(new Object[]{widget}, this, patchRedirect, false, 15840, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            return;

        } else if (widget.getTag(R.id.auto_link_long_click) != null) {
            // A long click already handled this touch; clear the mark and skip opening the link
            widget.setTag(R.id.auto_link_long_click, null);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            return;
        }
        // Only a plain click reaches this line; getURL returns the string passed to the
        // constructor.
        UrlRouter.open(widget.getContext(), getURL());
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if(PatchProxy.proxy(new Object[]{ds}, this, patchRedirect, false, 15841, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            return;
        }

        ds.setUnderlineText(true);
        // linkColor is the link color carried by the paint, so the span takes whatever the hosting
        // view set rather than a fixed value.
        ds.setColor(ds.linkColor);
    }
}
