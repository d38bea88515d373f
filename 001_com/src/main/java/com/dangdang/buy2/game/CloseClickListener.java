/*
 * Closes the game page by finishing the GameActivity when the close view is clicked, with the
 * click wrapped in NBS action instrumentation.
 */
package com.dangdang.buy2.game;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CloseClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final GameActivity activity;

    CloseClickListener(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final void onClick(View view) {
        // Every path out of onClick calls onClickEventExit exactly once after this enter call,
        // including the path where PatchProxy has already handled the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11348, new Class[]{View.class}, void.class).isSupported) {
            activity.finish();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
