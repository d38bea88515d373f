/*
 * Bottom-sheet dialog that lists a product's authors in a RecyclerView. newInstance stores the
 * Product in the arguments, and initBundle reads it back. initTypeMap maps view type 1 to the
 * author item layout, initView wires the list and the click targets, and initData turns author_arr
 * into type-1 models with the last one flagged. Tapping the complete button or the top strip hides
 * the sheet.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.adapter.MagicAuthorDialogAdapter;
import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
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
 * 作者dialog内容
 */
@NBSInstrumented
public class MagicAuthorDialogFragment extends MagicBaseBottomSheetDialogDialogFragment implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect61;
    private Product product;
    private MagicAuthorDialogAdapter authorAdapter;
    /**
     * Reused across initData calls and cleared before each rebuild.
     */
    private List<MagicDialogModel> dialogModels = new ArrayList<>();
    /**
     * Maps view type to item layout; only type 1 is registered, which is the type initData gives
     * every model.
     */
    SparseIntArray layoutTypeMap;

    /**
     * The product travels as a Serializable under the key "product", the same key initBundle
     * reads.
     */
    public static MagicAuthorDialogFragment newInstance(Product mProduct) {
        // When PatchProxy reports the call as supported, its result is returned instead of a newly
        // built fragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mProduct}, null, patchRedirect61, true, 18142, new Class[]{Product.class}, MagicAuthorDialogFragment.class);
        if (result.isSupported) {
            return (MagicAuthorDialogFragment) result.result;
        } else {
            Bundle args = new Bundle();

            args.putSerializable("product", mProduct);

            MagicAuthorDialogFragment fragment = new MagicAuthorDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public final void initTypeMap() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect61, false, 18143, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.layoutTypeMap = new SparseIntArray();
        this.layoutTypeMap.put(1, R.layout.item_magic_dialog_author);
    }

    @Override
    public void initBundle(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect61, false, 18144, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bundle != null) {
            this.product = (Product) bundle.getSerializable("product");
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_magic_product_author;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect61, false, 18145, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setHeightModeState(1);
        // Clicks on rl_context reach onClick but match neither closing id, so they are consumed
        // without dismissing the sheet.
        this.rootView.findViewById(R.id.rl_context).setOnClickListener(this);
        RecyclerView rvDialog = (RecyclerView) this.rootView.findViewById(R.id.rv_dialog);
        rvDialog.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.authorAdapter = new MagicAuthorDialogAdapter(this.activity, new MagicAuthorDialogAdapter2(this));
        this.authorAdapter.setClickListener(this);
        rvDialog.setAdapter(this.authorAdapter);
        this.rootView.findViewById(R.id.btn_complete).setOnClickListener(this);
        ((TextView) this.rootView.findViewById(R.id.tv_dialog_title)).setText("作者");
        this.rootView.findViewById(R.id.v_top).setOnClickListener(this);
    }


    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect61, false, 18146, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns without touching the adapter when page data is gone, no product was passed, or
        // author_arr is null or empty, so earlier rows stay.
        if (isDataUnavailable() || this.product == null || this.product.author_arr == null || this.product.author_arr.size() == 0) {
            return;
        }
        this.dialogModels.clear();
        // Example: authors [A, B, C] give three type-1 models, and only C has last set to true.
        for (int i = 0; i < this.product.author_arr.size(); i++) {
            MagicDialogModel model = new MagicDialogModel();
            if (i == this.product.author_arr.size() - 1) {
                model.setType(1).setAuthorName(this.product.author_arr.get(i)).setLast(true);
            } else {
                model = new MagicDialogModel().setAuthorName(this.product.author_arr.get(i)).setType(1);
            }
            this.dialogModels.add(model);
        }
        // An adapter that already has items gets them replaced, while an empty one is appended to,
        // so repeated calls do not duplicate rows.
        if (!this.authorAdapter.isEmpty()) {
            this.authorAdapter.replaceAll(this.dialogModels);
        } else {
            this.authorAdapter.addAll(this.dialogModels);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter/exit and tracking calls sit outside the if-chain, which has no early return,
        // so they run even when PatchProxy handles the click or the data is unavailable.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect61, false, 18147, new Class[]{View.class}, Void.TYPE).isSupported) {
        } else if (isDataUnavailable()) {
        } else {
            // Only btn_complete and v_top hide the sheet; any other id, or any click once data is
            // unavailable, does nothing.
            int id = v.getId();
            if (id == R.id.btn_complete || id == R.id.v_top) {
                hideSheet();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
