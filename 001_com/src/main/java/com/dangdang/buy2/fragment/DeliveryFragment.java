/*
 * Lists the user's saved delivery addresses, lets one be marked as selected, and sends the choice
 * to the server together with the shop id and order type from the arguments. onCreateView builds
 * the list with an add-address footer and starts an AddressListRequest; reload starts the same
 * request again. AddressAdapter reads rows straight from the shared addresses field. Each row's
 * checkbox and edit button get listeners bound to that row's Address, and showEditPopup offers
 * change and delete actions for it. The static helpers take the fragment as an argument, making
 * requests and navigation back callable from elsewhere in the package.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.SettleActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.DragableView;
import com.dangdang.model.Address;
import com.dangdang.request.AddressListRequest;
import com.dangdang.request.DeleteAddressRequest;
import com.dangdang.request.SetOrderAddressRequest;

import java.util.ArrayList;

public class DeliveryFragment extends Fragment {
	Context context;
	Bundle arguments;
	/**
	 * These defaults are overwritten in the constructor, and Bundle.getString returns null for a
	 * missing key, so an absent argument leaves null rather than the default.
	 */
	String shopId = "";
	String addressId = "";
	String orderType = "0";
	Handler handler = null;
	/**
	 * Backing data for AddressAdapter; getCount and getView read it directly, so changes show only
	 * after the adapter is notified.
	 */
	ArrayList<Address> addresses = new ArrayList<Address>();

	/**
	 * 收货人地址选择界面
	 */
	public DeliveryFragment(Context context, Bundle arguments) {
		super();
		this.context = context;
		this.arguments = arguments;
		this.shopId = arguments.getString("SHOP_ID");
		this.addressId = arguments.getString("ADDRESS_ID");
		this.orderType = arguments.getString("ORDER_I_T");
		// The context must be a NormalActivity, or this cast throws ClassCastException.
		this.handler = ((NormalActivity) context).mHandler;
		this.adapter = new AddressAdapter();
	}

	final class AddressAdapter extends BaseAdapter {
		/**
		 * The checked address is matched by id, not by identity, so a reloaded Address with the
		 * same id stays checked.
		 */
		private Address	selected	= null;

		public final Address getSelected() {
			return this.selected;
		}

		public final void setSelected(Address selected) {
			this.selected = selected;
		}

		@Override
		public final int getCount() {
			return DeliveryFragment.this.addresses.size();
		}

		@Override
		public final Object getItem(int position) {
			return position;
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View v, ViewGroup parent) {
			// New rows are inflated and tagged with a ViewHolder once; recycled rows reuse the
			// holder from their tag.
			if (v == null) {
				v = LayoutInflater.from(DeliveryFragment.this.context).inflate(R.layout.delivery_item_layout, null);
				ViewHolder holder = new ViewHolder();
				holder.checkBox = (CheckBox) v.findViewById(R.id.delivery_cb);
				holder.nameText = (TextView) v.findViewById(R.id.delivery_name);
				holder.telText = (TextView) v.findViewById(R.id.delivery_tel);
				holder.regionText = (TextView) v.findViewById(R.id.delivery_country);
				holder.streetText = (TextView) v.findViewById(R.id.delivery_street);
				holder.editButton = (ImageView) v.findViewById(R.id.delivery_edit);
				v.setTag(holder);
			}

			ViewHolder holder = (ViewHolder) v.getTag();
			Address addess = DeliveryFragment.this.addresses.get(position);
			// With no selection every row is unchecked; otherwise only the row whose id equals the
			// selected id is checked.
			if (this.selected != null) {
				holder.checkBox.setChecked(addess.getId().equals(this.selected.getId()));
			} else {
				holder.checkBox.setChecked(false);
			}
			// A new listener bound to this row's address replaces any left on a recycled row.
			holder.checkBox.setOnCheckedChangeListener(new DeliveryAddressCheckedListener(this, addess));

			holder.nameText.setText(addess.getName());
			// Shows the mobile number, then " / " and the landline when one exists, e.g. "A / B";
			// with no landline only "A" appears.
			String tel = addess.getTelephone();
			if (!TextUtils.isEmpty(addess.getTele())) {
				tel += " / " + addess.getTele();
			}
			holder.telText.setText(tel);

			// Joins the non-empty parts with a leading space each, so an empty country with
			// province P and city C gives " P C".
			StringBuffer region = new StringBuffer();
			if (!TextUtils.isEmpty(addess.getCountry_name())) {
				region.append(addess.getCountry_name());
			}
			if (!TextUtils.isEmpty(addess.getProvince())) {
				region.append(" " + addess.getProvince());
			}
			if (!TextUtils.isEmpty(addess.getCity())) {
				region.append(" " + addess.getCity());
			}
			if (!TextUtils.isEmpty(addess.getTown())) {
				region.append(" " + addess.getTown());
			}
			holder.regionText.setText(region.toString());

			holder.streetText.setText(addess.getStreet());

			// The edit button is rebound on every bind so it always refers to the address now in
			// this row.
			holder.editButton.setOnClickListener(new DeliveryAddressEditListener(this, addess));

			return v;
		}

		final class ViewHolder {
			CheckBox	checkBox;
			TextView	nameText;
			TextView	telText;
			TextView	regionText;
			TextView	streetText;
			ImageView	editButton;
		}
	}

	private View views;
	ListView listView;
	private DragableView.OnSlideOutListener listener = new DeliveryDragListener(this);
	AddressAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.views = inflater.inflate(R.layout.fragment_settle_delivery, null);
		DragableView dragView = (DragableView) this.views.findViewById(R.id.cart_select_content_layout_);
		dragView.setListener(this.listener);
		this.views.findViewById(R.id.settle_delivery_back).setOnClickListener(new DeliveryRefreshListener(this));
		View add = LayoutInflater.from(this.context).inflate(R.layout.delivery_item_add_foot_layout, null);
		this.listView = (ListView) this.views.findViewById(R.id.delivery_content_list);
		this.listView.addFooterView(add);
		// Starts loading as soon as the view is built; the result goes to
		// DeliveryAddressLoadListener along with the request.
		loadAddresses();
		add.setOnClickListener(new DeliveryAppendOpenListener(this));
		this.views.findViewById(R.id.settle_delivery_submit).setOnClickListener(
				new DeliveryAddressSettleListener(this));
		return this.views;
	}

	private void loadAddresses() {
		AddressListRequest request = new AddressListRequest(this.context);
		request.execute(new DeliveryAddressLoadListener(this, request), false);
	}

	/**
	 * Repeats the same list request onCreateView starts.
	 */
	public final void reload() {
		loadAddresses();
	}

	/**
	 * Does nothing when the host is not a SettleActivity.
	 */
	static void returnToSettle(DeliveryFragment fragment, Bundle bundle) {
		if (fragment.context instanceof SettleActivity) {
			((SettleActivity) fragment.context).switchFragment("delivery_fragment", bundle, false, true);
		}
	}

	static void showEditPopup(DeliveryFragment fragment, View anchor, Address address) {
		View popupView = LayoutInflater.from(fragment.context).inflate(R.layout.delivery_item_edit_layout, null);
		// -2 is WRAP_CONTENT for the width; the height is a fixed 200 pixels.
		PopupWindow window = new PopupWindow(popupView, -2, 200);
		window.setContentView(popupView);
		window.setOutsideTouchable(true);
		window.setFocusable(true);
		// On older platforms a PopupWindow closes on an outside tap only when it has a background,
		// hence the empty BitmapDrawable.
		window.setBackgroundDrawable(new BitmapDrawable());
		window.showAsDropDown(anchor);
		// Both actions receive the address and the window they were opened from.
		popupView.findViewById(R.id.delivery_edit_change).setOnClickListener(
				new DeliveryEditChangeListener(fragment, address, window));
		popupView.findViewById(R.id.delivery_edit_delete).setOnClickListener(
				new DeliveryEditDeleteListener(fragment, address, window));
	}

	static void deleteAddress(DeliveryFragment fragment, String addressId) {
		DeleteAddressRequest request = new DeleteAddressRequest(fragment.context, addressId);
		// The listener keeps the deleted id alongside the request.
		request.execute(new DeliveryDeleteResultListener(fragment, request, addressId), false);
	}

	/**
	 * Takes the shop, address and order ids as parameters rather than reading the fragment's
	 * fields, so the caller chooses which address is sent.
	 */
	static void submitAddress(DeliveryFragment fragment, String shopId, String addressId, String orderType) {
		SetOrderAddressRequest request = new SetOrderAddressRequest(fragment.context, shopId, addressId, orderType);
		request.execute(new DeliverySelectResultListener(fragment, request), false);
	}
}
