/*
 * Click listener attached to one image of a RobotRichLayout; a tap forwards the image's type and
 * url to the layout's current OnRichClickListener.
 */
package com.dangdang.buy2.im.ui.widget;

import android.view.View;

import com.dangdang.buy2.im.sdk.socket.message.body.data.RobotRichData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RobotRichData.Image image;
    final RobotRichLayout layout;

    ImageClickListener(RobotRichLayout robotRichLayout, RobotRichData.Image image) {
        this.layout = robotRichLayout;
        this.image = image;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The layout only attaches this listener when the url is non-empty; the listener field is
        // read on each click, so a null listener turns the tap into a no-op.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13049, new Class[]{View.class}, Void.TYPE).isSupported && this.layout.listener != null) {
            this.layout.listener.onImageClick(this.image.type, this.image.url);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
