/*
 * Turns messages posted to the manager into calls on it, so timer checks, the start and end of
 * counting, and the storing of downloaded image paths all run on the handler's thread. The path
 * messages come from RedEnvelopeImageDownloadTask and its callback, which put the absolute file
 * path in msg.obj.
 */
package com.dangdang.buy2.redenvelope;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handler 业务分发
 */
public final class RedEnvelopeManagerHandler extends Handler {

    public static ChangeQuickRedirect changeRedirect;
    final RedEnvelopeManager manager;

    /**
     * The no-argument Handler constructor binds to the Looper of the creating thread. That thread
     * must have a Looper, and it is where every message below is handled.
     */
    RedEnvelopeManagerHandler(RedEnvelopeManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeRedirect, false, 22135, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(msg);
        switch (msg.what) {
            case 1000:
                // 定时检查
                manager.checkTimer(true);
                break;
            case 2000:
                // 开始计时/计算各个时间
                manager.running = true;
                manager.startCounting();
                break;
            case 3000:
                // 结束计时 - 释放资源
                manager.running = false;
                manager.stopCounting();
                manager.readyToRain();
                break;
            case 4000:
                // 背景中图静态展示
                if (null == manager.data) {
                    return;
                }
                manager.data.local_background = String.valueOf(msg.obj);
                break;
            case 4100:
                // 背景中图动态展示
                if (null == manager.data) {
                    return;
                }
                manager.data.local_background_gif = String.valueOf(msg.obj);
                break;
            case 4200:
                // 背景中图Open动态展示
                if (null == manager.data) {
                    return;
                }
                manager.data.local_icon_gif_open = String.valueOf(msg.obj);
                break;
        }
    }
}
