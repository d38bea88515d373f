/*
 * Lets the user pick a delivery address by drilling down through province, city, town and street
 * lists. The fragment starts from an Address passed in its arguments and matches any names it
 * already holds to ids. It then preloads the deeper lists, so the view opens at the deepest level
 * that was already filled in. The field `level` decides which list the single shared adapter
 * shows, which row is highlighted and what a tap does. A final street tap saves the names, reports
 * the address to the host activity and pops the fragment off the back stack.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.helper.RegionProvider;
import com.dangdang.model.Address;
import com.dangdang.request.StreetListRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ProductSelectAddress extends NormalFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Only the province name is set, so onCreate resolves its id and, with no city, opens on the
	 * province list scrolled to that province.
	 */
	public static ProductSelectAddress newInstanceForProvince(String province) {
		ProductSelectAddress result = new ProductSelectAddress();
		Bundle args = new Bundle();
		Address address = new Address();
		address.province = province;
		args.putSerializable("address", address);
		result.setArguments(args);
		return result;
	}

	/**
	 * The names set on this address decide how deep the selector opens; onCreate writes the
	 * resolved ids back into the same object it reads from the arguments.
	 */
	public static ProductSelectAddress newInstance(Address preSelected) {
		ProductSelectAddress result = new ProductSelectAddress();
		Bundle args = new Bundle();
		args.putSerializable("address", preSelected);
		result.setArguments(args);
		return result;
	}

    private View contentView;
	private OnSelectAddressListener listener;
	/** 地址辅助类 */
	private LocationPrefs addressHelper;
	/** 地址提供者 */
	private RegionProvider regionProvider;
	private List<Address.Province> provinces;

	/**
	 * Each level list holds Address entries with only id and name set, and a row's position equals
	 * its index here, which the index fields below rely on.
	 */
	private ArrayList<Address> provinceItems = new ArrayList<Address>();
	ArrayList<Address> cityItems = new ArrayList<Address>();
	ArrayList<Address> townItems = new ArrayList<Address>();
	ArrayList<Address> streetItems = new ArrayList<Address>();
	ListView listView;
	AddressAdapter adapter;
	/**
	 * Stops the delayed runnables in onItemClick from touching the list after onDestroyView;
	 * onResume clears it again.
	 */
	boolean isViewDestroyed = false;
	private Handler handler;
	private View backView;
	private View topBlank;
	/**
	 * Levels are 0 province, 1 city, 2 town, 3 street and 4 once an address has been submitted.
	 * Each index records the chosen row at its level so the list can scroll back to it.
	 */
	private int level = 0;
	private int provinceIndex = 0;
	int cityIndex = 0;
	int townIndex = 0;
	int streetIndex = 0;
	Address selectedAddress;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectedAddress = (Address) getArguments().getSerializable("address");
		addressHelper = new LocationPrefs(getActivity());
		regionProvider = RegionProvider.getInstance(getActivity());
		provinces = regionProvider.getProvinces();
		provinceItems.clear();
		provinceIndex = 0;
		// When several provinces share a name, the id comes from the last match; with no match,
		// provinceIndex stays 0 and province_id is unchanged.
		for (Address.Province province : provinces) {
			Address address = new Address();
			if (province.name.equals(selectedAddress.province)) {
				selectedAddress.province_id = province.id;
				provinceIndex = provinces.indexOf(province);
			}
			address.id = province.id;
			address.name = province.name;
			provinceItems.add(address);
		}

		// Each step needs the id resolved by the one before it: cities need province_id, towns
		// need city_id and streets need town_id. Each load sets level, so with a province and city
		// but no town, level ends at 1 and the view opens on the cities.
		if (!TextUtils.isEmpty(selectedAddress.city)) {
			loadCities();
			if (!(TextUtils.isEmpty(selectedAddress.town))) {
				loadTowns();
				if (!(TextUtils.isEmpty(selectedAddress.street))) {
					loadStreets();
				}
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A host activity that does not implement the listener fails here, at attach time, rather
		// than later on first use.
		try {
			listener = (OnSelectAddressListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + "must implement OnSelectAddressListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		contentView = inflater.inflate(R.layout.product_select_address_ppw, null);
		handler = new Handler();
		backView = (ImageView) contentView.findViewById(R.id.product_select_address_back);
        ImageView cancelView = (ImageView) contentView.findViewById(R.id.product_select_address_cancel);
		topBlank = contentView.findViewById(R.id.product_select_address_top_blank);
		// The back arrow is hidden at level 0, because going back from there would close the
		// selector.
		backView.setVisibility(level > 0 ? View.VISIBLE : View.INVISIBLE);
        View parentView = contentView.findViewById(R.id.product_select_address_content);
		topBlank.setOnClickListener(this);
		backView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		parentView.setOnClickListener(this);
		listView = (ListView) contentView.findViewById(R.id.product_select_address_province_lv);
		listView.setOnItemClickListener(this);
		adapter = new AddressAdapter();
		listView.setAdapter(adapter);
		switch (level) {
			case 0:
				adapter.setItems(provinceItems);
				listView.setSelectionFromTop(provinceIndex, 0);
				break;
			case 1:
				adapter.setItems(cityItems);
				listView.setSelectionFromTop(cityIndex, 0);
				break;
			case 2:
				adapter.setItems(townItems);
				listView.setSelectionFromTop(townIndex, 0);
				break;
			case 3:
				adapter.setItems(streetItems);
				listView.setSelectionFromTop(streetIndex, 0);
				break;
			// Level 4, reached after a submit, ends up here and shows the provinces.
			default:
				adapter.setItems(provinceItems);
				listView.setSelectionFromTop(provinceIndex, 0);
				break;
		}

        return contentView;
	}

	/**
	 * The city id is parsed to a number for the lookup. If the city has no towns, the town and
	 * street are cleared and the address is submitted at once, with the city id saved as the
	 * street id. The loop below then fills townItems with nothing.
	 */
	final void loadTowns() {
		level = 2;
		List<Address.Town> towns = regionProvider.getTowns(NumberParser.parseNumber(selectedAddress.city_id));
		if (towns.size() == 0) {
			selectedAddress.town = null;
			selectedAddress.street = null;
			submitAddress(selectedAddress.city_id);
		}
		townItems.clear();
		townIndex = 0;
		for (Address.Town town : towns) {
			Address address = new Address();
			if (town.name.equals(selectedAddress.town)) {
				selectedAddress.town_id = town.id;
				townIndex = towns.indexOf(town);
			}
			address.id = town.id;
			address.name = town.name;
			townItems.add(address);
		}
	}

    /**
     * Level becomes 3 before the request returns; the request shows a loading indicator but no
     * toast, and its result goes to StreetLoadCallback, which holds this fragment and the request.
     */
    private void loadStreets() {
		 level = 3;

		StreetListRequest streetLoader = new StreetListRequest(getContext(), selectedAddress.town_id);
		streetLoader.setShowLoading(true);

		streetLoader.setShowToast(false);
		streetLoader.execute(new StreetLoadCallback(this, streetLoader));
	}

	/**
	 * Clearing cityItems in place also empties the adapter while it shows this list, because
	 * setItems keeps a reference to the list rather than a copy.
	 */
	final void loadCities() {
		level = 1;
		cityItems.clear();
		cityIndex = 0;
		List<Address.City> cities = regionProvider.getCities(NumberParser.parseNumber(selectedAddress.province_id));
		for (Address.City city : cities) {
			Address address = new Address();
			if (city.name.equals(selectedAddress.city)) {
				selectedAddress.city_id = city.id;
				cityIndex = cities.indexOf(city);
			}
			address.id = city.id;
			address.name = city.name;
			cityItems.add(address);
		}
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// A tap on the content panel matches no case, so nothing happens for it.
		switch (v.getId()) {
			case R.id.product_select_address_top_blank:
			case R.id.product_select_address_cancel:
				closeSelector();
				break;
			case R.id.product_select_address_back:
				goBack();
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Pops only while the activity is alive; any exception from the pop, such as popping after
	 * state is saved, is swallowed.
	 */
	private void closeSelector() {
		try {
			if (getActivity() != null && !(getActivity().isFinishing())) {
				getActivity().getSupportFragmentManager().popBackStackImmediate();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The level becomes 4 before anything else, so repeated calls after the first do nothing. The
	 * id passed in is saved as the street id, next to the four names.
	 */
	final void submitAddress(String streetId) {
		if (level != 4) {
			level = 4;
			addressHelper.saveStreetId(streetId);
			addressHelper.saveProvince(selectedAddress.province);
			addressHelper.saveCity(selectedAddress.city);
			addressHelper.saveTown(selectedAddress.town);
			addressHelper.saveStreet(selectedAddress.street);
			// The listener receives the address before the selector closes.
			listener.onAddressSelected(selectedAddress);
			closeSelector();
		}
	}

    public final void goBack() {
		// Level drops first, so from level 0 it becomes -1 and the default branch closes the
		// selector. After a submit it goes from 4 to 3 and shows the streets again. Setting the
		// adapter again resets the scroll, so setSelection restores the stored row.
		level--;

		switch (level) {
			case 0:
				backView.setVisibility(View.INVISIBLE);
				adapter.setItems(provinceItems);
				listView.setAdapter(adapter);
				listView.setSelection(provinceIndex);
				break;
			case 1:
				adapter.setItems(cityItems);
				listView.setAdapter(adapter);
				listView.setSelection(cityIndex);
				break;
			case 2:
				adapter.setItems(townItems);
				listView.setAdapter(adapter);
				listView.setSelection(townIndex);
				break;
			case 3:
				adapter.setItems(streetItems);
				listView.setAdapter(adapter);
				listView.setSelection(streetIndex);
				break;
			default:
				closeSelector();
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		isViewDestroyed = false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The host is told on every view teardown, whether an address was chosen or the selector
		// was cancelled.
		listener.onSelectorClosed();
		isViewDestroyed = true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Address item = null;
		// Level changes only when the next list loads, so a second tap within the 350 ms delay is
		// handled at the same level again. In each branch the bounds check drops positions beyond
		// the current list, and notifyDataSetChanged redraws the highlight for the new name.
		switch (level) {
			case 0:
				if (position >= provinceItems.size()) {
					NBSEventTraceEngine.onItemClickExit();
					return;
				}
				provinceIndex = position;
				item = provinceItems.get(position);
				selectedAddress.province = item.name;
				selectedAddress.province_id = item.id;
				adapter.notifyDataSetChanged();
				// loadCities runs only after 350 ms, which leaves the highlighted row visible
				// before the list is replaced, and only if the view still exists.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!isViewDestroyed) {
							loadCities();
							adapter.setItems(cityItems);
							listView.setAdapter(adapter);
							listView.setSelection(cityIndex);
						}
					}
				}, 350);
				break;
			case 1:
				if (position >= cityItems.size()) {
					NBSEventTraceEngine.onItemClickExit();
					return;
				}
				cityIndex = position;
				item = cityItems.get(position);
				selectedAddress.city = item.name;
				selectedAddress.city_id = item.id;
				adapter.notifyDataSetChanged();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!isViewDestroyed) {
							loadTowns();
							adapter.setItems(townItems);
							listView.setAdapter(adapter);
							listView.setSelection(townIndex);
						}
					}
				}, 350);
				break;
			case 2:
				if (position >= townItems.size()) {
					NBSEventTraceEngine.onItemClickExit();
					return;
				}
				townIndex = position;
				item = townItems.get(position);
				selectedAddress.town = item.name;
				selectedAddress.town_id = item.id;
				adapter.notifyDataSetChanged();

				// A town tap does not wait: loadStreets sets level 3 at once and starts the street
				// request.
				loadStreets();
				break;
			case 3:
				// With no streets loaded, a tap at level 3 does nothing, although the back arrow
				// is still shown below.
				boolean b = (streetItems != null) && (!(streetItems.isEmpty()));
				if (b) {
					if (position >= streetItems.size()) {
						NBSEventTraceEngine.onItemClickExit();
						return;
					}
					item = streetItems.get(position);
					selectedAddress.street = item.name;
					selectedAddress.street_id = item.id;
					adapter.notifyDataSetChanged();
					this.submitAddress(selectedAddress.street_id);
				}
				break;
			default:
				if (position >= provinceItems.size()) {
					NBSEventTraceEngine.onItemClickExit();
					return;
				}
				provinceIndex = position;
				item = provinceItems.get(position);
				selectedAddress.province = item.name;
				selectedAddress.province_id = item.id;
				adapter.notifyDataSetChanged();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (!isViewDestroyed) {
							loadCities();
							adapter.setItems(cityItems);
							listView.setAdapter(adapter);
							listView.setSelection(cityIndex);
						}
					}
				}, 350);
				break;
		}
		// Any tap that passes its bounds check shows the back arrow, since the user is now below
		// the province level.
		backView.setVisibility(View.VISIBLE);
		NBSEventTraceEngine.onItemClickExit();
	}

	final class AddressViewHolder {
		TextView nameView;
		ImageView iconView;
	}

	/**
	 * Serves whichever level list it was last given; every instance of this class in this file
	 * shares the fragment's lists by reference.
	 */
	final class AddressAdapter extends BaseAdapter {
		ArrayList<Address> items = new ArrayList<Address>();

		/**
		 * A null list becomes a new empty list, so getCount never has to deal with null.
		 */
		public final void setItems(ArrayList<Address> items) {
			if (items != null) {
				this.items = items;
			} else {
				this.items = new ArrayList<Address>();
			}
			notifyDataSetChanged();
		}

		@Override
		public final int getCount() {
			return items.size();
		}

		@Override
		public final Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			// Inflating is done once per recycled row; the holder stored in the tag saves repeated
			// findViewById lookups.
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.product_address_lv_item, null);
				AddressViewHolder holder = new AddressViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.product_address_lv_item_tv);
				holder.iconView = (ImageView) convertView.findViewById(R.id.product_address_lv_item_iv);
				convertView.setTag(holder);
			}
			AddressViewHolder viewHolder = (AddressViewHolder) convertView.getTag();

			Address address = null;
			// A position past the end of the list leaves the recycled row as it was instead of
			// throwing.
			if (position < items.size()) {
				address = items.get(position);
			}

			if (address != null) {
				viewHolder.nameView.setText(address.name);
				// The row is highlighted when its name equals the selected name at the current
				// level; at level 4 this falls back to the province. Because the match is by name,
				// rows with the same name are all highlighted.
				String str = selectedAddress.province;

				switch (level) {
					case 0:
						str = selectedAddress.province;
						break;
					case 1:
						str = selectedAddress.city;
						break;
					case 2:
						str = selectedAddress.town;
						break;
					case 3:
						str = selectedAddress.street;
						break;
				}

				if (getActivity() != null) {
					if (TextUtils.equals(str, address.name)) {
						viewHolder.nameView.setTextColor(getActivity().getResources().getColor(R.color.new_red));
					} else {
						viewHolder.nameView.setTextColor(getActivity().getResources().getColor(R.color.fuxk_base_color_black));
					}
				}
				viewHolder.iconView.setVisibility(
						TextUtils.equals(str, address.name) ? View.VISIBLE : View.GONE);
			}
			return convertView;
		}
	}

	/**
	 * The host activity must implement this; onAttach enforces it.
	 */
	public interface OnSelectAddressListener {

		/**
		 * 选择器关闭时调用
		 */
		void onSelectorClosed();

		/**
		 * 选择完毕时调用
		 * @param selectedAddress 选择后的地址
		 */
		void onAddressSelected(Address selectedAddress);
	}
}
