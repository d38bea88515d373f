/*
 * Runnable that VoiceResultListener posts 500 ms after an empty voice result that came 1000 ms or
 * more after speaking began. It turns the view's permission flag off and shows the same prompt as
 * ShortSpeechTipTask.
 */
package com.dangdang.buy2.mastersearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UnrecognizedTipTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VoiceResultListener listener;

    UnrecognizedTipTask(VoiceResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20103, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.listener.presenter.view.setPermissionGranted(false);
        this.listener.presenter.view.showText("正在聆听中…");
    }
}
