/*
 * Shows a form for adding a new delivery address, or editing the one passed in the arguments, and
 * sends it to the server as a save or update request. When an address is supplied, onCreateView
 * copies its fields into the form and rebuilds the selected province, city and town from its ids
 * and names. The three region labels open cascading pickers through onClick and showPicker. Each
 * child list is loaded from AddressDatabaseHelper by its parent's id, so a town needs a city and a
 * city needs a province. The static helpers take the fragment as an argument, exposing validation,
 * submission, navigation back and dialog reset to the package.
 */
package com.dangdang.buy2.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.address.AddressDatabaseHelper;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.SettleActivity;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.DragableView;
import com.dangdang.model.Address;
import com.dangdang.request.AddressSaveRequest;
import com.dangdang.request.UpdateAddressRequest;

import java.util.List;

public class DeliveryAppendFragment extends Fragment implements android.view.View.OnClickListener {
	Context context;
	Bundle arguments;
	Handler handler = null;
	/**
	 * Holds the picker currently on screen so showPicker can dismiss it before opening another,
	 * and clearDialog can reset it.
	 */
	Dialog dialog = null;
	Address address;

	public DeliveryAppendFragment(Context context, Bundle arguments) {
		super();
		this.context = context;
		this.arguments = arguments;
		// The context must be a NormalActivity, or this cast throws ClassCastException; arguments
		// must be non-null too.
		this.handler = ((NormalActivity) context).mHandler;
		// A null ADDRESS leaves the form empty; the update branch of submitAddress reads
		// address.getId(), so it needs a non-null address.
		this.address = (Address) arguments.getSerializable("ADDRESS");
		this.addressManager = new AddressDatabaseHelper(this.context);
	}

	private View							contentView;
	EditText								nameEdit, streetEdit, mobileEdit, telEdit, zipEdit;
	TextView								provinceText, cityText, townText;
	private DragableView.OnSlideOutListener	listener	= new DeliveryAppendDragListener(this);
	private AddressDatabaseHelper			addressManager;
	/**
	 * The chosen regions stay null until prefilled or picked; their ids are strings and are parsed
	 * back to int when a child list is loaded.
	 */
	Address.Province						selectProvince;
	Address.City							selectCity;
	Address.Town							selectTown;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.contentView = inflater.inflate(R.layout.fragment_settle_delivery_append, null);

		DragableView dragView = (DragableView) this.contentView.findViewById(R.id.cart_select_content_layout_);
		dragView.setListener(this.listener);

		this.contentView.findViewById(R.id.settle_delivery_back).setOnClickListener(
				new DeliveryAppendRefreshListener(this));
		this.contentView.findViewById(R.id.settle_delivery_submit).setOnClickListener(
				new DeliveryAppendSubmitListener(this));
		this.nameEdit = (EditText) this.contentView.findViewById(R.id.delivery_name);
		this.provinceText = (TextView) this.contentView.findViewById(R.id.delivery_province);
		this.cityText = (TextView) this.contentView.findViewById(R.id.delivery_city);
		this.townText = (TextView) this.contentView.findViewById(R.id.delivery_location);
		this.streetEdit = (EditText) this.contentView.findViewById(R.id.delivery_street);
		this.mobileEdit = (EditText) this.contentView.findViewById(R.id.delivery_mb_tel);
		this.telEdit = (EditText) this.contentView.findViewById(R.id.delivery_tel);
		this.zipEdit = (EditText) this.contentView.findViewById(R.id.delivery_zip_code);

		this.provinceText.setOnClickListener(this);
		this.cityText.setOnClickListener(this);
		this.townText.setOnClickListener(this);

