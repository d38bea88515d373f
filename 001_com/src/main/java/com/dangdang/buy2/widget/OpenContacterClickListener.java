/*
 * opens the contact picker when the phone book icon of the recharge form is tapped. It starts
 * ActivityContacter for a result from the activity hosting the form, so the chosen contact comes
 * back to that activity's onActivityResult under request code 11111.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.recharge.ActivityContacter;
import com.dangdang.buy2.recharge.ActivityMobileRecharge;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OpenContacterClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
    final MobileRechargeView host;
    
    OpenContacterClickListener(final MobileRechargeView mobilerechargeview) {
    	host = mobilerechargeview;
    }
    
   @Override
    public final void onClick(View v) {
	   	NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[] {
        v
    }, this, patchRedirect, false, 21667, new Class[] {
        android.view.View.class
    }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // the cast assumes the form was created with an ActivityMobileRecharge context.
        ActivityMobileRecharge recharge = (ActivityMobileRecharge)host.context;
        // this step is checked against the activity's own proxy field and index, so it is skipped
        // when the proxy reports it handled for ActivityMobileRecharge rather than for this
        // listener.
        if (!PatchProxy.proxy(new Object[] {
        ActivityContacter.class
    }, recharge, ActivityMobileRecharge.patchRedirect, false, 18619, new Class[] {
        Class.class
    }, Void.TYPE).isSupported)
        {
            Intent intent = new Intent();
            intent.setClass(recharge, ActivityContacter.class);
            recharge.startActivityForResult(intent, 11111);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    
    
}
