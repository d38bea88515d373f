/*
 * Forwards clicks on the get-code text of the showHint dialog to the owner's CaptchaListener,
 * passing along the dialog, that text view and the SmsCountdownTimer built for it. This class
 * never starts the timer itself.
 */
package com.dangdang.business.captcha;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SendCodeClickListener implements View.OnClickListener {
    final VerifyCodeDialog owner;
    final Dialog dialog;
    final TextView tv_getCode;
    /**
     * The timer created once per showHint call; this is the same instance the listener receives on
     * every click.
     */
    final CountDownTimer ctimer;

    SendCodeClickListener(VerifyCodeDialog owner, Dialog dialog, TextView tv_getCode, CountDownTimer ctimer) {
        this.owner = owner;
        this.dialog = dialog;
        this.tv_getCode = tv_getCode;
        this.ctimer = ctimer;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles the click, the forwarding is skipped, but the
        // instrumentation exit still runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1129, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // listener is read at click time, so a setListener call made after showHint still takes
        // effect; with no listener the click does nothing.
        if (owner.listener != null) {
            owner.listener.onSendCode(dialog, tv_getCode, ctimer);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
