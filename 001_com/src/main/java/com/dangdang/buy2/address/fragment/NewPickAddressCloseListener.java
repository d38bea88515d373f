/*
 * Click handler for the close control of the new pick-address dialog container, which calls
 * cancelAndHide(true) on it. The instrumentation enter call is paired with an exit call on both
 * return paths.
 */
package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
	public final class NewPickAddressCloseListener implements android.view.View.OnClickListener {

		final NewPickAddressContainerDialogFragment fragment;
		public static ChangeQuickRedirect patchRedirect;
		 NewPickAddressCloseListener(NewPickAddressContainerDialogFragment newpickaddresscontainerdialogfragment) {
            fragment = newpickaddresscontainerdialogfragment;
        }

		@Override
		public final void onClick( View view) {
			NBSActionInstrumentation.onClickEventEnter(view, this);
			// When a patch redirect reports the call as handled, the container is left untouched
			// and only the exit instrumentation runs.
			if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6022, new Class[]{View.class}, Void.TYPE).isSupported){
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			// Closing cancels and hides the container, the same path used when a
			// guest confirms.
			fragment.cancelAndHide(true);
			NBSActionInstrumentation.onClickEventExit();
		}
	}
