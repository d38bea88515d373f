/*
 * Shows a dialog for choosing a consignee address. newInstance stores a
 * CheckoutConsigneeSwitchModel in the arguments. onCreateView inflates the layout, wires the list
 * and buttons through initView, then reads the model back and fills the list through initParams.
 * The adapter is given the addresses list in initView before initParams fills it, so the adapter
 * is notified after the fill. fillAddress copies one entry into the address field: first the
 * list's first entry, then whichever row a tap reports through onClick. Each method first offers
 * its call to the Robust PatchProxy and returns early with the patched result when isSupported is
 * true.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.checkoutdialog.recycleradapter.AddressSwitchoverAdapter;
import com.dangdang.buy2.checkout.models.CheckoutConsigneeSwitchModel;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.Address;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CheckoutSwitchoverAddressFragment extends DialogFragment implements View.OnClickListener {

    // hot-fix redirect used by the Robust patch hooks
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root view inflated in onCreateView; initView looks its children up here, so it must be
     * assigned before initView runs.
     */
    private View view;
    private RecyclerView recyclerView;

    private AddressSwitchoverAdapter adapter;

    /**
     * Shared by reference with the adapter; initParams clears and refills this same list instead
     * of replacing it, so the adapter keeps reading the current contents.
     */
    private List<CheckoutConsigneeSwitchModel.CheckoutAddressModel> addresses = new ArrayList<>();

    private CheckoutConsigneeSwitchModel switchModel;

    CheckoutContract.Presenter<CheckoutListModel> presenter;

    /**
     * Built from the selected row by fillAddress, which overwrites its fields one by one; fields
     * the model leaves unchanged keep their previous values.
     */
    Address address = new Address();

    /**
     * Puts the model in the arguments as a Serializable under "SwitchoverAddress", the key
     * initParams reads back; both places must use the same key.
     */
    public static CheckoutSwitchoverAddressFragment newInstance(CheckoutConsigneeSwitchModel checkoutConsigneeSwitchModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{checkoutConsigneeSwitchModel}, null, changeQuickRedirect, true, 8343, new Class[]{CheckoutConsigneeSwitchModel.class}, CheckoutSwitchoverAddressFragment.class);
        if (proxyResult.isSupported) {
            return (CheckoutSwitchoverAddressFragment) proxyResult.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("SwitchoverAddress", checkoutConsigneeSwitchModel);
        CheckoutSwitchoverAddressFragment dialogFragment = new CheckoutSwitchoverAddressFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSwitchoverAddressFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8344, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View patchedView = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSwitchoverAddressFragment");
            return patchedView;
        }
        view = inflater.inflate(R.layout.check_out_address_dialog_layout, container, false);
        // The title feature has to be requested before the dialog content is shown, so it is done
        // here during view creation; the transparent window background leaves only the inflated
        // layout visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // initView must run first, because initParams uses the recyclerView and adapter that
        // initView creates.
        initView();
        initParams();

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSwitchoverAddressFragment");
        return view;
    }

    private void initParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8345, new Class[0], Void.TYPE).isSupported) {
            return ;
        }
        Bundle bundle = getArguments();
        // Without arguments, or without a model under the key, there is nothing to list, so the
        // dialog closes itself at once.
        if (null == bundle) {
            dismiss();
            return;
        }
        switchModel = (CheckoutConsigneeSwitchModel) bundle.getSerializable("SwitchoverAddress");
        if (null == switchModel) {
            dismiss();
            return;
        }
        List<CheckoutConsigneeSwitchModel.CheckoutAddressModel> datas = switchModel.getSwitchAddressLists();
        if (null == addresses) {
            return;
        }
        addresses.clear();
        addresses.addAll(datas);
        // Preselects the first entry: with three addresses, the address field holds entry 0 until
        // the user taps another row.
        fillAddress(addresses.get(0));
        LinearLayout.LayoutParams params;
        // More than one address gives an 18dp side margin and an 11dp bottom margin. A single
        // address gives the same sides and 3dp at the bottom.
        if (addresses.size() > 1) {
            params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            params.setMargins(CommonUtils.dpToPx(getContext(), 18), 0, CommonUtils.dpToPx(getContext(), 18), CommonUtils.dpToPx(getContext(), 11));
        } else {
            params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            params.setMargins(CommonUtils.dpToPx(getContext(), 18), 0, CommonUtils.dpToPx(getContext(), 18), CommonUtils.dpToPx(getContext(), 3));
            if (addresses.size() >= 2) {
                params.height = CommonUtils.dpToPx(getContext(), 102);
            }
        }
        // Setting the params again makes the RecyclerView request a new layout with the new
        // margins.
        recyclerView.setLayoutParams(params);
        // The adapter was built on this same list in initView, so notifying it redraws the rows
        // with the refilled contents.
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8347, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // When the fragment is attached as a plain fragment instead of shown as a dialog, it
        // dismisses itself right away.
        if (!getShowsDialog()) {
            dismiss();
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 8348, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The dialog is closed whenever state is saved. The state-loss variant lets the dismiss
        // transaction go through while state is being saved.
        dismissAllowingStateLoss();
        super.onSaveInstanceState(outState);
    }

    public final void setPresenter(CheckoutContract.Presenter<CheckoutListModel> presenter) {
        this.presenter = presenter;
    }


    /**
     * The fragment registers as the adapter's item click listener, so row taps arrive in onClick.
     * The cancel and confirm listeners each receive this fragment.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8346, new Class[0], Void.TYPE).isSupported) {
            return ;
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_address);
        TextView cancelBtn = (TextView) view.findViewById(R.id.tv_cancel);
        TextView confirmBtn = (TextView) view.findViewById(R.id.tv_confirm);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AddressSwitchoverAdapter(getContext(), addresses);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);

        cancelBtn.setOnClickListener(new SwitchoverAddressDismissListener(this));
        confirmBtn.setOnClickListener(new SwitchoverAddressConfirmListener(this));
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8349, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = v.getId();
        if (id == R.id.etv_select_address) {
            // The tapped row's address model is read back from the view tag stored under the key
            // Integer.MIN_VALUE.
            CheckoutConsigneeSwitchModel.CheckoutAddressModel address = (CheckoutConsigneeSwitchModel.CheckoutAddressModel) v.getTag(Integer.MIN_VALUE);
            fillAddress(address);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Maps the model onto the Address field. Numeric ids become strings by concatenating with "",
     * so a city id of 110 becomes "110", and street_id takes the quarter id.
     */
    private void fillAddress(CheckoutConsigneeSwitchModel.CheckoutAddressModel address) {
        if (PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 8350, new Class[]{CheckoutConsigneeSwitchModel.CheckoutAddressModel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.address.name = address.getShipMan();
        this.address.country_id = address.getCountryId() + "";
        this.address.province_id = address.getProvinceId() + "";
        this.address.city_id = address.getCityId() + "";
        this.address.town_id = address.getTownId() + "";
        this.address.street_id = address.getQuarterId() + "";
        this.address.zip = address.getShipZip();
        this.address.detail_address = address.getAddrDetail();
        this.address.id = address.getCustAddressId() + "";
        this.address.telephone = address.getShipMb();
        // Status 1 marks the address as default and status 2 clears it; any other status leaves
        // isDefault as it was.
        if (address.getStatus() == 1) {
            this.address.isDefault = true;
        } else if (address.getStatus() == 2) {
            this.address.isDefault = false;
        }
        this.address.tag = address.getTag();
    }

    /**
     * This override and the lifecycle overrides below only wrap the super calls with NBS session
     * tracing.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSwitchoverAddressFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSwitchoverAddressFragment");
    }

    /**
     * Public no-argument constructor so the framework can recreate the fragment; the model travels
     * in the arguments instead.
     */
    public CheckoutSwitchoverAddressFragment() {
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSwitchoverAddressFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutSwitchoverAddressFragment");
    }


}
