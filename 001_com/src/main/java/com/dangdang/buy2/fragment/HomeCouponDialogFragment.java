/*
 * Shows a coupon popup described by a CouponPopBinding that newInstance places in the fragment
 * arguments. onCreate reads the binding back and onCreateView gives the dialog a titleless,
 * transparent window. onViewCreated binds the views, sizes and loads the header image, and fills
 * the list and button through bindCoupon. The button branches on the type that bindCoupon stores.
 * For type "1", a logged-in user claims the coupon through CouponPopRequest; otherwise login is
 * started with request code 273, and onActivityResult claims once the user is logged in. Any other
 * type opens linkUrl and closes the dialog.
 */
package com.dangdang.buy2.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.HomeCouponAdapter;
import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CouponPopBinding;
import com.dangdang.request.CouponPopRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class HomeCouponDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Every method up to claimCoupon first asks PatchProxy.proxy with this redirect. When the
     * result is supported, the method returns the proxied value and skips its own body. It still
     * runs the tracking hooks that the method would otherwise run at its end.
     */
    public static ChangeQuickRedirect patchRedirect;
    private CouponPopBinding couponBinding;
    private CardView couponCard;
    private TextView couponButton;
    /**
     * Copied from the binding in bindCoupon. It picks the button colours and the onClick branch;
     * "1" means claim in place.
     */
    private String couponType;
    /**
     * Copied from the binding in bindCoupon. It is the target opened by the button when the type
     * is not "1"; when it is empty, the button does nothing.
     */
    private String linkUrl;
    private RecyclerView couponList;
    private HomeCouponAdapter couponAdapter;
    private ImageView headerImage;

    public HomeCouponDialogFragment() {
    }

    /**
     * The binding goes into the fragment arguments under "coupon_pop", the key onCreate reads
     * back. Because of this, the data stays with the fragment if it is recreated.
     */
    public static HomeCouponDialogFragment newInstance(CouponPopBinding coupon) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coupon}, (Object)null, patchRedirect, true, 12837, new Class[]{CouponPopBinding.class}, HomeCouponDialogFragment.class);
        if (result.isSupported) {
            return (HomeCouponDialogFragment)result.result;
        } else {
            HomeCouponDialogFragment dialog = new HomeCouponDialogFragment();
            Bundle args = new Bundle();
            args.putSerializable("coupon_pop", coupon);
            dialog.setArguments(args);
            return dialog;
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 12838, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
        } else {
            super.onCreate(savedInstanceState);
            // When the fragment is not shown as a dialog, it dismisses itself at once and never
            // reads its arguments.
            if (!this.getShowsDialog()) {
                this.dismiss();
                NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
            } else {
                Bundle args = this.getArguments();
                if (args != null) {
                    // Stays null when there are no arguments. onViewCreated and bindCoupon both
                    // skip their binding work in that case.
                    this.couponBinding = (CouponPopBinding)args.getSerializable("coupon_pop");
                }

                NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
            }
        }
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.fragment.HomeCouponDialogFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 12839, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View)result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.HomeCouponDialogFragment");
            return patchedView;
        } else {
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                // Feature 1 is Window.FEATURE_NO_TITLE, and ColorDrawable(0) is fully transparent,
                // so only the inflated layout is visible. Both steps are skipped when there is no
                // dialog.
                dialog.requestWindowFeature(1);
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                }
            }

            View view = inflater.inflate(R.layout.fragment_home_coupon_dialog, container, false);
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.HomeCouponDialogFragment");
            return view;
        }
    }

    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 12840, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        } else {
            super.onViewCreated(view, savedInstanceState);
            this.couponCard = (CardView)view.findViewById(R.id.coupon_content);
            this.couponButton = (TextView)view.findViewById(R.id.get_coupon_tv);
            this.couponList = (RecyclerView)view.findViewById(R.id.coupon_rv);
            this.headerImage = (ImageView)view.findViewById(R.id.header_bg_iv);
            this.couponButton.setOnClickListener(this);
            view.findViewById(R.id.dialog_cancel_tv).setOnClickListener(this);
            if (this.getContext() != null) {
                // Orientation 1 is vertical. The divider is added only when a context is
                // available; the adapter is attached either way.
                DividerItemDecoration divider = new DividerItemDecoration(this.getContext(), 1);
                Resources resources = this.getResources();
                divider.setDrawable(resources.getDrawable(R.drawable.shape_home_coupon_pop_divider));
                this.couponList.addItemDecoration(divider);
            }

            this.couponAdapter = new HomeCouponAdapter(this.getContext());
            this.couponList.setAdapter(this.couponAdapter);
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12841, new Class[0], Void.TYPE).isSupported && this.couponBinding != null) {
                ViewGroup.LayoutParams layoutParams;
                // Both sizes must be positive. This also keeps bgWidth from being a zero divisor;
                // otherwise the header keeps its layout height.
                if (this.couponBinding.bgHeight > 0 && this.couponBinding.bgWidth > 0) {
                    layoutParams = this.headerImage.getLayoutParams();
                    // Scales the header height to the background's aspect ratio, multiplying
                    // before dividing to keep integer precision. For example, a 600 px dimension
                    // with a 750 by 300 background gives 600 * 300 / 750 = 240 px.
                    layoutParams.height = this.getResources().getDimensionPixelOffset(R.dimen.index_coupon_pop_bg_width) * this.couponBinding.bgHeight / this.couponBinding.bgWidth;
                    this.headerImage.setLayoutParams(layoutParams);
                }

                ImageLoader.getInstance().load(this.getContext(), this.couponBinding.bgUrl, this.headerImage);
                if (!StringUtils.isEmpty(this.couponBinding.bgColor)) {
                    this.couponCard.setCardBackgroundColor(StringUtils.parseColor(this.couponBinding.bgColor, Color.parseColor("#F84949")));
                }
            }

            // Called even when couponBinding is null. bindCoupon then does nothing, leaving
            // couponType and linkUrl null, so the coupon button does nothing.
            this.bindCoupon(this.couponBinding);
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        }
    }

    /**
     * Stores type and linkUrl for onClick, pushes the coupon list into the adapter, and styles the
     * button. Each view step is skipped if that view is not bound yet.
     */
    final void bindCoupon(CouponPopBinding coupon) {
        if (!PatchProxy.proxy(new Object[]{coupon}, this, patchRedirect, false, 12842, new Class[]{CouponPopBinding.class}, Void.TYPE).isSupported && coupon != null) {
            this.couponType = coupon.type;
            this.linkUrl = coupon.linkUrl;
            // An empty or missing coupon list leaves the adapter unchanged instead of clearing it.
            if (this.couponAdapter != null && !ListUtils.isEmpty(coupon.couponList)) {
                this.couponAdapter.setCoupons(coupon.couponList);
            }

            if (this.couponButton != null) {
                this.couponButton.setText(coupon.btnText);
                // Type "1" gets the yellow background with #ff3d35 text. Any other type gets the
                // red background with white text, since -1 as an ARGB int is opaque white.
                this.couponButton.setBackgroundResource("1".equals(coupon.type) ? R.drawable.ic_coupon_pop_yellow_bg : R.drawable.ic_coupon_pop_red_bg);
                this.couponButton.setTextColor("1".equals(coupon.type) ? Color.parseColor("#ff3d35") : -1);
            }

        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 12843, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // 273 is the request code used when onClick launches login. After the login screen
            // returns, the claim runs only if the user is now logged in, whatever the result code.
            if (requestCode == 273) {
                if (DataHelper.isUserLoggedIn(this.getContext())) {
                    this.claimCoupon();
                }
            }
        }
    }

    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12844, new Class[0], Void.TYPE).isSupported) {
            if (this.couponList != null) {
                // The adapter is detached and the list reference dropped before the superclass
                // tears the view down.
                this.couponList.setAdapter(null);
                this.couponList = null;
            }

            this.setShowsDialog(false);
            super.onDestroyView();
        }
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12845, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            int id = v.getId();
            String url;
            switch(id) {
                case R.id.dialog_cancel_tv:
                    // Cancel logs an event carrying the binding's other field, or an empty string
                    // without a binding. It then dismisses allowing state loss, so it also works
                    // after state has been saved.
                    url = this.couponBinding != null ? this.couponBinding.other : "";
                    AppLogger.logEvent(this.getContext(), 1713, 6306, (String)null, (String)null, 0, url);
                    this.dismissAllowingStateLoss();
                    break;
                case R.id.get_coupon_tv:
                    // Type "1" claims in place for a logged-in user and does not dismiss here. A
                    // logged-out user is sent to login first.
                    if ("1".equals(this.couponType)) {
                        if (DataHelper.isUserLoggedIn(this.getContext())) {
                            // The log string adds the button text. For example, other "p" and
                            // btnText "Get" give "p#button=Get".
                            url = this.couponBinding != null ? this.couponBinding.other + "#button=" + this.couponBinding.btnText : "";
                            AppLogger.logEvent(this.getContext(), 1713, 6410, (String)null, (String)null, 0, url);
                            this.claimCoupon();
                        } else {
                            UrlDispatcher.getInstance().resolveAction(this.getContext(), "login://").withRequestCode(273).start();
                        }
                    } else if (!TextUtils.isEmpty(this.linkUrl)) {
                        url = this.couponBinding != null ? this.couponBinding.other : "";
                        UrlDispatcher.getInstance().resolveAction(this.getContext(), this.linkUrl).withExtra(url).start();
                        this.dismissAllowingStateLoss();
                    }
            }

            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    private void claimCoupon() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12846, new Class[0], Void.TYPE).isSupported) {
            // The request is sent asynchronously with no loading indicator and no toast. Its
            // response is handled by CouponCallback, which receives this fragment and the request.
            CouponPopRequest request = new CouponPopRequest(this.getContext(), true);
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(new CouponCallback(this, request));
        }
    }

    /**
     * This and the remaining lifecycle overrides only wrap the superclass call with session and
     * click tracking hooks and do no coupon work.
     */
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.fragment.HomeCouponDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.HomeCouponDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.fragment.HomeCouponDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.fragment.HomeCouponDialogFragment");
    }

    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
