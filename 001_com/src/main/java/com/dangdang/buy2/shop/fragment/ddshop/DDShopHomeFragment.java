/*
 * Shows a shop's home page as one RecyclerView list whose data and behavior come from a
 * DDShopPresenter. initData creates the layout manager. initViews builds the presenter from the
 * shop id, shop callback and videoHelper, wires one adapter into both the list and videoHelper,
 * and attaches a DdShopListView to the presenter, which loadData then asks to load. onDestroyView
 * releases the presenter. A coupon claim, or a return from the coupon or product screens,
 * refreshes rows in place.
 */
package com.dangdang.buy2.shop.fragment.ddshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.adapter.BaseShopAdapter;
import com.dangdang.buy2.shop.core.adapter.DDShopAdapter;
import com.dangdang.buy2.shop.core.logic.ddshop.DDShopPresenter;
import com.dangdang.buy2.shop.core.view.ddshop.DdShopListView;
import com.dangdang.buy2.shop.fragment.base.BaseShopFragment;
import com.dangdang.buy2.shop.viewholder.FansCouponVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DDShopHomeFragment extends BaseShopFragment {

    public static ChangeQuickRedirect changeRedirect;

    protected DDShopPresenter      dataLogic;
    protected BaseShopAdapter          adapter;
    protected DdShopListView       viewHelper;
    protected LinearLayoutManager layoutManager;

    /**
     * Request codes matched in onActivityResult; results for any other code leave the list
     * untouched.
     */
    private final int couponRequestCode  = 4102;
    private final int productRequestCode = 4103;

    public DDShopHomeFragment() {
    }

    public static DDShopHomeFragment newInstance(String shopId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shopId}, null, changeRedirect, true, 23322, new Class[]{String.class}, DDShopHomeFragment.class);
        if (result.isSupported) {
            return (DDShopHomeFragment) result.result;
        }
        DDShopHomeFragment fragment = new DDShopHomeFragment();
        Bundle             args     = new Bundle();
        args.putString("shop_id", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23323, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // initViews sets the adapter on this view, so initData must run before it.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.shop_recycler_view);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23324, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // dataLogic exists only after initViews has run.
        dataLogic.loadData();
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23325, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dataLogic = new DDShopPresenter(getContext(), shopId, getShopCallback(), videoHelper);
        adapter = new DDShopAdapter(getContext(), dataLogic);
        // videoHelper gets the same adapter as the list, so both work on one set of rows.
        videoHelper.setListAdapter(adapter);

        recyclerView.setAdapter(adapter);
        viewHelper = new DdShopListView(this, rootView, dataLogic);
        // attachView here is paired with release in onDestroyView.
        dataLogic.attachView(viewHelper);
    }

    @Override
    public final void onBindHook() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23326, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // viewHelper is created in initViews, so this call needs initViews to have run.
        viewHelper.onVisible();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 23327, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // The null check covers a view destroyed before initViews created the presenter.
        if (dataLogic != null) {
            dataLogic.release();
        }
    }

    public final void refreshCoupon(int position, String couponId) {
        if (PatchProxy.proxy(new Object[]{position, couponId, 1}, this, changeRedirect, false, 23328, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any failure here is caught and only printed, leaving the coupon unchanged. Examples are
        // a row not laid out at position, where findViewByPosition returns null, or a row that is
        // not a FansCouponVH.
        try {
            View view = recyclerView.getLayoutManager().findViewByPosition(position);
            FansCouponVH fansHolder = (FansCouponVH) recyclerView.getChildViewHolder(view);
            // Status 1 is fixed, matching the constant passed to the patch hook above.
            fansHolder.updateCouponStatus(couponId, 1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeRedirect, false, 23329, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        //更新界面数据
        if (requestCode == couponRequestCode || requestCode == productRequestCode) {
            // Redraws every row; the request code alone does not identify which row changed, and
            // data is not read.
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_new_shop_home_layout;
    }
}
