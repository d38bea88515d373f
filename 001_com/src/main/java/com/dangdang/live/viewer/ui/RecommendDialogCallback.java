/*
 * Refreshes the activity's recommend fragment list when the recommend dialog opened by
 * ViewerDetailsRecommendClick is dismissed.
 */
package com.dangdang.live.viewer.ui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 推荐弹窗回调：刷新详情页控制器。
 */
public final class RecommendDialogCallback implements RecommendDialogFragment.DismissListener {

    public static ChangeQuickRedirect patchRedirect;

    final ViewerDetailsRecommendClick clickOwner;

    RecommendDialogCallback(ViewerDetailsRecommendClick clickOwner) {
        this.clickOwner = clickOwner;
    }

    @Override
    public final void onDismissed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35860,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // The recommend fragment may not exist yet, in which case dismissal does nothing.
        if (clickOwner.activity.recommendFragment != null) {
            clickOwner.activity.recommendFragment.refreshList();
        }
    }
}
