/*
 * Resizes the home ad image once its drawable loads. The image is stretched to screen width, and
 * its height is scaled by the drawable's aspect ratio. The sticky offset is set to the list height
 * minus that image height. The image is shown only while the fragment is visible to the user. A
 * null drawable changes nothing.
 */
package com.dangdang.buy2.index.fragment;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 背景图加载回调
 */
public final class HomeBannerImageListener extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeRedirect;

    final HomeFragment homeFragment;

    HomeBannerImageListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeRedirect, false, 16374, new Class[]{Drawable.class}, Void.TYPE).isSupported) return;
        int iconHeight = 0;
        if (drawable != null) {
            final int intrinsicWidth = drawable.getIntrinsicWidth();
            final int intrinsicHeight = drawable.getIntrinsicHeight();
            // Height keeps the aspect ratio: on a 1080 px wide screen a 750 by 300 drawable gives
            // 1080 * 300 / 750 = 432. Multiplying before dividing keeps integer precision.
            iconHeight = StringUtils.getScreenWidth(homeFragment.getContext()) * intrinsicHeight / intrinsicWidth;

            if (homeFragment.adImageView != null) {
                final ViewGroup.LayoutParams params = homeFragment.adImageView.getLayoutParams();
                params.width = StringUtils.getScreenWidth(homeFragment.getContext());
                params.height = iconHeight;
                homeFragment.adImageView.setLayoutParams(params);
            }

            if (homeFragment.homeRecyclerView != null) {
                homeFragment.stickyTop = homeFragment.homeRecyclerView.getHeight() - iconHeight;
            }

            if (homeFragment.userVisible) {
                ViewUtils.show(homeFragment.adImageView);

            }
        }
    }
}
