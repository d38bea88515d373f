/*
 * Copies the app bar's vertical offset onto the activity's sticky layout and records whether the
 * bar is at offset zero. The pull-to-refresh handler reads that flag before it allows a refresh.
 */
package com.dangdang.buy2.cart;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * AppBarLayout 偏移变化监听器，处理顶部导航栏偏移时的滚动逻辑。
 *
 * @see MonkeyCartActivity
 */
public final class CartAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public static ChangeQuickRedirect patchRedirect;

    final MonkeyCartActivity activity;

    /**
     * CartAppBarOffsetListener构造方法，构造CartAppBarOffsetListener实例。
     *
     * @param activity 外部类实例引用
     */
    CartAppBarOffsetListener(MonkeyCartActivity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.BaseOnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (PatchProxy.proxy(new Object[]{appBarLayout, i}, this, patchRedirect, false, 7209, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An offset of 0 means the bar is fully expanded. Any scroll makes the offset negative,
        // for example -120, and the flag becomes false.
        this.activity.unusedFlag = i == 0;
        if (!this.activity.emptyState) {
            // The sticky layout moves by the same number of pixels so it follows the bar. In the
            // empty state it stays where it is.
            this.activity.stickyLayout.setTranslationY((float) i);
        }
    }
}
