/*
 * Binds the list footer row, which switches between a loading indicator and a no-more-items
 * message.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentFooterVH extends BaseCommentVH {
    public static ChangeQuickRedirect patchRedirect;
    private View noMoreView;
    private View loadingLayout;

    public CommentFooterVH(Context context, View itemView) {
        super(context, itemView);

        noMoreView = itemView.findViewById(R.id.no_more_tv);
        loadingLayout = itemView.findViewById(R.id.loading_layout);
    }

    @Override
    public final void bind(CommentItemModel item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 11398, new Class[]{CommentItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // marked true shows only the loading layout, and false shows only the no-more view, so
        // after bind exactly one of the two is visible.
        if (item.marked) {
            noMoreView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            noMoreView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

}
