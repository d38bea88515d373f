/*
 * Counts a share once the user picks a channel: increments the article's share count by one and
 * pushes the article back to the fragment with updateArticle.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.dangdang.business.share.MobaShareFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//分享
public final class ShareResultCallback implements
        MobaShareFragment.ChannelListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final VideoDetailFragment fragment;

    ShareResultCallback(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChannelSelected(String channel) {
        if (PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 27740, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The count rises locally for each selected channel, whatever the channel string; e.g. 7
        // becomes 8 before the view refresh.
        fragment.presenter.getArticle().getShareInfo().setShareCount(fragment.presenter.getArticle().getShareInfo().getShareCount() + 1);
        fragment.updateArticle(fragment.presenter.getArticle());
    }
}
