/*
 * Image load listener for the fifth tab icon: it puts the drawable under key 4 of
 * tabAnimDrawables, then has ActivityMainTab refresh its tab icons from the map.
 */
package com.dangdang.buy2.activity;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabIcon4LoadListener extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityMainTab mainTab;

    TabIcon4LoadListener(ActivityMainTab activityMainTab) {
        this.mainTab = activityMainTab;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 7051, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The method returns without storing or refreshing when tabAnimDrawables is null or no
        // drawable was delivered.
        if (this.mainTab.tabAnimDrawables == null || drawable == null) {
            return;
        }
        this.mainTab.tabAnimDrawables.put(4, drawable);
        ActivityMainTab.refreshTabIcons(this.mainTab);
    }
}
