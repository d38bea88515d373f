/*
 * Handles a tap on one tab title of the group-buy home strip. It sets the home fragment's
 * ignoreTabSwitch flag when a fragment is attached. It then logs an event naming the tapped tab
 * and the tab currently shown, and finally moves the ViewPager to the tapped index.
 */
package com.dangdang.buy2.pintuan.adapter;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.secondkill.merge.SecondKillMergeActivity;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PinTuanHomeTabAdapter owner;
    final int position;

    TabClickListener(PinTuanHomeTabAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17612, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            Context ctx = owner.context;
            // Both branches set the flag whenever a home fragment is attached, whatever the type
            // of the context.
            if (ctx instanceof SecondKillMergeActivity) {
                if (owner.homeFragment != null) {
                    owner.homeFragment.ignoreTabSwitch = true;
                }
            } else if (owner.homeFragment != null) {
                owner.homeFragment.ignoreTabSwitch = true;
            }
            // Read before setCurrentItem so that sourceTitle names the tab being left; for
            // example, going from tab "A" to tab "B" logs "tab=B#sourceTab=A".
            String sourceTitle = owner.tabs.get(owner.viewPager.getCurrentItem()).getTitle();
            String targetTitle = owner.tabs.get(position).getTitle();
            DebugLog.logEventDetailed(owner.context, 2200, 6924, "", "", 0, "tab=" + targetTitle + "#sourceTab=" + sourceTitle);
            owner.viewPager.setCurrentItem(position);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
