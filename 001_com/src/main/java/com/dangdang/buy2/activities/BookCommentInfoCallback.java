/*
 * Fills the comment detail header from a loaded BookCommentInfo. It stores the info as the
 * activity's commentInfo, then sets the content text, the first and second replies, the date, the
 * like counts, the image grid and the follow-up comment block, and finally calls access$10900.
 * Nothing changes while the activity is finishing or its detailAdapter is still null.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.model.BookCommentInfo;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BookCommentInfoCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentDetailActivity activity;

    BookCommentInfoCallback(BookCommentDetailActivity arg1) {
        super();
        this.activity = arg1;
    }

    /**
     * A failed load leaves the page exactly as it was.
     */
    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(Object arg10) {
        BookCommentInfo commentInfo = (BookCommentInfo)arg10;
        // hasViews starts at 1 and drops to 0 only in the follow-up branch, when that block has
        // neither images nor text.
        int hasViews = 1;
        if(PatchProxy.proxy(new Object[]{commentInfo}, this, changeQuickRedirect, false, 2411, new Class[]{BookCommentInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        // The detailAdapter guard comes first because buildContentText is called on detailAdapter
        // below.
        if(!this.activity.isFinishing() && this.activity.detailAdapter != null) {
            this.activity.commentInfo = commentInfo;
            if(this.activity.commentInfo == null) {
                return;
            }

            BookCommentDetailActivity.access$21800(this.activity, commentInfo);
            // The top and wonderful flags for the content text are true only when is_top and
            // is_wonderful equal "1".
            this.activity.tvContent.setText(this.activity.detailAdapter.buildContentText(this.activity.mContext, commentInfo.getContent(), commentInfo.getIs_top().equals("1"), commentInfo.getIs_wonderful().equals("1")));
            // The second reply can show only when a first reply exists; an empty first reply hides
            // both. Visibility 8 is View.GONE and 0 is View.VISIBLE.
            if(TextUtils.isEmpty(commentInfo.first_reply_content)) {
                this.activity.tvFirstReply.setVisibility(8);
                this.activity.tvSecondReply.setVisibility(8);
            }
            else {
                this.activity.tvFirstReply.setVisibility(0);
                this.activity.tvFirstReply.setText(commentInfo.first_reply_content);

                if(TextUtils.isEmpty(commentInfo.second_reply_content)) {
                    this.activity.tvSecondReply.setVisibility(8);
                }
                else {
                    this.activity.tvSecondReply.setVisibility(0);
                    this.activity.tvSecondReply.setText(commentInfo.second_reply_content);
                }
            }

            this.activity.tvDate.setText(commentInfo.getCreation_date());
            // The like layout is redrawn through access$17900 only when getHelpfulStatus is true;
            // getHelplessStatus only triggers a count assignment.
            if(commentInfo.getHelpfulStatus()) {
                this.activity.commentInfo.setTotal_helpful_num(commentInfo.getTotal_helpful_num());
                BookCommentDetailActivity.access$17900(this.activity, this.activity.llLike);
            }

            if(commentInfo.getHelplessStatus()) {
                this.activity.commentInfo.setTotal_useless_num(commentInfo.getTotal_useless_num());
            }

            // Both like labels show the same helpful count, formatted by formatCount with the 赞
            // suffix.
            this.activity.btnLike.setText(this.activity.formatCount(commentInfo.getTotal_helpful_num(), "赞"));
            this.activity.tvBottomUp.setText(this.activity.formatCount(commentInfo.getTotal_helpful_num(), "赞"));
            List<BookCommentInfo.CommentImageEntity> list = this.activity.commentInfo.getComment_image();
            // When the image list is null or empty, the grid is left in whatever state it had.
            // Otherwise it gets a new CommentImageAdapter2 and shares itemClickListener with the
            // follow-up grid.
            if(list != null && !list.isEmpty()) {
                BookCommentDetailActivity.CommentImageAdapter2 imagesAdapter = new BookCommentDetailActivity.CommentImageAdapter2(this.activity.mContext);
                imagesAdapter.images = list;
                this.activity.gvComment.setOnItemClickListener(this.activity.itemClickListener);
                this.activity.gvComment.setVisibility(0);
                this.activity.gvComment.setAdapter(imagesAdapter);
            }

            BookCommentInfo.ContinueCommentsEntity continueCommentsEntity = this.activity.commentInfo.getContinue_comments();
            if(continueCommentsEntity != null) {
                boolean hasFirstText = false;
                String continueComment = continueCommentsEntity.getContent();
                if(!TextUtils.isEmpty(continueComment)) {
                    this.activity.tvAddCommentContent.setText(continueComment);
                    this.activity.tvAddCommentContent.setVisibility(0);
                    hasFirstText = true;
                }

                List<BookCommentInfo.CommentImageEntity> continueImages = continueCommentsEntity.getImages();
                if(continueImages != null && !continueImages.isEmpty()) {
                    BookCommentDetailActivity.CommentImageAdapter2 continueAdapter = new BookCommentDetailActivity.CommentImageAdapter2(this.activity.mContext);
                    continueAdapter.images = continueImages;
                    this.activity.gvAddComment.setVisibility(0);
                    this.activity.gvAddComment.setOnItemClickListener(this.activity.itemClickListener);
                    this.activity.gvAddComment.setAdapter(continueAdapter);
                }
                else {
                    // Cases: text with images gives 1, images only gives 1, text only gives 1, and
                    // neither gives 0. The follow-up heading therefore appears whenever either
                    // part exists.
                    hasViews = hasFirstText ? 1 : 0;
                }

                if(hasViews != 0) {
                    this.activity.tvAddComment.setVisibility(0);
                    this.activity.tvAddComment.setText(continueCommentsEntity.getText());
                }
            }

            BookCommentDetailActivity.access$10900(this.activity);
        }
    }
}
