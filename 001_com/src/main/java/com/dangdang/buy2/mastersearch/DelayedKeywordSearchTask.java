/*
 * Runnable that VoiceResultListener posts 500 ms after showing a recognized keyword. It sets the
 * view's permission flag to false, then searches the keyword as a search URL with history type 6,
 * which SearchPresenter2 traces as voice and follows with a view refresh.
 */
package com.dangdang.buy2.mastersearch;

import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelayedKeywordSearchTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VoiceResultListener listener;
    final String keyword;

    DelayedKeywordSearchTask(VoiceResultListener listener, String keyword) {
        this.listener = listener;
        this.keyword = keyword;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.listener.presenter.view.setPermissionGranted(false);
        this.listener.presenter.searchWithType(DeepLinkUrls.buildSearchUrl(this.keyword), 6);
    }
}
