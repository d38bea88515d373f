/*
 * Drives the progress loop. RichDetailVideoView posts it 100 ms after playback starts, and each
 * run calls setSeekBar on the bar that is on screen: sbarProgress in full screen,
 * richSeekVideoNoFull otherwise. setSeekBar reposts it until that bar reaches its max.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 设置进度条
 */
public class ProgressRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailVideoView detailView;

    ProgressRunnable(RichDetailVideoView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void run() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33296, new Class[0], Void.TYPE).isSupported) {
        return;
      }
      if (detailView.isFullScreen) {
        detailView.setSeekBar(detailView.sbarProgress);
      } else {
        detailView.setSeekBar(detailView.richSeekVideoNoFull);
      }
    }
}
