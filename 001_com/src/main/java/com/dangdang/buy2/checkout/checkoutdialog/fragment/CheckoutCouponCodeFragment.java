/*
 * Runs the coupon-code tab of the checkout dialog. The user can type a code and redeem it, see a
 * code already in use with its deducted amount, and remove that code. The arguments Bundle carries
 * the code model and the shared request parameters; onCreate reads them back and both requests
 * reuse them. onViewCreated looks up the views and then calls initCouponCodeData, which applies
 * the model's state to them. bindCodeAll separately fills a product group panel with a link
 * button, a highlighted promo line and a product list. Most methods first ask PatchProxy whether a
 * loaded patch handles the call, and return early when it does.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.dialogadapter.CheckoutCouponAdapter;
import com.dangdang.buy2.checkout.models.CheckoutCouponCodeModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CheckoutCodeAll;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.Product;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PromoContent;
import com.dangdang.buy2.checkout.payment.CancelCouponRequest;
import com.dangdang.buy2.checkout.payment.CouponUseRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * 优惠券（优惠码）
 **/
@NBSInstrumented
public class CheckoutCouponCodeFragment extends Fragment implements View.OnClickListener {
    /**
     * Passed to each PatchProxy.proxy call in this class; the patch runtime reads it to decide
     * whether to take over a method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the typed code; it is enabled and disabled together with okView by setInputEnabled.
     */
    EditText couponCodeEditText;
    private TextView faceValueText;
    private TextView couponCodeText;

    private View okView;
    /**
     * Shows the applied code and the deducted amount; initCouponCodeData makes it visible only
     * when the model lists a used code.
     */
    View codeInfoLayout;
    private EasyTextView closeView;
    private TextView tipText;
    /**
     * Parent of the rule tip; the close button hides this whole layout, not only tipText.
     */
    private View tipLayout;

    /**
     * Wraps the product group panel that bindCodeAll shows or hides.
     */
    View containerLayout;
    TextView groupNameText;
    TextView promoDescText;
    View buyView;
    RecyclerView productRecyclerView;
    /**
     * Created on the first bindCodeAll call and reused by later calls.
     */
    DDCommonAdapter<Product> productAdapter;

    boolean couponSelected;
    private CheckoutCouponCodeModel codeModel;
    /**
     * Set from the first entry of codeModel.usedNum and sent as the code to cancel; it stays null
     * when the model lists no used code.
     */
    String usedCouponCode;
    CheckoutCouponAdapter.ICouponCallback couponCallback;
    /**
     * Request parameters from the arguments, passed unchanged to both the redeem and the cancel
     * request.
     */
    private HashMap<String, String> rootParams;

