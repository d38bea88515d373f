/*
 * Handles taps on the transparent area around the history panel. Instead of dismissing at once, it
 * starts the owning fragment's animated close.
 */
package com.dangdang.buy2.legend.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BlankClickListener implements View.OnClickListener {

    final LegendFootHistoryFragment fragment;
    
    BlankClickListener(LegendFootHistoryFragment fragment) {
        this.fragment = fragment;
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Override
    public final void onClick(View v) {
        // Every instrumentation enter call needs a matching exit on each path, which is why the
        // patched early return also calls onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (changeQuickRedirect != null){
            Class[] argTypes = new Class[]{View.class};
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14016, argTypes, Void.TYPE);
            if(proxyResult.isSupported){
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
        // closeWithAnimation only starts the slide-out; the actual dismissal happens later in
        // AnimationEndListener.
        fragment.closeWithAnimation();
        NBSActionInstrumentation.onClickEventExit();
    }
}
