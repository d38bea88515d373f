/*
 * Click handler for the error page's update button: it first gives the ErrorFragment's
 * errorListener the click, if one is set, then broadcasts the update action limited to this app's
 * package.
 */
package com.dangdang.buy2.base;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 错误页面更新按钮事件
 * <p/>
 *
 */
@NBSInstrumented
public final class FragmentUpdateClickListener implements View.OnClickListener {

    final ErrorFragment fragment;

    FragmentUpdateClickListener(ErrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6890, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // errorListener is optional; without it the broadcast is still sent.
        if (fragment.errorListener != null) {
            fragment.errorListener.onAction(view);
        }
        // notify apk update receiver
        Intent updateIntent = new Intent();
        updateIntent.setAction("dangdang.intent.apkUpdate.receiver");
        // The package name is read from getContext(), which a Fragment only returns while
        // attached, and the broadcast goes out through the fragment's context field.
        updateIntent.setPackage(fragment.getContext().getPackageName());
        fragment.context.sendBroadcast(updateIntent);
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect patchRedirect;
}
