/*
 * Relays HomeFragment scroll events to MixPageActivity. Offset changes are passed to access$11200,
 * while a scroll-to-top offset moves the activity's searchLayout vertically.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.index.fragment.HomeFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MixPageScrollListener implements HomeFragment.ScrollCallback {
    public static ChangeQuickRedirect redirect;
    final MixPageActivity activity;

    MixPageScrollListener(MixPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollOffsetChanged(int offset) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(offset)}, this, redirect, false, 3799, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        MixPageActivity.access$11200(this.activity, offset);
    }

    @Override
    public final void onScrollToTop(int offset) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(offset)}, this, redirect, false, 3800, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The offset is applied directly as a translation in pixels. For example, an offset of -40
        // shifts searchLayout 40 pixels up, and 0 puts it back in place.
        this.activity.searchLayout.setTranslationY(offset);
    }
}
