/*
 * Shows a popup listing shop coupons. initView sets up a vertical RecyclerView and records whether
 * the bean has any coupons. Then setupContent, run from loadData, attaches a ShopPopupAdapter
 * holding the bean's coupon list and registers FansLayoutListener on the close view.
 */
package com.dangdang.buy2.shop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.adapter.ShopPopupAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FansDialogFragment extends PopDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView couponList;
    private ShopPopupAdapter couponAdapter;
    private RelativeLayout contentLayout;

    public static PopDialogFragment newInstance(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 23234, new Class[]{Bundle.class}, PopDialogFragment.class);
        if (result.isSupported) {
            return (PopDialogFragment) result.result;
        }
        PopDialogFragment fansDialogFragment = new FansDialogFragment();
        fansDialogFragment.setArguments(bundle);
        return fansDialogFragment;
    }

    @Override
    public final void initView(View view) {
        // Starts at 1 and drops to 0 when the coupon list is empty, so couponState ends as 1 only
        // when coupons exist. popupBean.coupons must be non-null.
        int i = 1;
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23235, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        couponList = (RecyclerView) view.findViewById(R.id.rv_shop_coupon);
        contentLayout = (RelativeLayout) view.findViewById(R.id.rl_root_content);
        // A LinearLayoutManager built this way scrolls vertically with one item per row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        couponList.setLayoutManager(linearLayoutManager);
        if (this.popupBean.coupons.size() <= 0) {
            i = 0;
        }
        couponState = i;
    }

    @Override
    public final void setupContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs from loadData after initView, so couponList is already found. A new adapter is
        // created on each call.
        couponList.setVisibility(View.VISIBLE);
        couponAdapter = new ShopPopupAdapter();
        couponList.setAdapter(couponAdapter);
        couponAdapter.setData(this.popupBean.coupons);
        couponAdapter.notifyDataSetChanged();
        // Registered on the close view with this fragment, so layout changes of that view reach
        // FansLayoutListener.
        closeView.addOnLayoutChangeListener(new FansLayoutListener(this));
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_coupons_fans;
    }
}
