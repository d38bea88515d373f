/*
 * Stores the loaded share background of a NoShareApplyRequest as a bitmap in that request's
 * noShareApply.shareInfo. The field is read when the load completes, so the bitmap goes to
 * whichever NoShareApply the request holds at that moment.
 */
package com.dangdang.buy2.redorder.fission;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.ImageUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NoShareApplyImageCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NoShareApplyRequest owner;

    NoShareApplyImageCallback(NoShareApplyRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 22245, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        owner.noShareApply.shareInfo.shareBitmap = ImageUtils.toBitmap(drawable);
    }
}
