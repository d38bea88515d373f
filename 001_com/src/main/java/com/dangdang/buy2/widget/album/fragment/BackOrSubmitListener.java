/*
 * Click handler for the photo picker fragment's back or submit control. In cancel mode a click
 * closes the hosting activity; otherwise it toggles the fragment's popup. Timing calls bracket
 * each click, and the body runs only when the change redirect does not claim the call.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BackOrSubmitListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoPickerFragment fragment;

    BackOrSubmitListener(PhotoPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22316, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The early return below repeats the exit call, so every enter call is still matched
            // by one exit.
            if (this.fragment.cancelMode) {
                this.fragment.getActivity().finish();
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            this.fragment.togglePopup();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
