/*
 * Click listener that passes the clicked view together with its MumBabyClubAdapter to the static
 * handleActionClick, so the adapter's code decides what the click does. Instrumentation enter and
 * exit wrap the click, with exit also called on the patch proxy's early return.
 */
package com.dangdang.discovery.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/** 宝妈俱乐部操作监听*/
@NBSInstrumented
public final class MumBabyClubActionListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MumBabyClubAdapter adapter;

    MumBabyClubActionListener(MumBabyClubAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
    	NBSActionInstrumentation.onClickEventEnter(v,this);
    	if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25733, new Class[]{View.class}, Void.TYPE).isSupported) {
    		NBSActionInstrumentation.onClickEventExit();
    		return;
        }
        // The handler receives the clicked view itself, not a copy of any data taken from it.
        MumBabyClubAdapter.handleActionClick(this.adapter, v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
