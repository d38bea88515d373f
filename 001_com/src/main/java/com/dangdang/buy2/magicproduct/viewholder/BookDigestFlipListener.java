/*
 * Keeps the book-digest floor's saved page in step with its flipper. When a flip animation ends,
 * the index of the child now shown is written back to the floor model, so the floor remembers the
 * page it reached. The start and repeat callbacks do nothing.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品详情-书摘金句-翻页动画监听器
 */
public final class BookDigestFlipListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookDigestVH holder;

    BookDigestFlipListener(BookDigestVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // When PatchProxy reports the call as supported, a patch has handled it and the body below
        // is skipped.
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 19282, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // If either the floor or the flipper is missing, the floor keeps its old index.
        if (holder.floor == null || holder.viewFlipper == null) {
            return;
        }
        holder.floor.currentIndex = holder.viewFlipper.getDisplayedChild();
    }
}
