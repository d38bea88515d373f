/*
 * Shows a sheet listing one shop's coupons inside the cart and keeps those coupons in step with
 * cart data. newInstance packs a CartProductEntity into the arguments. onCreate unpacks it into
 * couponProduct and coupons, and onViewCreated builds an empty adapter and posts a
 * CouponRefreshRunnable 300 ms later. requestCouponInfo, requestCartInfo and requestNewCartInfo
 * send requests whose callbacks are built with this fragment. The two cart updaters find the
 * matching shop in a cart response and hand its coupons to mergeCouponDetails, which copies
 * product details onto the adapter's coupons by serial number. A CartLabel event sends a check
 * request, and closing the sheet reports couponSelected to the SelectListener.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.request.CartListRequest;
import com.dangdang.request.CouponTakenRequest;
import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.common.CartLabel;
import com.dangdang.buy2.cart.adapter.CartCouponAdapter;
import com.dangdang.buy2.cart.model.CartData;
import com.dangdang.buy2.cart.model.CartMerchant;
import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.cart.request.CartCheckItemRequest;
import com.dangdang.buy2.cart.request.NewCartRequest;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.core.log.DebugLog;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.CartInfoEntity;
import com.dangdang.model.CartProductEntity;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

@NBSInstrumented
public class CartCouponFragment extends BaseCartFragment implements View.OnClickListener {

    /**
     * Static redirect shared by all instances; while it is null the guarded methods run their own
     * bodies, otherwise each first asks PatchProxy and uses its result whenever isSupported is
     * true.
     */
    public static ChangeQuickRedirect patchRedirect;

    View loadingErrorLayout;
    View headerView;

    CartCouponAdapter adapter;
    /**
     * Taken from couponProduct in onCreate; null when there are no arguments or no product, and
     * then requestCouponInfo sends nothing.
     */
    List<MyCoupon> coupons;
    CartProductEntity couponProduct = null;
    /**
     * Created at field initialisation so it already exists when onViewCreated hands it to the
     * adapter.
     */
    private CartCouponAdapter.CouponClickListener adapterListener = new CouponClickListener(this);

    /**
     * Coupon that onActivityResult updates when request code 100 returns; onDestroy clears it so
     * no later result is applied to it.
     */
    MyCoupon selectedCoupon = null;
    /**
     * Created in onAttach from the attached context; both cart requests read the current province
     * from it, so they must run after onAttach.
     */
    LocationPrefs cartHelper;
    boolean destroyed = false;
    /**
     * Set by onItemChecked and never reset, so once any product is checked or unchecked,
     * onDismissed reports true.
     */
    boolean couponSelected = false;
    boolean isNew = false;

    /**
     * Optional; when it is null, onDismissed logs nothing and reports nothing.
     */
    private SelectListener listener;

    /**
     * Told on dismissal whether any cart item was checked or unchecked while the sheet was open.
     */
    public interface SelectListener {
        void onSelected(boolean couponSelected);
    }

    /**
     * Stores the shop's product entity under "cart_coupon_info" and sets "is_new" to true;
     * onCreate reads both back under the same keys.
     */
    public static CartCouponFragment newInstance(CartProductEntity entity) {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{entity, (byte) 1}, null, patchRedirect, true, 7350, new Class[]{CartProductEntity.class, Boolean.TYPE}, CartCouponFragment.class);
            if (patchProxyResult.isSupported) {
                return (CartCouponFragment) patchProxyResult.result;
            }
        }
        CartCouponFragment cartCouponFragment = new CartCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cart_coupon_info", entity);
        bundle.putBoolean("is_new", true);
        cartCouponFragment.setArguments(bundle);
        return cartCouponFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read here so that couponProduct and coupons exist before onViewCreated
        // posts the first refresh.
        if (patchRedirect == null || !PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 7351, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            Bundle arguments = getArguments();
            if (arguments != null) {
                CartProductEntity cartProductEntity = (CartProductEntity) arguments.getSerializable("cart_coupon_info");
                isNew = arguments.getBoolean("is_new", false);
                couponProduct = cartProductEntity;
                // coupons refers to the product's own list rather than a copy, so a change made
                // through one reference is seen through the other.
                coupons = couponProduct != null ? couponProduct.couponList : null;
            }
        }
    }

    @Nullable
    @Override
    public final View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 7352, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            if (patchProxyResult.isSupported) {
                return (View) patchProxyResult.result;
            }
        }
        // attachToRoot is false, so the caller of createContentView decides where the view goes.
        return inflater.inflate(R.layout.fragment_cart_coupon, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 7353, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            super.onViewCreated(view, savedInstanceState);
            loadingErrorLayout = view.findViewById(R.id.loading_error_layout);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.cart_coupon_rv);
            // The root takes clicks too, but onClick acts only on the retry and close ids, so taps
            // elsewhere on the sheet do nothing.
            view.setOnClickListener(this);
            loadingErrorLayout.findViewById(R.id.loading_error_btn).setOnClickListener(this);
            view.findViewById(R.id.close_fragment).setOnClickListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new BottomOffsetDivider(getResources().getDimensionPixelOffset(R.dimen.cart_common_item_decoration)));
            // Inflated with a null parent and kept in headerView.
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_cart_coupon_list_header, (ViewGroup) null);
            adapter = new CartCouponAdapter(getContext());
            adapter.setListener(adapterListener);
            recyclerView.setAdapter(adapter);
            // The list starts empty; the refresh is posted through the RecyclerView to run on the
            // main thread 300 ms later.
            adapter.clear();
            recyclerView.postDelayed(new CouponRefreshRunnable(this), 300);
        }
    }

    /**
     * Joins every coupon's activitySerialNum with a trailing comma. For example, serials A and B
     * give "A,B,". It then queries CouponTakenRequest with a loading indicator and no toast. With
     * null or empty coupons nothing is sent. The retry button in loadingErrorLayout also calls
     * this.
     */
    final void requestCouponInfo() {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7354, new Class[0], Void.TYPE).isSupported) {
            if (coupons != null && !coupons.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (MyCoupon coupon : coupons) {
                    sb.append(coupon.activitySerialNum).append(",");
                }
                CouponTakenRequest couponTakenRequest = new CouponTakenRequest(getContext(), sb.toString());
                couponTakenRequest.setShowToast(false);
                couponTakenRequest.setShowLoading(true);
                couponTakenRequest.asyncRequest(new CouponListCallback(this, couponTakenRequest));
            }
        }
    }

    /**
     * EventBus delivers CartLabel events here on the main thread while the fragment is registered,
     * which is between onStart and onStop. Each event is logged with a checked or unchecked
     * status. It then sends a CartCheckItemRequest for the label with an empty second argument,
     * and CouponResponseCallback handles the response.
     */
    public void onEventMainThread(CartLabel cartLabel) {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[]{cartLabel}, this, patchRedirect, false, 7356, new Class[]{CartLabel.class}, Void.TYPE).isSupported) {
            DebugLog.logEventDetailed(getContext(), 1023, 8808, "", "", 0, cartLabel.checked ? "status=勾选" : "status=反勾选");
            String label = cartLabel.label;
            boolean checked = cartLabel.checked;
            // A second proxy check covers the request step on its own, so that step can be
            // redirected apart from the logging above.
            if (patchRedirect == null || !PatchProxy.proxy(new Object[]{label, new Byte(checked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 7357, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                CartCheckItemRequest cartCheckItemRequest = new CartCheckItemRequest(getContext(), label, "", checked);
                cartCheckItemRequest.setShowLoading(true);
                cartCheckItemRequest.asyncJsonRequest(new CouponResponseCallback(this, cartCheckItemRequest));
            }
        }
    }

    /**
     * The parameter shadows the coupons field, which is not read here. Each incoming coupon's
     * productList and corresponding_good_massage are copied onto every adapter coupon with the
     * same activitySerialNum; other fields such as haveGet stay as they are. The nested loops make
     * n×m comparisons, e.g. 3 incoming by 10 shown gives 30. If the input repeats a serial, the
     * last entry wins. Null or empty input skips the refresh.
     */
    private void mergeCouponDetails(List<MyCoupon> coupons) {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[]{coupons}, this, patchRedirect, false, 7362, new Class[]{List.class}, Void.TYPE).isSupported) {
            if (coupons != null && !coupons.isEmpty()) {
                List<MyCoupon> adapterCoupons = adapter.getData();
                for (MyCoupon coupon : coupons) {
                    for (MyCoupon adapterCoupon : adapterCoupons) {
                        if (TextUtils.equals(coupon.activitySerialNum, adapterCoupon.activitySerialNum)) {
                            adapterCoupon.productList = coupon.productList;
                            adapterCoupon.corresponding_good_massage = coupon.corresponding_good_massage;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A coupon product was checked or unchecked, so the cart changes when the sheet closes.
     */
    void onItemChecked() {
        couponSelected = true;
    }

    // Copies the display data of a coupon into a new instance that is marked as not yet taken.
    MyCoupon copyCoupon(MyCoupon coupon) {
        if (patchRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{coupon}, this, patchRedirect, false, 7355, new Class[]{MyCoupon.class}, MyCoupon.class);
            if (patchProxyResult.isSupported) {
                return (MyCoupon) patchProxyResult.result;
            }
        }
        // Reference fields such as productList are shared with the source, not duplicated, so
        // later changes to those lists show in both instances.
        MyCoupon copy = new MyCoupon();
        copy.activitySerialNum = coupon.activitySerialNum;
        copy.apply_id = coupon.apply_id;
        copy.name = coupon.name;
        copy.remark = coupon.remark;
        copy.valid_date = coupon.valid_date;
        copy.coupon_date_desc = coupon.coupon_date_desc;
        copy.coupon_discount_limit_desc = coupon.coupon_discount_limit_desc;
        copy.face_value = coupon.face_value;
        copy.couponAppUrl = coupon.couponAppUrl;
        copy.activityUserRecNum = coupon.activityUserRecNum;
        copy.couponGetNum = coupon.couponGetNum;
        copy.corresponding_good_massage = coupon.corresponding_good_massage;
        copy.productList = coupon.productList;
        copy.couponType = coupon.couponType;
        // A taken source still copies as untaken, while couponGetNum keeps the source's count.
        copy.haveGet = false;
        return copy;
    }

    /**
     * Merges the coupons of the first CartMerchant whose merchantName equals
     * couponProduct.shopIds, then stops. Nodes of other types are skipped, and when no merchant
     * matches, nothing changes.
     */
    void updateCouponsFromNewCartInfo(CartData cartResult) {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[]{cartResult}, this, patchRedirect, false, 7361, new Class[]{CartData.class}, Void.TYPE).isSupported) {
            if (couponProduct == null || cartResult == null || cartResult.items == null) {
                return;
            }
            for (CartNode item : cartResult.items) {
                if (item instanceof CartMerchant) {
                    CartMerchant shopItem = (CartMerchant) item;
                    if (TextUtils.equals(couponProduct.shopIds, shopItem.merchantName)) {
                        mergeCouponDetails(shopItem.coupons);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Scans the cart list for the first entry of type 1 that is not invalid and belongs to the
     * same shop, merges its couponList and stops. Invalid entries and other types are skipped, and
     * when nothing matches, nothing changes.
     */
    void updateCouponsFromCartInfo(CartInfoEntity cartInfo) {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[]{cartInfo}, this, patchRedirect, false, 7359, new Class[]{CartInfoEntity.class}, Void.TYPE).isSupported) {
            if (couponProduct == null || cartInfo == null || cartInfo.cartList == null) {
                return;
            }
            for (CartProductEntity cartProduct : cartInfo.cartList) {
                if (cartProduct.type == 1 && !cartProduct.isInvalid) {
                    // Collect-promotion shops are matched by promotion id, other shops by type and id.
                    if (1 == couponProduct.shopType) {
                        if (TextUtils.equals(couponProduct.collectPromotionId, cartProduct.collectPromotionId)) {
                            mergeCouponDetails(cartProduct.couponList);
                            return;
                        }
                        // For shopType 1 the shop-id rule below is never tried; a promotion-id
                        // mismatch just moves to the next entry.
                        continue;
                    }
                    if (couponProduct.shopType == cartProduct.shopType
                            && TextUtils.equals(couponProduct.shopId, cartProduct.shopId)
                            && TextUtils.equals(couponProduct.shopId, cartProduct.shopId)) {
                        mergeCouponDetails(cartProduct.couponList);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Fetches the new-format cart for the current province, with a loading indicator and no toast;
     * NewCartInfoCallback receives the response. It must run after onAttach, because cartHelper is
     * created there.
     */
    void requestNewCartInfo() {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7360, new Class[0], Void.TYPE).isSupported) {
            String requestParam = cartHelper.getCurrentProvince();
            NewCartRequest newCartInfoRequest = new NewCartRequest(getContext(), requestParam);
            newCartInfoRequest.setShowLoading(true);
            newCartInfoRequest.setShowToast(false);
            newCartInfoRequest.asyncJsonRequest(new NewCartInfoCallback(this, newCartInfoRequest));
        }
    }

    /**
     * Works like requestNewCartInfo but sends a CartListRequest, and CouponInfoCallback receives
     * the response.
     */
    void requestCartInfo() {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7358, new Class[0], Void.TYPE).isSupported) {
            String requestParam = cartHelper.getCurrentProvince();
            CartListRequest cartInfoRequest = new CartListRequest(getContext(), requestParam);
            cartInfoRequest.setShowLoading(true);
            cartInfoRequest.setShowToast(false);
            cartInfoRequest.asyncJsonRequest(new CouponInfoCallback(this, cartInfoRequest));
        }
    }

    @Override
    public void onStart() {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7363, new Class[0], Void.TYPE).isSupported) {
            super.onStart();
            // The isRegistered check keeps a repeated onStart from registering the fragment twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onStop() {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7364, new Class[0], Void.TYPE).isSupported) {
            super.onStop();
            // Unregistered on stop, so label events posted while the sheet is stopped do not reach
            // it.
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect, false, 7365, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only request code 100 with RESULT_OK and non-null data is handled. Error code 0
            // marks the coupon taken and adds one to its count, e.g. couponGetNum 2 becomes 3.
            // Code 500 marks it taken without counting. Any other code, including the default −1
            // when the extra is missing, leaves the coupon unchanged.
            if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
                if (selectedCoupon == null) {
                    return;
                }
                int intExtra = data.getIntExtra("coupon_error_code", -1);
                if (intExtra == 0) {
                    selectedCoupon.couponGetNum++;
                    selectedCoupon.haveGet = true;
                    adapter.notifyDataSetChanged();
                } else if (intExtra == 500) {
                    selectedCoupon.haveGet = true;
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7366, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7367, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Clearing the coupon makes any later result hit the null check in onActivityResult.
            selectedCoupon = null;
            destroyed = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 7368, new Class[]{Context.class}, Void.TYPE).isSupported) {
            super.onAttach(context);
            cartHelper = new LocationPrefs(context);
        }
    }

    @Override
    public void onClick(View v) {
        // Enter and exit calls wrap every path, including the early return, so each enter has a
        // matching exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (patchRedirect != null && PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7369, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.loading_error_btn:
                // Retry sends the coupon query again.
                requestCouponInfo();
                break;
            case R.id.close_fragment:
                onDismissed();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public final float getHeightRatio() {
        // Height fraction for the sheet, 0.82 here compared with 0.73 for the discount sheet.
        return 0.82f;
    }

    public final void setSelectListener(SelectListener selectListener) {
        // A later call replaces the earlier listener; it only needs to be set before dismissal.
        listener = selectListener;
    }

    @Override
    public final void onDismissed() {
        if (patchRedirect == null || !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7370, new Class[0], Void.TYPE).isSupported) {
            // The base dismissal runs first, then the listener hears couponSelected.
            super.onDismissed();
            if (listener != null) {
                DebugLog.logEventDetailed(getContext(), 1023, 8809, "", "", 0, "");
                listener.onSelected(couponSelected);
            }
        }
    }
}
