/*
 * Bottom sheet listing a product's lowest-price summary, promotions and coupons as one flat list
 * of typed rows shown by a multi-type adapter. initView builds the rows from the presenter's
 * product model and binds the adapter, and initData requests the coupons by their serial numbers.
 * Take results arrive as ResultInfo events on the event bus, which is joined in onStart and left
 * in onStop: a success reloads coupons, and a 406 failure slides in a header bar leading to the
 * security center. On view teardown, coupon rows are marked entered and, after any successful
 * take, a MagicDialogClosedEvent is posted.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.entity.ResultInfo;
import com.dangdang.business.product.R;
import com.dangdang.business.product.request.CouponRequest;
import com.dangdang.buy2.magicproduct.adapter.MagicVoucherPromoDialogAdapter;
import com.dangdang.buy2.magicproduct.event.MagicDialogClosedEvent;
import com.dangdang.buy2.magicproduct.model.MagicVoucherPromoModel;
import com.dangdang.buy2.magicproduct.model.ProductPriceFloor;
import com.dangdang.buy2.magicproduct.model.ProductPromo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.MyCoupon;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 优惠券
 */
@NBSInstrumented
public class MagicVoucherPromoDialogFragment extends MagicBaseBottomSheetDialogDialogFragment implements View.OnClickListener {
    /**
     * Hot-patch redirect checked at the top of each method; when the proxy reports a call as
     * supported, its result replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect68;
    /**
     * Set from the "product" argument in initBundle; its mCoupons supply the coupon rows and the
     * serial numbers sent in the coupon request.
     */
    Product product;
    MagicVoucherPromoDialogAdapter adapter;
    /**
     * Rows in display order; the adapter gets this same list, so rows appended later appear only
     * after the adapter is notified.
     */
    List<MagicVoucherPromoModel> items = new ArrayList();
    /**
     * When true, onResume hides the coupon bar once and clears the flag.
     */
    private boolean refreshOnResume;
    /**
     * Message and validity flag copied from the last successful ResultInfo event.
     */
    String messageText;
    boolean messageFlag = false;
    /**
     * Set by a successful take event; makes onDestroyView post MagicDialogClosedEvent.
     */
    private boolean dataChanged = false;
    /**
     * Header container looked up in addCouponToHead; it hosts the coupon bar and opens the
     * security center on click.
     */
    FrameLayout titleContainer;
    /**
     * Inflated coupon bar, kept so toggleCouponBar adds it to titleContainer only when it is
     * missing.
     */
    private RelativeLayout couponView;
    RelativeLayout.LayoutParams couponLayoutParams;
    /**
     * Maps row type to layout: 0 section title, 1 coupon, 2 promotion, 3 price summation, matching
     * the type values set by the make and get methods.
     */
    SparseIntArray layoutIdMap;
    boolean animationPending = true;

