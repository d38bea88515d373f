/*
 * Shows a non-cancelable shop coupon dialog that displays a face value and a minimum spend passed
 * in through the arguments Bundle. newInstance stores both strings under fixed keys. onViewCreated
 * reads them back, sizes the root to a fraction of the screen, sizes each child in proportion to
 * that root, and wires the confirm button to a ShopDismissListener. onStart gives the window a
 * transparent background. The lifecycle overrides wrap the superclass calls with
 * NBSFragmentSession timing and SensorsDataAutoTrackHelper tracking, and most methods first let a
 * Robust patch replace their body.
 */
package com.dangdang.buy2.shop.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class ShopDialogFragment extends DialogFragment {
    /**
     * Robust patch hook, checked through PatchProxy at the top of each patched method and again
     * before each sizing block in onViewCreated.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both strings are filled from the arguments in onViewCreated and are only read afterwards,
     * when the coupon texts are set.
     */
    private String faceValue;
    private String minPrice;

    /**
     * 新建店铺优惠券弹窗
     *
     * @param value    优惠券面值
     * @param minPrice 优惠券使用门槛
     * @return 新的弹框
     */
    public static ShopDialogFragment newInstance(String value, String minPrice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value, minPrice}, null,
                changeQuickRedirect, true, 23249,
                new Class[]{String.class, String.class}, ShopDialogFragment.class);
        if (result.isSupported) {
            return (ShopDialogFragment) result.result;
        }
        ShopDialogFragment fragment = new ShopDialogFragment();
        Bundle args = new Bundle();
        // These keys must match the getString calls in onViewCreated, or the dialog shows missing
        // values.
        args.putString("faceValue", value);
        args.putString("minPrice", minPrice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        // The session start is recorded before the patch check, and both the patched and the
        // normal path call fragmentStartEnd, so each start has a matching end.
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                        "com.dangdang.buy2.shop.fragment.ShopDialogFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 23250, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                    "com.dangdang.buy2.shop.fragment.ShopDialogFragment");
            return;
        }
        super.onStart();
        Window window = getDialog().getWindow();
        // The attributes are read and written back unchanged; the only real change in this method
        // is the transparent background drawable.
        WindowManager.LayoutParams params = window.getAttributes();
        window.setBackgroundDrawableResource(R.drawable.transparent);
        window.setAttributes(params);
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.ShopDialogFragment");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.ShopDialogFragment", container);
        // As in onStart, fragmentOnCreateViewEnd is called on both the patched and the inflated
        // path, so the begin/end pair stays balanced.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState},
                this, changeQuickRedirect, false, 23251,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.buy2.shop.fragment.ShopDialogFragment");
            return patched;
        }
        // Inflated with attachToRoot false; the container is used only for layout parameters.
        View view = inflater.inflate(R.layout.shop_follow_dialog_fragment, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.ShopDialogFragment");
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // On the patched path the tracking call still runs before returning, matching the last
        // line of the normal path.
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this,
                changeQuickRedirect, false, 23252,
                new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is assumed non-null, which holds when the fragment was built through
        // newInstance.
        faceValue = getArguments().getString("faceValue");
        minPrice = getArguments().getString("minPrice");
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Neither the back key nor a touch outside the dialog dismisses it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        //设置dialog的宽高
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect,
                false, 23253,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // Example on a 1080x1920 screen: width 1080*0.67733335 = 731.5 -> 731 and height
            // 1920*0.5828924 = 1119.2 -> 1119. The children below scale from these two values, not
            // from the screen.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) (width * 0.67733335f), (int) (height * 0.5828924f));
            view.setLayoutParams(params);

            //设置标题宽度
            if (!PatchProxy.proxy(new Object[]{view, params.width, params.height}, this, changeQuickRedirect,
                    false, 23254,
                    new Class[]{View.class, int.class, int.class}, Void.TYPE).isSupported) {
                View focusTitle = view.findViewById(R.id.shop_follow_title);
                MarginLayoutParams titleParams = (MarginLayoutParams) focusTitle.getLayoutParams();
                // The integer product is computed first, then divided as a float and truncated.
                // With width 731: 731*320/508f = 460.47 -> 460. With height 1119: 1119*59/661f =
                // 99.9 -> 99.
                titleParams.width = (int) (params.width * 320 / 508f);
                titleParams.topMargin = (int) (params.height * 59 / 661f);
                focusTitle.setLayoutParams(titleParams);
            }

            /// 设置确定按钮
            if (!PatchProxy.proxy(new Object[]{view, params.width, params.height}, this, changeQuickRedirect,
                    false, 23255,
                    new Class[]{View.class, int.class, int.class}, Void.TYPE).isSupported) {
                View followConfirm = view.findViewById(R.id.shop_follow_confirm);
                MarginLayoutParams confirmParams = (MarginLayoutParams) followConfirm.getLayoutParams();
                // With the 731x1119 root the button becomes 460 wide and 1119*74/661f = 125.3 ->
                // 125 high, with a top margin of 157 and a bottom margin of 82.
                confirmParams.width = (int) (params.width * 320 / 508f);
                confirmParams.height = (int) (params.height * 74 / 661f);
                confirmParams.topMargin = (int) (params.height * 93 / 661f);
                confirmParams.bottomMargin = (int) (params.height * 49 / 661f);
                followConfirm.setLayoutParams(confirmParams);
                // Clicks go to a ShopDismissListener that holds a reference to this fragment.
                followConfirm.setOnClickListener(new ShopDismissListener(this));
            }

            //设置优惠券区域
            if (!PatchProxy.proxy(new Object[]{view, params.width, params.height}, this, changeQuickRedirect,
                    false, 23256,
                    new Class[]{View.class, int.class, int.class}, Void.TYPE).isSupported) {
                View conponLayout = view.findViewById(R.id.shop_follow_coupon_layout);
                MarginLayoutParams couponParams = (MarginLayoutParams) conponLayout.getLayoutParams();
                // With the 731x1119 root this gives a 654x277 coupon area with a top margin of
                // 157.
                couponParams.width = (int) (params.width * 455 / 508f);
                couponParams.height = (int) (params.height * 164 / 661f);
                couponParams.topMargin = (int) (params.height * 93 / 661f);
                conponLayout.setLayoutParams(couponParams);

                //设置优惠券名称描述
                if (!PatchProxy.proxy(new Object[]{view, params.width, params.height}, this, changeQuickRedirect,
                        false, 23258,
                        new Class[]{View.class, int.class, int.class}, Void.TYPE).isSupported) {
                    View couponNameView = view.findViewById(R.id.shop_follow_coupon_name_layout);
                    MarginLayoutParams couponNameParams = (MarginLayoutParams) couponNameView.getLayoutParams();
                    // Example: 731*29/508f = 41.7 -> 41 for the name block's left margin; the
                    // description's top margin is 1119*5/661f = 8.5 -> 8.
                    couponNameParams.leftMargin = (int) (params.width * 29 / 508f);
                    TextView couponName = (TextView) view.findViewById(R.id.shop_follow_coupon_name);
                    couponName.setText("店铺优惠券");
                    TextView couponDesc = (TextView) view.findViewById(R.id.shop_follow_coupon_desc);
                    MarginLayoutParams couponDescParams = (MarginLayoutParams) couponDesc.getLayoutParams();
                    couponDescParams.topMargin = (int) (params.height * 5 / 661f);
                    couponDesc.setLayoutParams(couponDescParams);
                    // minPrice is concatenated into the threshold sentence, so a null minPrice
                    // prints as the text null.
                    couponDesc.setText("满" + minPrice + "元即可使用");
                }

                //设置优惠券值
                if (!PatchProxy.proxy(new Object[]{view, params.width, params.height}, this, changeQuickRedirect,
                        false, 23257,
                        new Class[]{View.class, int.class, int.class}, Void.TYPE).isSupported) {
                    View couponValueView = view.findViewById(R.id.shop_follow_coupon_value_layout);
                    MarginLayoutParams couponValueParams = (MarginLayoutParams) couponValueView.getLayoutParams();
                    // With width 731 the right margin is 731*22/508f = 31.7 -> 31 and the left
                    // margin is 731*280/508f = 402.9 -> 402.
                    couponValueParams.rightMargin = (int) (params.width * 22 / 508f);
                    couponValueParams.leftMargin = (int) (params.width * 280 / 508f);
                    couponValueView.setLayoutParams(couponValueParams);
                    TextView couponValue = (TextView) view.findViewById(R.id.shop_follow_coupon_value);
                    // faceValue is shown exactly as passed, with no unit or formatting added.
                    couponValue.setText(faceValue);
                }
            }
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 23259,
                new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception from super.show is caught and dropped, so a failed show leaves no dialog
        // and nothing reaches the caller.
        try {
            super.show(manager, tag);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends right after it, so it brackets only the
        // parent's work; unlike the methods above, this and the remaining overrides have no
        // PatchProxy check.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // The pause is recorded before super.onPause and includes the current isVisible() value.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // Resume timing brackets super.onResume; the SensorsData page tracking call comes after
        // it.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.ShopDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.ShopDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
