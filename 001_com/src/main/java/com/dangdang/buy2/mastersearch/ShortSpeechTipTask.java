/*
 * Runnable that VoiceResultListener posts 500 ms after an empty voice result that came less than
 * 1000 ms after speaking began. It sets the view's permission flag to false and replaces the
 * message with a prompt text.
 */
package com.dangdang.buy2.mastersearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShortSpeechTipTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VoiceResultListener listener;

    ShortSpeechTipTask(VoiceResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.listener.presenter.view.setPermissionGranted(false);
        this.listener.presenter.view.showText("正在聆听中…");
    }
}
