/*
 * Links the zoom animation's lifecycle to the view's state. At start, if the image tag is set, it
 * clears the tag and removes the long-click listener. At end, it returns the zoom mode from
 * ANIMATING to IDLE.
 */
package com.dangdang.business.image.pictureviewer.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dangdang.business.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ZoomAnimatorAdapter extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final ZoomImageView view;

    ZoomAnimatorAdapter(ZoomImageView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The tag check follows the patch test in one short-circuit condition, so a patched call
        // skips both. With no tag set, the long-click listener is left in place.
        if (!PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 1717, new Class[]{Animator.class}, Void.TYPE).isSupported && this.view.getTag(R.id.zoom_item_image_key) != null) {
            this.view.setTag(R.id.zoom_item_image_key, null);
            this.view.setOnLongClickListener(null);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!PatchProxy.proxy(new Object[]{animator}, this, patchRedirect, false, 1718, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            if (this.view.zoomCallback != null) {
                ZoomImageView.ZoomCallback callback = this.view.zoomCallback;
                int mode = this.view.zoomMode;
            }

            // Only ANIMATING is reset. Any other mode set while the animation ran is kept.
            if (this.view.zoomMode == ZoomImageView.ZoomMode.ANIMATING) {
                this.view.zoomMode = ZoomImageView.ZoomMode.IDLE;
            }

        }
    }
}
