/*
 * Shows one shop order's delivery options in the settle flow and lets the user pick a delivery
 * type and date. The constructor copies the order id, shop id and current type from the bundle.
 * onCreateView inflates the panel, wires slide-out and back handling, and sends a
 * ShipmentOptionsRequest whose callback receives this fragment and the request.
 * showShipmentOptions builds one row per option and records the option and date check boxes in two
 * index-keyed maps on the fragment. loadShipmentOptions then sends a ShipDateTypeRequest for a
 * chosen type and date.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.SettleActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.DragableView;
import com.dangdang.model.ShipmentOptions;
import com.dangdang.request.ShipDateTypeRequest;
import com.dangdang.request.ShipmentOptionsRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class ShippingFragment extends Fragment {
	Context context;
	Bundle bundle;
	/**
	 * The empty default is overwritten in the constructor, so a bundle without SHOP_ID leaves this
	 * field null.
	 */
	private String shopId = "";
	String orderS_id = "", ship_type = "";

	/**
	 * context must be a NormalActivity because its mHandler is read here; any other Context throws
	 * on the cast. Missing bundle keys leave the fields null.
	 */
	public ShippingFragment(Context context, Bundle bundle) {
		super();
		this.context = context;
		this.bundle = bundle;
		orderS_id = bundle.getString("ORDER_S_ID");
		ship_type = bundle.getString("SHIP_TYPE");
		shopId = bundle.getString("SHOP_ID");
		mHandler = ((NormalActivity) context).mHandler;
	}

	View rootView;
	Handler mHandler;

	/**
	 * Does nothing unless the context is a SettleActivity; the child fragment is closed under the
	 * tag "shipping_fragment".
	 */
	static void closeFragment(ShippingFragment fragment, Bundle bundle) {
		if (fragment.context instanceof SettleActivity) {
			((SettleActivity) fragment.context).closeChildFragment("shipping_fragment", bundle, false, true);
		}
	}

	/**
	 * 为每种配送方式添加一行，选中的方式展开其可选的配送日期
	 */
	static void showShipmentOptions(ShippingFragment fragment, ArrayList list) {
		// Rows are appended after whatever the content layout already holds; nothing is removed
		// first.
		LinearLayout contentLayout = (LinearLayout) fragment.rootView.findViewById(R.id.shipping_content_layout);
		int optionCount = list.size();
		for (int i = 0; i < optionCount; i++) {
			View itemView = LayoutInflater.from(fragment.context).inflate(R.layout.shipping_item_layout, null);
			ShipmentOptions options = (ShipmentOptions) list.get(i);
			ArrayList<ShipmentOptions.ShipDate> shipDateList = (ArrayList) options.getShipDateList();
			CheckBox optionCheckBox = (CheckBox) itemView.findViewById(R.id.shipping_cb);
			TextView titleView = (TextView) itemView.findViewById(R.id.shipping_title);
			TextView descView = (TextView) itemView.findViewById(R.id.shipping_desc);
			LinearLayout dateLayout = (LinearLayout) itemView.findViewById(R.id.shipping_time_detail_layout);
			// Pre-checks the option whose type equals the type passed in through the bundle; a
			// null ship_type matches no option.
			if (options.getShip_type().equals(fragment.ship_type)) {
				optionCheckBox.setChecked(true);
			}
			String typeName = options.getType_name();
			// Appends a non-empty COD description in parentheses, so a type name "A" with
			// description "B" shows "A(B)"; the fee explanation below is added the same way.
			if (!TextUtils.isEmpty(options.getCod_desc())) {
				typeName = typeName + "(" + options.getCod_desc() + ")";
			}
			titleView.setText(typeName);
			String shipTypeDesc = options.getShip_type_desc();
			if (!TextUtils.isEmpty(options.getShipping_fee_explain())) {
				shipTypeDesc = shipTypeDesc + "(" + options.getShipping_fee_explain() + ")";
			}
			descView.setText(shipTypeDesc);
			dateLayout.setVisibility(View.GONE);
			// The date panel starts hidden and is shown only for a pre-checked option that has at
			// least one date; an option with an empty date list gets no date rows.
			if (!shipDateList.isEmpty()) {
				if (optionCheckBox.isChecked()) {
					dateLayout.setVisibility(View.VISIBLE);
				}
				int dateCount = shipDateList.size();
				for (int j = 0; j < dateCount; j++) {
					View dateView = LayoutInflater.from(fragment.context).inflate(R.layout.shipping_item_time_layout, null);
					ShipmentOptions.ShipDate date = shipDateList.get(j);
					CheckBox dateCheckBox = (CheckBox) dateView.findViewById(R.id.shipping_cb);
					((TextView) dateView.findViewById(R.id.shipping_time_title)).setText(date.getValue());
					dateCheckBox.setOnCheckedChangeListener(new ShipDateCheckedListener(fragment, j, date, options));
					// Keys are date indexes within the current option, so a later option's date at
					// the same index replaces an earlier entry; for example, date 1 of option 1
					// overwrites date 1 of option 0.
					fragment.dateCheckBoxes.put(j, dateCheckBox);
					dateLayout.addView(dateView);
				}
			}
			// The listener is attached after the pre-check above, so that initial setChecked does
			// not run it.
			optionCheckBox.setOnCheckedChangeListener(new ShipmentOptionCheckedListener(fragment, i, shipDateList, options, dateLayout));
			fragment.optionCheckBoxes.put(i, optionCheckBox);
			contentLayout.addView(itemView);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_settle_shipping, null);
		((DragableView) rootView.findViewById(R.id.cart_select_content_layout_)).setListener(dragListener);
		rootView.findViewById(R.id.settle_coupon_back).setOnClickListener(new ShippingBackClickListener(this));
		ShipmentOptionsRequest request = new ShipmentOptionsRequest(context, shopId, orderS_id);
		request.execute(new ShipmentOptionsCallback(this, request), false);
		return rootView;
	}

	/**
	 * Assigned when the fragment is constructed, so it is set by the time onCreateView passes it
	 * to the DragableView.
	 */
	private DragableView.OnSlideOutListener dragListener = new ShippingDragListener(this);

	HashMap<Integer, CheckBox> optionCheckBoxes = new HashMap<Integer, CheckBox>();
	HashMap<Integer, CheckBox> dateCheckBoxes = new HashMap<Integer, CheckBox>();

	/**
	 * Sends a ShipDateTypeRequest for this shop with the given type, date and date code; the
	 * result goes to ShipDateTypeCallback together with this fragment.
	 */
	public final void loadShipmentOptions(String shipTo, String shipToDate, String shipDateCode) {
		ShipDateTypeRequest shipDateTypeRequest = new ShipDateTypeRequest(context, shopId, shipTo, shipToDate, shipDateCode);
		shipDateTypeRequest.execute(new ShipDateTypeCallback(this, shipDateTypeRequest), false);
	}

}
