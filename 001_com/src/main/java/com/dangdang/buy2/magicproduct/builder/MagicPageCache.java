/*
 * Holds the page's presenters keyed by int, taken from the scroll listener's tab handlers.
 * loadPages() must run before getPage, which returns null while no map is loaded. Key 4 is the
 * only one filled on demand, with a ColorSizeSelector when no presenter is stored there. release()
 * clears each presenter and then the map, after which getPage returns null again until loadPages()
 * runs.
 */
package com.dangdang.buy2.magicproduct.builder;

import android.util.SparseArray;

import com.dangdang.buy2.magicproduct.button.BaseMagicPresenter;
import com.dangdang.buy2.magicproduct.button.ColorSizeSelector;
import com.dangdang.buy2.magicproduct.helper.AnimationReleasable;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MagicPageCache implements BannerController, AnimationReleasable {

    public static ChangeQuickRedirect quickRedirect;
    private MagicPageView pageView;
    /**
     * Null until loadPages() runs and again after release(); getPages() returns it directly,
     * including when it is null.
     */
    private SparseArray<BaseMagicPresenter> pages;

    public MagicPageCache(MagicPageView pageView) {
        this.pageView = pageView;
    }


    @Override
    public final void loadPages() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18409, new Class[0], Void.TYPE).isSupported) {
            this.pages = this.pageView.getScrollListener().getTabHandlers();
        }
    }


    @Override
    public final BaseMagicPresenter getPage(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 18410, new Class[]{Integer.TYPE}, BaseMagicPresenter.class);
        if (result.isSupported) {
            return (BaseMagicPresenter) result.result;
        }
        if (this.pages == null) {
            return null;
        }
        BaseMagicPresenter presenter = this.pages.get(i);
        // Any key other than 4 returns whatever the map holds, null included.
        if (presenter != null || i != 4) {
            return presenter;
        }
        // Page 4 is created lazily on first request
        ColorSizeSelector colorSizeSelector = new ColorSizeSelector(this.pageView);
        // If a patch handles the storing step, the selector is returned uncached, so the next
        // getPage(4) builds another one.
        if (PatchProxy.proxy(new Object[]{new Integer(i), colorSizeSelector}, this, quickRedirect, false, 18411, new Class[]{Integer.TYPE, BaseMagicPresenter.class}, BaseMagicPresenter.class).isSupported || this.pages == null) {
            return colorSizeSelector;
        }
        this.pages.put(i, colorSizeSelector);
        return colorSizeSelector;
    }


    @Override
    public final SparseArray<BaseMagicPresenter> getPages() {
        return this.pages;
    }


    @Override
    public final void release() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18412, new Class[0], Void.TYPE).isSupported) {
            if (this.pages != null) {
                for (int i = 0; i < this.pages.size(); i++) {
                    // Each presenter is cleared before the map is emptied. pageView is kept, so
                    // loadPages() can still load pages again afterwards.
                    this.pages.valueAt(i).clear();
                }
                this.pages.clear();
            }
            this.pages = null;
        }
    }
}
