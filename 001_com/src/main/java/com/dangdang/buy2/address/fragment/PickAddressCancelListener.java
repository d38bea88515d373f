/*
 * Click handler for the pick-address container's cancel control, which calls selectCancel on it.
 * PickAddressDismissListener makes the same call, and PickAddressSwitchListener uses it for users
 * who are not logged in, so these handlers share one exit path.
 */
package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PickAddressCancelListener implements View.OnClickListener
{

    final PickAddressContainerFragment fragment;
    public static ChangeQuickRedirect patchRedirect;

    PickAddressCancelListener(PickAddressContainerFragment pickaddresscontainerfragment)
    {
        fragment = pickaddresscontainerfragment;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6037, new Class[]{View.class}, Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The exit instrumentation runs after selectCancel returns normally, pairing the enter
        // call.
        fragment.selectCancel();
        NBSActionInstrumentation.onClickEventExit();
    }
}
