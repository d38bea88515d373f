/*
 * Fades the avatar and shifts the title as the app bar's vertical offset changes.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.dangdang.core.utils.CommonUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 书架偏移Listener
 *
 */
public final class BookShelfOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public static ChangeQuickRedirect patchRedirect;
    final BookShelfMainActivity activity;

    BookShelfOffsetListener(BookShelfMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (PatchProxy.proxy(new Object[]{appBarLayout, i}, this, patchRedirect, false, 7028, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // AppBarLayout reports offsets from 0 down to negative values as it collapses, so the
        // magnitude is used.
        float abs = (float) Math.abs(i);
        // The fade ratio reaches 1 after 60 dp of scroll and is clamped there. For example, if 60
        // dp equals 180 px, an offset of -90 gives a ratio of 0.5 and an avatar alpha of 0.5.
        float f = abs / ((float) CommonUtils.dpToPx(this.activity.mContext, 60));
        if (f >= 1.0f) {
            f = 1.0f;
        }
        this.activity.avatarView.setAlpha(1.0f - f);
        this.activity.updateTitleOffset(abs);
    }
}
