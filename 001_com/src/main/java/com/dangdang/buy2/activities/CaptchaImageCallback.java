/*
 * Handles a freshly requested captcha image for the dialog that CouponErrorCallback is showing. On
 * success it stores the result on the activity and decodes its vCode through the presenter. It
 * then cuts four tiles from the picture into the parent's four ImageViews and passes the full
 * bitmap back to the presenter. A failed response, a missing presenter or a null bitmap leaves the
 * current tiles as they were.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaptchaImageCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponErrorCallback parent;
    final CouponRequest2 request;

    CaptchaImageCallback(CouponErrorCallback parent, CouponRequest2 request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4448, new Class[0], Void.TYPE).isSupported) {
            if (!this.parent.activity.isFinishing()) {
                if (this.request.checkResponse()) {
                    // getGift is replaced on the activity here, so later handlers read this new
                    // result instead of the one CouponErrorCallback stored.
                    this.parent.activity.getGift = this.request.getResult();
                    if (this.parent.activity.presenter != null) {
                        Bitmap image = this.parent.activity.presenter.decodeBitmap(this.parent.activity.getGift.vCode);
                        if (image != null) {
                            // Cut four slices side by side from the top of the image
                            int width = image.getWidth() / 4;
                            // Example: a 400x200 image gives 100x50 tiles taken at x = 0, 100, 200
                            // and 300, so only the top quarter of the rows is used. Integer
                            // division drops any leftover pixels.
                            int height = image.getHeight() / 4;
                            Bitmap bit0 = Bitmap.createBitmap(image, 0, 0, width, height);
                            Bitmap bit1 = Bitmap.createBitmap(image, width, 0, width, height);
                            Bitmap bit2 = Bitmap.createBitmap(image, width * 2, 0, width, height);
                            Bitmap bit3 = Bitmap.createBitmap(image, width * 3, 0, width, height);
                            // views must hold at least four entries, since indexes 0 to 3 are used
                            // without a check.
                            this.parent.views[0].setImageBitmap(bit0);
                            this.parent.views[1].setImageBitmap(bit1);
                            this.parent.views[2].setImageBitmap(bit2);
                            this.parent.views[3].setImageBitmap(bit3);
                            // The presenter keeps the whole image, not the tiles.
                            this.parent.activity.presenter.setBitmap(image);
                        }
                    }
                }
            }
        }
    }
}
