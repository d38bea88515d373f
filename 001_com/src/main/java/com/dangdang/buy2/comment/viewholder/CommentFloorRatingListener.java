/*
 * Passes star-rating changes from a CustomAnimRatingBar to the comment holder; only the score
 * reaches holder.onRatingChanged, and the bar reference serves only the proxy call.
 */
package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.widget.CustomAnimRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentFloorRatingListener implements CustomAnimRatingBar.OnRatingChangedListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH holder;

    CommentFloorRatingListener(CommentFloorVH commentFloorVH) {
        this.holder = commentFloorVH;
    }

    @Override
    public final void onRatingChanged(CustomAnimRatingBar ratingBar, float score) {
        if (PatchProxy.proxy(new Object[]{ratingBar, Float.valueOf(score)}, this, patchRedirect, false, 11396, new Class[]{CustomAnimRatingBar.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every callback is forwarded, including repeats of the same score, since nothing here
        // compares against a previous value.
        this.holder.onRatingChanged(score);
    }
}
