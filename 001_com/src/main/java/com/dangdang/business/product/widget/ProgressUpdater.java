/*
 * A Runnable that drives the video view's progress loop. Each run copies the player's position
 * into the owner's seek bar and time text, then reposts itself on the owner's handler 100 ms
 * later. It stops once the bar reaches its maximum.
 */
package com.dangdang.business.product.widget;

import com.dangdang.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProgressUpdater implements Runnable{
    public static ChangeQuickRedirect patchRedirect;
    final ProductDetailVideoView owner;
    ProgressUpdater(ProductDetailVideoView scroller) {
        owner = scroller;
    }
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2245, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // At or past the end: when playing, it pins the bar at max and raises seeking, so a later
        // onPrepared only marks prepared. The loop then stops by removing its own pending posts.
        if(owner.seekBar.getProgress() >= owner.seekBar.getMax()) {
            if(owner.playing) {
                owner.seekBar.setProgress(owner.seekBar.getMax());
                owner.seeking = true;
            }
            owner.handler.removeCallbacks(owner.progressUpdater);
            return;
        }
        // 向VideoView控件请求当前的播放时间
        if (owner.player != null) {
            // Reached only with a player; with none, nothing is reposted and the loop ends.
            owner.seekBar.setProgress((int) owner.player.getCurrentPosition());
            // 延时100ms以更新进度
            owner.handler.postDelayed(owner.progressUpdater, 100);
            owner.currentTimeText.setText(DateUtils.formatTime(owner.player.getCurrentPosition()));
        }
    }
}
