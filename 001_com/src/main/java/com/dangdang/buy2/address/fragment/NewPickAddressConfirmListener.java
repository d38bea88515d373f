/*
 * Click handler for the confirm control of the new pick-address dialog container. The step taken
 * depends on the login state, read from app preferences through the container's attached context.
 * Logged-in users are switched to the container's book-list fragment, and anyone else has the
 * dialog cancelled and hidden.
 */
package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
	public final class NewPickAddressConfirmListener implements android.view.View.OnClickListener {

		final NewPickAddressContainerDialogFragment fragment;
		public static ChangeQuickRedirect patchRedirect;
	NewPickAddressConfirmListener(NewPickAddressContainerDialogFragment newpickaddresscontainerdialogfragment) {
            fragment = newpickaddresscontainerdialogfragment;
        }

		@Override
		public final void onClick( View view) {
			NBSActionInstrumentation.onClickEventEnter(view, this);
			if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6023, new Class[]{View.class}, Void.TYPE).isSupported){
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			// Login is checked when the click happens, not when the listener is built, so signing
			// in while the dialog is open changes the outcome.
			if(AppPreferences.isUserLoggedIn(fragment.attachedContext))
				fragment.switchFragment(fragment.bookListFragment);
			else
				fragment.cancelAndHide(true);
			NBSActionInstrumentation.onClickEventExit();
		}
	}
