/*
 * Records a star rating change from a comment floor's rating bar in both the result entity and the
 * commit info.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import com.dangdang.buy2.widget.CustomAnimRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StarRatingListener implements CustomAnimRatingBar.OnRatingChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentFloorVH floor;

    StarRatingListener(CommentFloorVH floor) {
        this.floor = floor;
    }

    @Override
    public final void onRatingChanged(CustomAnimRatingBar ratingBar, float rating) {
        if (!PatchProxy.proxy(new Object[]{ratingBar, Float.valueOf(rating)}, this, changeQuickRedirect, false, 11764, new Class[]{CustomAnimRatingBar.class, Float.TYPE}, Void.TYPE).isSupported) {
            // category 4 is rated on a doubled scale
            if (this.floor.floorInfo.getCommentEntity().getCategoryType() == 4) {
                // The cast truncates: 3.5 stars becomes 7 here but 3 in other categories.
                this.floor.commentResult.setRating((int) (2.0F * rating));
            } else {
                this.floor.commentResult.setRating((int) rating);
            }

            // The commit info keeps the raw float, so half stars are kept there.
            this.floor.commitInfo.setStar(rating);
        }
    }
}
