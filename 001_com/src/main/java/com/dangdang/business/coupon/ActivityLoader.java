package com.dangdang.business.coupon;

import android.graphics.Bitmap;

/**
 * The coupon dialogs a coupon screen opens: the tile captcha dialog and the SMS code dialog
 * ({@link CouponDialog}). The user's actions go to the {@link CouponActionListener} set here.
 */
public interface ActivityLoader {
    /** Shows the captcha dialog for a Base64 image. */
    void showCouponDialog(String encodeStr);

    /** Puts a new Base64 captcha image into the open dialog. */
    void refreshTiles(String encodeStr);

    /** Decodes a Base64 image; null when it does not decode. */
    Bitmap decodeBitmap(String encodeStr);

    void setListener(CouponActionListener listener);

    /** Hides the captcha dialog. */
    void dismiss();

    /** Closes the dialog and lets go of the image and the context. */
    void reset();

    /** Makes bitmap the captcha source, with every tile back on its first row. */
    void setBitmap(Bitmap bitmap);

    /** Shows the SMS code dialog for a phone number. */
    void showSmsDialog(String mobile);

    /** The screen comes back: a dialog hidden by onPause shows again. */
    void onResume();

    /** The screen goes to the background: the open dialog is hidden, its state kept. */
    void onPause();
}
