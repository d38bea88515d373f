/*
 * Shows the service sheet for a product: a list built with a common adapter under the title "服务",
 * whose rows come from an asynchronous rule-info request. newInstance stores the product and
 * service id in the fragment arguments under the keys that initBundle reads back. initView wires
 * the list and the close targets, and initData starts the request with the product's shop name and
 * shop id plus the service id. The result goes to a ServiceDataCallback that holds this fragment
 * and the request.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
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

/**
 * 服务的弹框
 */
@NBSInstrumented
public class MagicServiceDialogFragment extends MagicBaseBottomSheetDialogDialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Product product;
    private String serviceId;
    MagicCommonDialogAdapter adapter;
    /**
     * The list is reused across requests; getRuleData clears it before each one.
     */
    List<MagicDialogModel> models = new ArrayList<>();
    /**
     * Maps model type 6 to the service item layout; filled by initTypeMap.
     */
    SparseIntArray typeLayouts;

    @Override
    public final void initTypeMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18254, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        typeLayouts = new SparseIntArray();
        typeLayouts.put(6, R.layout.item_magic_dialog_service);
    }

    public static MagicServiceDialogFragment newInstance(Product product, String serviceId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{product, serviceId}, null, changeQuickRedirect, true, 18255, new Class[]{Product.class, String.class}, MagicServiceDialogFragment.class);
        if (result.isSupported) {
            return (MagicServiceDialogFragment) result.result;
        }
        // The keys "product" and "serviceId" must match the ones initBundle reads; the product is
        // stored through putSerializable.
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        args.putString("serviceId", serviceId);
        MagicServiceDialogFragment fragment = new MagicServiceDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_magic_product_common;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18256, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setHeightModeState(1);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_dialog_common);
        View topView = rootView.findViewById(R.id.rl_context);
        // Clicks on rl_context reach onClick but match no branch, so they do nothing there, while
        // v_top closes the sheet.
        topView.setOnClickListener(this);
        rootView.findViewById(R.id.v_top).setOnClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets only the activity and a delegate holding this fragment; no product or
        // model list is passed in here.
        adapter = new MagicCommonDialogAdapter(activity, new ServiceAdapterDelegate(this));
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        TextView completeButton = (TextView) rootView.findViewById(R.id.btn_complete);
        completeButton.setOnClickListener(this);
        TextView titleText = (TextView) rootView.findViewById(R.id.tv_dialog_title);
        titleText.setText("服务");
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 18257, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bundle != null) {
            product = (Product) bundle.getSerializable("product");
        }
        serviceId = bundle.getString("serviceId");
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18258, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getRuleData();
    }

    /**
     * 请求服务数据
     */
    private void getRuleData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18259, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No request is made without a product, which is the case when initBundle received no
        // bundle or no "product" entry.
        if (isDataUnavailable() || product == null) {
            return;
        }
        String shopName = product.shop_name;
        String shopId = product.shop_id;
        // Old rows are cleared so that a repeated call does not append to the previous service
        // list.
        if (models.size() > 0) {
            models.clear();
        }

        // The literal "2", the shop name, the shop id and serviceId are passed to the request as
        // they are. setShowLoading(false) keeps the request from showing its own loading
        // indicator.
        ProductRuleInfoRequest productRuleInfoRequest = new ProductRuleInfoRequest(getActivity(), "2", shopName, shopId, serviceId);
        productRuleInfoRequest.setShowLoading(false);
        productRuleInfoRequest.asyncRequest(new ServiceDataCallback(this, productRuleInfoRequest));
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18260, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (isDataUnavailable()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        // Both the complete button and the top area only close the sheet; neither click is
        // forwarded to a presenter.
        if (id == R.id.btn_complete) {//确定按钮
            hideSheet();
        } else if (id == R.id.v_top) {
            hideSheet();   //弹窗关闭
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


}
