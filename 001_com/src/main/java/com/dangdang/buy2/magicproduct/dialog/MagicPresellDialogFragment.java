/*
 * Shows a bottom sheet that loads a shop's presale rules into a list. newInstance stores the
 * Product in the fragment arguments, and initBundle reads it back. initView builds the
 * RecyclerView with a MagicCommonDialogAdapter and sets the title. initData then calls
 * getPresellData, which sends an async ProductRuleInfoRequest whose PresellDataCallback gets this
 * fragment and the request. The models list and the adapter are the state that the request and the
 * delegate share, and the complete button and the top strip close the sheet.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.MagicCommonDialogAdapter;
import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.dangdang.buy2.magicproduct.request.ProductRuleInfoRequest;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class MagicPresellDialogFragment extends MagicBaseBottomSheetDialogDialogFragment implements View.OnClickListener {

    /**
     * Robust patch hook: each method first offers its call to PatchProxy, and if a patch takes it
     * over, the method returns early, with the patched result when there is one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps adapter view types to item layout ids; initTypeMap is the only place that fills it.
     */
    SparseIntArray layoutIdMap;
    @Override
    public final void initTypeMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18213, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        layoutIdMap = new SparseIntArray();

        // view type 8 is the VIP price item
        layoutIdMap.put(8, R.layout.item_magic_dialog_vip_price);



    }


    private Product product;

    MagicCommonDialogAdapter adapter;

    /**
     * Rows backing the adapter; getPresellData clears them before each new request so that
     * repeated loads do not pile up entries.
     */
    List<MagicDialogModel> models = new ArrayList<>();

    private static final String PRODUCT = "product";

    /**
     * The product travels as a Serializable under PRODUCT in the arguments, so it is kept when the
     * framework recreates the fragment; initBundle is the reader.
     */
    public static MagicPresellDialogFragment newInstance(Product product) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{product}, null, changeQuickRedirect, true, 18214, new Class[]{Product.class}, MagicPresellDialogFragment.class);
        if (result.isSupported) {
            return (MagicPresellDialogFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(PRODUCT, product);
        MagicPresellDialogFragment fragment = new MagicPresellDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 18215, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bundle != null) {
            // With no bundle, product stays null, and getPresellData will then send no request.
            product = (Product) bundle.getSerializable(PRODUCT);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_magic_product_author;
    }


    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18216, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setHeightModeState(1);
        // The content area also gets this listener, but its id matches neither branch in onClick,
        // so taps there are only tracked.
        rootView.findViewById(R.id.rl_context).setOnClickListener(this);
        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are bound through a PresellAdapterDelegate that holds this fragment; item clicks
        // from the adapter also land in onClick.
        adapter = new MagicCommonDialogAdapter(getContext(), new PresellAdapterDelegate(this));
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        Button btn = (Button) rootView.findViewById(R.id.btn_complete);
        btn.setOnClickListener(this);

        TextView tipsView = (TextView) rootView.findViewById(R.id.tv_dialog_title);
        tipsView.setText("预售规则");
        rootView.findViewById(R.id.v_top).setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18217, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getPresellData();
    }

    protected void getPresellData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18218, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No request is made without a product; this guard depends on initBundle having run first.
        if (isDataUnavailable() || product == null) {
            return;
        }

        if (models.size() > 0) {
            models.clear();
        }
        String shopName = product.shop_name;
        String shopId = product.shop_id;


        // The shop name and id from the product, the fixed "1" and a null last argument make up
        // the request; no loading indicator is shown, and the callback gets the request so it can
        // read the response.
        ProductRuleInfoRequest request = new ProductRuleInfoRequest(getActivity(), "1", shopName, shopId, null);
        request.setShowLoading(false);
        request.asyncRequest(new PresellDataCallback(this,request));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every return path calls onClickEventExit and trackViewOnClick first, so the enter call
        // here is always matched.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18219, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (isDataUnavailable()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int btnId = v.getId();
        // The complete button and the top strip both just hide the sheet; any other id falls
        // through to tracking.
        if (btnId == R.id.btn_complete) {
            hideSheet();
        } else if (btnId == R.id.v_top) {
            hideSheet();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
