/*
 * Click handler attached to the action text of a TextFooterView; it holds the owner but, after the
 * patch check, only opens and closes the click instrumentation.
 */
package com.dangdang.buy2.widget.lottie;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TextFooterClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final TextFooterView owner;

    TextFooterClickListener(TextFooterView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the proxy reports isSupported, the early return still calls onClickEventExit to
        // pair with the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22522, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
