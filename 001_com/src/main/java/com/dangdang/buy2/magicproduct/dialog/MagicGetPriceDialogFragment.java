/*
 * Shows a bottom sheet whose content comes from a ProductRuleInfoRequest for the product's shop.
 * newInstance passes the Product as a Serializable argument, and initBundle reads it back.
 * initData either dismisses the sheet when data or product is missing, or sends the request with a
 * loading indicator and hands the response to MagicGetPriceCallback along with this fragment and
 * the request. Clicking the complete button hides the sheet.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.request.ProductRuleInfoRequest;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class MagicGetPriceDialogFragment extends MagicBaseBottomSheetDialogDialogFragment implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Package-private rather than private, so other classes in this package can reach it.
	 */
	LinearLayout container;
	private Product product;

	public static MagicGetPriceDialogFragment newInstance(Product product) {
		// If a Robust patch is installed for this method, PatchProxy runs it and returns its
		// result in place of the body. Every method guarded this way follows the same pattern.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{product}, null, changeQuickRedirect, true, 18178, new Class[]{Product.class}, MagicGetPriceDialogFragment.class);
		if (result.isSupported) {
			return (MagicGetPriceDialogFragment) result.result;
		}
		MagicGetPriceDialogFragment f = new MagicGetPriceDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("product", product);
		f.setArguments(bundle);
		return f;
	}

	@Override
	public int getLayoutID() {
		return R.layout.dialog_magic_product_get_price;
	}

	@Override
	public void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18179, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		setHeightModeState(1);
		container = (LinearLayout) rootView.findViewById(R.id.ll_container);
		// rl_context matches none of the ids that onClick handles, so a click on it only passes
		// through the tracking calls.
		rootView.findViewById(R.id.rl_context).setOnClickListener(this);
		((TextView) rootView.findViewById(R.id.btn_complete)).setOnClickListener(this);
	}

	@Override
	public void initBundle(Bundle bundle) {
		if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 18180, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		if (bundle != null) {
			product = (Product) bundle.getSerializable("product");
		}
	}

	@Override
	public void initData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18181, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// With no product, the sheet closes at once and no request is sent.
		if (isDataUnavailable() || product == null) {
			dismiss();
		} else {
			String shop_name = product.shop_name;
			String shop_id = product.shop_id;
			// Only the shop name and id are taken from the product; the other arguments are fixed.
			ProductRuleInfoRequest request = new ProductRuleInfoRequest(getActivity(), "4", shop_name, shop_id, null);
			request.setShowLoading(true);
			// The callback receives both the fragment and the request, so it can act on either
			// when the response arrives.
			request.asyncJsonRequest(new MagicGetPriceCallback(MagicGetPriceDialogFragment.this, request));
		}
	}


	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18182, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Every early return repeats the exit and tracking calls, keeping the enter call at the
		// top paired.
		if (isDataUnavailable()) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		int id = v.getId();
		// Any of these three ids hides the sheet. Of the three, only btn_complete gets this
		// listener in initView.
		if (id == R.id.btn_complete || id == R.id.v_top || id == R.id.etv_close) {
			hideSheet();
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public final void initTypeMap() {
	}
}
