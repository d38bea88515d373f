/*
 * Shows one category's product list for a shop and loads it page by page. loadData builds a
 * ShopProductListRequest from the inherited shop, category, sort and paging fields, marks the
 * fragment as loading and sends the request asynchronously. ProductRequestCallback then uses the
 * two static helpers to set dataLoaded and clear loading before it appends the page or triggers a
 * refresh.
 */
package com.dangdang.buy2.shop.fragment.shop;

import android.os.Bundle;

import com.dangdang.buy2.shop.fragment.base.BaseShopProductFragment;
import com.dangdang.buy2.shop.request.ShopProductListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShopProductFragment extends BaseShopProductFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Lets the request callback update the inherited state fields.
    static boolean markLoaded(ShopProductFragment fragment) {
        fragment.dataLoaded = true;
        return true;
    }

    /**
     * Always returns false, the value just stored.
     */
    static boolean clearLoading(ShopProductFragment fragment) {
        fragment.loading = false;
        return false;
    }

    /**
     * Argument order differs from the order the keys are written. Callers pass parentTabName third
     * and categoryId last.
     */
    public static ShopProductFragment newInstance(String shopId, String productType, String parentTabName, String categoryId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shopId, productType, parentTabName, categoryId}, null, changeQuickRedirect, true, 23407, new Class[]{String.class, String.class, String.class, String.class}, ShopProductFragment.class);
        if (result.isSupported) {
            return (ShopProductFragment) result.result;
        }
        ShopProductFragment shopProductFragment = new ShopProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shopId);
        bundle.putString("product_type", productType);
        bundle.putString("category_id", categoryId);
        bundle.putString("parent_tab_name", parentTabName);
        shopProductFragment.setArguments(bundle);
        return shopProductFragment;
    }

    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23408, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ShopProductListRequest shopProductListRequest = new ShopProductListRequest(getContext(), this.shopId, this.categoryId, this.selectedSortKey, this.pageNumber, this.pageSize);
        boolean showLoading = true;
        // Only the first page shows the request's loading indicator. For example, pageNumber 1
        // leaves true and pageNumber 2 sets false.
        if (this.pageNumber != 1) {
            showLoading = false;
        }
        shopProductListRequest.setShowLoading(showLoading);
        // Set just before sending so the fragment stays busy for the whole request; the callback
        // clears it.
        this.loading = true;
        shopProductListRequest.asyncJsonRequest(new ProductRequestCallback(this, shopProductListRequest));
    }

    @Override
    public final boolean tryLoadData() {
        return true;
    }
}
