/*
 * Reacts to focus changes on a NumberLimitEditView's input. It logs an event when a locked input
 * gains focus. For a closed view it hides the hint while the input is focused and restores the
 * view's stored hint when focus leaves.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LimitFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final NumberLimitEditView editView;

    LimitFocusListener(NumberLimitEditView editView) {
        this.editView = editView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, hasFocus ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 21717, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (hasFocus && editView.inputLocked) {
            DebugLog.logEventDetailed(editView.getContext(), 1053, 6867, "", "", 0, "");
        }
        // The hint is swapped only while closed is set; otherwise it is left as it is.
        if (editView.closed) {
            if (hasFocus) {
                editView.etInput.setHint("");
            } else {
                editView.etInput.setHint(editView.hint);
            }
        }
    }
}
