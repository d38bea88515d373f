/*
 * Click handler on the pick-address container that chooses by login state. Logged-in users see the
 * container's book-list fragment through showFragment, and anyone else goes through selectCancel.
 * NewPickAddressConfirmListener makes the same choice for the new dialog container, using
 * switchFragment and cancelAndHide instead.
 */
package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PickAddressSwitchListener implements View.OnClickListener
{

    final PickAddressContainerFragment fragment;
    public static ChangeQuickRedirect patchRedirect;

    PickAddressSwitchListener(PickAddressContainerFragment pickaddresscontainerfragment)
    {
        fragment = pickaddresscontainerfragment;
    }

    @Override
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6038, new Class[]{View.class}, Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Login is read through the container's mContext when the click happens, so the result
        // follows the current session.
        if(AppPreferences.isUserLoggedIn(fragment.mContext))
            fragment.showFragment(fragment.bookListFragment);
        else
            fragment.selectCancel();
        NBSActionInstrumentation.onClickEventExit();
    }
}
