/*
 * Lists the coupons of several cart merchants, taken from a CartMerchantSummary in the arguments,
 * and marks which ones the user has already claimed. In normal mode the fragment builds its view,
 * sends one request holding every coupon serial number, and updateCouponGetState applies the
 * returned counts. In force-checkout mode that request is skipped and a checkout button is shown
 * instead. Tapping a coupon reaches this fragment as a CouponHolder event while it is started; it
 * opens the claim screen with request code 100, and a successful result marks the remembered
 * coupon as claimed. In force-checkout mode, dismissing records the close time and asks a host
 * that implements CartReloadView to reload.
 */
package com.dangdang.buy2.cart.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.adapter.CartMultiCouponAdapter;
import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.buy2.cart.common.CouponHolder;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.dangdang.buy2.cart.model.CartMerchantSummary;
import com.dangdang.buy2.cart.view.CartReloadView;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.CouponTakenRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 多店铺优惠券提示页面
 */
@NBSInstrumented
public class CartMultiCouponFragment extends BaseCartFragment implements View.OnClickListener {
    /**
     * Hook checked by PatchProxy.proxy at the start of most methods; when the proxy reports a call
     * as supported, the method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    CartMultiCouponAdapter couponAdapter;
    private RecyclerView couponRecyclerView;
    /**
     * Merchants and their coupons, taken from the summary. The adapter, requestCouponCount and
     * updateCouponGetState all read this list.
     */
    List<CartMerchant> shopCoupons;
    /**
     * True when the summary arrived with checkedAll set. It chooses between showing the checkout
     * button and requesting claim counts, and it decides what onDismissed does.
     */
    private boolean forceCheckout = false;
    /**
     * Set by the last CouponHolder event and read in onActivityResult to mark that coupon as
     * claimed.
     */
    private MyCoupon selectedCoupon;//选择的优惠券

