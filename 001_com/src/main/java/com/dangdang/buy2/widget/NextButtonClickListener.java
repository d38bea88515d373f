/*
 * handles taps on the recharge form's next button by handing the host view to
 * MobileRechargeView.submitPhoneCharge, which checks the number and then submits it or opens
 * login. Instrumentation enter and exit calls bracket every path, including the early return taken
 * when the proxy handles the tap.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NextButtonClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final MobileRechargeView host;
	
	NextButtonClickListener(final MobileRechargeView mobilerechargeview) {
		host = mobilerechargeview;
	}
	
   @Override
    public final void onClick(View view) {
	   	NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[] {
        view
    }, this, patchRedirect, false, 21668, new Class[] {
        android.view.View.class
    }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        MobileRechargeView.submitPhoneCharge(host);
        NBSActionInstrumentation.onClickEventExit();
    }
    
    
}
