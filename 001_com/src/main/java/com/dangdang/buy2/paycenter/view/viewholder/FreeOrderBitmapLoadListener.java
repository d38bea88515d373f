/*
 * Turns a loaded free-order image into a Bitmap and stores it in the holder's bitmap field.
 * FreeOrderShareClickListener later passes that bitmap, together with holder.orderDetail, to the
 * share fragment.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FreeOrderBitmapLoadListener extends SimpleLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResultFreeOrderViewHolder holder;

    FreeOrderBitmapLoadListener(ResultFreeOrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 17450, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            // Only completion is overridden, so after a failed load bitmap keeps whatever value it
            // held before.
            this.holder.bitmap = CommonUtils.getDrawableBitmap(drawable);
        }
    }
}
