/*
 * Long-press handler for a text view. It marks the text view with Boolean.TRUE under the
 * textLongClicked id, then triggers a long click on a separate target view, so a press on the text
 * is handled by the target's own long-press listener. Unless the redirect hook supplies a result,
 * the press is reported as consumed.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.im.ImResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TextLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseIMVH holder;
    final TextView textView;
    final View targetView;

    TextLongClickListener(BaseIMVH holder, TextView textView, View targetView) {
        this.holder = holder;
        this.textView = textView;
        this.targetView = targetView;
    }

    @Override
    public final boolean onLongClick(View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12969, new Class[]{View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean booleanValue = ((Boolean) proxyResult.result).booleanValue();
            NBSActionInstrumentation.onLongClickEventExit();
            return booleanValue;
        }
        // The flag is set before the next line, so it is already present while the target's
        // long-click handling runs inside performLongClick.
        textView.setTag(ImResources.ImIds.textLongClicked, Boolean.TRUE);
        targetView.performLongClick();
        NBSActionInstrumentation.onLongClickEventExit();
        // Returns true whatever performLongClick returned for the target.
        return true;
    }
}
