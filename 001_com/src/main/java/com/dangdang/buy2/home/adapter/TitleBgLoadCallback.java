/*
 * Receives one tab's selected-state icon from ImageLoader and caches it in the owner's
 * selectedIcons under the tab index. TitleChangeListener reads it from there in iconMode. No view
 * is updated, so an icon that arrives after its tab is already selected appears only at the next
 * selection change.
 */
package com.dangdang.buy2.home.adapter;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TitleBgLoadCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tab index the loaded drawable is stored under.
     */
    final int position;
    final HomeTabNavigatorAdapter owner;

    TitleBgLoadCallback(HomeTabNavigatorAdapter owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 13781,
                new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (owner.selectedIcons != null) {
            owner.selectedIcons.put(position, drawable);
        }
    }

}
