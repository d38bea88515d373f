/*
 * Receives the loaded comment details for the book comment detail activity, stores them on the
 * activity and fills its header and bottom bar from them. It sets the like count, title, show-key
 * label and the detail adapter's top, wonderful, long-comment and cart settings. It then applies
 * the user's own helpful or helpless votes and asks the activity to refresh its view state.
 * Failures are ignored.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;

import com.dangdang.model.BookCommentInfo;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentInfoCallback implements BasicOperate.Callback2 {

    public static ChangeQuickRedirect changeRedirect;
    final BookCommentDetailActivity activity;

    CommentInfoCallback(BookCommentDetailActivity commentdetailactivity) {
        activity = commentdetailactivity;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(Object obj) {
        Object obj1 = (BookCommentInfo) obj;
        // Nothing is updated if a Robust patch handled the call or the activity is already
        // finishing.
        if (!PatchProxy.proxy(new Object[]{obj1}, this, changeRedirect, false, 2434, new Class[]{BookCommentInfo.class}, Void.TYPE).isSupported && !activity.isFinishing()) {
            activity.commentInfo = ((BookCommentInfo) (obj1));
            if (activity.commentInfo != null) {
                BookCommentDetailActivity.bindCommentInfo(activity, ((BookCommentInfo) (obj1)));
                activity.tvBottomUp.setText(activity.formatCount(((BookCommentInfo) (obj1)).getTotal_helpful_num(), "\u8D5E"));
                activity.tvTitle.setText(((BookCommentInfo) (obj1)).getTitle());
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the label shows only when
                // is_reveal_key is non-zero.
                activity.tvShowKey.setVisibility(((BookCommentInfo) (obj1)).getIs_reveal_key() != 0 ? 0 : 8);
                // These flags are strings, and only exactly "1" turns them on.
                activity.detailAdapter.setTop(activity.commentInfo.getIs_top().equals("1"));
                activity.detailAdapter.setWonderful(activity.commentInfo.getIs_wonderful().equals("1"));
                activity.detailAdapter.setLongComment(activity.isLongComment);
                activity.detailAdapter.setCartView(activity.cartView);
                // When the user has already marked the comment helpful, the like count is copied
                // and the bottom text is tinted to show it.
                if (((BookCommentInfo) (obj1)).getHelpfulStatus()) {
                    activity.commentInfo.setTotal_helpful_num(((BookCommentInfo) (obj1)).getTotal_helpful_num());
                    activity.etvBottomUp.setTextColor(Color.parseColor("#fd8167"));
                    activity.tvBottomUp.setText(activity.formatCount(activity.commentInfo.getTotal_helpful_num(), "0"));
                }
                if (((BookCommentInfo) (obj1)).getHelplessStatus())
                    activity.commentInfo.setTotal_useless_num(((BookCommentInfo) (obj1)).getTotal_useless_num());
                BookCommentDetailActivity.refreshViewState(activity);
            }
        }
    }
}
