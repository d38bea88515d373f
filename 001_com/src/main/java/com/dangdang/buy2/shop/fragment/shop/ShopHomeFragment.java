/*
 * Shows a shop's home page as a RecyclerView list whose content a ShopMainLogic presenter drives.
 * initData must run before initViews, because initViews sets the adapter on the list that initData
 * looks up. loadData and onBindHook rely on the presenter and ShopBaseView that initViews creates.
 * The presenter is released when the view is destroyed.
 */
package com.dangdang.buy2.shop.fragment.shop;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.adapter.BaseShopAdapter;
import com.dangdang.buy2.shop.core.adapter.ShopAdapter;
import com.dangdang.buy2.shop.core.logic.presenter.ShopMainLogic;
import com.dangdang.buy2.shop.core.view.shop.ShopBaseView;
import com.dangdang.buy2.shop.fragment.base.BaseShopFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShopHomeFragment extends BaseShopFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected BaseShopAdapter adapter;
    protected LinearLayoutManager layoutManager;
    protected ShopMainLogic presenter;
    protected ShopBaseView shopView;

    /**
     * Stores the shop id in the arguments bundle under "shop_id" and returns a new fragment.
     */
    public static ShopHomeFragment newInstance(String shopId) {
        // Each method here first asks PatchProxy whether a replacement is installed. When
        // isSupported is true, the method uses the replacement's result, or for void methods
        // simply returns, and skips the body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shopId}, null, changeQuickRedirect, true, 23400, new Class[]{String.class}, ShopHomeFragment.class);
        if (result.isSupported) {
            return (ShopHomeFragment) result.result;
        }
        ShopHomeFragment shopHomeFragment = new ShopHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shopId);
        shopHomeFragment.setArguments(bundle);
        return shopHomeFragment;
    }

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_new_shop_home_layout;
    }

    @Override
    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Looks up the list inside rootView, so rootView must already be inflated from the layout
        // given by getLayoutId.
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.shop_recycler_view);
        // Color.parseColor reads this string as #AARRGGBB, so the leading FF makes the background
        // fully opaque.
        this.recyclerView.setBackgroundColor(Color.parseColor("#FFF7F7F7"));
        this.layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(this.layoutManager);
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter is built first because both the adapter and ShopBaseView take it. The
        // inherited videoHelper goes to the presenter here and receives the adapter on the next
        // lines.
        this.presenter = new ShopMainLogic(getContext(), this.shopId, getShopCallback(), this.videoHelper);
        this.adapter = new ShopAdapter(getContext(), this.presenter);
        this.videoHelper.setListAdapter(this.adapter);
        this.recyclerView.setAdapter(this.adapter);
        this.shopView = new ShopBaseView(this, this.rootView, this.presenter);
        // Attaching comes last, so the presenter gets a view that is already wired to the root
        // view and to itself.
        this.presenter.attachView(this.shopView);
    }

    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Depends on initViews having run; before that, presenter is still null.
        this.presenter.loadData();
    }

    @Override
    public final void onBindHook() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses the shopView created in initViews.
        this.shopView.onVisible();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23405, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // The null check covers a view destroyed before initViews ever created the presenter.
        if (this.presenter != null) {
            this.presenter.release();
        }
    }
}
