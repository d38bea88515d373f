/*
 * Click handler that closes a ShareAssistRuleFragment: each click is wrapped in
 * NBSActionInstrumentation enter and exit calls, and the fragment is dismissed unless the Robust
 * PatchProxy reports that a hot patch handled the call.
 */
package com.dangdang.buy2.shareassist.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RuleCloseListener implements View.OnClickListener
{
    public static ChangeQuickRedirect quickRedirect;

    final ShareAssistRuleFragment     fragment;

    RuleCloseListener(ShareAssistRuleFragment assistRuleFragment)
    {
        fragment = assistRuleFragment;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[] { view }, this, quickRedirect, false,
                19231, new Class[]
                { View.class }, Void.TYPE).isSupported)
        {
            fragment.dismiss();
        }
        // The exit call runs on both the patched and unpatched paths, so every onClickEventEnter
        // is matched by an exit.
        NBSActionInstrumentation.onClickEventExit();
    }
}
