/*
 * Click handler for the guide close button of IndexVideoSlideView. It hides the guide image and
 * the close button, then stores the current time in milliseconds under video_close in the common
 * KvStore.
 */
package com.dangdang.buy2.index;

import android.view.View;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SlideCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IndexVideoSlideView slideView;

    SlideCloseClickListener(IndexVideoSlideView indexVideoSlideView) {
        this.slideView = indexVideoSlideView;
    }

    @Override
    public final void onClick(View view) {
        // The instrumentation enter and exit calls wrap every path, including the early return
        // taken when a patch handles the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13162, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.slideView.guideImage.setVisibility(View.GONE);
        this.slideView.guideCloseButton.setVisibility(View.GONE);
        KvStore.putCommon("video_close", System.currentTimeMillis());
        NBSActionInstrumentation.onClickEventExit();
    }

}
