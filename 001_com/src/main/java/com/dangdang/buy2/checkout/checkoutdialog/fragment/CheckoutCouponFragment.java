/*
 * Shows the checkout coupon list inside a RecyclerView and relays the user's choices back to the
 * checkout flow. newInstance stores the coupon model and request parameters as arguments, onCreate
 * reads them and fills the shared items list through bindCoupons, and onViewCreated wraps that
 * same list in the adapter. Clicks either reload the checkout through the presenter, confirm
 * through the callback, open a supported-products sheet or dispatch a link, and refreshCoupons
 * rebuilds the list from the presenter's data. Methods that start with a PatchProxy.proxy call
 * return early, with the proxy's result where they return one, whenever that call reports
 * isSupported.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutCouponAdapter;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.SettlementCouponAdapter;
import com.dangdang.buy2.checkout.provider.CheckoutModelProvider;
import com.dangdang.buy2.checkout.input.listener.UserInfoListener;
import com.dangdang.buy2.checkout.models.CheckoutCouponItem;
import com.dangdang.buy2.checkout.models.CheckoutCouponModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutMainModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CouponEntity;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.request.CancelCouponRequest;
import com.dangdang.buy2.checkout.request.CouponUseRequest;
import com.dangdang.buy2.checkout.widget.CheckoutCouponItemDecoration;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class CheckoutCouponFragment extends Fragment implements View.OnClickListener {
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class; each call also passes a
     * distinct integer from 9626 to 9638.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Saved in onAttach and used by onClick as the context for UrlDispatcher.
     */
    private Context context;
    private RecyclerView recyclerView;

    /**
     * The adapter is built over this same list object, so bindCoupons and addDelayTipItem mutate
     * it in place and then only need notifyDataSetChanged.
     */
    private List<CheckoutCouponItem> items = new ArrayList<>();
    private SettlementCouponAdapter couponAdapter;
    /**
     * Set to true after a tag-3 view dispatches its link; nothing shown here clears it.
     */
    boolean pendingRefresh;

    /**
     * Shown in the tip row when there are no usable coupons; onCreate overwrites it with the
     * model's tips, which may be null.
     */
    private String emptyCouponTips = "您暂无可用的优惠券";


    private SettlementCouponAdapter.CouponSelectListener adapterListener = new CouponItemSelectListener(this);

    private CheckoutCouponModel couponModel;

    /**
     * Passed unchanged into both CouponUseRequest and CancelCouponRequest.
     */
    HashMap<String, String> rootParams;

    /**
     * Registered with the boolean cache in onCreateView, and the matching call with false is made
     * in onDestroyView, so the pairing follows the view's lifetime.
     */
    private UserInfoListener<Boolean> changeListener = new UserInfoChangeHandler(this);

    /**
     * Optional; the ok_tv click skips it when null.
     */
    CheckoutCouponAdapter.ICouponCallback couponCallback;
    /**
     * Must be set before onCreate for the delay tip to appear, because bindCoupons runs there and
     * addDelayTipItem returns when this is null. The refresh click dereferences it without a null
     * check.
     */
    CheckoutContract.Presenter<CheckoutListModel> checkoutListLoader;

    /**
     * The model and map go into the arguments Bundle as Serializable values so they survive
     * fragment recreation, and onCreate reads them back under the same two keys.
     */
    public static CheckoutCouponFragment newInstance(CheckoutCouponModel couponModel, HashMap<String, String> rootParams) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{couponModel, rootParams}, null, patchRedirect, true, 9626, new Class[]{CheckoutCouponModel.class, HashMap.class}, CheckoutCouponFragment.class);
        if (proxy.isSupported) {
            return (CheckoutCouponFragment) proxy.result;
        }
        CheckoutCouponFragment fragment = new CheckoutCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("coupon_info", couponModel);
        bundle.putSerializable("RootParams", rootParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 9627, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Kept for onClick's link dispatch.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 9628, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);


        Bundle bundle = getArguments();
        if (bundle != null) {
            // Unchecked casts; a missing key yields null, and then no list is built here.
            couponModel = (CheckoutCouponModel) bundle.getSerializable("coupon_info");
            rootParams = (HashMap<String, String>) bundle.getSerializable("RootParams");
            if (couponModel != null) {
                emptyCouponTips = couponModel.tips;
                // Runs before any view exists, so couponAdapter is still null and no notify
                // happens; the adapter created later in onViewCreated picks up the filled list.
                bindCoupons(couponModel.couponAll);
            }
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponFragment", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 9629, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponFragment");
            return view;
        }
        // Registration happens per view, not per fragment instance, so a view recreated from the
        // back stack registers again.
        CheckoutModelProvider.getBooleanCache().registerListener(changeListener, true);
        View view = inflater.inflate(R.layout.checkout_coupon_fragment, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponFragment");
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 9630, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.coupon_rv);


        // The fragment is both click listener and the holder of the select listener, so clicks on
        // adapter rows reach onClick below.
        couponAdapter = new SettlementCouponAdapter(items);
        couponAdapter.setClickListener(this);
        couponAdapter.setSelectListener(adapterListener);
        // Zeroing every animator duration makes the frequent notifyDataSetChanged calls swap rows
        // instantly instead of animating them.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.setAdapter(couponAdapter);
        // Another decoration is added each time the view is recreated, but the old RecyclerView is
        // dropped in onDestroyView, so they do not stack.
        recyclerView.addItemDecoration(new CheckoutCouponItemDecoration(getContext()));


        view.findViewById(R.id.ok_tv).setOnClickListener(this);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (recyclerView != null) {
            // Detaching the adapter lets the RecyclerView drop its view holders, and nulling the
            // field makes onResume skip posting to a dead view.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        CheckoutModelProvider.getBooleanCache().registerListener(changeListener, false);
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9632, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.refresh:
                // Reload with no extra parameters; this needs checkoutListLoader to be non-null.
                checkoutListLoader.reloadCheckout((HashMap) null);
                break;
            case R.id.ok_tv:
                if (couponCallback != null) {
                    // Confirmation reports 0 and true to the caller's callback.
                    couponCallback.onSuccess(0, true);
                }
                break;
            case R.id.etv_show_support_product:
                // The adapter stores the row's CheckoutCouponItem under the Integer.MIN_VALUE key;
                // a view without that tag would make item null here.
                CheckoutCouponItem item = (CheckoutCouponItem) v.getTag(Integer.MIN_VALUE);
                CheckoutSupportProductFragment fragment = CheckoutSupportProductFragment.newInstance(item.coupon);
                FragmentManager fm = getFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // A fragment just created by newInstance is not yet added, so isVisible is false
                // and the add always runs; commitAllowingStateLoss lets it proceed even after
                // state has been saved.
                if (!fragment.isVisible()) {
                    transaction.add(fragment, "SupportProduct");
                    transaction.commitAllowingStateLoss();
                }
                break;
        }

        // This check runs after the switch for every clicked view, so a view can both match a case
        // above and carry the link tag.
        Object urlTypeTag = v.getTag();

        // A tag of 3 marks a view that opens the link stored under Integer.MAX_VALUE
        if (urlTypeTag instanceof Integer && (int) (urlTypeTag) == 3) {
            Object url = v.getTag(Integer.MAX_VALUE);
            if ((url instanceof String)) {
                UrlDispatcher.getInstance().resolveAction(context, (String) url).execute();
                // Only a String link both dispatches and raises the pending refresh flag; any
                // other tag value does nothing.
                pendingRefresh = true;
            }
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponFragment");
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9633, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponFragment");
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
            return;
        }
        super.onResume();
        if (recyclerView != null) {
            // Posting defers the runnable until after the current layout pass, and only while a
            // view exists.
            recyclerView.post(new CouponDelayedRunnable(this));
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    public final void setCouponCallback(CheckoutCouponAdapter.ICouponCallback couponCallback) {
        this.couponCallback = couponCallback;
    }

    public final void setCheckoutListLoader(CheckoutContract.Presenter<CheckoutListModel> checkoutListLoader) {
        this.checkoutListLoader = checkoutListLoader;
    }

    /**
     * The flag is sent as a decimal string, with a loading indicator, no toast and discount "0".
     * CouponQueryCallback receives both the fragment and the request when the asynchronous call
     * returns.
     */
    void requestCouponState(String code, int flag) {
        if (PatchProxy.proxy(new Object[]{code, flag}, this, patchRedirect, false, 9634, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CouponUseRequest request = new CouponUseRequest(getContext(), rootParams, code, String.valueOf(flag));
        request.setShowLoading(true);
        request.setShowToast(false);
        request.setIsDiscount("0");
        request.asyncRequest(new CouponQueryCallback(this, request));
    }

    /**
     * Same setup as requestCouponState but uses CancelCouponRequest and setDiscount, and hands the
     * result to CouponSelectCallback.
     */
    void requestCouponChoose(String code, int flag) {
        if (PatchProxy.proxy(new Object[]{code, flag}, this, patchRedirect, false, 9635, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CancelCouponRequest request = new CancelCouponRequest(getContext(), rootParams, code, String.valueOf(flag));
        request.setShowLoading(true);
        request.setShowToast(false);
        request.setDiscount("0");
        request.asyncRequest(new CouponSelectCallback(this, request));
    }

    // Rebuilds the coupon list from the presenter's current checkout data
    void refreshCoupons() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9636, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any missing link in loader, main model, coupon or sub-page leaves the current list
        // unchanged.
        if (checkoutListLoader == null) {
            return;
        }
        CheckoutMainModel mainModel = checkoutListLoader.getMainModel();
        if (mainModel != null) {
            CouponEntity coupon = mainModel.getCoupon();
            if (coupon != null) {
                CouponEntity.SubPageEntity subPage = coupon.getSubPage();
                if (subPage != null) {
                    bindCoupons(subPage.getCouponAll());
                }
            }
        }
    }

    /**
     * Row types built here are 0 tip, 1 group header, 2 coupon, 3 rule tips and 4 delay tip. For
     * example, with delay tips and rule tips present and groups [enableType 1 with two coupons,
     * enableType 2 named X with one coupon], the result is 3, 4, 2, 2, 1(X), 2, with no empty tip
     * since the enabled group had coupons.
     */
    private void bindCoupons(List<CouponEntity.SubPageEntity.CouponAllEntity> couponAll) {
        if (PatchProxy.proxy(new Object[]{couponAll}, this, patchRedirect, false, 9637, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (items == null) {
            return;
        }
        // Clearing first makes every call a full rebuild, so repeated refreshes never duplicate
        // rows.
        items.clear();
        // An empty or null list gives the tip row followed by the delay tip, and skips the rule
        // tips row.
        if (ListUtils.isEmpty(couponAll)) {
            CheckoutCouponItem tips = new CheckoutCouponItem(0);
            tips.tips = emptyCouponTips;
            items.add(tips);
            if (couponAdapter != null) {
                couponAdapter.notifyDataSetChanged();
            }
            addDelayTipItem();
            return;
        }
        // Appended before any group, so the delay tip ends up after rows later inserted at index 0
        // but above all group rows.
        addDelayTipItem();
        boolean everEnablePart = false;
        for (CouponEntity.SubPageEntity.CouponAllEntity couponAllEntity : couponAll) {
            if (couponAllEntity.getEnableType() == 1) {
                // This is an assignment, not an accumulation, so the flag reflects only the last
                // group with enableType 1.
                everEnablePart = !ListUtils.isEmpty(couponAllEntity.getCoupons());
            } else {
                CheckoutCouponItem couponName = new CheckoutCouponItem(1);
                couponName.groupName = couponAllEntity.getGroupName();
                items.add(couponName);
            }
            if (!ListUtils.isEmpty(couponAllEntity.getCoupons())) {
                for (CouponEntity.SubPageEntity.CouponAllEntity.CouponsEntity couponsEntity : couponAllEntity.getCoupons()) {
                    CheckoutCouponItem coupon = new CheckoutCouponItem(2);
                    coupon.coupon = couponsEntity;
                    coupon.enableType = couponAllEntity.getEnableType();
                    if (couponAllEntity.getEnableType() == 3) {
                        // Coupons of enableType 3 keep view type 2 from the constructor and are
                        // then switched to view type 5.
                        coupon.viewType = 5;
                    }
                    items.add(coupon);
                }
            }
        }
        // No enabled coupons at all puts the empty tip at the very top.
        if (!everEnablePart) {
            CheckoutCouponItem tips = new CheckoutCouponItem(0);
            tips.tips = emptyCouponTips;
            items.add(0, tips);
        }
        // This path needs couponModel to be non-null. Inserting at index 0 after the tip places
        // the rule tips row above it.
        if (!StringUtils.isEmpty(couponModel.ruleTips)) {
            CheckoutCouponItem ruleTips = new CheckoutCouponItem(3);
            ruleTips.checkoutCouponModel = couponModel;
            items.add(0, ruleTips);
        }

        if (couponAdapter != null) {
            couponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends at the current end of items, so its position depends on when bindCoupons calls it.
     */
    private void addDelayTipItem() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9638, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (checkoutListLoader == null) {
            return;
        }
        // The presenter's main model is read once for the check and again for the value.
        if (checkoutListLoader.getMainModel() != null && !StringUtils.isEmpty(checkoutListLoader.getMainModel().getWarnGetFreeCouponDelayTips())) {
            CheckoutCouponItem tips = new CheckoutCouponItem(4);
            tips.warnGetFreeCouponDelayTips = checkoutListLoader.getMainModel().getWarnGetFreeCouponDelayTips();
            items.add(tips);
            if (couponAdapter != null) {
                couponAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // The lifecycle overrides from here on only call the superclass and report the event to
        // the analytics helpers.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // Reports the pause together with whether the fragment is visible at that moment.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports the visibility hint after the superclass has recorded it.
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);

    }
}
