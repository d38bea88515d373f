/*
 * Lets the user pick a region in up to three levels (province, city, town), shown one at a time in
 * three ListViews of one layout. Regions come from AddressDatabaseHelper and are copied into
 * AddressItem lists that back one AddressAdapter per level. showCities and showTowns hide the
 * other lists, record the chosen name and fill the next level. When a city has no towns, or a town
 * is submitted, submitAddress hands the id to the host activity, stores the id and the
 * comma-joined names in LocationPrefs and pops the fragment. Which list is visible stands for the
 * current level, and both goBack and the adapters read it.
 */
package com.dangdang.buy2.widget;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.address.AddressDatabaseHelper;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityProduct;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.Address;

import java.util.ArrayList;
import java.util.List;

public class ProductSelectAddress extends Fragment implements View.OnClickListener
{

	/**
	 * The visibility of these three lists is the level state. After onCreateView only provinceList
	 * is visible, and each navigation step shows exactly one of them.
	 */
	ListView provinceList;
	ListView cityList;
	ListView townList;

	/**
	 * These hold region names, not ids. Adapters compare them with each row's regionName to
	 * highlight it, and submitAddress joins them into the stored name.
	 */
	String selectedProvince = "";
	String selectedCity = "";
	String selectedTown = "";

	AddressDatabaseHelper addressRepository;

	private ActivityProduct activity;
	private View rootView;
	private View topBlank;
	private LocationPrefs addressHelper;
	private int provinceSelection = 0;
	private Handler handler = new Handler();

	ArrayList<AddressItem> provinceItems = new ArrayList<AddressItem>();
	ArrayList<AddressItem> cityItems = new ArrayList<AddressItem>();
	ArrayList<AddressItem> townItems = new ArrayList<AddressItem>();

	private List<Address.Province> provinces;

	AddressAdapter provinceAdapter;
	AddressAdapter cityAdapter;
	AddressAdapter townAdapter;

	View backButton;

