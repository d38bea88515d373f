/*
 * Forwards play state changes from MagicVideoView to the banner holder. It stores the new state in
 * bannerFloor.status and then calls handleBannerVideoStatus. The store has to come first, so that
 * the handler sees the updated state.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import com.dangdang.buy2.magicproduct.player.VideoPlayerController;
import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerVideoStatusListener implements MagicVideoView.PlayStateListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseImgBannerVH holder;

    BannerVideoStatusListener(BaseImgBannerVH holder) {
        this.holder = holder;
    }

    @Override
    public void onPlayStateChanged(VideoPlayerController.PlayState playState) {
        if (PatchProxy.proxy(new Object[]{playState}, this, patchRedirect, false, 19268, new Class[]{VideoPlayerController.PlayState.class}, Void.TYPE).isSupported) {
            return;
        }
        // bannerFloor must already be set on the holder before any play state arrives.
        holder.bannerFloor.status = playState;
        holder.handleBannerVideoStatus();
    }

}
