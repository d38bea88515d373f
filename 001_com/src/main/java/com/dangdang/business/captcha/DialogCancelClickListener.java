/*
 * Handles the cancel button of the dialog built in VerifyCodeDialog.showHint: it hides the soft
 * keyboard for the code field, then cancels the dialog.
 */
package com.dangdang.business.captcha;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DialogCancelClickListener implements View.OnClickListener {
    final VerifyCodeDialog owner;
    final EditText editText;
    final Dialog dialog;

    DialogCancelClickListener(VerifyCodeDialog owner, EditText editText, Dialog dialog) {
        this.owner = owner;
        this.editText = editText;
        this.dialog = dialog;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles the click, the body is skipped, but the instrumentation exit
        // still pairs with the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1126, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // owner.context is read at click time, not stored here, and VerifyCodeDialog.dismiss sets
        // it to null.
        KeyboardUtils.hideKeyboardFromView(editText, owner.context);
        // cancel, unlike dismiss, fires the dialog's OnCancelListener, which showHint sets to a
        // CancelCodeListener.
        dialog.cancel();
        NBSActionInstrumentation.onClickEventExit();
    }
}
