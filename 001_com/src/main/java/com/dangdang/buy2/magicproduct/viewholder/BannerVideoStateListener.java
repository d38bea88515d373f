/*
 * Forwards play-state changes from the video view to the banner. It records the new state in the
 * banner data and then asks the banner to update playback.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerVideoStateListener implements MagicVideoView.PlayStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BaseImgBannerVH banner;

    BannerVideoStateListener(BaseImgBannerVH banner) {
        this.banner = banner;
    }

    @Override
    public final void onPlayStateChanged(MagicVideoView.PlayState state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 16280, new Class[]{MagicVideoView.PlayState.class}, void.class).isSupported) {
            return;
        }
        // The state is stored first so the banner data already holds it when updatePlayback runs.
        this.banner.bannerData.playState = state;
        this.banner.updatePlayback();
    }
}
