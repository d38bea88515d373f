/*
 * Clickable span laid over one anchor range of a rich-text line. On a tap it cuts the anchor's
 * characters out of the line's text and passes them, with the anchor's type and url, to the
 * listener held by the owning RobotRichLayout.
 */
package com.dangdang.buy2.im.ui.widget;

import android.text.style.ClickableSpan;
import android.view.View;

import com.dangdang.buy2.im.sdk.socket.message.body.data.RobotRichData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AnchorClickSpan extends ClickableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RobotRichData.Anchor anchor;
    final RobotRichLayout layout;
    final RobotRichData.Text text;

    AnchorClickSpan(RobotRichLayout robotRichLayout, RobotRichData.Text text, RobotRichData.Anchor anchor) {
        this.layout = robotRichLayout;
        this.text = text;
        this.anchor = anchor;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The listener is read from the layout at click time, so one stored later by showLines
        // still applies, and with none stored the tap does nothing; substring throws if start or
        // end lie outside the text or start exceeds end.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13048, new Class[]{View.class}, Void.TYPE).isSupported && this.layout.listener != null) {
            this.layout.listener.onAnchorClick(this.text.text.substring(this.anchor.start, this.anchor.end), this.anchor.type, this.anchor.url);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
