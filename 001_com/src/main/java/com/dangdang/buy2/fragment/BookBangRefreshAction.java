/*
 * Retries the ranking-list load by calling the fragment's requestBangData when the loading
 * animation widget fires onReload.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.lottie.AbstractLottieListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookBangRefreshAction extends AbstractLottieListener {
    public static ChangeQuickRedirect redirector;
    final BookBangFragment fragment;

    BookBangRefreshAction(BookBangFragment bookBangFragment) {
        this.fragment = bookBangFragment;
    }

    @Override // com.dangdang.buy2.widget.lottie.AbstractLottieListener
    public final void onReload() {
        // A supported PatchProxy result means the call was already handled, so the reload is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 10387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.fragment.requestBangData();
    }
}
