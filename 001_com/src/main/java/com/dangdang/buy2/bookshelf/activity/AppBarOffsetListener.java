/*
 * Fades the avatar out as the app bar collapses, then passes the scroll distance on to the
 * activity's title layout update. Each offset change turns the absolute offset into a fraction of
 * 60 dp, capped at 1. The avatar alpha therefore runs from 1 when expanded down to 0 once the bar
 * has moved 60 dp or more.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.dangdang.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * AppBar形变监听器
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public static ChangeQuickRedirect patchRedirect;

    final BookShelfMainActivity activity;

    AppBarOffsetListener(BookShelfMainActivity BookShelfMainActivity) {
        activity = BookShelfMainActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // When the Robust patch redirect reports the call as supported, the patch has already
        // handled it and this body is skipped.
        if (!PatchProxy.proxy(new Object[]{appBarLayout, Integer.valueOf(verticalOffset)}, this, patchRedirect, false, 8383, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            float abs = (float) Math.abs(verticalOffset);
            // Example: if 60 dp is 180 px and the offset is -90, abs is 90 and the fraction is
            // 0.5, giving an avatar alpha of 0.5.
            float dpToPx = abs / ((float) StringUtils.dpToPx(activity.mContext, 60));
            if (dpToPx >= 1.0f) {
                dpToPx = 1.0f;
            }
            activity.avatarImage.setAlpha(1.0f - dpToPx);
            // updateTitleLayout gets the raw pixel distance, not the capped fraction, so it keeps
            // changing after the avatar is fully hidden.
            activity.updateTitleLayout(abs);
        }
    }
}