		if (this.address != null) {
			this.nameEdit.setText(this.address.getName());
			this.provinceText.setText(this.address.getProvince());
			this.cityText.setText(this.address.getCity());
			this.townText.setText(this.address.getTown());
			this.streetEdit.setText(this.address.getStreet());
			this.mobileEdit.setText(this.address.getTelephone());
			this.telEdit.setText(this.address.getTele());
			this.zipEdit.setText(this.address.getZip());

			// The numeric ids of the saved address become string ids, e.g. a province_id of 11
			// becomes "11", which showPicker later parses back with Integer.valueOf.
			this.selectProvince = new Address.Province();
			this.selectProvince.setId(String.valueOf(this.address.getProvince_id()));
			this.selectProvince.setName(this.address.getProvince());

			this.selectCity = new Address.City();
			this.selectCity.setId(String.valueOf(this.address.getCity_id()));
			this.selectCity.setName(this.address.getCity());

			this.selectTown = new Address.Town();
			this.selectTown.setId(String.valueOf(this.address.getTown_id()));
			this.selectTown.setName(this.address.getTown());
		}
		return this.contentView;
	}

	/**
	 * One adapter type serves all three pickers; getView shows the name of a Province, City or
	 * Town item and leaves the text empty for any other Address.
	 */
	final class AddressPickerAdapter extends ArrayAdapter<Address> {
		public AddressPickerAdapter(Context context) {
			super(context, 0);
		}

		public final void addItems(List<? extends Address> list) {
			// Holds the list's monitor while copying, so other code synchronizing on the same list
			// cannot change it in mid-iteration.
			synchronized (list) {
				for (Address dist : list) {
					add(dist);
				}
			}
		}

		@Override
		public final View getView(int position, View v, ViewGroup parent) {
			TextView text = new TextView(context);
			text.setTextColor(context.getResources().getColor(R.color.fuxk_base_color_black));
			text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			text.setGravity(Gravity.CENTER_VERTICAL);
			text.setPadding(30, 0, 0, 0);
			// The 90 row height and 30 left padding are raw pixels, unlike the 14dp text size
			// above.
			text.setLayoutParams(new android.widget.AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 90));

			Address c = getItem(position);
			if (c instanceof Address.Province) {
				text.setText(((Address.Province) c).getName());
			} else if (c instanceof Address.City) {
				text.setText(((Address.City) c).getName());
			} else if (c instanceof Address.Town) {
				text.setText(((Address.Town) c).getName());
			}
			return text;
		}
	}

	@Override
	public void onClick(View v) {
		// City and town clicks are ignored until the parent region is chosen; without these checks
		// showPicker would call getId() on a null selection.
		switch (v.getId()) {
			case R.id.delivery_province:
				showPicker(0);
				break;
			case R.id.delivery_city:
				if (this.selectProvince != null) {
					showPicker(1);
				}
				break;
			case R.id.delivery_location:
				if (this.selectCity != null) {
					showPicker(2);
				}
				break;
		}
	}

	/**
	 * idx 0, 1 and 2 pick province, city and town; any other value returns before a dialog is
	 * built, after the old dialog has already been dismissed.
	 */
	private void showPicker(int idx) {
		if (this.dialog != null) {
			this.dialog.dismiss();
			this.dialog = null;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		AddressPickerAdapter adapter = new AddressPickerAdapter(this.context);
		View dialogView = LayoutInflater.from(this.context).inflate(R.layout.fuxk_dialog_list_layout, null);
		ListView list = (ListView) dialogView.findViewById(R.id.fuxk_dialog_list);
		if (idx == 0) {
			List<Address.Province> provices = this.addressManager.getProvinces();
			adapter.addItems(provices);
			// The listener gets the same list the adapter shows, so a clicked position maps to the
			// same item.
			list.setOnItemClickListener(new DeliveryProvinceSelectListener(this, provices));
		} else if (idx == 1) {
			// Integer.valueOf throws NumberFormatException if the stored id is not a number.
			List<Address.City> cities = this.addressManager.getCities(Integer.valueOf(this.selectProvince.getId()));
			adapter.addItems(cities);
			list.setOnItemClickListener(new DeliveryCitySelectListener(this, cities));
		} else if (idx == 2) {
			List<Address.Town> towns = this.addressManager.getTowns(Integer.valueOf(this.selectCity.getId()));
			adapter.addItems(towns);
			list.setOnItemClickListener(new DeliveryTownSelectListener(this, towns));
		} else {
			return;
		}
		list.setAdapter(adapter);
		builder.setView(dialogView);
		this.dialog = builder.create();
		this.dialog.show();
	}

	/**
	 * Does nothing when the host is not a SettleActivity.
	 */
	static void returnToSettle(DeliveryAppendFragment fragment, Bundle bundle) {
		if (fragment.context instanceof SettleActivity) {
			((SettleActivity) fragment.context).switchFragment("delivery_append_fragment", bundle, false, true);
		}
	}

	/**
	 * Dereferences all three selections, so calling it before hasEmptyField passes risks a
	 * NullPointerException. isUpdate picks UpdateAddressRequest with the existing address id,
	 * otherwise AddressSaveRequest. Both run with false as the second argument and report to their
	 * own listener, which also receives the request.
	 */
	static void submitAddress(DeliveryAppendFragment fragment, boolean isUpdate) {
		String provinceId = fragment.selectProvince.getId();
		String cityId = fragment.selectCity.getId();
		String townId = fragment.selectTown.getId();
		String street = fragment.streetEdit.getText().toString();
		String name = fragment.nameEdit.getText().toString();
		String zip = fragment.zipEdit.getText().toString();
		String mobile = fragment.mobileEdit.getText().toString();
		String tel = fragment.telEdit.getText().toString();
		if (isUpdate) {
			UpdateAddressRequest request = new UpdateAddressRequest(fragment.context, fragment.address.getId(),
					provinceId, cityId, townId, street, name, zip, mobile, tel);
			request.execute(new DeliveryAddressUpdateListener(fragment, request), false);
		} else {
			AddressSaveRequest request = new AddressSaveRequest(fragment.context, provinceId, cityId, townId, street,
					name, zip, mobile, tel);
			request.execute(new DeliveryAddressAddListener(fragment, request), false);
		}
	}

	/**
	 * TextUtils.isEmpty does not trim, so a field holding only spaces counts as filled; a form
	 * with a mobile number and a blank landline passes, while both blank fails.
	 */
	static boolean hasEmptyField(DeliveryAppendFragment fragment) {
		// either a mobile or a landline number is enough
		return fragment.selectProvince == null || fragment.selectCity == null || fragment.selectTown == null
				|| TextUtils.isEmpty(fragment.nameEdit.getText().toString())
				|| (TextUtils.isEmpty(fragment.mobileEdit.getText().toString())
						&& TextUtils.isEmpty(fragment.telEdit.getText().toString()))
				|| TextUtils.isEmpty(fragment.zipEdit.getText().toString())
				|| TextUtils.isEmpty(fragment.streetEdit.getText().toString());
	}

	/**
	 * Forgets the stored dialog without dismissing it, so the next showPicker skips its dismiss
	 * step; the return value is always null.
	 */
	static Dialog clearDialog(DeliveryAppendFragment fragment) {
		fragment.dialog = null;
		return null;
	}
}
