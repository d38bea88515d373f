/*
 * Shows a bottom-sheet dialog explaining VIP pricing for one product. newInstance stores the
 * Product in the fragment arguments under "product", and initBundle reads it back. initView builds
 * a RecyclerView backed by MagicCommonDialogAdapter, and initData calls request(), which fetches
 * rule info asynchronously and hands the reply to VipPriceCallback. The product field links these
 * steps: request() only sends anything after initBundle has set it. Taps on the complete button or
 * the top strip close the sheet.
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
import com.dangdang.core.utils.ToastManager;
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
public class MagicVipPriceDialogFragment extends MagicBaseBottomSheetDialogDialogFragment implements View.OnClickListener {

	List<MagicDialogModel> models = new ArrayList<>();
	MagicCommonDialogAdapter adapter;
	/**
	 * Maps a view-type key to an item layout; initTypeMap fills it with one entry, key 7 to
	 * item_magic_dialog_vip_price.
	 */
	SparseIntArray layoutIds;
	private Product product;

	@Override
	public final void initTypeMap() {
		// When patchRedirect66 reports this call as handled by PatchProxy, the method returns at
		// once and skips its own body; each method here begins with the same guard under its own
		// id.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect66, false, 18308, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		layoutIds = new SparseIntArray();
		layoutIds.put(7, R.layout.item_magic_dialog_vip_price);
	}

	public static MagicVipPriceDialogFragment newInstance(Product product) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{product}, null, patchRedirect66, true, 18309, new Class[]{Product.class}, MagicVipPriceDialogFragment.class);
		if (result.isSupported) {
			return (MagicVipPriceDialogFragment) result.result;
		}
		Bundle bundle = new Bundle();
		// initBundle reads the Product back under this same "product" key, so the two keys must
		// stay equal.
		bundle.putSerializable("product", product);
		MagicVipPriceDialogFragment magicVipPriceDialogFragment = new MagicVipPriceDialogFragment();
		magicVipPriceDialogFragment.setArguments(bundle);
		return magicVipPriceDialogFragment;
	}

	@Override
	public void initBundle(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect66, false, 18310, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bundle != null) {
			this.product = (Product) bundle.getSerializable("product");
		}
	}

	@Override
	public int getLayoutID() {
		return R.layout.dialog_magic_vip_price;
	}

	@Override
	public void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect66, false, 18311, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.setHeightModeState(1);
        // rl_context gets this listener, but onClick has no branch for it, so a tap there only
        // runs the tracking calls and leaves the sheet open.
        rootView.findViewById(R.id.rl_context).setOnClickListener(this);
        RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.rv_dialog_common);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rv.setLayoutManager(manager);
        adapter = new MagicCommonDialogAdapter(activity, new VipPriceAdapterDelegate(this));
        adapter.setClickListener(this);
        rv.setAdapter(adapter);
        ((Button) rootView.findViewById(R.id.btn_complete)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.tv_dialog_title)).setText("VIP价格说明");
        rootView.findViewById(R.id.v_top).setOnClickListener(this);
    }

	@Override
	public void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect66, false, 18313, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        request();
	}

	private void request() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect66, false, 18314, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // When isDataUnavailable() is true or no product came in the arguments, nothing is
        // requested and the list stays empty.
        if (isDataUnavailable() || product == null) {
			return;
		}
		// The product's shop_name is passed as the item media id and its shop_id as the shop type,
		// next to the fixed rule type "3".
		String itemMediaId = product.shop_name;
		String shopType = product.shop_id;
		ProductRuleInfoRequest productRuleRequest = new ProductRuleInfoRequest(getActivity(), "3",itemMediaId,shopType, null);
		productRuleRequest.setShowLoading(false);
		productRuleRequest.asyncRequest(new VipPriceCallback(this, productRuleRequest));
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Each exit path below pairs this enter call with onClickEventExit and trackViewOnClick,
		// so any new early return needs both calls too.
		NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect66, false, 18315, new Class[]{View.class}, Void.TYPE).isSupported) {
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
		// The complete button and the v_top strip both close the sheet; rl_author only shows a
		// toast and leaves the sheet open.
		if (id == R.id.btn_complete) {
			hideSheet();
		} else if (id == R.id.rl_author) {
			ToastManager.getInstance(activity).showToast("成功");
		} else if (id == R.id.v_top) {
			hideSheet();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	public static ChangeQuickRedirect patchRedirect66;
}
