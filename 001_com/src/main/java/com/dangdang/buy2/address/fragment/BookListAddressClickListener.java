/*
 * Click handler for the book-list address fragment that sends false to its page-switch listener.
 * BookListAddressCallback sends true when the address list comes back empty. The instrumentation
 * enter call is matched by an exit call on both return paths, including the early return taken
 * when a patch redirect handles the click.
 */
package com.dangdang.buy2.address.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookListAddressClickListener implements View.OnClickListener {
	
	final BookListAddressFragment fragment;
    public static ChangeQuickRedirect patchRedirect;

    BookListAddressClickListener( BookListAddressFragment bookListAddressFragment) {
        fragment = bookListAddressFragment;
    }

    @Override
    public final void onClick( View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6005, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no page-switch listener set, the click does nothing.
        if (fragment.pageSwitchListener != null)
            fragment.pageSwitchListener.onPageSwitch(false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
