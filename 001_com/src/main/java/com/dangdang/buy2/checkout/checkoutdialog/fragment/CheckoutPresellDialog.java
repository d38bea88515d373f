/*
 * Shows a checkout dialog for presale items: a message, a product list and one button, filled from
 * a PreSellEntity stored in the fragment arguments under BUNDLE_DATA. onCreateView inflates the
 * layout, then runs initView, initData and initEvent in that order, because binding the data and
 * attaching the listener need the views found first. Product rows are built by a DDCommonAdapter
 * fed through a VHFactory that holds this dialog. When the data is missing or has no products, it
 * closes itself with dismissAllowingStateLoss.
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

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.BtnInfoEntity;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.PreSellEntity;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 预售 DialogFragment
 */
@NBSInstrumented
public class CheckoutPresellDialog extends DialogFragment {
    /**
     * Static hook checked by the PatchProxy.isSupport calls in this class. Each guarded method
     * passes its own numeric id, and a reported replacement is run through accessDispatch instead
     * of the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private and null until initData reads it from the arguments.
     */
    PreSellEntity presellEntity;
    private TextView tipsText;
    private TextView button;
    private RecyclerView productList;
    CheckoutContract.Presenter<CheckoutListModel> listCallback;
    /**
     * Row factory built with this dialog when the field is initialised; initData adds it to the
     * list adapter.
     */
    private VHFactory itemFactory = new PresellProductVHCreator(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutPresellDialog", container);
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9717, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            View patchedView = (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9717, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutPresellDialog");
            return patchedView;
        } else {
            // attachToRoot is false because the dialog, not the container, becomes the parent of
            // this view.
            View view = inflater.inflate(R.layout.check_presell_dialog, container, false);
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
            // The order matters: initData fills views that initView found, and initEvent needs the
            // button to be set.
            initView(view);
            initData();
            initEvent();
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutPresellDialog");
            return view;
        }
    }

    /**
     * Gives the single button a new PresellDialogClickListener that holds this dialog. It must run
     * after initView, or button is still null.
     */
    private void initEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9718, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9718, new Class[0], Void.TYPE);
        } else {
            button.setOnClickListener(new PresellDialogClickListener(this));
        }
    }

    /**
     * Looks up the three views by id. The tips view uses the same id as the out-of-stock layout,
     * tv_out_of_stock_tips, so check_presell_dialog must define it.
     */
    private void initView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 9720, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 9720, new Class[]{View.class}, Void.TYPE);
        } else {
            tipsText = view.findViewById(R.id.tv_out_of_stock_tips);
            button = view.findViewById(R.id.tv_btn);
            productList = view.findViewById(R.id.rcy_product_list);
        }
    }

    /**
     * Closes the dialog and stops binding when the arguments or the entity are null, or when its
     * product list is empty. dismissAllowingStateLoss is used, so the close still goes through if
     * the fragment state has already been saved.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9719, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9719, new Class[0], Void.TYPE);
            return;
        }
        Bundle arguments = getArguments();
        if (arguments == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The entity is read with getSerializable, so the caller must store it with
        // putSerializable under BUNDLE_DATA.
        presellEntity = (PreSellEntity) arguments.getSerializable("BUNDLE_DATA");
        if (presellEntity == null || ListUtils.isEmpty(presellEntity.getProducts())) {
            dismissAllowingStateLoss();
            return;
        }

        // The factory is added before the product list is set, and the rows are laid out
        // vertically by LinearLayoutManager.
        DDCommonAdapter itemAdapter = new DDCommonAdapter(getActivity());
        itemAdapter.addFactory(itemFactory);
        itemAdapter.setData(presellEntity.getProducts());
        productList.setLayoutManager(new LinearLayoutManager(getActivity()));
        productList.setAdapter(itemAdapter);
        tipsText.setText(presellEntity.getLackMsg());
        // The button shows the first BtnInfoEntity's btnStr and falls back to a fixed label when
        // there are no button infos. Example: with two button infos, only the first one's text is
        // shown.
        if (presellEntity == null || ListUtils.isEmpty(presellEntity.getBtnInfos())) {
            button.setText("返回");
        } else {
            button.setText(((BtnInfoEntity) presellEntity.getBtnInfos().get(0)).getBtnStr());
        }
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
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutPresellDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutPresellDialog");
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutPresellDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),"com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutPresellDialog");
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
