/*
 * Shows the product's presale rules as a list in a bottom sheet. newInstance stores the product in
 * the arguments and initBundle reads it back. initView builds the RecyclerView with a
 * MagicCommonDialogAdapter and wires the buttons. initData turns every non-empty rule string into
 * a row model of type 8, which initTypeMap maps to the pre-sell row layout. Because initData fills
 * the adapter created in initView, initView must run first; the complete and close buttons both
 * hide the sheet.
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
import com.dangdang.buy2.magicproduct.model.ProductPresellModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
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
 * 预售信息dialog
 */
@NBSInstrumented
public class MagicPreSellInfoDialogFragment extends MagicBaseBottomSheetDialogDialogFragment implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps row type to layout; type 8 is the only entry and matches the type set on each rule
     * model in initIcons.
     */
    SparseIntArray itemLayouts;
    private Product product;
    /**
     * Row models rebuilt on each initIcons run, one per non-empty rule.
     */
    private List<MagicDialogModel> dialogModels;
    private RecyclerView recyclerView;
    private MagicCommonDialogAdapter adapter;
    private Button completeButton;
    private TextView titleView;
    private EasyTextView closeView;

    @Override
    public final void initTypeMap() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        itemLayouts = new SparseIntArray();
        itemLayouts.put(8, R.layout.item_magic_dialog_pre_sell);
    }

    /**
     * Only the product goes into the arguments; initBundle reads it back under the same key.
     */
    public static MagicPreSellInfoDialogFragment newInstance(Product product) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{product}, null, changeQuickRedirect, true, 18204, new Class[]{Product.class}, MagicPreSellInfoDialogFragment.class);
        if (result.isSupported) {
            return (MagicPreSellInfoDialogFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        MagicPreSellInfoDialogFragment fragment = new MagicPreSellInfoDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 18205, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bundle leaves product null, and initIcons then adds no rows.
        if (bundle != null) {
            product = (Product) bundle.getSerializable("product");
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_magic_product_presale;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18206, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setHeightModeState(1);
        // This fragment listens to the content area, the rows, the top area, the complete button
        // and the close view; only complete and close act in onClick.
        rootView.findViewById(R.id.rl_context).setOnClickListener(this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_dialog);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Rows are built through a PreSellInfoAdapterDelegate bound to this fragment, and row
        // clicks come back to onClick.
        adapter = new MagicCommonDialogAdapter(activity, new PreSellInfoAdapterDelegate(this));
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        completeButton = (Button) rootView.findViewById(R.id.btn_complete);
        completeButton.setOnClickListener(this);
        titleView = (TextView) rootView.findViewById(R.id.tv_dialog_title);
        titleView.setText("预售规则");
        rootView.findViewById(R.id.v_top).setOnClickListener(this);
        closeView = (EasyTextView) rootView.findViewById(R.id.etv_close);
        closeView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18207, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initIcons();
    }

    private void initIcons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18208, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stops when base data is unavailable or no product was passed, leaving the adapter empty.
        if (isDataUnavailable() || product == null) {
            return;
        }
        // The event is logged before the rules are checked, so it is sent even when the rule list
        // is empty.
        AppLogger.logEvent(getContext(), 1010, 7104,  "", "", 0,  "type=定金预售规则弹框");
        // 初始化预售弹框的数据
        dialogModels = new ArrayList<>();

        List<String> preSaleRules = product.preSaleRules;
        // A null or empty rule list returns before anything reaches the adapter.
        if (ListUtils.isEmpty(preSaleRules)) {
            return;
        } else {
            // Blank entries are skipped: rules [deposit, empty, balance] give two rows, in list
            // order.
            for (String s : preSaleRules) {
                if (!StringUtils.isEmpty(s)) {
                    MagicDialogModel magicDialogModel = new MagicDialogModel();
                    ProductPresellModel productPresellModel = new ProductPresellModel();
                    magicDialogModel.setType(8);
                    productPresellModel.presellRuleDes = s;
                    magicDialogModel.setProductPresellModel(productPresellModel);
                    dialogModels.add(magicDialogModel);
                }
            }

            // All rows are handed to the adapter in one call after the loop.
            adapter.addAll(dialogModels);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18209, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Clicks are ignored once base data is unavailable; both tracking exit calls still run.
        if (isDataUnavailable()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int i = v.getId();
        // Complete and close both hide the sheet; clicks on rl_context, v_top or the rows fall
        // through without action.
        if (i == R.id.btn_complete) {
            hideSheet();
        } else if (i == R.id.etv_close) {
            hideSheet();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
