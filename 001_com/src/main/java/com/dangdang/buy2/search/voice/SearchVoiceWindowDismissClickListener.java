/*
 * Closes its SearchVoiceWindow when the attached view is clicked, wrapping the call in the click
 * instrumentation's enter/exit pair.
 */
package com.dangdang.buy2.search.voice;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SearchVoiceWindowDismissClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchVoiceWindow window;

    SearchVoiceWindowDismissClickListener(SearchVoiceWindow searchVoiceWindow) {
        this.window = searchVoiceWindow;
    }

    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the click as supported, the window is not dismissed, but the
        // exit call still runs so the enter call is matched.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18820, new Class[]{View.class}, Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.window.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

}
