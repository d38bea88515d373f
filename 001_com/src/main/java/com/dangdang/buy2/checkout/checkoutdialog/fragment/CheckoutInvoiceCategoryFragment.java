/*
 * Dialog that shows an invoice info's title and its list of categories, with an ok button.
 * newInstance stores the InvoiceInfo as a Serializable argument, and onCreate copies its title and
 * categoryList into fields. onViewCreated then binds the title and hands the list to an
 * InvoiceCategoryAdapter, and onDestroyView detaches that adapter. The lifecycle overrides also
 * report to the NBS and Sensors tracking helpers.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.InvoiceCategoryAdapter;
import com.dangdang.buy2.checkout.models.CheckoutInvoiceCategory;
import com.dangdang.buy2.checkout.models.CheckoutInvoiceModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class CheckoutInvoiceCategoryFragment extends DialogFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Filled only in onCreate from the arguments. It is null if the fragment was made without
     * newInstance or with a null InvoiceInfo.
     */
    private List<CheckoutInvoiceCategory> categories;
    private RecyclerView recyclerView;
    private String title;

    /**
     * The only way the info reaches the fragment is this argument bundle, under the key
     * "invoice_category" that onCreate reads.
     */
    public static CheckoutInvoiceCategoryFragment newInstance(CheckoutInvoiceModel.InvoiceInfo invoiceInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{invoiceInfo}, null, patchRedirect, true, 9692, new Class[]{CheckoutInvoiceModel.InvoiceInfo.class}, CheckoutInvoiceCategoryFragment.class);
        if (result.isSupported) {
            return (CheckoutInvoiceCategoryFragment) result.result;
        }
        CheckoutInvoiceCategoryFragment checkoutInvoiceCategoryFragment = new CheckoutInvoiceCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("invoice_category", invoiceInfo);
        checkoutInvoiceCategoryFragment.setArguments(bundle);
        return checkoutInvoiceCategoryFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        // On a handled proxy call, the create-end trace is still reported, but super.onCreate and
        // the argument parsing are skipped.
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 9693, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("invoice_category");
            // A missing or null argument leaves title and categories null, and they are passed on
            // as null in onViewCreated.
            if (serializable != null) {
                CheckoutInvoiceModel.InvoiceInfo invoiceInfo = (CheckoutInvoiceModel.InvoiceInfo) serializable;
                this.title = invoiceInfo.title;
                this.categories = invoiceInfo.categoryList;
            }
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutInvoiceCategoryFragment", viewGroup);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, 9694, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutInvoiceCategoryFragment");
            return view;
        }
        // Window feature 1 is Window.FEATURE_NO_TITLE. It is requested here, before the dialog's
        // content is set, which Android requires for window features.
        getDialog().requestWindowFeature(1);
        Window window = getDialog().getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Inflated against the container with attachToRoot false, so the layout params apply but
        // the dialog fragment attaches the view itself.
        View inflate = layoutInflater.inflate(R.layout.checkout_invoice_category_fragment, viewGroup, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutInvoiceCategoryFragment");
        return inflate;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, patchRedirect, false, 9695, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            // The Sensors view-created hook is called on both the handled and the normal path.
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, bundle);
            return;
        }
        super.onViewCreated(view, bundle);
        ((TextView) view.findViewById(R.id.title_tv)).setText(this.title);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The adapter receives the list from the arguments as is, null included.
        this.recyclerView.setAdapter(new InvoiceCategoryAdapter(this.categories));
        view.findViewById(R.id.ok_tv).setOnClickListener(new InvoiceCategoryDismissListener(this));
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Detaching the adapter and dropping the field lets the RecyclerView and its adapter be
        // released once the view is destroyed. The null check makes a second call harmless.
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        super.onDestroyView();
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutInvoiceCategoryFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutInvoiceCategoryFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutInvoiceCategoryFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutInvoiceCategoryFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }
}
