/*
 * Click handler with the other listener's branches swapped. In cancel mode a click selects
 * directory 0 and then toggles the popup; otherwise it closes the hosting activity. Enter and exit
 * timing calls wrap every click.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SubmitOrBackListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoPickerFragment fragment;

    SubmitOrBackListener(PhotoPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the redirect reports that it handled the click, neither branch runs, but the exit
        // call below still does.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22317, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.fragment.cancelMode) {
                // The first directory is chosen before the toggle, so the popup changes state with
                // directory 0 already selected.
                this.fragment.selectDirectory(0);
                this.fragment.togglePopup();
            } else {
                this.fragment.getActivity().finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
