/*
 * Copies a rating bar change into the comment floor: the stored rating is an int derived from the
 * star value, while the score display gets the raw float.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import com.dangdang.buy2.widget.CustomAnimRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述:评分变化
 * <p>
 */
public final class RatingChangeListener implements CustomAnimRatingBar.OnRatingChangedListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floor;

    RatingChangeListener(CommentFloorVH commentFloorVH) {
        floor = commentFloorVH;
    }

    @Override
    public final void onRatingChanged2(CustomAnimRatingBar customAnimRatingBar, float f) {
        if (PatchProxy.proxy(new Object[]{customAnimRatingBar, Float.valueOf(f)}, this, patchRedirect, false, 9883, new Class[]{CustomAnimRatingBar.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For category type 4 the value is doubled before truncation, e.g. 3.5 stars gives 7;
        // otherwise 3.5 is truncated to 3.
        if (floor.commentModel.getProduct().getCategoryType() == 4) {
            floor.commentData.setRating((int) (2.0f * f));
        } else {
            floor.commentData.setRating((int) f);
        }
        floor.commentInfo.updateScore(f);
    }
}
