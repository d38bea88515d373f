/*
 * Asks the presenter to replay the video when the replay control is clicked, inside NBS click
 * instrumentation.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

//重播
@NBSInstrumented
public final class RetryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final VideoDetailFragment fragment;

    RetryClickListener(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // On the patched path the exit call is made before returning, so enter and exit stay
        // paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27738, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // presenter must be non-null when clicked; there is no check here.
        fragment.presenter.replay();
        NBSActionInstrumentation.onClickEventExit();
    }
}