    /**
     * Fills the product group panel from codeAll. It must run after onViewCreated, because the
     * views it touches are looked up there and are not null-checked here.
     */
    void bindCodeAll(CheckoutCodeAll codeAll) {
        if (PatchProxy.proxy(new Object[]{codeAll}, this, changeQuickRedirect, false, 9617, new Class[]{CheckoutCodeAll.class}, Void.TYPE).isSupported) {
            return;
        }
        // The whole panel is hidden when there is no group, the group has no products, or it has
        // an empty link.
        if (null == codeAll || ListUtils.isEmpty(codeAll.products) || StringUtils.isEmpty(codeAll.link)) {
            ViewUtils.hide(containerLayout);
            return;
        }
        ViewUtils.show(containerLayout);
        groupNameText.setText(codeAll.groupName);
        if (!StringUtils.isEmpty(codeAll.link)) {
            ViewUtils.show(buyView);
        } else {
            ViewUtils.conceal(buyView);
        }
        // The listener keeps a reference to codeAll, so each bind replaces it with one for the
        // current group.
        buyView.setOnClickListener(new CouponCodeLinkClickListener(this, codeAll));
        PromoContent promoContent = codeAll.promoContent;
        if (null != promoContent && !StringUtils.isEmpty(promoContent.getText())) {
            ViewUtils.show(promoDescText);
            SpannableString promoText = new SpannableString(promoContent.getText());
            // Example: for a 7-character text, start 1 and length 3 colour characters 1 to 3,
            // because the span end of 4 is exclusive. Start 5 with length 3 gives an end of 8,
            // which is past 7, so no span is set and the text shows plain.
            int length = promoContent.getText().length();
            // highlight only when the range lies inside the text
            if (promoContent.getStart() >= 0 && promoContent.getStart() + promoContent.getLength() <= length) {
                promoText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF463C")),
                        promoContent.getStart(), promoContent.getStart() + promoContent.getLength(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            promoDescText.setText(promoText);
        } else {
            ViewUtils.conceal(promoDescText);
        }
        // The adapter is built only on the first call. Every call fills it with this group's
        // products and attaches it to the list view again.
        if (null == productAdapter) {
            productAdapter = new DDCommonAdapter<>(getContext());
            productAdapter.addFactory(new CouponProductViewHolderFactory(this));
        }
        productAdapter.setData(codeAll.products);
        productRecyclerView.setAdapter(productAdapter);
    }

    /**
     * Puts the tab into the same state that initCouponCodeData sets when no code is used: input
     * and OK enabled, info layout gone, 16dp top margin on the edit text. Unlike
     * initCouponCodeData, it null-checks the views first.
     */
    void resetCouponInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setInputEnabled(true);
        if (null != codeInfoLayout) {
            codeInfoLayout.setVisibility(View.GONE);
        }
        if (null != getContext() && null != couponCodeEditText) {
            // The cast assumes the edit text's parent is a LinearLayout; any other parent makes it
            // throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) couponCodeEditText.getLayoutParams();
            layoutParams.topMargin = StringUtils.dpToPx(getContext(), 16);
            couponCodeEditText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Puts both values into the arguments Bundle, which the framework restores when the fragment
     * is recreated; onCreate reads them back with the same keys.
     */
    public static CheckoutCouponCodeFragment newInstance(CheckoutCouponCodeModel codeModel, HashMap<String, String> rootParams) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{codeModel, rootParams}, null, changeQuickRedirect, true, 9608, new Class[]{CheckoutCouponCodeModel.class, HashMap.class}, CheckoutCouponCodeFragment.class);
        if (patchResult.isSupported) {
            return (CheckoutCouponCodeFragment) patchResult.result;
        }
        CheckoutCouponCodeFragment fragment = new CheckoutCouponCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("code_info", codeModel);
        bundle.putSerializable("RootParams", rootParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the patch check, and fragmentOnCreateEnd is called on both exit
        // paths, so each start is matched by an end.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9609, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // These keys must match newInstance. Without arguments both fields stay null, and
            // initCouponCodeData then leaves the views untouched.
            codeModel = (CheckoutCouponCodeModel) bundle.getSerializable("code_info");
            rootParams = (HashMap<String, String>) bundle.getSerializable("RootParams");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponCodeFragment", container);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9610, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchResult.isSupported) {
            View patchCallViewSuper = (View) patchResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponCodeFragment");
            return patchCallViewSuper;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.checkout_coupon_code_fragment, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponCodeFragment");
        return rootView;
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 9611, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        closeView = view.findViewById(R.id.etv_close);
        tipText = view.findViewById(R.id.tv_tip);
        tipLayout = view.findViewById(R.id.rl_tip);

        faceValueText = view.findViewById(R.id.face_value_tv);
        couponCodeText = view.findViewById(R.id.coupon_code_tv);
        couponCodeEditText = view.findViewById(R.id.coupon_code_et);
        codeInfoLayout = view.findViewById(R.id.code_info_layout);
        okView = view.findViewById(R.id.ok_tv);

        // OK and delete share this class as their listener; onClick tells them apart by view id.
        okView.setOnClickListener(this);
        view.findViewById(R.id.cancel_tv).setOnClickListener(this);

        containerLayout = view.findViewById(R.id.ll_container);
        groupNameText = view.findViewById(R.id.tv_group_name);
        promoDescText = view.findViewById(R.id.tv_promo_desc);
        buyView = view.findViewById(R.id.buy_tv);
        productRecyclerView = view.findViewById(R.id.rcy);

        // Runs only after every findViewById above, since initCouponCodeData uses these views
        // without null checks.
        initCouponCodeData();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    private void initCouponCodeData() {
        // The body runs only when no patch handles the call and a model was passed in.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9612, new Class[0], Void.TYPE).isSupported && null != codeModel) {
            if (!StringUtils.isEmpty(codeModel.discountCodeRuleTips)) {
                tipText.setText(codeModel.discountCodeRuleTips);
                tipText.setVisibility(View.VISIBLE);
            } else {
                tipText.setVisibility(View.GONE);
            }
            if (codeModel.isRuleTipsCanClose) {
                ViewUtils.show(closeView);
            } else {
                ViewUtils.hide(closeView);
            }
            closeView.setOnClickListener(this);

            if (!ListUtils.isEmpty(codeModel.usedNum)) {
                // Only the first used code is shown and kept for cancelling, even if the list
                // holds more than one.
                usedCouponCode = codeModel.usedNum.get(0);
                faceValueText.setText("已抵扣 ¥ " + codeModel.usedMoney);
                couponCodeText.setText("优惠码:" + usedCouponCode);
                codeInfoLayout.setVisibility(View.VISIBLE);
                // Input and OK are disabled while a code is shown as applied, so no second code
                // can be entered from this tab.
                setInputEnabled(false);
            } else {
                codeInfoLayout.setVisibility(View.GONE);
                setInputEnabled(true);
                if (null != getContext()) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) couponCodeEditText.getLayoutParams();
                    layoutParams.topMargin = StringUtils.dpToPx(getContext(), 16);
                    couponCodeEditText.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Each view is null-checked, so a call before onViewCreated changes nothing.
     */
    private void setInputEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{enabled ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 9613, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (null != okView) {
            okView.setEnabled(enabled);
        }
        if (null != couponCodeEditText) {
            couponCodeEditText.setEnabled(enabled);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9614, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.ok_tv:
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9615, new Class[0], Void.TYPE).isSupported) {
                    break;
                }
                // Example: "  AB12 " is sent as "AB12". Input of only spaces trims to empty and
                // shows the enter-code toast without sending a request.
                String couponCode = couponCodeEditText.getText().toString().trim();
                if (TextUtils.isEmpty(couponCode)) {
                    ToastManager.getInstance(getContext()).showToast("请输入优惠码");
                } else {
                    trackEvent("兑换并使用");
                    // The trailing "0" and setDiscount("1") are passed as given; the cancel
                    // request below uses the same pair.
                    CouponUseRequest couponUseRequest = new CouponUseRequest(getContext(), rootParams, couponCode, "0");
                    couponUseRequest.setShowLoading(true);
                    couponUseRequest.setShowToast(false);
                    couponUseRequest.setDiscount("1");
                    // The callback receives both this fragment and the request object.
                    couponUseRequest.asyncRequest(new CouponCodeApplyCallback(this, couponUseRequest));
                }
                break;
            case R.id.cancel_tv:
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9618, new Class[0], Void.TYPE).isSupported) {
                    // Sends the code saved by initCouponCodeData. When the model listed no used
                    // code, usedCouponCode is still null at this point.
                    CancelCouponRequest cancelCouponRequest = new CancelCouponRequest(getContext(), rootParams, usedCouponCode, "0");
                    cancelCouponRequest.setShowLoading(true);
                    cancelCouponRequest.setShowToast(false);
                    cancelCouponRequest.setDiscount("1");
                    cancelCouponRequest.asyncRequest(new CouponCodeResultCallback(this, cancelCouponRequest));
                }
                // The delete event is logged outside the patch check, so it is recorded even when
                // a patch handles the cancel request.
                trackEvent("删除");
                break;
            case R.id.etv_close:
                // Hides tipLayout, so the tip text and its surrounding row disappear together.
                ViewUtils.hide(tipLayout);
                break;
        }
        // The early-return path above also calls both exits, so each onClickEventEnter is matched.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponCodeFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9616, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponCodeFragment");
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
            return;
        }
        super.onResume();
        if (null != productRecyclerView) {
            // Posting to the list runs the runnable on a later main-thread turn rather than inside
            // onResume; the runnable receives this fragment.
            productRecyclerView.post(new CouponCodeDelayedRunnable(this));
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponCodeFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    /**
     * Only stores the reference, so it can be called before or after the view exists.
     */
    public final void setCouponCallback(CheckoutCouponAdapter.ICouponCallback couponCallback) {
        this.couponCallback = couponCallback;
    }

    private void trackEvent(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 9620, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The event ids are fixed; only the type label passed in by onClick changes the
        // "floor=...#type=" payload.
        AppLogger.logEvent(getContext(), 2205, 7513, "", "", 0, "floor=优惠码tab#type=" + type);
    }

    /**
     * This and the remaining overrides forward to super and report the lifecycle step to the
     * analytics or tracing SDKs.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // The pause is reported before super runs, with isVisible() as it is at that moment.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        // The session-start and start-end reports bracket super.onStart, so the traced span covers
        // it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponCodeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutCouponCodeFragment");
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
