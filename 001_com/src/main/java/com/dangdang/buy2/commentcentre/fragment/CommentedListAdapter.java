/*
 * Binds the list of comments the user has already posted: each row is a CommentItem shown in a
 * CommentedHolder that belongs to the owning CommentedListFragment. The row has a first comment,
 * an optional follow-up comment, picture grids for each, product info and an action link.
 * createItemViewHolder inflates item_comment_commented, and bindItemViewHolder fills that holder
 * from the fragment's items list. Each click listener it creates keeps this adapter and the row's
 * CommentItem. Both methods first let the PatchProxy hook handle the call and return early when it
 * reports the call supported.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.adapter.CommentListAdapter;
import com.dangdang.buy2.commentcentre.model.CommentItem;
import com.dangdang.buy2.commentcentre.viewholder.CommentListVH;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.PriceFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class CommentedListAdapter extends CommentListAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owning fragment supplies the inflater context, the items list read while binding, and
     * the holder and picture-adapter inner classes; the click listeners also reach it through this
     * field.
     */
    final CommentedListFragment fragment;

    CommentedListAdapter(CommentedListFragment fragment, ArrayList<CommentItem> items) {
        super(items);
        this.fragment = fragment;
    }

    @Override
    public final CommentListVH createItemViewHolder(ViewGroup parent, int viewType) {
        // When a loaded patch reports this call supported, its holder is returned and nothing is
        // inflated here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 9742,
                new Class[]{ViewGroup.class, int.class}, CommentedListFragment.CommentedHolder.class);
        if (result.isSupported) {
            return (CommentedListFragment.CommentedHolder) result.result;
        }
        // CommentedHolder is an inner class of the fragment, so it is built through the fragment
        // instance. Passing false leaves attaching the row to the list.
        return this.fragment.new CommentedHolder(LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.item_comment_commented, parent, false));
    }

    @Override
    public final void bindItemViewHolder(CommentListVH holder, int position) {
        // The cast holds as long as holders come from createItemViewHolder above.
        CommentedListFragment.CommentedHolder viewHolder = (CommentedListFragment.CommentedHolder) holder;
        if (PatchProxy.proxy(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, 9741,
                new Class[]{CommentedListFragment.CommentedHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // position indexes the fragment's items list, not a list kept in this adapter.
        CommentItem comment = (CommentItem) this.fragment.items.get(position);
        ImageLoader.getInstance().load(this.fragment.getContext(), comment.avatarUrl, viewHolder.userIcon);
        viewHolder.userName.setText(comment.nickname);
        // Calling equals on the literal makes a null tag fall through to the last branch. Every
        // branch sets visibility, so a recycled row never keeps a badge from its previous item;
        // INVISIBLE (4) keeps the badge's space.
        if ("wonderful".equals(comment.tag)) {
            viewHolder.tagIcon.setVisibility(0);
            viewHolder.tagIcon.setImageResource(R.drawable.product_comment_wonderful);
        } else if ("top".equals(comment.tag)) {
            viewHolder.tagIcon.setVisibility(0);
            viewHolder.tagIcon.setImageResource(R.drawable.product_comment_top_wonderful);
        } else {
            viewHolder.tagIcon.setVisibility(4);
        }
        // The stars show half the rating, so a rating of 8 draws 4.0 stars. The score text beside
        // them shows the unhalved value followed by 分.
        viewHolder.ratingBar.setRating(comment.rating * 0.5f);
        viewHolder.score.setText(PriceFormatter.formatPartLessScale(String.valueOf(comment.rating), "分", 0.8f));
        // The first-comment block is VISIBLE (0) only for non-empty text and GONE (8) otherwise.
        // The ellipsis watcher gets the content view together with its expand views.
        if (!TextUtils.isEmpty(comment.firstComment)) {
            viewHolder.firstCommentLayout.setVisibility(0);
            viewHolder.firstCommentContent.setText(comment.firstComment);
            CommentedListFragment.watchContentEllipsis(this.fragment, viewHolder.firstCommentContent, viewHolder.allFirstComment, viewHolder.allFirstCommentBg);
            viewHolder.firstCommentContent.setOnClickListener(new FirstCommentJumpListener(this, comment));
        } else {
            viewHolder.firstCommentLayout.setVisibility(8);
        }
        // A null or empty picture list hides the grid. Otherwise a new CommentPicAdapter is built
        // on every bind.
        if (comment.firstCommentPictures == null || comment.firstCommentPictures.isEmpty()) {
            viewHolder.firstCommentImages.setVisibility(8);
        } else {
            viewHolder.firstCommentImages.setVisibility(0);
            viewHolder.firstCommentImages.setAdapter(this.fragment.new CommentPicAdapter(comment.firstCommentPictures, (byte) 0));
        }
        viewHolder.firstCommentImages.setFocusable(false);
        // The follow-up date, the follow-up block and its pictures each hide independently, so a
        // date can show without follow-up text.
        if (TextUtils.isEmpty(comment.secondCommentDate)) {
            viewHolder.secondCommentDate.setVisibility(8);
        } else {
            viewHolder.secondCommentDate.setVisibility(0);
            viewHolder.secondCommentDate.setText(comment.secondCommentDate);
        }
        if (!TextUtils.isEmpty(comment.secondComment)) {
            viewHolder.secondCommentLayout.setVisibility(0);
            viewHolder.secondCommentContent.setText(comment.secondComment);
            CommentedListFragment.watchContentEllipsis(this.fragment, viewHolder.secondCommentContent, viewHolder.allSecondComment, viewHolder.allSecondCommentBg);
            viewHolder.secondCommentContent.setOnClickListener(new SecondCommentJumpListener(this, comment));
        } else {
            viewHolder.secondCommentLayout.setVisibility(8);
        }
        if (comment.secondCommentPictures == null || comment.secondCommentPictures.isEmpty()) {
            viewHolder.secondCommentImages.setVisibility(8);
        } else {
            viewHolder.secondCommentImages.setVisibility(0);
            viewHolder.secondCommentImages.setAdapter(this.fragment.new CommentPicAdapter(comment.secondCommentPictures, (byte) 0));
        }
        viewHolder.secondCommentImages.setFocusable(false);
        viewHolder.productInfoLayout.setOnClickListener(new CommentedProductClickListener(this, comment));
        ImageLoader.getInstance().load(this.fragment.getContext(), comment.productImageUrl, viewHolder.productImage);
        viewHolder.productTitle.setText(comment.productTitle);
        viewHolder.commentDate.setText(comment.commentDate);
        // The date's top margin depends on the award line: 15dp when the award is hidden, 10dp
        // when it is shown. The params are set back on the view afterwards so the new margin takes
        // effect.
        RelativeLayout.LayoutParams layoutCommentDate = (RelativeLayout.LayoutParams) viewHolder.commentDate.getLayoutParams();
        if (TextUtils.isEmpty(comment.awardDescribe)) {
            viewHolder.awardDescribe.setVisibility(8);
            layoutCommentDate.topMargin = DimensionUtil.dipToPx(this.fragment.getContext(), 15.0f);
        } else {
            viewHolder.awardDescribe.setVisibility(0);
            viewHolder.awardDescribe.setText(comment.awardDescribe);
            layoutCommentDate.topMargin = DimensionUtil.dipToPx(this.fragment.getContext(), 10.0f);
        }
        viewHolder.commentDate.setLayoutParams(layoutCommentDate);
        // An empty action text makes the view INVISIBLE, but the click listener below is attached
        // in both cases.
        if (TextUtils.isEmpty(comment.commentAction)) {
            viewHolder.commentAction.setVisibility(4);
        } else {
            viewHolder.commentAction.setVisibility(0);
            viewHolder.commentAction.setText(comment.commentAction);
        }
        CommentedUrlClickListener listener = new CommentedUrlClickListener(this, comment);
        TextView actionView = viewHolder.commentAction;
        actionView.setOnClickListener(listener);
    }
}
