/*
 * Delayed step that VoiceFinderCallback runs after speech went unrecognised. Unless a patch
 * handles run(), it does the same as ListeningHintTask: it clears the view's permission-granted
 * state and restores the listening prompt text.
 */
package com.dangdang.buy2.mastersearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListeningResetTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
    final VoiceFinderCallback listener;

    ListeningResetTask(VoiceFinderCallback voiceFinderCallback) {
        listener = voiceFinderCallback;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16893, new Class[0], Void.TYPE).isSupported) {
            listener.presenter.view.setPermissionGranted(false);
            listener.presenter.view.showText("正在聆听中…");
        }
    }
}
