/*
 * Click handler that first hides the soft keyboard attached to the dialog's input field and then
 * dismisses the dialog. A Robust hot patch may take over the click instead.
 */
package com.dangdang.live.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击时隐藏软键盘 关闭弹框
 */
@NBSInstrumented
public final class KeyboardHideClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final ReplyInputDialog dialog;

    KeyboardHideClickListener(ReplyInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30462, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The keyboard is hidden before dismiss, so the input field's window token is read while
        // the dialog's window is still attached. Flag 0 asks for no special hide behaviour.
        this.dialog.inputMethodManager.hideSoftInputFromWindow(this.dialog.inputField.getWindowToken(), 0);
        this.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
