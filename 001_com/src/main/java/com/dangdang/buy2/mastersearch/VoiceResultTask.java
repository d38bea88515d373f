/*
 * Delayed step that VoiceFinderCallback runs for recognised speech. It clears the view's
 * permission-granted state and searches the text through a URL built by DeepLinkUrls. It uses type
 * 6, so the route is traced as a voice search and the view is refreshed after navigating.
 */
package com.dangdang.buy2.mastersearch;

import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VoiceResultTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
    final VoiceFinderCallback listener;
    final String text;

    VoiceResultTask(VoiceFinderCallback voiceFinderCallback, String str) {
        listener = voiceFinderCallback;
        text = str;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16891, new Class[0], Void.TYPE).isSupported) {
            listener.presenter.view.setPermissionGranted(false);
            listener.presenter.searchWithType(DeepLinkUrls.searchUrl(text), 6);
        }
    }
}
