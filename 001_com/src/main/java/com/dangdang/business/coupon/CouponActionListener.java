package com.dangdang.business.coupon;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Receives what the user does in the coupon dialogs of {@link CouponDialog}: the tile captcha
 * dialog and the SMS code dialog.
 */
public interface CouponActionListener {
    /** The captcha dialog asks for a new image. */
    void onSwitch();

    /** The captcha dialog is confirmed; offsetKey holds each tile's row, "0,2,1,3". */
    void onSubmit(String offsetKey, Dialog dialog, ImageView[] tiles);

    /** A dialog was cancelled (cancel button or back key). */
    void onCancel();

    /** The SMS dialog asks for the code to be sent again. */
    void onResend(Dialog dialog, TextView resendView, CountDownTimer timer);

    /** The SMS dialog is confirmed with the entered code. */
    void onSubmit(Dialog dialog, String code, EditText input);
}
