/*
 * Binds an article-style comment row: type name, an optional title and author line, the expandable
 * comment body and the bottom action bar. The constructor looks up each child view once and
 * attaches the expand listener, so bind only has to push data. bind keeps the last model in the
 * package-visible comment field.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.buy2.comment.view.CommentBottomView;
import com.dangdang.buy2.comment.view.CommentExpandableView;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentArticleVH extends BaseCommentVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView authorTv;

    /**
     * Null until the first bind, then the model last bound to this holder.
     */
    CommentItemModel comment;
    private CommentBottomView bottomView;
    private CommentExpandableView expandableView;
    private TextView titleTv;
    private TextView typeNameTv;

    public CommentArticleVH(Context context, View view) {
        super(context, view);
        this.typeNameTv = (TextView) view.findViewById(R.id.type_name_tv);
        this.titleTv = (TextView) view.findViewById(R.id.title_tv);
        this.authorTv = (TextView) view.findViewById(R.id.author_tv);
        this.expandableView = (CommentExpandableView) view.findViewById(R.id.comment_expandable_view);
        this.bottomView = (CommentBottomView) view.findViewById(R.id.bottom_view);
        // The leading icon is set here once rather than in bind, since it does not depend on the
        // model.
        this.typeNameTv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.ic_comment_article), null, null, null);
        this.expandableView.setExpandListener(new ArticleExpandListener(this));
    }

    @Override
    public final void bind(CommentItemModel commentItem2) {
        if (!PatchProxy.proxy(new Object[]{commentItem2}, this, changeQuickRedirect, false, 9568, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            // Writes the holder's adapter position into the model before anything else;
            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the holder
            // has no current adapter position.
            commentItem2.itemPosition = getAdapterPosition();
            this.comment = commentItem2;
            trackEvent(6403, commentItem2.buildCategoryName());
            // A null or empty name sets an empty string, so a recycled holder never keeps the
            // previous row's name.
            this.typeNameTv.setText(CommonUtils.isEmptyString(commentItem2.name) ? "" : commentItem2.name);
            // An empty title or author hides its view instead of leaving a gap.
            if (!TextUtils.isEmpty(commentItem2.detailTitle)) {
                this.titleTv.setText(commentItem2.detailTitle);
                this.titleTv.setVisibility(View.VISIBLE);
            } else {
                this.titleTv.setVisibility(View.GONE);
            }
            if (!CommonUtils.isEmptyString(commentItem2.remark)) {
                this.authorTv.setText(commentItem2.remark);
                this.authorTv.setVisibility(View.VISIBLE);
            } else {
                this.authorTv.setVisibility(View.GONE);
            }
            // The expandable view gets the whole model first, then its attributes and pinned flag
            // as separate arguments; the bottom bar is bound last.
            this.expandableView.setCommentInfo(commentItem2);
            this.expandableView.setData(commentItem2.itemAttributes, commentItem2.pinned);
            this.bottomView.bindComment(commentItem2);
        }
    }
}
