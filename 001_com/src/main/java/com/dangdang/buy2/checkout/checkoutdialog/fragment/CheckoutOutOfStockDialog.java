/*
 * Shows a checkout dialog listing items that cannot be supplied, with a tips line and two buttons
 * whose labels and action codes come from a CheckoutOutOfStockModel. newInstance packs the model
 * and a string map into the fragment arguments, so both are read back after the fragment is
 * re-created. onCreateView inflates the layout and then runs initView, initData and initOnClick in
 * that order. Both buttons share one listener. A click ends in performAction with the chosen
 * button's actionType, which sends a request with the lacking item ids, calls the presenter given
 * through setListCallback, or closes the dialog.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.CheckoutOutOfStockProductAdapter;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.CheckoutOutOfStockModel;
import com.dangdang.buy2.checkout.request.BackToCartRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * 缺货Dialog
 */
@NBSInstrumented
public class CheckoutOutOfStockDialog extends DialogFragment {
    /**
     * Static hook checked by the PatchProxy.isSupport calls in this class. Each guarded method
     * passes its own numeric id, and when a replacement is reported the call goes through
     * accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private and null until initData reads it from the BUNDLE_DATA argument;
     * onButtonClick reads its btnLeft and btnRight action types.
     */
    CheckoutOutOfStockModel outOfStockModel;
    private TextView tipsText;
    private CheckoutOutOfStockProductAdapter productAdapter;
    private TextView leftButton;
    private TextView rightButton;
    private RecyclerView productList;
    /**
     * One listener instance shared by both buttons. It is built with this dialog when the field is
     * initialised, before any view exists, and is attached later in initOnClick.
     */
    private View.OnClickListener clickListener = new OutOfStockButtonClickListener(this);
    /**
     * Presenter used only by action 2. It is a plain field that is not saved in the arguments, so
     * it stays null unless the host calls setListCallback, including after the fragment is
     * re-created.
     */
    CheckoutContract.Presenter<CheckoutListModel> listCallback;
    /**
     * String map from the RootParams argument, passed unchanged to BackToCartRequest when action 1
     * runs.
     */
    private HashMap<String, String> rootParams;

    // 按钮点击：isLeft 为 true 时执行左按钮的动作，否则执行右按钮的动作
    static void onButtonClick(CheckoutOutOfStockDialog dialog, boolean isLeft) {
        // The boolean goes to PatchProxy as a byte, 1 for left and 0 for right, because its
        // argument array holds objects.
        if (PatchProxy.isSupport(new Object[]{isLeft ? (byte) 1 : (byte) 0}, dialog, changeQuickRedirect, false, 9711, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{isLeft ? (byte) 1 : (byte) 0}, dialog, changeQuickRedirect, false, 9711, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Example: a right button whose actionType is 3 leads to performAction(3), which dismisses
        // the dialog.
        if (isLeft) {
            dialog.performAction(dialog.outOfStockModel.btnLeft.actionType);
            return;
        }
        dialog.performAction(dialog.outOfStockModel.btnRight.actionType);
    }

    /**
     * The model is stored as a Parcelable under BUNDLE_DATA and the map as a Serializable under
     * RootParams, the same keys initData reads. A dialog built with the plain constructor has no
     * arguments, so initData dismisses it.
     */
    public static CheckoutOutOfStockDialog newInstance(CheckoutOutOfStockModel outOfStockModel, HashMap<String, String> rootParams) {
        if (PatchProxy.isSupport(new Object[]{outOfStockModel, rootParams}, null, changeQuickRedirect, true, 9706, new Class[]{CheckoutOutOfStockModel.class, HashMap.class}, CheckoutOutOfStockDialog.class)) {
            return (CheckoutOutOfStockDialog) PatchProxy.accessDispatch(new Object[]{outOfStockModel, rootParams}, null, changeQuickRedirect, true, 9706, new Class[]{CheckoutOutOfStockModel.class, HashMap.class}, CheckoutOutOfStockDialog.class);
        } else {
            Bundle arguments = new Bundle();
            arguments.putParcelable("BUNDLE_DATA", outOfStockModel);
            arguments.putSerializable("RootParams", rootParams);
            CheckoutOutOfStockDialog outOfStockDialog = new CheckoutOutOfStockDialog();
            outOfStockDialog.setArguments(arguments);
            return outOfStockDialog;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The NBS begin and end markers bracket the whole method, and the end marker is sent on
        // both return paths.
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutOutOfStockDialog", container);
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9707, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            View patchedView = (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9707, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutOutOfStockDialog");
            return patchedView;
        } else {
            // attachToRoot is false because the dialog, not the container, becomes the parent of
            // this view.
            View view = inflater.inflate(R.layout.check_out_of_stock_dialog, container, false);
            // Removes the dialog's title bar so only the inflated layout is shown.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
            // The order matters: initData writes into the views that initView looked up, and
            // initOnClick attaches to the buttons found there.
            initView(view);
            initData();
            initOnClick();
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutOutOfStockDialog");
            return view;
        }
    }


    /**
     * Looks up the four views by id in the freshly inflated layout. Each id must exist in
     * check_out_of_stock_dialog, or initData and initOnClick would work on null fields.
     */
    private void initView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9710, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 9710, new Class[]{View.class}, Void.TYPE);
            return;
        }
        tipsText = view.findViewById(R.id.tv_out_of_stock_tips);
        leftButton = view.findViewById(R.id.tv_btn_left);
        rightButton = view.findViewById(R.id.tv_btn_right);
        productList = view.findViewById(R.id.rcy_product_list);
    }