	public static ProductSelectAddress newInstance(String selectedProvince)
	{
		ProductSelectAddress fragment = new ProductSelectAddress();
		Bundle args = new Bundle();
		// The name is stored as a Serializable String and read back in onCreate with getString.
		args.putSerializable("selectedProvince", selectedProvince);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Shows the city list for the chosen province.
	 */
	static void showCities(ProductSelectAddress fragment, String provinceId,
			String provinceName)
	{
		fragment.provinceList.setVisibility(View.GONE);
		fragment.cityList.setVisibility(View.VISIBLE);
		fragment.townList.setVisibility(View.GONE);
		// The adapter is first pointed at a fresh empty list, so cityItems can be cleared and
		// refilled before it is handed back at the end.
		fragment.cityAdapter.setItems(null);
		fragment.cityItems.clear();
		fragment.selectedProvince = provinceName;
		// Cities are queried by the province id after StringUtils.parseId. Each city becomes one
		// AddressItem holding its id and name.
		for (Address.City city : fragment.addressRepository
				.getCitiesByParent(StringUtils.parseId(provinceId)))
		{
			AddressItem item = fragment.new AddressItem();
			item.regionId = city.getId();
			item.regionName = city.getName();
			fragment.cityItems.add(item);
		}
		fragment.cityAdapter.setItems(fragment.cityItems);
		fragment.provinceAdapter.notifyDataSetChanged();
	}

	/**
	 * selectedValue is the chosen region id, a town id or a city id. hasTown decides whether
	 * selectedTown is appended as a third comma-separated part. For example, province "A" and city
	 * "B" without a town give "A,B".
	 */
	final void submitAddress(String selectedValue, boolean hasTown)
	{
		activity.setMainFragmentText(selectedValue);
		addressHelper.setSelectedId(selectedValue);
		if (hasTown)
		{
			addressHelper.setSelectedName(selectedProvince + "," + selectedCity
					+ "," + selectedTown);
		} else
		{
			addressHelper.setSelectedName(selectedProvince + "," + selectedCity);
		}
		dismiss();
	}

	private void dismiss()
	{
		// This pops the top back-stack entry synchronously, so the fragment only goes away if it
		// was added to the back stack.
		activity.getSupportFragmentManager().popBackStackImmediate();
	}

	/**
	 * Submits the chosen town as the final address.
	 */
	static void submitTown(ProductSelectAddress fragment, String townId)
	{
		// Passing true makes the stored name three-part.
		fragment.submitAddress(townId, true);
	}

	/**
	 * Shows the town list for the chosen city, or submits the city when it has
	 * no towns.
	 */
	static void showTowns(ProductSelectAddress fragment, String cityId,
			String cityName)
	{
		fragment.provinceList.setVisibility(View.GONE);
		fragment.cityList.setVisibility(View.GONE);
		fragment.townList.setVisibility(View.VISIBLE);
		fragment.townAdapter.setItems(null);
		fragment.selectedCity = cityName;
		List<Address.Town> towns = fragment.addressRepository
				.getTownsByParent(StringUtils.parseId(cityId));
		// A city with null or empty towns ends the selection at city level. The city id is
		// submitted with a two-part name and the fragment is popped at once.
		if (towns == null || towns.size() == 0)
		{
			fragment.submitAddress(cityId, false);
			return;
		}
		fragment.townItems.clear();
		for (Address.Town town : towns)
		{
			AddressItem item = fragment.new AddressItem();
			item.regionId = town.getId();
			item.regionName = town.getName();
			fragment.townItems.add(item);
		}
		fragment.townAdapter.setItems(fragment.townItems);
		fragment.cityAdapter.notifyDataSetChanged();
	}

	public final void goBack()
	{
		// Steps back one level, as read from visibility: town goes to city, city goes to province
		// (hiding the back button), and from province the fragment is dismissed.
		if (townList.getVisibility() == View.VISIBLE)
		{
			provinceList.setVisibility(View.GONE);
			cityList.setVisibility(View.VISIBLE);
			townList.setVisibility(View.GONE);
		} else if (cityList.getVisibility() == View.VISIBLE)
		{
			backButton.setVisibility(View.INVISIBLE);
			provinceList.setVisibility(View.VISIBLE);
			cityList.setVisibility(View.GONE);
			townList.setVisibility(View.GONE);
		} else
		{
			dismiss();
		}
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// The host must be an ActivityProduct, or this cast throws ClassCastException.
		this.activity = (ActivityProduct) activity;

	}

	public void onClick(View v)
	{
		// The content view is registered here too but matches no case. Its clicks are consumed
		// without action and do not reach the dismissing top blank area.
		switch (v.getId())
		{
		case R.id.product_select_address_back:
			goBack();
			break;
		case R.id.product_select_address_top_blank:
		case R.id.product_select_address_cancel:
			dismiss();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		selectedProvince = getArguments().getString("selectedProvince");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		// The layout is inflated from the activity with a null parent, so onAttach must have run
		// and the container argument is not used.
		rootView = LayoutInflater.from(activity).inflate(
				R.layout.product_select_address_ppw, null);

		addressHelper = new LocationPrefs(activity);
		addressRepository = new AddressDatabaseHelper(activity);
		provinces = addressRepository.getProvinces();

		// Fields outlive onDestroyView, so the list is cleared before refilling to avoid duplicate
		// provinces when the view is recreated.
		provinceItems.clear();

		for (Address.Province province : provinces)
		{
			AddressItem item = new AddressItem();
			item.regionId = province.getId();
			item.regionName = province.getName();
			provinceItems.add(item);
		}

		backButton = (ImageView) rootView
				.findViewById(R.id.product_select_address_back);
		ImageView cancelButton = (ImageView) rootView
				.findViewById(R.id.product_select_address_cancel);

		topBlank = rootView.findViewById(R.id.product_select_address_top_blank);

		rootView.findViewById(R.id.product_select_address_content)
				.setOnClickListener(this);
		topBlank.setOnClickListener(this);

		backButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		provinceList = (ListView) rootView
				.findViewById(R.id.product_select_address_province_lv);
		provinceAdapter = new AddressAdapter(provinceItems);
		provinceList.setAdapter(provinceAdapter);

		cityList = (ListView) rootView
				.findViewById(R.id.product_select_address_city_lv);
		// The city and town adapters start empty and are filled by showCities and showTowns.
		cityAdapter = new AddressAdapter(null);
		cityList.setAdapter(cityAdapter);

		townList = (ListView) rootView
				.findViewById(R.id.product_select_address_town_lv);
		townAdapter = new AddressAdapter(null);
		townList.setAdapter(townAdapter);

		selectedProvince = selectedProvince;
		selectedCity = "";
		selectedTown = "";

		provinceAdapter.notifyDataSetChanged();
		cityAdapter.notifyDataSetChanged();
		townAdapter.notifyDataSetChanged();

		provinceList.setSelection(provinceSelection);
		provinceList.setVisibility(View.VISIBLE);

		try
		{
			// The first province whose name equals selectedProvince is scrolled into view. Names
			// ["A","B","C"] with "B" give index 1, and no match leaves index 0. Any exception,
			// such as a null selectedProvince, is swallowed and leaves the earlier selection in
			// place.
			int selected = 0;
			for (int i = 0; i < provinceItems.size(); i++)
			{
				if (selectedProvince.equals(provinceItems.get(i).regionName))
				{
					selected = i;
					break;
				}
			}
			provinceList.setSelection(selected);
		} catch (Exception e)
		{
		}

		// Only the province level stays visible, which resets the level state for goBack and the
		// adapters.
		cityList.setVisibility(View.GONE);
		townList.setVisibility(View.GONE);

		return rootView;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Clears the host activity's addressShown flag whenever this view is torn down, whether by
		// dismissal or otherwise.
		activity.addressShown = false;
	}

	/**
	 * Keeps a reference to the list it is given, not a copy, so later changes to that list show up
	 * after notifyDataSetChanged. A null list becomes an empty one.
	 */
	final class AddressAdapter extends BaseAdapter
	{
		ArrayList<AddressItem> items;

		public AddressAdapter(ArrayList<AddressItem> items)
		{
			if (items == null)
			{
				this.items = new ArrayList<AddressItem>();
			} else
			{
				this.items = items;
			}
		}

		public final void setItems(ArrayList<AddressItem> items)
		{
			if (items != null)
			{
				this.items = items;
			} else
			{
				this.items = new ArrayList<AddressItem>();
			}
			this.notifyDataSetChanged();
		}

		@Override
		public final int getCount()
		{
			return this.items.size();
		}

		@Override
		public final Object getItem(int position)
		{
			return this.items.get(position);
		}

		@Override
		public final long getItemId(int position)
		{
			return position;
		}

		@Override
		public final View getView(int position, View convertView,
				final ViewGroup parent)
		{
			// Recycled rows reuse the ItemViewHolder stored in the tag, so the views are looked up
			// only once per inflated row.
			if (convertView == null)
			{
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.product_address_lv_item, null);
				ItemViewHolder viewHolder = new ItemViewHolder();
				viewHolder.label = (TextView) convertView
						.findViewById(R.id.product_address_lv_item_tv);
				viewHolder.checkIcon = (ImageView) convertView
						.findViewById(R.id.product_address_lv_item_iv);
				convertView.setTag(viewHolder);
			}
			ItemViewHolder viewHolder = (ItemViewHolder) convertView.getTag();

			viewHolder.label.setText(this.items.get(position).regionName);

			String selected = "";

			// The name to highlight follows whichever list is visible. If none is visible it stays
			// "" and normally matches no row.
			if (provinceList.getVisibility() == View.VISIBLE)
			{
				selected = selectedProvince;
			} else if (cityList.getVisibility() == View.VISIBLE)
			{
				selected = selectedCity;
			} else if (townList.getVisibility() == View.VISIBLE)
			{
				selected = selectedTown;
			}

			// A matching row gets red text and a visible check icon, and any other row black text
			// with no icon. Both branches set colour and icon, so a recycled row never keeps an
			// old highlight.
			if (selected.equals(this.items.get(position).regionName))
			{
				viewHolder.label.setTextColor(activity.getResources().getColor(
						R.color.new_red));
			} else
			{
				viewHolder.label.setTextColor(activity.getResources().getColor(
						R.color.fuxk_base_color_black));
			}
			viewHolder.checkIcon.setVisibility(selected
					.equals(this.items.get(position).regionName) ? View.VISIBLE
					: View.GONE);

			// A new listener is attached on every bind with this adapter, the parent and the
			// current position, so a recycled row always refers to its current position.
			convertView.setOnClickListener(new AddressClickListener(this,
					parent, position));

			return convertView;
		}
	}

	final class ItemViewHolder
	{
		TextView label;
		ImageView checkIcon;
	}

	final class AddressItem
	{
		public String regionName;
		public String regionId;
	}

}
