/*
 * Opens the share dialog for the fragment's host activity when clicked, building it with the type
 * code Constants.TypeCodes.CODE_5.
 */
package com.dangdang.buy2.pintuan;

import android.view.View;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.constants.Constants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShareClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PintuanHomeFragment fragment;

    ShareClickListener(PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch handles the click, no dialog is built.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17561, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The cast requires the host activity to be a NormalActivity, and any other host type
        // throws ClassCastException. create() builds the dialog and show() displays it at once.
        ShareDialogHelper2.create((NormalActivity) fragment.getActivity(), Constants.TypeCodes.CODE_5).show();
        NBSActionInstrumentation.onClickEventExit();
    }
}
