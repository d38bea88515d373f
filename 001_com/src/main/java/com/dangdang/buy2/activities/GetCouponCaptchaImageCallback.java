/*
 * Handles the reply to the captcha re-request that GetCouponErrorCallback sends. On a passing
 * response it stores the new gift on the activity and decodes its vCode into a bitmap through
 * couponHelper. It then cuts four tiles from that bitmap into the owner's image views and hands
 * the full bitmap back to couponHelper.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.GetGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GetCouponCaptchaImageCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * owner supplies both the activity and the imageViews array, which needs at least four entries
     * because indexes 0 to 3 are written below.
     */
    final GetCouponErrorCallback owner;
    /**
     * This is the same request object that was sent, and its parsed result is read here once the
     * call returns.
     */
    final GetGiftRequest response;

    GetCouponCaptchaImageCallback(GetCouponErrorCallback owner, GetGiftRequest getGiftRequest) {
        this.owner = owner;
        response = getGiftRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3338,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once the activity is finishing, the reply is dropped and no view is touched.
        if (!owner.activity.isFinishing()) {
            if (response.checkResponse()) {
                owner.activity.couponGift = response.getGift();
                if (owner.activity.couponHelper != null) {
                    // If decoding yields null, the image views keep whatever they showed before.
                    Bitmap captcha = owner.activity.couponHelper.decodeCaptcha(owner.activity.couponGift.vCode);
                    if (captcha != null) {
                        // Cut four tiles side by side from the top of the captcha image
                        int width = captcha.getWidth() / 4;
                        // Each tile is a quarter of the width and a quarter of the height. For a
                        // 200x80 bitmap the tiles are 50x20 at x = 0, 50, 100 and 150 with y = 0;
                        // integer division drops remainders, so a width of 202 still gives 50.
                        int height = captcha.getHeight() / 4;
                        Bitmap first = Bitmap.createBitmap(captcha, 0, 0, width, height);
                        Bitmap second = Bitmap.createBitmap(captcha, width, 0, width, height);
                        // width << 1 equals width * 2, which is the third tile's x offset.
                        Bitmap third = Bitmap.createBitmap(captcha, width << 1, 0, width, height);
                        Bitmap fourth = Bitmap.createBitmap(captcha, width * 3, 0, width, height);
                        owner.imageViews[0].setImageBitmap(first);
                        owner.imageViews[1].setImageBitmap(second);
                        owner.imageViews[2].setImageBitmap(third);
                        owner.imageViews[3].setImageBitmap(fourth);
                        owner.activity.couponHelper.setCaptchaBitmap(captcha);
                    }
                }
            }
        }
    }
}
