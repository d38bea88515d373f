package com.dangdang.buy2.fragment;

import com.dangdang.buy2.widget.lottie.AbstractLottieListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Listener to handle refresh touches
 */
public final class HotSearchBangRefreshListener extends AbstractLottieListener {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Referenced host for data operations
     */
    final HotSearchBangFragment fragment;

    /**
     * Create a new refresh listener for {@link HotSearchBangFragment}
     *
     * @param fragment {@link HotSearchBangFragment} the host
     */
    HotSearchBangRefreshListener(HotSearchBangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReload() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reload repeats the fragment's normal data load, with no state reset first.
        fragment.loadData();
    }

}
