/*
 * Binds the list of items still awaiting a comment: createItemViewHolder inflates
 * item_comment_toadd into the fragment's ToCommentHolder, and bindItemViewHolder fills it from a
 * CommentDetail. The action button and the whole row each get a listener that keeps this adapter
 * and the row's detail. Both methods defer to PatchProxy first and return early when a patch
 * handles the call.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.adapter.CommentListAdapter;
import com.dangdang.buy2.commentcentre.model.CommentDetail;
import com.dangdang.buy2.commentcentre.viewholder.CommentListVH;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class ToCommentListAdapter extends CommentListAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owning fragment provides the inflater context, the items list and the ToCommentHolder
     * inner class.
     */
    final ToCommentListFragment fragment;

    ToCommentListAdapter(ToCommentListFragment fragment, ArrayList<CommentDetail> items) {
        super(items);
        this.fragment = fragment;
    }

    @Override
    public final CommentListVH createItemViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 9759,
                new Class[]{ViewGroup.class, int.class}, ToCommentListFragment.ToCommentHolder.class);
        if (result.isSupported) {
            return (ToCommentListFragment.ToCommentHolder) result.result;
        }
        return this.fragment.new ToCommentHolder(LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.item_comment_toadd, parent, false));
    }

    @Override
    public final void bindItemViewHolder(CommentListVH holder, int position) {
        ToCommentListFragment.ToCommentHolder viewHolder = (ToCommentListFragment.ToCommentHolder) holder;
        if (PatchProxy.proxy(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, 9758,
                new Class[]{ToCommentListFragment.ToCommentHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // The row is read from the fragment's items by position and cast to CommentDetail.
        CommentDetail commentDetail = (CommentDetail) this.fragment.items.get(position);
        // The fields map as written: nickname fills the product title, reply fills the button
        // label, avatar fills the award text, and date is the image source handed to ImageLoader.
        viewHolder.productTitle.setText(commentDetail.nickname);
        viewHolder.actionButton.setText(commentDetail.reply);
        viewHolder.awardText.setText(commentDetail.avatar);
        // The button and the row use separate listener types, so a tap on the button triggers the
        // link listener rather than the row's verify listener.
        viewHolder.actionButton.setOnClickListener(new ToCommentLinkClickListener(this, commentDetail));
        ImageLoader.getInstance().load(this.fragment.getContext(), commentDetail.date, viewHolder.productImage);
        viewHolder.itemView.setOnClickListener(new ToCommentVerifyClickListener(this, commentDetail));
    }
}
