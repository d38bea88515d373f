/*
 * Binds the commit-button row: the button's look and enabled state follow isCanCommit, and clicks
 * go to the shared clickListener with the button tagged 6.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.model.CommitCommentFloorModleInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommitFloorVH extends CommentComponentVH {
	public static ChangeQuickRedirect changeQuickRedirect;

	private CommitCommentFloorModleInfo commitInfo;
	private TextView commitButton;
	private Context context;
	private View view;

	public CommitFloorVH(Context context,View itemView) {
		super(itemView);
		this.context = context;
		this.view = itemView;
		commitButton = (TextView) itemView.findViewById(R.id.btn_commit);
	}
	@Override public final void bind(int pos, Object data) {
		CommitCommentFloorModleInfo commitCommentFloorModleInfo = (CommitCommentFloorModleInfo) data;
		// Nothing changes when the redirect handles the call, or when the floor or its commit info
		// is null. clickListener must be set beforehand, or a null listener is attached.
		if (!PatchProxy.proxy(new Object[]{pos, commitCommentFloorModleInfo}, this, changeQuickRedirect, false, 11775, new Class[]{Integer.TYPE, CommitCommentFloorModleInfo.class}, Void.TYPE).isSupported) {
			if (commitCommentFloorModleInfo != null && commitCommentFloorModleInfo.getCommitCommentInfo() != null) {
				commitInfo = commitCommentFloorModleInfo;
				// Background and enabled state both come from isCanCommit, so a disabled button
				// also looks gray.
				commitButton.setBackgroundResource(commitInfo.isCanCommit() ? R.drawable.bg_gift_add_cart : R.drawable.bg_gift_add_cart_gray);
				commitButton.setEnabled(commitInfo.isCanCommit());
				commitButton.setTag(6);
				commitButton.setOnClickListener(clickListener);
			}
		}
	}



}
