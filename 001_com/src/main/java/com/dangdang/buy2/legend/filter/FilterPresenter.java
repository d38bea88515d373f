/*
 * Drives the filter screen. It reads launch arguments into a FilterState, reacts to row picks,
 * category changes and named actions from FilterView rows, and sends FilterListRequest calls whose
 * results come back through FilterRequestCallback. Row picks, reset and loaded addresses end in
 * loadFilters, which sends the state's conditions and an action type naming the row that changed.
 * Location rows and the teach-area action open an address dialog instead; its onAddressesLoaded
 * result writes the chosen address into the row at state.addressIndex and reloads. The presenter
 * holds the view strongly, but the request callback holds it only weakly.
 */
package com.dangdang.buy2.legend.filter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.address.fragment.PickAddressContainerFragment;
import com.dangdang.buy2.address.fragment.PickAddressPatch;
import com.dangdang.buy2.address.listener.AddressCancelListener;
import com.dangdang.buy2.address.listener.AddressRefreshListener;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.address.AddressDialogLauncher;
import com.dangdang.buy2.legend.address.AddressInfo;
import com.dangdang.buy2.legend.address.callback.AddressMapCallback;
import com.dangdang.buy2.legend.category.model.CategoryItem;
import com.dangdang.buy2.legend.category.util.LegendCategoryLauncher;
import com.dangdang.buy2.legend.filter2.SearchParams;
import com.dangdang.buy2.legend.filter.condition.Condition;
import com.dangdang.buy2.legend.filter.condition.ConditionMap;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.Address;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.List;

public class FilterPresenter implements AddressRefreshListener, AddressCancelListener, AddressMapCallback, FilterListener {
	public static ChangeQuickRedirect redirect;
	private FilterState state;

	private FilterView view;

	public final void setFilters(List<FilterItem> filterItems) {
		if (PatchProxy.proxy(new Object[]{filterItems}, this, redirect, false, 13910, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		this.state.setItems(filterItems);
	}

	public final FilterState getModel() {
		return state;
	}

	/**
	 * Private; create is the entry point. Without a view or arguments, state.filterParams stays
	 * null and initLoad stays false.
	 */
	private FilterPresenter(final FilterView view) {
		this.view = view;
		this.state = new FilterState();
		if (this.view != null) {
			Bundle arguments2 = this.view.getFilterArguments();
			// INIT_LOAD defaults to true when the key is absent; the same bundle supplies the
			// SearchParams and the page source that track uses.
			if (!PatchProxy.proxy(new Object[]{arguments2}, this, redirect, false, 13911, new Class[]{Bundle.class}, Void.TYPE).isSupported && arguments2 != null) {
				this.state.setFilterParams(SearchParams.fromBundle(arguments2));
				this.initLoad = arguments2.getBoolean("INIT_LOAD", true);
				this.state.pageSource = arguments2.getString("sourcePageId");
			}
		}
	}

	public static FilterPresenter create(FilterView view) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, redirect, true, 13912, new Class[]{FilterView.class}, FilterPresenter.class);
		if (result.isSupported) {
			return (FilterPresenter) result.result;
		}
		return new FilterPresenter(view);
	}

