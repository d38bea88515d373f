/*
 * Keeps an image banner view holder in step with its ViewPager. Scrolling on the last banner
 * passes the drag offset to the last-page view, and a settling scroll with a nonzero pull resets
 * it. Selecting the first page can restart a cached video. Selecting any other page pauses that
 * video, shows the page indicator and reports STOP to the host activity. Every handler reads and
 * writes the host's shared fields directly.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.magicproduct.widget.MagicVideoView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect a;
    final BaseImgBannerVH host;

    BannerPageChangeListener(BaseImgBannerVH host) {
        this.host = host;
    }

    @Override
    public void onPageScrolled(int pos, float offset, int offsetPx) {
        if (PatchProxy
                .proxy(new Object[] {Integer.valueOf(pos), Float.valueOf(offset),
                        Integer.valueOf(offsetPx)}, this, a, false, 16274,
                        new Class[] {Integer.TYPE,
                                Float.TYPE, Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // This only runs on the last real banner (with 3 banners, pos 2), where an offset of 0.4
        // becomes a pull progress of 0.4.
        if (pos == host.bannerData.banners.size() - 1
                && host.lastPageView != null) {
            host.lastPageView.updatePullProgress(offset);
        }
    }

    @Override
    public void onPageSelected(int pos) {
        NBSActionInstrumentation.onPageSelectedEnter(pos, this);
        // The instrumentation exit is called before the early return so that it stays paired with
        // the enter call.
        if (PatchProxy.proxy(new Object[] {Integer.valueOf(pos)}, this, a, false, 16275, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        if (host.bannerAdapter != null) {
            host.bannerAdapter.setSelectedIndex(pos);
        }
        // This stores the pager's current item, not the pos argument.
        host.bannerData.bannerCount = host.bannerPager.getCurrentItem();
        MagicVideoView videoView;
        if (pos == 0) {
            // 选中的为第一个slot
            if (host.bannerData.hasVideoBanner && !host.pendingUpdate) {
                // 需要更新播放时并且当前非禁止更新的情况下
                // 更新状态
                host.updatePlayback();
                // The player is cached under "product-video" plus the host context, so each
                // context gets its own entry; the lookup gives null when none is cached.
                videoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + host.context);
                // Only a player that was playing before it was detached is restarted: a paused one
                // is resumed, otherwise it starts and seeks to the saved position.
                if (videoView != null && videoView.wasPlayingBeforeDetach()) {
                    if (videoView.isPaused()) {
                        videoView.resumeIfReady();
                    } else {
                        videoView.startPlayer();
                        videoView.seekToSaved();
                    }
                }
            }
            // The pending flag is cleared here, so it blocks the playback update only for this one
            // return to the first page.
            if (host.pendingUpdate) {
                host.pendingUpdate = false;
            }
        } else {
            // 选中非第一个slot
            if (host.bannerData.hasVideoBanner) {
                // Banner含视频时暂停播放
                videoView = (MagicVideoView) ViewCache.getInstance().get("product-video" + host.context);
                if (videoView != null) {
                    videoView.pauseVideo();
                }
            }
            host.pilotLamp.setVisibility(View.VISIBLE);
            if (host.hostActivity != null) {
                host.hostActivity.setStateListener(MagicVideoView.PlayState.STOP);
            }
        }
        host.pilotLamp.selectPage(pos);
        // An index equal to the banner count is the extra page after the last banner (index 3 with
        // 3 banners).
        if (pos == host.bannerData.banners.size()) {
            // 滑到了末尾页
            host.bannerPager.postDelayed(new BannerScrollToLastTask(this), 30L);
        }
        NBSActionInstrumentation.onPageSelectedExit();
    }

    @Override
    public void onPageScrollStateChanged(int pos) {
        if (PatchProxy.proxy(new Object[] {Integer.valueOf(pos)}, this, a, false, 16276, new Class[] {Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The parameter holds the scroll state, so a pull is reset only while the pager settles
        // and only if its progress is nonzero.
        if (host.lastPageView != null && pos == ViewPager.SCROLL_STATE_SETTLING && host.lastPageView.getPullProgress() != 0.0f) {
            host.lastPageView.resetPull();
        }
    }
}
