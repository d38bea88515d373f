/*
 * Relays a channel tap from the share fragment's channel list back into that fragment, recording
 * the chosen channel and then starting the permission check and share.
 */
package com.dangdang.business.share;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ChannelSelectListener implements MobaShareFragment.ItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MobaShareFragment fragment;

    ChannelSelectListener(MobaShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(ShareChannel channel) {
        if (PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 1374, new Class[]{ShareChannel.class}, Void.TYPE).isSupported) {
            return;
        }
        // The field is written before the call, so the choice is already stored when
        // checkPermissionAndShare runs.
        this.fragment.selectedChannel = channel;
        this.fragment.checkPermissionAndShare();
    }
}
