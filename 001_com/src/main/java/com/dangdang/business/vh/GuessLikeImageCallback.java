/*
 * Image-load listener that sizes and fills the owning GuessLikeVH's decoration view with a
 * downloaded drawable. On success, the view's height is scaled so the drawable keeps its aspect
 * ratio at the holder's imageHeight width. On failure, the background is cleared. Both paths do
 * nothing when the owner has no such view.
 */
package com.dangdang.business.vh;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessLikeImageCallback implements ImageLoadListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final GuessLikeVH owner;

    GuessLikeImageCallback(GuessLikeVH owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!(PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 2515, new Class[]{Drawable.class}, Void.TYPE).isSupported)) {
            if (owner.beautifyView != null) {
                if (drawable != null) {
                    ViewGroup.LayoutParams layoutParams = owner.beautifyView.getLayoutParams();
                    // This is integer math with the multiplication first. For example, imageHeight
                    // 300 with a 600x200 drawable gives 300*200/600 = 100px. The drawable needs a
                    // positive intrinsic width; a width of 0 would throw ArithmeticException.
                    layoutParams.height = owner.imageHeight * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
                    owner.beautifyView.setLayoutParams(layoutParams);
                    owner.beautifyView.setBackgroundDrawable(drawable);
                }
            }
        }
    }

    @Override
    public final void onLoadFailed() {
        if (!(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2516, new Class[0], Void.TYPE).isSupported)) {
            if (owner.beautifyView != null) {
                // Color 0 is fully transparent ARGB, which removes any drawable left from an
                // earlier bind of this recycled view.
                owner.beautifyView.setBackgroundColor(0);
            }
        }
    }
}
