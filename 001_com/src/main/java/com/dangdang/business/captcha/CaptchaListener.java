/*
 * Callbacks a captcha dialog sends to its user for cancel, dismiss, refresh, confirming a typed
 * code, sending a code with a countdown, and submitting a sliced-image answer.
 */
package com.dangdang.business.captcha;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public interface CaptchaListener
{
    public abstract void onCancelled();

    public abstract void onConfirm(Dialog dialog, String s, EditText edittext);

    public abstract void onDismissed();

    public abstract void onRefresh();

    public abstract void onSendCode(Dialog dialog, TextView textview, CountDownTimer countdowntimer);

    /**
     * As built by SubmitClickListener, s is a comma-joined list of four row indexes, such as
     * "1,2,3,0".
     */
    public abstract void onSubmit(String s, Dialog dialog, ImageView views[]);
}
