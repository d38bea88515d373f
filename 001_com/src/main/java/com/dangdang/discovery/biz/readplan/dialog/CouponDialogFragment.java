/*
 * Shows a full-screen coupon dialog that slides up, fills its texts from a ReadDetailDialogModel,
 * and offers either to close or to open the coupon page. newInstance stores the whole model in the
 * arguments and onCreate reads it back. init then expects that model and its coupon to be present:
 * it fills the usage rule, memo, tip, scope and date range before setFaceValue picks the
 * face-value view. couponType drives two choices: setFaceValue shows a price for types "0" and "1"
 * and a discount otherwise, while getUnit gives the money suffix for "0", "1" and "2" and the item
 * suffix for the rest. Closing slides the view down, and the fragment is dismissed in
 * onAnimationEnd.
 */
package com.dangdang.discovery.biz.readplan.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.lib.R;
import com.dangdang.discovery.biz.readplan.manager.DialogManagerImp;
import com.dangdang.discovery.biz.readplan.model.ReadDetailDialogModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class CouponDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener, Animation.AnimationListener {

    /**
     * Bundle key under which the whole dialog model travels from newInstance to onCreate.
     */
    private static final String PARAM_RECOMMEND = "readDetailDialogModel";

    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView  ivLook; //我知道了
    /**
     * Two face-value views, one for a discount and one for a price; setFaceValue leaves exactly
     * one of them visible.
     */
    private EasyTextView tvFaceValueZhe;
    private EasyTextView tvFaceValueYuan;
    private ImageView ivLookNow;

    private ReadDetailDialogModel mReadDetailDialogModel;
    public static CouponDialogFragment newInstance(ReadDetailDialogModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 31314, new Class[]{ReadDetailDialogModel.class}, CouponDialogFragment.class);
        if (result.isSupported) {
            return (CouponDialogFragment) result.result;
        }
        CouponDialogFragment fragment = new CouponDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_RECOMMEND, model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31315, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read from the arguments, which survive recreation of the fragment, so the model
            // comes back with it.
            mReadDetailDialogModel =  (ReadDetailDialogModel)getArguments().getSerializable(PARAM_RECOMMEND);
        }
        // From API 21 the app's full-screen dialog style without a title is used; older versions
        // fall back to a frameless Holo Light theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            setStyle(STYLE_NO_TITLE, R.style.MagicScreenDialogFragment);
        } else {

            setStyle(STYLE_NO_FRAME,
                    android.R.style.Theme_Holo_Light);
        }
    }

    @Override
    public int getLayoutID() {
        return com.dangdang.discovery.R.layout.dialog_coupon;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // half-transparent black backdrop
            window.setBackgroundDrawable(new ColorDrawable(0x80000000));
            // Resize mode lets the window shrink when the soft keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Starts the slide-in; dismissDialog runs the matching slide-out.
        DialogManagerImp.slideToUp(mView);
        mView.setOnClickListener(this);
        ivLook =  mView.findViewById(com.dangdang.discovery.R.id.iv_look);
        ivLookNow =  mView.findViewById(com.dangdang.discovery.R.id.iv_look_now);
        tvFaceValueZhe =  mView.findViewById(com.dangdang.discovery.R.id.tv_face_value_zhe);
        tvFaceValueYuan =  mView.findViewById(com.dangdang.discovery.R.id.tv_face_value_yuan);
        TextView tvUseDesc = mView.findViewById(com.dangdang.discovery.R.id.tv_use_desc);

        // Built from the prefix 满, the minimum spend and getUnit's suffix; for example
        // couponMinUseValue 100 with couponType "1" shows 满100元可用, and with type "3" shows
        // 满100件可用. Unlike setFaceValue and getUnit, init reads coupon without a null check, so the
        // model passed in must carry a coupon.
        tvUseDesc.setText("满"+ mReadDetailDialogModel.coupon.couponMinUseValue + getUnit());

        TextView tvMemo = mView.findViewById(com.dangdang.discovery.R.id.tv_memo);
        tvMemo.setText(mReadDetailDialogModel.coupon.memo);
        TextView tvTip = mView.findViewById(com.dangdang.discovery.R.id.tv_tip);
        tvTip.setText(mReadDetailDialogModel.tips);
        TextView dataTv = mView.findViewById(com.dangdang.discovery.R.id.tv_data);
        TextView desTv = mView.findViewById(com.dangdang.discovery.R.id.tv_des);

        desTv.setText(mReadDetailDialogModel.coupon.mediumScopeIdDesc);
        // The dates are shown as received, joined by a hyphen into one start-end range.
        dataTv.setText(mReadDetailDialogModel.coupon.couponStartDate  + "-" + mReadDetailDialogModel.coupon.couponEndDate );


        setFaceValue();
        ivLook.setOnClickListener(this);
        ivLookNow.setOnClickListener(this);
    }


    /**
     * Shows faceValue either as a price or as a discount depending on couponType, and hides the
     * other view. When the model or its coupon is missing it returns and leaves both views as
     * inflated.
     */
    private void setFaceValue() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31317, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mReadDetailDialogModel == null || mReadDetailDialogModel.coupon == null) {
            return;
        }
        // Types "0" and "1" show faceValue as a price; any other type, "2" included, shows it as a
        // discount. couponType must not be null, since equals is called on it.
        if (mReadDetailDialogModel.coupon.couponType.equals("0") || mReadDetailDialogModel.coupon.couponType.equals("1")) {
            tvFaceValueYuan.setPriceValue(mReadDetailDialogModel.coupon.faceValue).apply();
            // INVISIBLE rather than GONE keeps the hidden view's space, so the layout does not
            // shift between the two cases.
            tvFaceValueZhe.setVisibility(View.INVISIBLE);
            tvFaceValueYuan.setVisibility(View.VISIBLE);
        } else {
            tvFaceValueZhe.setDiscountValue(mReadDetailDialogModel.coupon.faceValue).apply();
            tvFaceValueZhe.setVisibility(View.VISIBLE);
            tvFaceValueYuan.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Returns the suffix for the usage rule: empty when the model or coupon is missing, the money
     * suffix for types "0", "1" and "2", and the item suffix for any other type.
     */
    private String getUnit(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31318, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (mReadDetailDialogModel == null || mReadDetailDialogModel.coupon == null) {
            return  "";
        }
        // Type "2" counts as money here, even though setFaceValue shows its face value as a
        // discount.
        if(mReadDetailDialogModel.coupon.couponType.equals("0") || mReadDetailDialogModel.coupon.couponType.equals("1") || mReadDetailDialogModel.coupon.couponType.equals("2")) {
            return "元可用";
        }

        return "件可用";

    }

    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31319, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A fully transparent status bar colour, with alpha 00.
        return Color.parseColor("#00000000");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The instrumentation enter and exit calls wrap the handler; every return path, the
        // patched one included, must call onClickEventExit and trackViewOnClick.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31320, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A tap on the root view or on the acknowledge image just closes the dialog.
        if (v == mView || v == ivLook) {
            dismissDialog();
        }else if (v == ivLookNow) {
            UrlDispatcher.getInstance().resolveAction(mContext, "coupon://").start();
            dismissDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }



    public void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31321, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passes this fragment as the animation listener for the slide-out; the actual dismissal
        // waits for onAnimationEnd.
        DialogManagerImp.slideToBottom(mView, this);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 31322, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // The state-loss variant lets the dismissal go through even if the animation ends after
        // the activity has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


}
