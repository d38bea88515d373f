/*
 * Handles a tap on the control that empties a HistorySearchView's search history: it logs an
 * event, blanks the stored history string, then has the owner clear what it shows.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ClearAllClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HistorySearchView owner;

    ClearAllClickListener(HistorySearchView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // PatchProxy reports isSupported when a patch has taken over this method; the body then
        // does not run.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21181, new Class[]{View.class}, Void.TYPE).isSupported) {
            DebugLog.logEventDetailed(this.owner.context, 1020, 4162, "", "", 0, "");
            SharedPreferences.Editor editor = this.owner.context.getSharedPreferences("matches", Context.MODE_PRIVATE).edit();
            // Saves an empty string under "key" in the private "matches" preferences; commit
            // writes synchronously, so storage is already blank when clearHistory runs.
            editor.putString("key", "");
            editor.commit();
            this.owner.clearHistory();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