    /**
     * Stores the product as a serializable argument under "product", the key initBundle reads
     * back, so it is kept when the fragment is recreated.
     */
    public static MagicVoucherPromoDialogFragment newInstance(Product product) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{product}, null, patchRedirect68, true, 18341, new Class[]{Product.class}, MagicVoucherPromoDialogFragment.class);
        if (result.isSupported) {
            return (MagicVoucherPromoDialogFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        MagicVoucherPromoDialogFragment dialogFragment = new MagicVoucherPromoDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public final void initTypeMap() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18342, new Class[0], void.class).isSupported) {
            return;
        }
        layoutIdMap = new SparseIntArray();
        layoutIdMap.put(1, R.layout.magic_vp_voucher_item);
        layoutIdMap.put(2, R.layout.magic_vp_promo_item);
        layoutIdMap.put(0, R.layout.magic_vp_title_item);
        layoutIdMap.put(3, R.layout.magic_vp_summation_item);
    }


    @Override
    public int getLayoutID() {
        return R.layout.magic_voucher_promo_dialogfragment;
    }

    /**
     * Builds the list before binding: the summation row first, then the promotion title and rows,
     * then the first row is flagged isFirst. For example, with a minimum price and two promotions
     * the rows are [summation (isFirst), title, promo (isFirst), promo]. Coupon rows are not added
     * here.
     */
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18343, new Class[0], void.class).isSupported) {
            return;
        }
        setHeightModeState(1);
        RecyclerView rvCommonList = (RecyclerView) rootView.findViewById(R.id.rv_dialog_common);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rootView.findViewById(R.id.rl_context).setOnClickListener(this);
        rvCommonList.setLayoutManager(layoutManager);
        makeSummations();
        makePromos();
        if (!ListUtils.isEmpty(items)) {
            if (items.get(0) != null) {
                items.get(0).isFirst = true;
            }
        }
        adapter = new MagicVoucherPromoDialogAdapter(activity, items, new VoucherPromoItemTypeResolver(this));
        rvCommonList.setAdapter(adapter);
        // Clicks on promotion rows are handled by the presenter.
        adapter.setPromoClickListener(presenter);
        EasyTextView back = (EasyTextView) rootView.findViewById(R.id.etv_close);
        ViewUtils.show(back);
        back.setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.tv_dialog_title)).setText("优惠活动");
        // The area above the sheet, the close button and the header container all route to
        // onClick.
        rootView.findViewById(R.id.v_top).setOnClickListener(this);
        // Only finds the header container and sets its click listener; the coupon bar inside it is
        // inflated later by toggleCouponBar.
        addCouponToHead();
    }

    private void addCouponToHead() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18344, new Class[0], void.class).isSupported) {
            return;
        }
        this.titleContainer = (FrameLayout) rootView.findViewById(R.id.title_top);
        this.titleContainer.setOnClickListener(this);
    }

    /**
     * Request code 11 with RESULT_OK and non-null data reloads the coupons; any other result only
     * reaches the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect68, false, 18345, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
            initData();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18346, new Class[0], void.class).isSupported) {
            return;
        }
        super.onResume();
        if (refreshOnResume) {
            toggleCouponBar(false);
            refreshOnResume = false;
        }
    }

    @Override
    public void initData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18347, new Class[0], void.class).isSupported) {
            loadCoupons();
        }
    }

    /**
     * Skips the request when the fragment's data is unavailable, the product is missing or the
     * product has no coupons, so no request is sent with an empty id list.
     */
    private void loadCoupons() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18348, new Class[0], void.class).isSupported) {
            return;
        }
        if (!isDataUnavailable() && product != null && !ListUtils.isEmpty(product.mCoupons)) {
            StringBuilder sb = new StringBuilder();
            if (product.mCoupons != null && product.mCoupons.size() > 0) {

                // Each serial number is followed by a comma, so coupons A and B produce "A,B,"
                // with a trailing comma.
                for (MyCoupon myCoupon : product.mCoupons) {
                    sb.append(myCoupon.activitySerialNum).append(",");
                }
            }
            CouponRequest request = new CouponRequest(this.activity, sb.toString());
            // No toast, but a loading indicator shows while the request runs; the callback
            // receives both this fragment and the request.
            request.setShowToast(false);
            request.setShowLoading(true);
            request.asyncRequest(new VoucherPromoCouponCallback(this, request));
        }
    }

    /**
     * Adds at most one row, and none when the presenter, its product model or its price floor is
     * missing, or when minPrice is empty.
     */
    private void makeSummations() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18349, new Class[0], void.class).isSupported) {
            return;
        }
        if (presenter == null || presenter.getMagicProduct() == null || presenter.getMagicProduct().priceFloor == null) {
            return;
        }

        ProductPriceFloor priceFloor = presenter.getMagicProduct().priceFloor;
        if (!TextUtils.isEmpty(priceFloor.minPrice)) {
            MagicVoucherPromoModel model = new MagicVoucherPromoModel();
            model.minPrice = priceFloor.minPrice;
            model.type = 3;
            items.add(model);
        }
    }

    /**
     * The promotion title row goes in only when getPromos returns at least one row, so a null or
     * empty result adds nothing.
     */
    private void makePromos() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18350, new Class[0], void.class).isSupported) {
            return;
        }

        List<MagicVoucherPromoModel> promoModels = getPromos();
        if (!ListUtils.isEmpty(promoModels)) {
            MagicVoucherPromoModel model = new MagicVoucherPromoModel();
            model.type = 0;
            model.title = "促销";
            items.add(model);
            items.addAll(promoModels);
        }
    }

    /**
     * Flattens the presenter's promotions into type 2 rows. A promoViewType of "0" gives one row
     * for the promotion itself, "1" gives one row per entry of its promoList, and any other value
     * gives none. Only the first row built is marked isFirst. Returns null when there is no
     * promotion list.
     */
    final List<MagicVoucherPromoModel> getPromos() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18356, new Class[0], List.class);
        if (result.isSupported) {
            return (List<MagicVoucherPromoModel>) result.result;
        }
        if (presenter == null || presenter.getMagicProduct() == null || presenter.getMagicProduct().promoModels == null) {
            return null;
        }
        List<ProductPromo> promos = presenter.getMagicProduct().promoModels;
        List<MagicVoucherPromoModel> arrayList = new ArrayList();

        boolean first = true;
        for (ProductPromo productPromo : promos) {
            if ("0".equals(productPromo.promoViewType)) {
                MagicVoucherPromoModel bean = new MagicVoucherPromoModel();
                bean.type = 2;
                bean.item = productPromo;
                if (first) {
                    first = false;
                    bean.isFirst = true;
                }
                arrayList.add(bean);
            } else if ("1".equals(productPromo.promoViewType) && !ListUtils.isEmpty(productPromo.promoList)) {
                for (ProductPromo promo : productPromo.promoList) {
                    MagicVoucherPromoModel bean = new MagicVoucherPromoModel();
                    bean.type = 2;
                    bean.item = promo;
                    if (first) {
                        first = false;
                        bean.isFirst = true;
                    }
                    arrayList.add(bean);
                }
            }
            // Runs after every outer promotion and marks the last row built so far. For [a "0"
            // promotion P1, a "1" promotion holding P2 and P3] the rows are P1 (isFirst, isLast),
            // P2, P3 (isLast).
            if (!ListUtils.isEmpty(arrayList)) {
                arrayList.get(arrayList.size() - 1).isLast = true;
            }
        }
        return arrayList;
    }

    /**
     * Adds the sections of coupons that can still be taken and of coupons already taken.
     */
    void makeCoupons() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18351, new Class[0], void.class).isSupported) {
            return;
        }
        List<MagicVoucherPromoModel> availableCoupons = getAvailableCoupons();
        // A title row is added only for a non-empty list. A coupon that was taken but is still
        // takeable (haveGet and canGetMore) is in both lists, so it shows in both sections.
        if (!ListUtils.isEmpty(availableCoupons)) {
            MagicVoucherPromoModel model = new MagicVoucherPromoModel();
            model.type = 0;
            model.title = "可领取礼券";
            items.add(model);
            items.addAll(availableCoupons);
        }
        List receivedCoupons = getReceivedCoupons();
        if (!ListUtils.isEmpty(receivedCoupons)) {
            MagicVoucherPromoModel model = new MagicVoucherPromoModel();
            model.type = 0;
            model.title = "已领取礼券";
            items.add(model);
            items.addAll(receivedCoupons);
        }
    }

    /**
     * Builds rows for coupons with haveGet set, each flagged canUse. Returns null when there is no
     * product or it has no coupons, and an empty list when none was taken.
     */
    final List getReceivedCoupons() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18352, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (product == null || ListUtils.isEmpty(product.mCoupons)) {
            return null;
        }

        List<MagicVoucherPromoModel> receivedCoupons = new ArrayList();
        for (MyCoupon myCoupon : product.mCoupons) {
            if (myCoupon.haveGet) {
                MagicVoucherPromoModel bean = new MagicVoucherPromoModel();
                bean.type = 1;
                bean.item = myCoupon;
                bean.canUse = true;
                receivedCoupons.add(bean);
            }
        }
        return receivedCoupons;
    }

    /**
     * Builds rows for all other coupons, so a coupon never taken is always listed. Returns null
     * when there is no product or it has no coupons.
     */
    private List<MagicVoucherPromoModel> getAvailableCoupons() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18353, new Class[0], List.class);
        if (result.isSupported) {
            return (List<MagicVoucherPromoModel>) result.result;
        }
        if (product == null || ListUtils.isEmpty(product.mCoupons)) {
            return null;
        }

        List<MagicVoucherPromoModel> availableCoupons = new ArrayList();
        for (MyCoupon myCoupon : product.mCoupons) {
            // skip coupons that were taken and cannot be taken again
            if (myCoupon.haveGet && !myCoupon.canGetMore) {
                continue;
            }
            MagicVoucherPromoModel bean = new MagicVoucherPromoModel();
            bean.type = 1;
            bean.item = myCoupon;
            availableCoupons.add(bean);
        }
        return availableCoupons;
    }

    /**
     * A positive count for the coupon marks it taken, stores the count, and sets canGetMore when
     * the count is below the per-user limit activityUserRecNum. For example, count 1 with limit 3
     * leaves it takeable, while count 3 with limit 3 does not. A missing or zero count leaves the
     * coupon unchanged.
     */
    private void updateCouponStatus(MyCoupon coupon, Map map) {
        if (PatchProxy.proxy(new Object[]{coupon, map}, this, patchRedirect68, false, 18354, new Class[]{MyCoupon.class, Map.class}, void.class).isSupported) {
            return;
        }
        if (map == null || coupon == null) {
            return;
        }
        // the map holds the number of coupons taken per activity serial number
        Integer takenCount = (Integer) map.get(coupon.activitySerialNum);
        // Values in the map must be Integer or null, or the cast above throws.
        if (takenCount != null && takenCount.intValue() > 0) {
            coupon.couponGetNum = takenCount;
            coupon.haveGet = true;
            if (takenCount.intValue() < coupon.activityUserRecNum) {
                coupon.canGetMore = true;
            } else {
                coupon.canGetMore = false;
            }
        }
    }

    /**
     * Changes only the coupon objects; neither items nor the adapter is touched here.
     */
    void updateCouponsStatus(Map map) {
        if (PatchProxy.proxy(new Object[]{map}, this, patchRedirect68, false, 18355, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        if (product != null && !ListUtils.isEmpty(product.mCoupons)) {
            for (MyCoupon myCoupon : product.mCoupons) {
                updateCouponStatus(myCoupon, map);
            }
        }
    }

    /**
     * Called on the main thread by the event bus while registered, between onStart and onStop. A
     * success records the message, marks the data changed and reloads coupons. A failure with
     * status 406 shows the coupon bar; other failures are ignored.
     */
    public void onEventMainThread(ResultInfo event) {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect68, false, 18357, new Class[]{ResultInfo.class}, void.class).isSupported) {
            return;
        }

        if (event.isSuccess()) {
            dataChanged = true;
            messageText = event.message;
            messageFlag = event.valid;
            loadCoupons();
            return;
        }
        if (event.status == 406) {
            toggleCouponBar(true);
        }
    }

    /**
     * Showing reveals the header and adds the bar if it was never made or the container is empty.
     * It then runs a 250 ms int animation from minus 44 dp to 0, whose values go to
     * VoucherPromoAnimationListener. Hiding only hides the container and keeps the bar.
     */
    private void toggleCouponBar(boolean toggleOn) {
        if (PatchProxy.proxy(new Object[]{(byte) (toggleOn ? 1 : 0)}, this, patchRedirect68, false, 18358, new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (toggleOn) {
            ViewUtils.show(titleContainer);

            if (couponView == null || titleContainer.getChildCount() == 0) {
                // add coupon bar view
                couponView = (RelativeLayout) LayoutInflater.from(activity)
                        .inflate(R.layout.magic_bind_phone_coupon, titleContainer, false);
                // The bar was inflated with attachToRoot false, which takes layout params from the
                // container without attaching, so it has to be added explicitly.
                titleContainer.addView(couponView);
            }
            ValueAnimator va = ValueAnimator.ofInt(-DensityUtils.dp2px(this.activity, 44.0F), 0);
            va.setDuration(250L);
            va.addUpdateListener(new VoucherPromoAnimationListener(this));
            va.start();
        } else {
            ViewUtils.hide(titleContainer);
        }
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect68, false, 18359, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Clicks are ignored when the data is unavailable, but the instrumentation exit still
        // runs.
        if (isDataUnavailable()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.etv_close) {
            hideSheet();
        } else if (id == R.id.v_top) {
            hideSheet();
        } else if (id == R.id.title_top) {
            // Header click: logs the event, opens the security center, marks coupon rows entered,
            // then closes the sheet.
            AppLogger.logEvent(getContext(), 1010, 7030, "", "", 0, "");
            UrlDispatcher.getInstance().resolveAction(activity, "securitycenter://").start();
            markCouponsEntered();
            hideSheet();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sets isOnEnter on the MyCoupon of every row that holds one; title, summation and promotion
     * rows are skipped by the type check.
     */
    private void markCouponsEntered() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18360, new Class[0], void.class).isSupported) {
            return;
        }
        for (MagicVoucherPromoModel bean : items) {
            if (bean.item instanceof MyCoupon) {
                ((MyCoupon) bean.item).isOnEnter = true;
            }
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18361, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStart();
        // Avoids a second registration when onStart runs again without an onStop in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * A null bundle leaves product null, which makes the coupon request and the coupon rows add
     * nothing.
     */
    @Override
    public void initBundle(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect68, false, 18362, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        if (bundle != null) {
            product = (Product) bundle.getSerializable("product");
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18363, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect68, false, 18364, new Class[0], void.class).isSupported) {
            return;
        }
        // Posted only if a successful take event arrived while registered.
        if (dataChanged) {
            EventBus.getDefault().post(new MagicDialogClosedEvent());
        }
        // Marks coupon rows before the superclass tears the view down.
        markCouponsEntered();
        super.onDestroyView();
    }
}
