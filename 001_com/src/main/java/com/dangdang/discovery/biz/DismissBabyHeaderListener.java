/*
 * Handles the delete tap on the baby header built by BabyInfoCallback. It removes that header from
 * the recommend list and saves the dismissal day, so the header stays hidden for the rest of that
 * day.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissBabyHeaderListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final BabyInfoCallback owner;

    DismissBabyHeaderListener(BabyInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this,
                patchRedirect, false, 25959, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        owner.activity.recommendList.removeHeaderView(owner.activity.welcomeHeaderView);
        // Saves lastCheckMillis, the local-midnight value computed in BabyInfoCallback, under
        // show_baby_info. BabyInfoCallback shows the header again only once a later midnight
        // exceeds it. prefs was created there before this listener was attached.
        owner.activity.prefs.put(
                "show_baby_info", owner.activity.lastCheckMillis);
        NBSActionInstrumentation.onClickEventExit();
    }
}