    /**
     * Reads the model and map back from the arguments and binds them to the views. If the
     * arguments, the model, or either button entry is null, it dismisses the dialog and leaves the
     * views unfilled. onCreateView still returns the inflated view in that case.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9709, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9709, new Class[0], Void.TYPE);
            return;
        }
        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            return;
        }
        outOfStockModel = arguments.getParcelable("BUNDLE_DATA");
        // Unchecked cast of whatever newInstance stored under RootParams. The value is null if a
        // null map was given.
        rootParams = (HashMap<String, String>) arguments.getSerializable("RootParams");
        if (outOfStockModel == null || outOfStockModel.btnLeft == null || outOfStockModel.btnRight == null) {
            dismiss();
            return;
        }
        // The adapter gets the activity as context and the model's productInfo as given.
        // LinearLayoutManager lays the rows out in a vertical list.
        productAdapter = new CheckoutOutOfStockProductAdapter(getActivity(), outOfStockModel.productInfo);
        productList.setLayoutManager(new LinearLayoutManager(getActivity()));
        productList.setAdapter(productAdapter);
        tipsText.setText(outOfStockModel.tips);
        leftButton.setText(outOfStockModel.btnLeft.btnStr);
        rightButton.setText(outOfStockModel.btnRight.btnStr);
    }

    /**
     * Both buttons get the same clickListener, so telling the left button from the right one is
     * left to that listener.
     */
    private void initOnClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9708, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9708, new Class[0], Void.TYPE);
            return;
        }
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
    }


    // 按钮动作：1 提交缺货商品请求，2 通知回调，3 关闭弹窗
    private void performAction(int buttonCode) {
        if (PatchProxy.isSupport(new Object[]{buttonCode}, this, changeQuickRedirect, false, 9712, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buttonCode}, this, changeQuickRedirect, false, 9712, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Codes other than 1, 2 and 3 fall to default and do nothing.
        switch (buttonCode) {
            case 1:
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9713, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9713, new Class[0], Void.TYPE);
                    return;
                }
                // Action 1 builds a request with rootParams, turns off its loading indicator, sets
                // the model's lackItemIds, and sends the request asynchronously. The response goes
                // to an OutOfStockResponseCallback that holds this dialog and the request. This
                // branch does not close the dialog itself.
                BackToCartRequest lackItemRequest = new BackToCartRequest(getActivity(), rootParams);
                lackItemRequest.setShowLoading(false);
                lackItemRequest.setItemIds(outOfStockModel.lackItemIds);
                lackItemRequest.asyncRequest(new OutOfStockResponseCallback(this, lackItemRequest));
                break;
            case 2:
                // Example: actionType 2 with no presenter set returns without any effect.
                if (listCallback == null) return;
                listCallback.submitByAutoPayGift();
                break;
            case 3:
                // Uses the state-checked dismiss, while the presell dialog uses
                // dismissAllowingStateLoss.
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * The host must call this for action 2 to do anything. The method is final, so subclasses
     * cannot override it.
     */
    public final void setListCallback(CheckoutContract.Presenter<CheckoutListModel> listCallback) {
        this.listCallback = listCallback;
    }

    /**
     * This and the lifecycle overrides below only forward to the superclass, wrapped in NBS timing
     * calls or SensorsData tracking. They add no dialog logic.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutOutOfStockDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutOutOfStockDialog");
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutOutOfStockDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutOutOfStockDialog");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        // Reports whether the fragment is visible at pause time, before the superclass pause runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(),isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