    /**
     * The whole summary is stored as a Serializable under "shop_coupon_info" and read back in
     * onCreate.
     */
    public static CartMultiCouponFragment newInstance(CartMerchantSummary cartSummary) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cartSummary}, null, patchRedirect, true, 8753, new Class[]{CartMerchantSummary.class}, CartMultiCouponFragment.class);
        if (result.isSupported) {
            return (CartMultiCouponFragment) result.result;
        }
        CartMultiCouponFragment fragment = new CartMultiCouponFragment();
        Bundle b = new Bundle();
        b.putSerializable("shop_coupon_info", cartSummary);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 8754, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // A fragment made without arguments, or with no summary in them, keeps shopCoupons null
        // and forceCheckout false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            CartMerchantSummary cartSummary = (CartMerchantSummary) bundle.getSerializable("shop_coupon_info");
            if (cartSummary != null) {
                shopCoupons = cartSummary.merchants;
                // The checkedAll flag is read once into forceCheckout, kept in the arguments for
                // recreation, and then cleared on the summary, so only this field decides the
                // force-checkout mode.
                forceCheckout = bundle.getBoolean("force_checkout", cartSummary.checkedAll);
                bundle.putBoolean("force_checkout", forceCheckout);
                cartSummary.checkedAll = false;
            }
        }
    }

    @Nullable
    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 8755, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View root = inflater.inflate(R.layout.fragment_cart_multi_coupon, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 8756, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        couponRecyclerView = view.findViewById(R.id.cart_coupon_rv);

        final View forceCheckoutView = view.findViewById(R.id.force_checkout_tv);

        // The root view also gets this listener, but onClick acts only on the close and
        // force-checkout ids.
        view.setOnClickListener(this);
        view.findViewById(R.id.close_fragment).setOnClickListener(this);
        forceCheckoutView.setOnClickListener(this);

        int commonPadding = getResources().getDimensionPixelOffset(R.dimen.cart_common_item_decoration);
        couponRecyclerView.addItemDecoration(new BottomOffsetDivider(commonPadding));
        // With no item animator, notifyDataSetChanged redraws the changed haveGet states without
        // item animations.
        couponRecyclerView.setItemAnimator(null);
        couponAdapter = new CartMultiCouponAdapter();
        couponRecyclerView.setAdapter(couponAdapter);
        // Items are added only here. Later claim updates change haveGet on the MyCoupon objects in
        // shopCoupons and then call notifyDataSetChanged.
        couponAdapter.addItems((Collection) shopCoupons);

        // Force-checkout mode does not ask for claim counts, so haveGet keeps the values the
        // summary arrived with.
        if (forceCheckout) {
            ViewUtils.show(forceCheckoutView);

        } else {
            ViewUtils.hide(forceCheckoutView);
            requestCouponCount();
        }
    }

    private void requestCouponCount() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8757, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(shopCoupons)) {
            return;
        }

        // Joins every serial number with a trailing comma; for example, merchants holding A1 and
        // B2 give "A1,B2,". Merchants with no coupons add nothing.
        StringBuilder allCouponIds = new StringBuilder();
        for (CartMerchant shopCoupon : shopCoupons) {
            if (!ListUtils.isEmpty(shopCoupon.coupons)) {
                for (MyCoupon couponBean : shopCoupon.coupons) {
                    allCouponIds.append(couponBean.activitySerialNum).append(",");
                }
            }
        }
        // If no merchant had coupons the builder is empty and no request is sent.
        if (!TextUtils.isEmpty(allCouponIds)) {
            CouponTakenRequest couponCountResponse = new CouponTakenRequest(getActivity(), allCouponIds.toString());
            // The request runs with no loading indicator or toast; its callback is given this
            // fragment and the request itself.
            couponCountResponse.setShowLoading(false);
            couponCountResponse.setShowToast(false);
            couponCountResponse.asyncJsonRequest(new MultiCouponCallback(this, couponCountResponse));
        }
    }

    /**
     * 根据各优惠券的已领数量更新领取状态
     */
    void updateCouponGetState(Map map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 8758, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty map, or no merchants, leaves every flag as it is and skips the list
        // refresh.
        if (map == null || map.isEmpty() || ListUtils.isEmpty(shopCoupons)) {
            return;
        }
        for (CartMerchant shopCoupon : shopCoupons) {
            if (!ListUtils.isEmpty(shopCoupon.coupons)) {
                for (MyCoupon couponBean : shopCoupon.coupons) {
                    String serialNum = couponBean.activitySerialNum;
                    // Coupons whose serial is empty, or missing from the map, keep their current
                    // haveGet.
                    if (!TextUtils.isEmpty(serialNum) && map.containsKey(serialNum)) {
                        Integer count = (Integer) map.get(serialNum);
                        // A coupon counts as claimed only when more than zero were taken and at
                        // least activityUserRecNum were taken. For example, count 2 with limit 2
                        // is true, count 1 with limit 2 is false, and count 0 is false even with
                        // limit 0. A null value gives false.
                        couponBean.haveGet = count != null && count.intValue() > 0
                                && count.intValue() >= couponBean.activityUserRecNum;
                    }
                }
            }
        }
        // The adapter is null once the view is destroyed, so a late response updates only the
        // data.
        if (couponAdapter != null) {
            couponAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final float getHeightRatio() {
        // Fixed height ratio returned to the base fragment in place of its own value.
        return 0.82f;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        AppLogger.logEvent(getContext(), 1023, 6403, "floor=购物车多店铺礼券弹层");
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8760, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // The guard keeps a repeated onStart from registering twice, which EventBus does not
        // allow.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // After unregistering, CouponHolder events posted while the fragment is stopped are not
        // delivered here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears the items and detaches the adapter. The fields are then nulled, which is why
        // later callbacks check couponAdapter for null.
        if (couponAdapter != null) {
            couponAdapter.clearItems();
        }
        if (couponRecyclerView != null) {
            couponRecyclerView.setAdapter(null);
            couponRecyclerView = null;
        }
        couponAdapter = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);//統計代碼插樁
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 8763, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Both exit hooks also run before this early return, so each enter call stays paired
            // with an exit.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            return;
        }
        int id = v.getId();
        switch (id) {
            case R.id.close_fragment:
                // dismissAllowingStateLoss still works after the state has been saved, where
                // dismiss would throw.
                dismissAllowingStateLoss();
                break;

            case R.id.force_checkout_tv:

                AppLogger.logEvent(getContext(), 1023, 6998, "floor=购物车多店铺礼券弹层");

                // Asks the host to reload before the dialog goes away.
                handleForceCheckout();
                // The dialog is dismissed either way.
                dismissAllowingStateLoss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Goes on to checkout: only a host context that implements CartReloadView is asked to reload.
     */
    private void handleForceCheckout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8767, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getContext returns null once the fragment is detached; the instanceof test then fails
        // and nothing is reloaded.
        Context context = getContext();
        if (context instanceof CartReloadView) {
            ((CartReloadView) context).onReload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 8764, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only the claim screen started with request code 100 counts, and only when it reports
        // RESULT_OK; a cancelled claim leaves the coupon unclaimed.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            //领券成功后, 更新列表
            if (selectedCoupon != null) {
                selectedCoupon.haveGet = true;
                if (couponAdapter != null) {
                    couponAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public final void onDismissed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDismissed();

        // This event is logged on every dismissal, in both modes.
        AppLogger.logEvent(getContext(), 1023, 8819, "");

        // Only force-checkout mode stores the close time through CartHelper and then goes on to
        // checkout through the host's reload.
        if(forceCheckout){
            CartHelper.setMultiCouponClosedTime(System.currentTimeMillis());
            handleForceCheckout();
        }

    }

    /**
     * EventBus calls this on the main thread for each posted CouponHolder, but only while
     * registered, which is between onStart and onStop.
     */
    public void onEventMainThread(CouponHolder event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 8766, new Class[]{CouponHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null event or coupon is ignored, and the earlier selectedCoupon is kept.
        if (event == null || event.getCoupon() == null) {
            return;
        }

        selectedCoupon = event.getCoupon();

        final Bundle bundle = new Bundle();
        bundle.putBoolean("is_monkey_cart", true);
        AppLogger.logEvent(getContext(), 1023, 6830, "floor=购物车多店铺礼券弹层");
        bundle.putString("coupon_serial_num", selectedCoupon.activitySerialNum);
        // Starts the claim screen for a result with request code 100, passing the serial number
        // under "coupon_serial_num" and the "is_monkey_cart" flag; the outcome returns through
        // onActivityResult.
        UrlDispatcher.getInstance().resolveAction(getActivity(), "selfcouponget://").putExtras(bundle).setRequestCode(100).start();

    }
}