	public final void refresh() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 13913, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A null item means no row changed, so loadFilters sends action type all.
		onOptionSelected(null, -1);
	}

	@Override
	public final void onOptionSelected(FilterItem item, int i) {
		if (PatchProxy.proxy(new Object[]{item, i}, this, redirect, false, 13914, new Class[]{FilterItem.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (item != null) {
			// Tracks only when the tapped option is already among the picks; a negative or
			// out-of-range index skips tracking.
			if (i >= 0 && item.options != null && i < item.options.size()) {
				FilterOption filterOption = item.options.get(i);
				if (item.selectedOptions.containsValue(filterOption)) {
					track(6425, "tab=" + item.tabKey + "-" + filterOption.id);
				}
			}
			// Location rows never load here: they open the address dialog seeded with the name of
			// the first picked option, or with an empty name.
			if (item.isLocationItem()) {
				String name = "";
				if (item.selectedOptions != null && !item.selectedOptions.isEmpty()) {
					FilterOption next = item.selectedOptions.values().iterator().next();
					if (next != null) {
						name = next.name;
					}
				}
				AddressDialogLauncher.show(view.getHostActivity().getSupportFragmentManager(), item.tabKey, name, SearchParams.toBundle(this.state.getFilterParams()), this);
				return;
			}
			// A pick in the category row clears the other rows first, then records the tapped
			// option's selected flag as hotCategory.
			if (item.isCategory()) {
				resetSelection();
				if (i >= 0 && item.options != null && i < item.options.size()) {
					FilterOption filterOption2 = item.options.get(i);
					this.state.hotCategory = filterOption2.selected;
				}
			}
		}
		// Example: a pick in a row with filterKey color sends action type color; a null item sends
		// all.
		loadFilters(item == null ? "" : item.filterKey);
	}

	private void loadFilters(String str) {
		if (PatchProxy.proxy(new Object[]{str}, this, redirect, false, 13915, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		FragmentActivity activity = this.view.getHostActivity();
		// A missing host activity means the screen is gone, so no request is sent.
		if (activity == null) {
			return;
		}
		FilterListRequest filterListRequest = new FilterListRequest(activity);
		// The request carries the condition map and the whole state, with this presenter as its
		// listener.
		filterListRequest.setSelector(this.state.getFilterData());
		if (CommonUtils.isEmptyString(str)) {
			str = "all";
		}
		filterListRequest.setActionType(str);
		filterListRequest.setFilterParams(this.state);
		filterListRequest.setListener(this);
		// The callback keeps weak references, so it does not keep the view or the request alive.
		filterListRequest.asyncJsonRequest(new FilterRequestCallback(this.view, filterListRequest));
	}


	private void resetSelection() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 13916, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.state.resetFilters();
		// Row picks are changed in place, so the whole adapter is redrawn.
		this.view.getAdapter().notifyDataSetChanged();
	}

	@Override
	public final void onAction(@Nullable final View view, final String s) {
		if (PatchProxy.proxy(new Object[]{view, s}, this, redirect, false, 13917, new Class[]{View.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		Object o = -1;
		// s must be non-null. GO_CATEGORY opens the category picker, GO_ADDRESS opens the address
		// picker fragment, and GO_TEACH_AREA opens the address dialog; any other string does
		// nothing.
		switch (s.hashCode()) {
			case -450536843:
				if (s.equals("GO_CATEGORY")) {
					o = 0;
					break;
				}
				break;
			case -194023555:
				if (s.equals("GO_ADDRESS")) {
					o = 1;
					break;
				}
				break;
			case -1640592914:
				if (s.equals("GO_TEACH_AREA")) {
					o = 2;
					break;
				}
				break;
		}
		final String s2;
		switch ((int) o) {
			case 0: {
				final Bundle bundle = SearchParams.toBundle(this.state.getFilterParams());
				// The picker receives the current search params plus the hotCategory flag, and its
				// pick comes back to onCategorySelected.
				bundle.putBoolean("isHotCategory", this.state.hotCategory);
				LegendCategoryLauncher.show((NormalActivity) this.view.getHostActivity(), bundle, false, item -> onCategorySelected(item));
				break;
			}
			case 1: {
				this.track(4600, "");
				FragmentActivity activity = this.view.getHostActivity();
				FragmentManager manager = this.view.getHostFragmentManager();
				// opens the address picker, built from the stored location when not patched
				PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, manager, R.id.container}, null, PickAddressPatch.patchRedirect, true, 5999, new Class[]{Context.class, FragmentManager.class, Integer.TYPE}, PickAddressContainerFragment.class);
				PickAddressContainerFragment fragment;
				if (result.isSupported) {
					fragment = (PickAddressContainerFragment) result.result;
				} else {
					// The address is filled from the stored location preferences; the new fragment
					// then replaces whatever is in R.id.container under the tag send_to_fragment.
					Address address = new Address();
					LocationPrefs locationPrefs = new LocationPrefs(activity);
					address.province = LocationPrefs.getProvince(activity);
					address.city = locationPrefs.getCity();
					address.town = locationPrefs.getTown();
					address.street = locationPrefs.getStreet();
					address.province_id = locationPrefs.getProvinceId();
					address.city_id = locationPrefs.getCityId();
					address.town_id = locationPrefs.getTownId();
					address.street_id = locationPrefs.getStreetId();
					address.id = locationPrefs.getSelectedIdForCustomer();
					fragment = PickAddressContainerFragment.newInstance(address);
					CommonUtils.replaceFragment(manager, R.id.container, fragment, "send_to_fragment");
				}
				// Both paths register this presenter for refresh and cancel. Loading is switched
				// on here, and onCancel is the method in this class that switches it off.
				fragment.setProvinceListener(this);
				fragment.setCancelListener(this);
				this.view.setLoading(true);
				break;
			}
			case 2: {
				// The row is read from the tapped view's tag, so without a view nothing can open.
				if (view == null) {
					return;
				}
				if (this.state.getFilterData() != null) {
					ConditionMap conditionMap = this.state.getFilterData();
					// selected location id, if exactly one is set
					PatchProxyResult elocationResult = PatchProxy.proxy(new Object[0], conditionMap, ConditionMap.patchRedirect, false, 13883, new Class[0], String.class);
					if (elocationResult.isSupported) {
						s2 = (String) elocationResult.result;
					} else {
						Condition condition = conditionMap.getCondition("elocation_id", null);
						s2 = condition != null && condition.getValues() != null && condition.getValues().size() == 1 ? condition.getValues().get(0) : "";
					}
				} else {
					s2 = "";
				}
				// The tag is stored at key Integer.MAX_VALUE; a view without it opens no dialog.
				final FilterItem filterItem = (FilterItem) view.getTag(Integer.MAX_VALUE);
				if (filterItem != null && !filterItem.options.isEmpty()) {
					final StringBuilder append = new StringBuilder("tab=");
					// Tracks the row's last option, as tab=<tabKey>-<id of the last entry in
					// options>.
					this.track(6425, append.append(filterItem.tabKey).append("-").append(filterItem.options.get(filterItem.options.size() - 1).id).toString());
				}
				if (filterItem != null) {
					AddressDialogLauncher.show(this.view.getHostActivity().getSupportFragmentManager(), filterItem.tabKey, s2, SearchParams.toBundle(this.state.getFilterParams()), this);
					break;
				}
				break;
			}
		}
	}

	private void onCategorySelected(final CategoryItem categoryItem) {
		if (PatchProxy.proxy(new Object[]{categoryItem}, this, redirect, false, 13924, new Class[]{CategoryItem.class}, Void.TYPE).isSupported) {
			return;
		}
		// hotCategory is taken from the pick even when the category does not change.
		this.state.hotCategory = categoryItem.flag;
		// Re-picking the current category id stops here, with no reset and no reload.
		if (TextUtils.equals(categoryItem.cid, this.state.getLocationId())) {
			return;
		}
		this.resetSelection();
		this.state.setLocationId(categoryItem.cid);
		this.refresh();
	}

	@Override
	public final void onCategoryChanged(final FilterItem filterItem) {
		if (PatchProxy.proxy(new Object[]{filterItem}, this, redirect, false, 13918, new Class[]{FilterItem.class}, Void.TYPE).isSupported) {
			return;
		}
		// Returns early only when both stored values already match the row's minPrice and
		// maxPrice. Otherwise both are stored, tracked and passed on with index -1, which skips
		// the option tracking in onOptionSelected.
		if (TextUtils.equals(this.state.selectedLocation, filterItem.minPrice)) {
			if (TextUtils.equals(this.state.selectedPrice, filterItem.maxPrice)) {
				return;
			}
		}
		final FilterState state = this.state;
		state.selectedLocation = filterItem.minPrice;
		final FilterState state2 = this.state;
		state2.selectedPrice = filterItem.maxPrice;
		final StringBuilder append = new StringBuilder("tab=");
		this.track(6425, append.append(filterItem.tabKey).toString());
		this.onOptionSelected(filterItem, -1);
	}

	public final void reset() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 13919, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Clears every pick, redraws, then reloads with action type all.
		this.state.clearFilters();
		this.view.getAdapter().notifyDataSetChanged();
		this.refresh();
	}

	@Override
	public final void onRefresh() {
		if (PatchProxy.proxy(new Object[]{(byte) 1}, this, redirect, false, 13920, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Only redraws the pending row, and only when pendingIndex falls within the adapter data;
		// no request is sent.
		if (this.view.getAdapter().getData() != null && this.state.pendingIndex >= 0 && this.state.pendingIndex < this.view.getAdapter().getData().size()) {
			this.view.getAdapter().notifyItemChanged(this.state.pendingIndex);
		}
	}

	@Override
	public final void onCancel() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 13921, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.view.setLoading(false);
	}

	private boolean initLoad;

	public final boolean isInitLoad() {
		return this.initLoad;
	}

	@Override
	public final void onAddressesLoaded(final SparseArrayCompat<AddressInfo> sparseArrayCompat) {
		if (PatchProxy.proxy(new Object[]{sparseArrayCompat}, this, redirect, false, 13922, new Class[]{SparseArrayCompat.class}, Void.TYPE).isSupported) {
			return;
		}
		// Acts only when exactly two entries arrive and both the requestType and the defaultType
		// entries are present; anything else is ignored.
		if (sparseArrayCompat.size() == 2) {
			final AddressInfo addressInfo = sparseArrayCompat.get(AddressDialogLauncher.requestType);
			final AddressInfo addressInfo2 = sparseArrayCompat.get(AddressDialogLauncher.defaultType);
			if (addressInfo2 == null || addressInfo == null) {
				return;
			}
			// addressIndex must point into the adapter data; otherwise nothing is updated or
			// loaded.
			if (this.view.getAdapter().getData() != null && this.state.addressIndex >= 0 && this.state.addressIndex < this.view.getAdapter().getData().size()) {
				final FilterItem filterItem = this.view.getAdapter().getData().get(this.state.addressIndex);
				filterItem.selectedOptions.clear();
				// The row's picks are replaced by at most one option, built only when both ids are
				// non-empty.
				if (!CommonUtils.isEmptyString(addressInfo.id) && !CommonUtils.isEmptyString(addressInfo2.id)) {
					final FilterOption filterOption = new FilterOption();
					filterOption.name = addressInfo2.id;
					filterOption.id = addressInfo2.name;
					filterItem.selectedOptions.put(filterOption.name, filterOption);
				}
				// Example: names A and B give addressText "A - B"; if either name is empty, the
				// text is cleared.
				if (!CommonUtils.isEmptyString(addressInfo.name) && !CommonUtils.isEmptyString(addressInfo2.name)) {
					final StringBuilder append = new StringBuilder();
					filterItem.addressText = append.append(addressInfo.name).append(" - ").append(addressInfo2.name).toString();
				} else {
					filterItem.addressText = "";
				}
				this.view.getAdapter().notifyItemChanged(this.state.addressIndex);
				// The reload names this row's filterKey as the action type, after the row has been
				// redrawn.
				this.loadFilters(filterItem.filterKey);
			}
		}
	}

	public final void track(final int n, final String s) {
		if (PatchProxy.proxy(new Object[]{n, s}, this, redirect, false, 13923, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Logs event n with detail s, tagged with pageSource converted through NumberParser.toInt.
		DebugLog.logEventDetailed(this.view.getHostActivity(), NumberParser.toInt(this.state.pageSource), n, "", "", 0, s);
	}

	/**
	 * Receives the FilterListRequest result. Because it holds only weak references, a response is
	 * dropped once the view or the request has been collected, or the activity is finishing.
	 */
	public static final class FilterRequestCallback implements ApiRequest.RequestCallback2 {

		private WeakReference<FilterView> viewRef;

		private WeakReference<FilterListRequest> requestRef;

		public static ChangeQuickRedirect redirect;

		public FilterRequestCallback(FilterView filterView, FilterListRequest filterListRequest) {
			this.viewRef = new WeakReference<>(filterView);
			this.requestRef = new WeakReference<>(filterListRequest);
		}

		@Override
		public final void callBack() {
			if (PatchProxy.proxy(new Object[0], this, redirect, false, 13925, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			FilterView filterView = this.viewRef != null ? this.viewRef.get() : null;
			FilterListRequest filterListRequest = this.requestRef == null ? null : this.requestRef.get();
			if (filterView == null || filterView.getHostActivity() == null || filterView.getHostActivity().isFinishing() || filterListRequest == null) {
				return;
			}
			// A good response that allows refresh redraws the rows and the summary; a good
			// response without refresh updates only the count and empty message. A failed check
			// asks the view to refresh.
			if (filterListRequest.checkResponse()) {
				if (filterListRequest.isRefreshEnabled()) {
					filterView.showItems(filterListRequest.getFloors());
					filterView.updateSummary(filterListRequest.getTotalCount(), filterListRequest.getEmptyMessage());

					return;
				}
				filterView.updateSummary(filterListRequest.getTotalCount(), filterListRequest.getEmptyMessage());

				return;
			}
			filterView.refresh();
		}
	}
}
