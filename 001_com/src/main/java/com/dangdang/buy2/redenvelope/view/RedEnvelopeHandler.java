/*
 * Drives the round loop of RedEnvelopeView through its thread's message queue. Message 1000 starts
 * a new round. Message 2000 is sent once every item of a round is gone; it cancels the animator,
 * then either schedules the next round after 500 ms or calls the finish listener.
 */
package com.dangdang.buy2.redenvelope.view;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RedEnvelopeHandler extends Handler {

    final RedEnvelopeView view;

    RedEnvelopeHandler(RedEnvelopeView view) {
        this.view = view;
    }
    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 18766, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(msg);
        switch (msg.what) {
            case 1000:
                // 开始下一轮
                view.start();
                break;
            case 2000:
                // 本轮结束，判断是否还有下一轮
                if (view.animator != null) {
                    view.animator.cancel();
                }
                // The post-increment compares the old value: with totalRounds 10, the round-10 end
                // tests 10 < 10, which fails, so ten rounds play and currentRound ends at 11.
                if (view.currentRound++ < view.totalRounds) {
                    sendEmptyMessageDelayed(1000, 500);
                } else {
                    if (view.finishListener != null) {
                        view.finishListener.onFinished();
                    }
                }
                break;
            default:
                break;
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
