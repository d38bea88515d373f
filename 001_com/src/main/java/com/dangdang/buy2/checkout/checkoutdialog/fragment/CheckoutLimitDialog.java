/*
 * Fixed-size dialog listing products from an out-of-stock model, with a tips text and a single
 * action button. newInstance stores the model as a Parcelable argument. onCreateView sizes the
 * window and then must call initView, initData and initListener in that order, because the later
 * two use the views found by the first. The button's click leads to onButtonClick, which either
 * moves the presenter set by setListLoader to step 1 or dismisses the dialog. The model must carry
 * a singleBtn, or the dialog dismisses itself while loading.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.CheckoutOutOfStockProductAdapter;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.CheckoutOutOfStockModel;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class CheckoutLimitDialog extends DialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    private TextView confirmButton;
    /**
     * Stored in onAttach and used only to read the screen width when sizing the window.
     */
    private Context context;
    CheckoutOutOfStockModel outOfStockModel;
    /**
     * Optional presenter. It is needed only for action type 2 and is ignored when null.
     */
    CheckoutContract.Presenter<CheckoutListModel> listLoader;
    private CheckoutOutOfStockProductAdapter productAdapter;
    private RecyclerView productList;
    private TextView tipsView;

    // Acts on the confirm button according to its action type
    static void onButtonClick(CheckoutLimitDialog dialog, int type) {
        // Type 2 calls onStepChanged(1) when a presenter is set, type 3 dismisses, and any other
        // value does nothing.
        if (!PatchProxy.proxy(new Object[]{type}, dialog, patchRedirect, false, 9702, new Class[]{int.class}, Void.TYPE).isSupported) {
            switch (type) {
                case 2:
                    if (dialog.listLoader == null) {
                        return;
                    }
                    dialog.listLoader.onStepChanged(1);
                    return;
                case 3:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The model travels as a Parcelable under "BUNDLE_DATA", which initData reads back.
     */
    public static CheckoutLimitDialog newInstance(CheckoutOutOfStockModel source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, null, patchRedirect, true, 9698, new Class[]{CheckoutOutOfStockModel.class}, CheckoutLimitDialog.class);
        if (result.isSupported) {
            return (CheckoutLimitDialog) result.result;
        }
        Bundle args = new Bundle();
        args.putParcelable("BUNDLE_DATA", source);
        CheckoutLimitDialog fragment = new CheckoutLimitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 9699, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Kept so onCreateView can size the window. onAttach runs before onCreateView in the
        // fragment lifecycle, so the field is set in time.
        this.context = context;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutLimitDialog", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 9700, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutLimitDialog");
            return view;
        }
        View view2 = inflater.inflate(R.layout.check_limit_dialog, container, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE, requested before any content is set on the
            // dialog.
            dialog.requestWindowFeature(1);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                // The width leaves 80 dp of screen unused and the height is fixed at 238 dp. For
                // example, on a 1080 px wide screen where dip2px(80) gives 240 px, the width is
                // 840 px. A dimAmount of 0.4 dims the content behind to 40%.
                params.width = StringUtils.getScreenWidth(this.context) - DensityUtils.dip2px(80.0f);
                params.height = DensityUtils.dip2px(238.0f);
                params.dimAmount = 0.4f;
                dialogWindow.setAttributes(params);
            }
        }
        // The order matters. initData writes into tipsView, productList and confirmButton, and
        // initListener uses confirmButton, so initView must run first.
        initView(view2);
        initData();
        initListener();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutLimitDialog");
        return view2;
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 9704, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.tipsView = (TextView) view.findViewById(R.id.tv_out_of_stock_tips);
        this.confirmButton = (TextView) view.findViewById(R.id.tv_btn);
        this.productList = (RecyclerView) view.findViewById(R.id.rcy_product_list);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9703, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle arguments = getArguments();
        // Missing arguments dismiss the dialog. initListener still runs afterwards, which is
        // possible because initView has already found the button.
        if (arguments == null) {
            dismiss();
            return;
        }
        this.outOfStockModel = (CheckoutOutOfStockModel) arguments.getParcelable("BUNDLE_DATA");
        // A null model or a null singleBtn also dismisses. singleBtn is required because its
        // btnStr becomes the button label.
        if (this.outOfStockModel == null || this.outOfStockModel.singleBtn == null) {
            dismiss();
            return;
        }
        // productInfo is handed to the adapter as is, and a vertical LinearLayoutManager lists the
        // products.
        this.productAdapter = new CheckoutOutOfStockProductAdapter(getActivity(), this.outOfStockModel.productInfo);
        this.productList.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.productList.setAdapter(this.productAdapter);
        this.tipsView.setText(this.outOfStockModel.tips);
        this.confirmButton.setText(this.outOfStockModel.singleBtn.btnStr);
    }

    private void initListener() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9701, new Class[0], Void.TYPE).isSupported) {
            // Set even when initData dismissed, since confirmButton was already found in initView.
            this.confirmButton.setOnClickListener(new LimitDialogClickListener(this));
        }
    }

    /**
     * Must be called before the button is tapped for action type 2 to have an effect.
     */
    public final void setListLoader(CheckoutContract.Presenter<CheckoutListModel> presenter) {
        this.listLoader = presenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutLimitDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutLimitDialog");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutLimitDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutLimitDialog");
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }
}
