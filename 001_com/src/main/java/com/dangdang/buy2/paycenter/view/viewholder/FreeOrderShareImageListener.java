/*
 * Gives the image loaded after a free-pay apply to the holder's share fragment as a Bitmap. If the
 * share button has not been tapped yet, it creates that fragment first.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.buy2.widget.FreeOrderShareFragment;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FreeOrderShareImageListener extends SimpleLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Callback that started the image load; used only to reach its view holder.
     */
    final FreeOrderShareCallback parent;

    FreeOrderShareImageListener(FreeOrderShareCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 17452, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            // Uses the same lazy creation as FreeOrderShareClickListener, so whichever runs first
            // creates the single cached fragment.
            if (this.parent.holder.shareFragment == null) {
                this.parent.holder.shareFragment = FreeOrderShareFragment.newInstance();
            }
            this.parent.holder.shareFragment.setFriendBitmap(CommonUtils.getDrawableBitmap(drawable));
        }
    }
}
