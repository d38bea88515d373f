/*
 * Handles a tap on the card's like button by asking the card's current presenter to open the
 * video.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final VideoDetailCardView cardView;

    ToggleClickListener(VideoDetailCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 28358, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // cardView.presenter is set at the start of bindData, before this listener is created, so
        // it is non-null here.
        this.cardView.presenter.openVideo();
        NBSActionInstrumentation.onClickEventExit();
    }
}
