/*
 * Click handler bound to one title icon. It runs the icon's action string as JavaScript in the web
 * activity by prefixing it with "javascript:" and passing the result to callJs.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TitleIconClickHandler implements View.OnClickListener {
    final BaseWebActivity activity;
    final BaseWebActivity.TitleIcon icon;

    TitleIconClickHandler(BaseWebActivity activity2, BaseWebActivity.TitleIcon titleicon) {
        activity = activity2;
        icon = titleicon;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // As in the other handlers, a supported patch skips the body, but the exit instrumentation
        // call is still made.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2303, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // An icon with a null action does nothing on click. An empty string is still sent, as a
        // bare "javascript:" call.
        if (icon.action != null) {
            activity.callJs((new StringBuilder()).append("javascript:").append(icon.action).toString());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect patchRedirect;
}
