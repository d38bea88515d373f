/*
 * Share listener that, once share info is ready, builds a MobaShareFragment from it and shows that
 * fragment on MixPageActivity under the tag moba_share.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.ShareBuilder.ShareListener2;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享点击弹出分享
 * 
 * 
 */
public final class MixPageShareListener implements ShareListener2 {
	public static ChangeQuickRedirect changeQuickRedirect;

	final MixPageActivity activity;

    MixPageShareListener(MixPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void updateShare(ShareInfo share) {
		if (PatchProxy.proxy(new Object[]{share}, this, changeQuickRedirect, false, 4908,
                new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
			return;
		}

		// Each call replaces activity.shareFragment, so the field holds the share sheet most
		// recently shown from here.
		activity.shareFragment = MobaShareFragment.newInstance(share, false);
		activity.shareFragment.show(activity.getSupportFragmentManager(), "moba_share");
	}
}
