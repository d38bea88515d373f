/*
 * Delayed step that VoiceFinderCallback runs after a recording that was too short. Unless a patch
 * handles run(), it turns off the view's permission-granted state and puts the listening prompt
 * back as the shown text.
 */
package com.dangdang.buy2.mastersearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListeningHintTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
    final VoiceFinderCallback listener;

    ListeningHintTask(VoiceFinderCallback voiceFinderCallback) {
        listener = voiceFinderCallback;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16892, new Class[0], Void.TYPE).isSupported) {
            listener.presenter.view.setPermissionGranted(false);
            listener.presenter.view.showText("正在聆听中…");
        }
    }
}
