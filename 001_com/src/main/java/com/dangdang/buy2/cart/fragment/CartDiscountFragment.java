/*
 * Shows a cart's discount breakdown as a list in a sheet, built from a single CartOrderInfo.
 * newInstance stores the model in the arguments, onCreate reads it back, and onViewCreated turns
 * it into a flat list of typed rows for CartDiscountAdapter. The rows are a price row, then a
 * header and one row per available coupon, then a disabled header with one row per used coupon.
 * onDestroyView empties and detaches the adapter, and the close button calls reload.
 */
package com.dangdang.buy2.cart.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.adapter.CartDiscountAdapter;
import com.dangdang.buy2.cart.model.CartCouponGroup;
import com.dangdang.buy2.cart.model.CartOrderInfo;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CartDiscountFragment extends BaseCartFragment implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    private CartDiscountAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Null when the fragment had no arguments, and then buildDiscountViewItems returns an empty
     * list.
     */
    private CartOrderInfo discountModel;

    public static CartDiscountFragment newInstance(CartOrderInfo orderInfo) {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{orderInfo}, null, patchRedirect, true, 7377, new Class[]{CartOrderInfo.class}, CartDiscountFragment.class);
            if (patchProxyResult.isSupported) {
                return (CartDiscountFragment) patchProxyResult.result;
            }
        }
        CartDiscountFragment cartDiscountFragment = new CartDiscountFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("discount_model", orderInfo);
        cartDiscountFragment.setArguments(bundle);
        return cartDiscountFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 7378, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            Bundle arguments = getArguments();
            if (arguments != null) {
                // The cast relies on newInstance having stored a CartOrderInfo under
                // "discount_model"; if the key is missing, the model is null.
                discountModel = (CartOrderInfo) arguments.getSerializable("discount_model");
            }
        }
    }

    @Nullable
    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 7379, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            if (patchProxyResult.isSupported) {
                return (View) patchProxyResult.result;
            }
        }
        return inflater.inflate(R.layout.cart_discount_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 7380, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            recyclerView = (RecyclerView) view.findViewById(R.id.discount_rv);
            // The root takes clicks so taps on the sheet body are consumed; onClick acts only on
            // close_fragment.
            view.setOnClickListener(this);
            view.findViewById(R.id.close_fragment).setOnClickListener(this);
            recyclerView.addItemDecoration(new BottomOffsetDivider(getResources().getDimensionPixelOffset(R.dimen.cart_common_item_decoration)));
            adapter = new CartDiscountAdapter(getContext());
            recyclerView.setAdapter(adapter);
            // Rows are built once here from discountModel and replace whatever the adapter held.
            adapter.replaceItems(buildDiscountViewItems());
        }
    }

    /**
     * Row types are 1 for the price info, 2 for a group header and 3 for a coupon. For example,
     * price info with 2 available and 1 used coupon gives six rows: price, header, coupon, coupon,
     * disabled header, coupon. A coupon list that fails the emptiness check adds neither a header
     * nor rows.
     */
    private List buildDiscountViewItems() {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7381, new Class[0], List.class);
            if (patchProxyResult.isSupported) {
                return (List) patchProxyResult.result;
            }
        }
        ArrayList arrayList = new ArrayList();
        if (discountModel == null) {
            return arrayList;
        }
        if (discountModel.priceInfo != null) {
            // setType changes the priceInfo object held by the model itself, not a copy.
            discountModel.priceInfo.setType(1);
            arrayList.add(discountModel.priceInfo);
        }
        if (!ListUtils.isEmpty(discountModel.availableCoupons)) {
            CartCouponGroup cartCouponGroup = new CartCouponGroup();
            // Only the available header carries the message; the used header has no couponDesc and
            // is marked disabled instead.
            cartCouponGroup.couponDesc = discountModel.message;
            cartCouponGroup.setType(2);
            arrayList.add(cartCouponGroup);
            arrayList.addAll(buildDiscountItems(discountModel.availableCoupons, false));
        }
        if (!ListUtils.isEmpty(discountModel.usedCoupons)) {
            CartCouponGroup cartCouponGroup2 = new CartCouponGroup();
            cartCouponGroup2.disabled = true;
            cartCouponGroup2.setType(2);
            arrayList.add(cartCouponGroup2);
            arrayList.addAll(buildDiscountItems(discountModel.usedCoupons, true));
        }
        return arrayList;
    }

    /**
     * Wraps each coupon in its own CartCouponGroup of type 3 with the given disabled flag, keeping
     * list order. Both callers pass only lists that passed their emptiness check.
     */
    private List<CartCouponGroup> buildDiscountItems(List<MyCoupon> list, boolean disabled) {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{list, new Byte(disabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 7382, new Class[]{List.class, Boolean.TYPE}, List.class);
            if (patchProxyResult.isSupported) {
                return (List) patchProxyResult.result;
            }
        }
        ArrayList arrayList = new ArrayList();
        for (MyCoupon myCoupon : list) {
            CartCouponGroup cartCouponGroup = new CartCouponGroup();
            cartCouponGroup.coupon = myCoupon;
            cartCouponGroup.disabled = disabled;
            cartCouponGroup.setType(3);
            arrayList.add(cartCouponGroup);
        }
        return arrayList;
    }

    @Override
    public void onDestroyView() {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7383, new Class[0], Void.TYPE).isSupported) {
            // The adapter's items are cleared and the RecyclerView is unhooked before super, so
            // the rows are not held after the view is gone. onViewCreated rebuilds both fields if
            // the view is created again.
            if (adapter != null) {
                adapter.clearItems();
            }
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
                recyclerView = null;
            }
            adapter = null;
            super.onDestroyView();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (patchRedirect != null && PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7384, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v.getId() == R.id.close_fragment) {
            // Close calls reload rather than onDismissed.
            reload();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public final float getHeightRatio() {
        // Height fraction 0.73 for the sheet, lower than the coupon sheet's 0.82.
        return 0.73f;
    }
}
