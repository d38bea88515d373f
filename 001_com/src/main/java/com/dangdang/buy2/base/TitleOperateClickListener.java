/*
 * Click handler for a title-bar button: it tells the NormalActivity which side was tapped, LEFT
 * when built with left true and RIGHT otherwise, then runs the inherited click handling.
 */
package com.dangdang.buy2.base;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TitleOperateClickListener extends ListenerHolder.DefaultViewListener {

    final NormalActivity activity;
    final boolean left;

    TitleOperateClickListener(NormalActivity activity, boolean left) {
        this.activity = activity;
        this.left = left;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6951, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The side comes from the flag fixed at construction, so one instance serves a single side
        // and two instances are needed for both buttons.
        activity.setTitleOperate(left ? NormalActivity.TitleOperateSide.LEFT : NormalActivity.TitleOperateSide.RIGHT);
        super.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect patchRedirect;
}
