/*
 * Adapter that inflates item_comment_toadd into the activity's CommentSuccessHolder and fills each
 * row from the CommentDetail at the same position in activity.result, not from the list passed to
 * the superclass. Each bound row gets two click listeners, one on the action view and one on the
 * whole item, both given this adapter and the row's detail. Each override first lets PatchProxy
 * substitute a registered patch's result.
 */
package com.dangdang.buy2.commentcentre.activity;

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

public class CommentSucceedActivity$3 extends CommentListAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final CommentSucceedActivity activity;

    CommentSucceedActivity$3(CommentSucceedActivity commentSucceedActivity, ArrayList arrayList) {
        super(arrayList);
        activity = commentSucceedActivity;
    }

    @Override
    public final CommentListVH createItemViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { viewGroup, Integer.valueOf(i) }, this, patchRedirect, false, 9664, new Class[] { ViewGroup.class, Integer.TYPE }, CommentSucceedActivity.CommentSuccessHolder.class);
        // The holder is an inner class of the activity, so it is built through the activity
        // instance; attachToRoot is false because the RecyclerView attaches the view itself.
        return patchProxyResult.isSupported ? (CommentSucceedActivity.CommentSuccessHolder) patchProxyResult.result : activity.new CommentSuccessHolder(LayoutInflater.from(activity).inflate(R.layout.item_comment_toadd, viewGroup, false));
    }

    @Override
    public final void bindItemViewHolder(CommentListVH commentListVH, int i) {
        CommentSucceedActivity.CommentSuccessHolder commentSuccessHolder = (CommentSucceedActivity.CommentSuccessHolder) commentListVH;
        if (PatchProxy.proxy(new Object[] { commentSuccessHolder, Integer.valueOf(i) }, this, patchRedirect, false, 9663, new Class[] { CommentSucceedActivity.CommentSuccessHolder.class, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        // Position i indexes activity.result directly, so that list needs at least i+1 entries
        // whenever this row binds.
        CommentDetail commentDetail = (CommentDetail) activity.result.get(i);
        commentSuccessHolder.titleView.setText(commentDetail.nickname);
        commentSuccessHolder.actionView.setText(commentDetail.reply);
        commentSuccessHolder.awardView.setText(commentDetail.avatar);
        // Listeners are created anew on every bind, so a recycled holder never keeps the previous
        // row's detail.
        commentSuccessHolder.actionView.setOnClickListener(new CommentActionClickListener(this, commentDetail));
        ImageLoader.getInstance().displayImage(activity, commentDetail.date, commentSuccessHolder.imageView);
        commentSuccessHolder.itemView.setOnClickListener(new ProductItemClickListener(this, commentDetail));
    }
}
