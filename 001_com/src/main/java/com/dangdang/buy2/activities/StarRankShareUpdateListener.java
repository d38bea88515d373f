/*
 * Forwards new ShareInfo from the share builder to the activity's cached SharePopupWindow; it is
 * created by StarRankShareClickListener and reaches the activity through it.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StarRankShareUpdateListener implements ShareBuilder.ShareListener2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final StarRankShareClickListener listener;

	StarRankShareUpdateListener(StarRankShareClickListener parentListener) {
		listener = parentListener;
	}

	@Override
   public final void updateShare(ShareInfo shareinfo) {
		if (PatchProxy.proxy(new Object[]{shareinfo}, this, changeQuickRedirect, false, 6649, new Class[]{ShareInfo.class},
                Void.TYPE).isSupported) {
         return;
       }
		// Nothing happens if the activity has no popup at the time of the update.
		if (this.listener.activity.shareHelper != null) {
			this.listener.activity.shareHelper.updateShareInfo(shareinfo);
		}
   }
}
