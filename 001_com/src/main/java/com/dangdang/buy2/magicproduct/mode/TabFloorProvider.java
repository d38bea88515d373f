/*
 * Configures a product mode for a tab floor page that turns off union share, active, collect and
 * share, and supplies the presenter for each tab. The page view is handed to the ProductMode
 * constructor, and every handler built here wraps the same inherited presenter.
 */
package com.dangdang.buy2.magicproduct.mode;

import android.util.SparseArray;

import com.dangdang.buy2.magicproduct.button.BaseMagicPresenter;
import com.dangdang.buy2.magicproduct.button.MagicProductSetup;
import com.dangdang.buy2.magicproduct.button.OutOfStockBtnStatus;
import com.dangdang.buy2.magicproduct.button.ProductDetailPresenter;
import com.dangdang.buy2.magicproduct.button.ShareActivityPresenter;
import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TabFloorProvider extends ProductMode implements MagicMode {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TabFloorProvider(MagicPageView magicPageView) {
        super(magicPageView);
    }

    @Override
    public final boolean hasUnionShare() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final boolean isCollectable() {
        return false;
    }

    @Override
    public final boolean isSharable() {
        return false;
    }

    @Override
    public final SparseArray<BaseMagicPresenter> getTabHandlers() {
        // If a patch registered through changeQuickRedirect supports this call, its result is
        // returned instead of the map built below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19238, new Class[0], SparseArray.class);
        if (proxy.isSupported) {
            return (SparseArray) proxy.result;
        }
        // A new map is built on each call with keys 0 to 3. SparseArray keeps its keys sorted, so
        // inserting them in the order 2, 1, 0, 3 does not change iteration order.
        SparseArray<BaseMagicPresenter> sparseArray = new SparseArray<>();
        sparseArray.put(2, new OutOfStockBtnStatus(this.presenter));
        sparseArray.put(1, new ProductDetailPresenter(this.presenter));
        sparseArray.put(0, new MagicProductSetup(this.presenter));
        sparseArray.put(3, new ShareActivityPresenter(this.presenter));
        return sparseArray;
    }
}
