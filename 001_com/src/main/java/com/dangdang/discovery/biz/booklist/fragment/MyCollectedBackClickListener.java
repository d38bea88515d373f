/*
 * Click handler for the back control of the collected-book-list fragment: it finishes the
 * fragment's hosting activity.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MyCollectedBackClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCollectedBookListFragment fragment;

    MyCollectedBackClickListener(MyCollectedBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Enter and exit calls are paired on both paths, including the early return, so every
        // click that is entered is also closed.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26372, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // getActivity() is dereferenced directly, so the fragment must still be attached when the
        // click arrives.
        fragment.getActivity().finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
