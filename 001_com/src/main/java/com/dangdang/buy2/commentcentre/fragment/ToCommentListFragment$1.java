/*
 * Adapter for the to-comment list. It inflates item_comment_toadd rows into ToCommentHolder
 * instances and binds each row from the fragment's items list by position. Binding loads the award
 * icon and product image through ImageLoader and attaches two fresh click listeners. Both methods
 * check the Robust hook first.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.adapter.CommentListAdapter;
import com.dangdang.buy2.commentcentre.model.ToCommentInfo;
import com.dangdang.buy2.commentcentre.viewholder.CommentListVH;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class ToCommentListFragment$1 extends CommentListAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ToCommentListFragment fragment;

    ToCommentListFragment$1(ToCommentListFragment fragment, ArrayList list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public final CommentListVH createItemViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, i}, this, changeQuickRedirect, false, 11620, new Class[]{ViewGroup.class, Integer.TYPE}, ToCommentListFragment.ToCommentHolder.class);
        if (result.isSupported) {
            return (ToCommentListFragment.ToCommentHolder) result.result;
        }
        // Passing the parent with attachToRoot false gives the row its layout params from the list
        // without adding it to the parent here.
        View view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.item_comment_toadd, viewGroup, false);
        // ToCommentHolder is an inner class, so it must be created through the enclosing fragment
        // instance.
        return this.fragment.new ToCommentHolder(view);
    }

    @Override
    public final void bindItemViewHolder(CommentListVH commentListVH, int i) {
        // The cast relies on every holder coming from createItemViewHolder above.
        ToCommentListFragment.ToCommentHolder toCommentHolder = (ToCommentListFragment.ToCommentHolder) commentListVH;
        if (PatchProxy.proxy(new Object[]{toCommentHolder, i}, this, changeQuickRedirect, false, 11619, new Class[]{ToCommentListFragment.ToCommentHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Position i indexes fragment.items directly, so adapter positions must line up with that
        // list.
        ToCommentInfo toCommentInfo = this.fragment.items.get(i);
        String str = toCommentInfo.supplierBellIcon;
        // An empty supplierBellIcon hides the award icon and skips the image load. A non-empty one
        // shows the icon and fetches it.
        ViewUtils.setVisibility(toCommentHolder.awardIcon, StringUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(str)) {
            ImageLoader.getInstance().load(this.fragment.getContext(), str, toCommentHolder.awardIcon);
        }
        toCommentHolder.productTitle.setText(toCommentInfo.productName);
        toCommentHolder.actionButton.setText(toCommentInfo.buttonDescribe);
        // Only the row at getItemCount() - 2 hides its divider. For example, with a count of 5,
        // position 3 is INVISIBLE and positions 0, 1, 2 and 4 are VISIBLE. INVISIBLE keeps the
        // divider's space. The else branch matters because recycled holders would otherwise keep a
        // hidden divider.
        if (i == getItemCount() - 2) {
            toCommentHolder.dividerLine.setVisibility(View.INVISIBLE);
        } else {
            toCommentHolder.dividerLine.setVisibility(View.VISIBLE);
        }
        // New listeners are created on each bind so they capture this row's ToCommentInfo rather
        // than one left over from a recycled holder.
        toCommentHolder.actionButton.setOnClickListener(new ToCommentLinkClickListener(this, toCommentInfo));
        ImageLoader.getInstance().load(this.fragment.getContext(), toCommentInfo.productPictureUrl, toCommentHolder.productImage);
        toCommentHolder.itemView.setOnClickListener(new ToCommentVerifyClickListener(this, toCommentInfo));
    }
}
