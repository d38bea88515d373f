/*
 * Drives the standard product page. startLoad initialises product fields and promo limits, starts
 * the floor loads in a fixed order, updates the cart count, posts a sticky MenuEntry(4) and tells
 * the page view that loading started. bindProductViews fetches the MagicProductPresenter at
 * component 1 and binds each section of the page to it, from the SKU floor down to the bottom
 * floor.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.buy2.magicproduct.menu.MenuEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class ProductPresenter extends ProductDetailPresenter {
    public static ChangeQuickRedirect changeRedirect;

    public ProductPresenter(MagicProductView host) {
        super(host);
    }

    @Override
    public final void startLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15891, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initProductFields();
        applyPromoLimits();
        loadFloor4Images();
        loadFloor2();
        loadFloor5();
        loadFloor11And57();
        loadFloor15();
        loadFloor29();
        loadFloor25();
        loadFloor31();
        loadFloor32();
        loadFloor33();
        loadFloor21();
        loadFloor24();
        loadFloor36();
        updateCartCount();
        // postSticky keeps this MenuEntry on the bus, so subscribers that register later still
        // receive it.
        EventBus.getDefault().postSticky(new MenuEntry(4));
        host.getPageView().onLoadStarted();
    }

    @Override
    public final void bindProductViews() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15892, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes component 1 is a MagicProductPresenter.
        MagicProductPresenter magicProductPresenter = (MagicProductPresenter) host.getComponentAt(1);
        bindSkuFloor(false);
        refreshTopFloor(magicProductPresenter);
        bindSubFloor(magicProductPresenter);
        // refreshViews runs after the top and sub floors are bound and before the category floor.
        magicProductPresenter.refreshViews();
        bindCategoryFloor(magicProductPresenter);
        bindHeaderSection(magicProductPresenter);
        bindInfoSection(magicProductPresenter);
        bindDetailSection(magicProductPresenter);
        bindFooterSection(magicProductPresenter);
        bindLoginFloor(magicProductPresenter);
        refreshBottomFloor();
    }
}
