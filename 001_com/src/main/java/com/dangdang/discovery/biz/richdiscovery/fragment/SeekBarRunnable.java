/*
 * Runs one tick of the fragment's playback progress loop. Each run calls setSeekBar with the
 * fragment's seek bar, and setSeekBar reposts this runnable 100 ms later until progress reaches
 * the max.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SeekBarRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoNewDetailFragment owner;

    SeekBarRunnable(VideoNewDetailFragment video) {
        this.owner = video;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        owner.setSeekBar(owner.seekVideo);
    }
}
