/*
 * Handles the close button of the browse-history dialog. It first records a click event against
 * the host page when the host is still usable, then starts the same animated close used by the
 * blank area. Instrumentation enter and exit calls bracket the handler on both the patched and the
 * normal path.
 */
package com.dangdang.buy2.legend.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CloseClickListener implements View.OnClickListener {
    
    final LegendFootHistoryFragment fragment;
    
    CloseClickListener(LegendFootHistoryFragment fragment) {
        this.fragment = fragment;
    }
    
    public static ChangeQuickRedirect changeQuickRedirect;
    
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (changeQuickRedirect != null){
            Class[] argTypes = new Class[]{View.class};
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14019, argTypes, Void.TYPE);
            if(proxyResult.isSupported){
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
        // Logging is skipped when the fragment is detached or its activity is finishing. The page
        // ID is read only when the host is a NormalActivity, while the event is logged with the
        // fragment's cached activity field as the context.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            FragmentActivity activity2 = fragment.getActivity();
            if (activity2 instanceof NormalActivity) {
                DebugLog.logEventDetailed(fragment.activity, ((NormalActivity) activity2).getPageID(), 8708, "", "", 0, "");
            }
        }
        fragment.closeWithAnimation();
        NBSActionInstrumentation.onClickEventExit();
    }
}
