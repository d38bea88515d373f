/*
 * Handles the reply to a rotate-captcha image request. On success it cuts the fetched captcha
 * image into four tiles and shows them in the verify callback's four image views. On failure it
 * toasts the server message, closes the verify dialog and reports error codes not in its known
 * list. When the view is still attached, it sets presenter.state to 1 for error code 96 and to
 * Integer.MIN_VALUE otherwise.
 */
package com.dangdang.buy2.coupon.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dangdang.buy2.coupon.request.RotateRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图形验证码回调
 */
public final class CaptchaCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** 验证码回调 */
    final CaptchaVerifyCallback verifyCallback;
    /** 验证码请求 */
    final RotateRequest response;

    CaptchaCallback(CaptchaVerifyCallback verifyCallback, RotateRequest response) {
        this.verifyCallback = verifyCallback;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9991,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once the presenter's view is detached, nothing is shown or reported and presenter.state
        // keeps its old value.
        if (this.verifyCallback.presenter.isViewDetached()) {
            return;
        }
        if (this.response.checkResponse()) {
            this.verifyCallback.presenter.state = Integer.MIN_VALUE;
            // A successful reply can still have no image URL; that case is reported with the
            // reply's error code and a generic toast instead of drawing tiles.
            if (TextUtils.isEmpty(this.verifyCallback.presenter.captcha.imageUrl)) {
                DebugLog.reportError(this.verifyCallback.presenter.context, "CaptchaImageFailed",
                        "errorCode:" + this.response.getErrorCode() + "," + "errorMsg:图形验证码为空");
                ToastManager.getInstance(this.verifyCallback.presenter.context).showText(
                        "验证码获取失败，请稍后再试");
            } else if (this.verifyCallback.presenter.imageLoader != null) {
                Bitmap originalBitmap = this.verifyCallback.presenter.imageLoader.getBitmap(this.verifyCallback.presenter.captcha.imageUrl);
                if (originalBitmap != null) {
                    // The image is treated as a 4x4 grid and only its top row is shown. For a
                    // 400x300 bitmap, dw=100 and dh=75, giving tiles at x=0, 100, 200 and 300,
                    // y=0, each 100x75. Integer division drops remainders, so a 402-wide image
                    // leaves 2 columns unused. captchaViews needs at least four entries.
                    int dw = originalBitmap.getWidth() / 4;
                    int dh = originalBitmap.getHeight() / 4;
                    Bitmap sub1 = Bitmap.createBitmap(originalBitmap, 0, 0, dw, dh);
                    Bitmap sub2 = Bitmap.createBitmap(originalBitmap, dw, 0, dw, dh);
                    Bitmap sub3 = Bitmap.createBitmap(originalBitmap, dw << 1, 0, dw, dh);
                    Bitmap sub4 = Bitmap.createBitmap(originalBitmap, dw * 3, 0, dw, dh);
                    this.verifyCallback.captchaViews[0].setImageBitmap(sub1);
                    this.verifyCallback.captchaViews[1].setImageBitmap(sub2);
                    this.verifyCallback.captchaViews[2].setImageBitmap(sub3);
                    this.verifyCallback.captchaViews[3].setImageBitmap(sub4);
                    // The original goes back to the loader only after all four tiles have been cut
                    // from it.
                    this.verifyCallback.presenter.imageLoader.release(originalBitmap);
                }
            }
        } else {
            ToastManager.getInstance(this.verifyCallback.presenter.context).showText(
                    this.response.getErrorMsg());
            if ((this.verifyCallback.dialog != null)
                    && this.verifyCallback.dialog.isShowing()) {
                this.verifyCallback.dialog.dismiss();
            }
            int errorCode = this.response.getErrorCode();
            // Only code 96 sets state to 1. Since 96 is also in the silent list below, the method
            // returns before the final reset, so the 1 survives.
            if (errorCode == 96) {
                this.verifyCallback.presenter.state = 1;
            } else {
                this.verifyCallback.presenter.state = Integer.MIN_VALUE;
            }
            // Listed codes return without a report. Any other code is reported with its message
            // and then reaches the final reset.
            switch (errorCode) {
                // 已知错误码不上报
                case 200:
                case 201:
                case 300:
                case 301:
                case 302:
                case 400:
                case 401:
                case 402:
                case 403:
                case 404:
                case 406:
                case 407:
                case 500:
                case 600:
                case 10001:
                case -10:
                case 96:
                case 203:
                case 405:
                case 701:
                case 202:
                case 802:
                case 703:
                case 702:
                case 1403:
                case 801:
                    return;
                default:
                    DebugLog.reportError(this.verifyCallback.presenter.context, "CaptchaImageFailed",
                            "errorCode:" + this.response.getErrorCode() + "," + "errorMsg:"
                                    + this.response.getErrorMsg());
                    break;
            }
        }
        // Reached on success, on an empty image URL and on unlisted error codes.
        this.verifyCallback.presenter.state = Integer.MIN_VALUE;
    }
}
