/*
 * Operations a captcha display offers to the code driving it: show loading, an image, an error, a
 * hint or a message, load a bitmap, attach a CaptchaListener, and close.
 */
package com.dangdang.business.captcha;

import android.graphics.Bitmap;

public interface CaptchaView
{
    public abstract void dismiss();

    public abstract Bitmap loadImage(String s);

    public abstract void setListener(CaptchaListener captchalistener);

    public abstract void showError(String s);

    public abstract void showHint(String s);

    public abstract void showImage(Bitmap bitmap);

    public abstract void showLoading();

    public abstract void showMessage(String s);
}
