/*
 * Lists a shop's products for one tab by sending a ShopSearchRequest built from the inherited sort
 * key, page number and page size. loadData sets loading before sending the request and hands it to
 * DDShopProductCallback. That callback updates this fragment through the static helpers
 * markDataLoaded and clearLoading. initData gives one particular parent tab a custom background.
 */
package com.dangdang.buy2.shop.fragment.ddshop;

import android.graphics.Color;
import android.os.Bundle;

import com.dangdang.buy2.shop.fragment.base.BaseShopProductFragment;
import com.dangdang.buy2.shop.request.ShopSearchRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DDShopProductFragment extends BaseShopProductFragment {

    public static ChangeQuickRedirect changeRedirect;

    // 供回调类修改加载状态
    static boolean markDataLoaded(DDShopProductFragment fragment) {
        // Each helper returns the value it stores: true for dataLoaded, false for loading.
        fragment.dataLoaded = true;
        return true;
    }

    static boolean clearLoading(DDShopProductFragment fragment) {
        fragment.loading = false;
        return false;
    }

    public static DDShopProductFragment newInstance(String shopId, String productTypeId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shopId, productTypeId}, null, changeRedirect, true, 23330,
                new Class[]{String.class, String.class}, DDShopProductFragment.class);
        if (result.isSupported) {
            return (DDShopProductFragment) result.result;
        }
        // The two-argument form fixes the parent tab id to all: newInstance(shopId, id) stores
        // product_type all and parent_tab_name id.
        return newInstance(shopId, "all", productTypeId);
    }

    /**
     * 子tab
     *
     * @param parentTabId 主tab的id eg. all
     */
    public static DDShopProductFragment newInstance(String shopId, String parentTabId, String tabName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shopId, parentTabId, tabName}, null, changeRedirect, true, 23331,
                new Class[]{String.class, String.class, String.class}, DDShopProductFragment.class);
        if (result.isSupported) {
            return (DDShopProductFragment) result.result;
        }
        DDShopProductFragment fragment = new DDShopProductFragment();
        Bundle                args     = new Bundle();
        args.putString("shop_id", shopId);
        // Argument keys as stored: parentTabId goes under product_type, and tabName under
        // parent_tab_name.
        args.putString("product_type", parentTabId);
        args.putString("parent_tab_name", tabName);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23332, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Only a parent tab name equal to this constant gets the #F7F7F7 background; every other
        // tab keeps the layout's background.
        if ("\u4e0a\u65b0".equals(parentTabName)) {
            rootView.setBackgroundColor(Color.parseColor("#F7F7F7"));
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23333, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call requests the page held in pageNumber with the current sort key; loadData
        // itself changes neither value.
        ShopSearchRequest ddRequest = new ShopSearchRequest(getContext(), shopId, selectedSortKey, pageNumber, pageSize);
        // The loading indicator shows only for page 1; later pages load without it.
        ddRequest.setShowLoading(pageNumber == 1 ? true : false);
        // Set before the asynchronous request starts; the callback class resets it through
        // clearLoading.
        loading = true;
        ddRequest.asyncJsonRequest(new DDShopProductCallback(this, ddRequest));
    }


}
