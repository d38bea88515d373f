/*
 * Lets a province, city, town and street be picked one level at a time in a tabbed ViewPager, with
 * one PickAddressViewPagerItemFragment page per level and a CityListRequest loading each level's
 * districts. Loading starts from id "9000" at level 0 once the view exists, and
 * AddressLoadCallback2 receives each response. Picks arrive as AddressSelection events on the main
 * thread, which trim deeper pages, record the district in selectedDistricts and request the next
 * level. A district id of "-1" ends the chain, and submitAddress then builds the Address for the
 * SelectCompletedListener. A pre-selected address, from the arguments or from onAddressSelected,
 * is replayed level by level through selectDistrict until resetSelection makes the tabs and pager
 * visible.
 */
package com.dangdang.buy2.address.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.request.CityListRequest;
import com.dangdang.buy2.R;
import com.dangdang.buy2.address.bean.District;
import com.dangdang.buy2.address.bean.DistrictGroup;
import com.dangdang.buy2.address.event.AddressSelection;
import com.dangdang.buy2.address.listener.SelectCancelListener;
import com.dangdang.buy2.address.listener.SelectCompletedListener;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.ui.bottomsheet.BottomSheetUtils;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.model.Address;
import com.dangdang.utils.TabLayoutUtil;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@NBSInstrumented
public class PickAddressFragment extends NormalFragment implements PickAddressViewPagerItemFragment.OnAddressSelectListener {
    /**
     * Robust hook: when a patch is installed and PatchProxy reports a method as supported, the
     * patched code runs and the body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    TabLayout tabLayout;

    ViewPager viewPager;
    /**
     * Read from the "record" argument; when true, submitAddress also saves the chosen address
     * through LocationPrefs.
     */
    private boolean isRecordMode;
    private SelectCompletedListener addressListener;
    SelectCancelListener pickListener;
    CityListRequest districtLoader;
    /**
     * Set while selectDistrict replays a pre-selected address; cleared by resetSelection and by
     * every AddressSelection event handled while visible.
     */
    boolean isFetching;
    boolean isSpecialRegion;
    /**
     * Keyed by District.districtLevel, where 2 is province, 3 city, 4 town and 5 street; the page
     * at pager position p holds key p + 2.
     */
    SparseArrayCompat<District> selectedDistricts = new SparseArrayCompat();
    /**
     * Ids still to replay, indexed by page position, so index 0 is the province id.
     */
    List<String> selectedIds = new ArrayList();
    AddressListAdapter adapter = null;

    /**
     * Serves the pages kept in fragments; this class only trims that list, so pages are appended
     * to it from outside.
     */
    class AddressListAdapter extends FragmentStatePagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        ArrayList<PickAddressViewPagerItemFragment> fragments = new ArrayList();

        AddressListAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Drops every page from index onward together with their selected districts. For example,
         * index 1 with three pages removes pages 1 and 2 and keys 3 to 5, keeping only the
         * province.
         */
        final void removePagesFrom(int index) {
            if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 6055, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                List<PickAddressViewPagerItemFragment> pagesToRemove = new ArrayList();
                for (int i = index; i < this.fragments.size(); i++) {
                    pagesToRemove.add(this.fragments.get(i));
                }
                // Page index maps to key index + 2, so this clears the removed page's level and
                // every deeper one up to the street.
                for (int j = index + 2; j <= 5; j++) {
                    PickAddressFragment.this.selectedDistricts.remove(j);
                }
                this.fragments.removeAll(pagesToRemove);
                pagesToRemove.clear();
                // Because getItemPosition returns POSITION_NONE, this makes the pager drop and
                // re-fetch every page, not only the removed ones.
                notifyDataSetChanged();
            }
        }

        @Override
        @NonNull
        public Fragment getItem(int pos) {
            if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 6056, new Class[]{Integer.TYPE}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 6056, new Class[]{Integer.TYPE}, Fragment.class);
            }
            DebugLog.debug("Fragment getItem");
            return (Fragment) this.fragments.get(pos);
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6057, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6057, new Class[0], Integer.TYPE)).intValue();
            }
            return this.fragments.size();
        }

        // Page state is intentionally not restored
        @Override
        public void restoreState(Parcelable state, ClassLoader classLoader) {
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6058, new Class[]{Integer.TYPE}, CharSequence.class)) {
                return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6058, new Class[]{Integer.TYPE}, CharSequence.class);
            }
            DebugLog.debug("Fragment getPageTitle");
            // Tab text is the page's hint, which selectDistrict replaces with the chosen
            // district's name.
            return this.fragments.get(position).hint;
        }

        // POSITION_NONE, so pages are recreated on notifyDataSetChanged
        @Override
        public int getItemPosition(@NonNull Object object) {
            return -2;
        }
    }

    /**
     * Passes the mode and the optional address through arguments so that onCreate can read them
     * after the fragment is recreated.
     */
    public static PickAddressFragment newInstance(boolean isRecord, Address address) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRecord ? (byte) 1 : (byte) 0), address}, null, changeQuickRedirect, true, 6040, new Class[]{Boolean.TYPE, Address.class}, PickAddressFragment.class)) {
            return (PickAddressFragment) PatchProxy.accessDispatch(new Object[]{new Byte(isRecord ? (byte) 1 : (byte) 0), address}, null, changeQuickRedirect, true, 6040, new Class[]{Boolean.TYPE, Address.class}, PickAddressFragment.class);
        }
        PickAddressFragment fragment = new PickAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("record", isRecord);
        bundle.putSerializable("address", address);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Instrumentation calls that bracket each lifecycle method; they do not affect the picking
        // logic.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6041, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6041, new Class[]{Bundle.class}, Void.TYPE);
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Registration is needed for onEventMainThread to receive AddressSelection events;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args != null) {
            this.isRecordMode = args.getBoolean("record");
            // A null address adds no ids, so onViewCreated leaves the tabs and pager visible.
            setSelectedAddress((Address) args.getSerializable("address"));
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    // Pre-selects the ids of the given address; a street id of "-1" means no street
    private void setSelectedAddress(Address address) {
        if (!PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 6042, new Class[]{Address.class}, Void.TYPE).isSupported && address != null) {
            // Order matters: selectDistrict reads selectedIds by level, so the province must come
            // first, then city, town and street.
            this.selectedIds.add(address.province_id);
            this.selectedIds.add(address.city_id);
            this.selectedIds.add(address.town_id);
            if (!"-1".equals(address.street_id)) {
                this.selectedIds.add(address.street_id);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.address.fragment.PickAddressFragment", container);
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6043, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            View view = (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 6043, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.PickAddressFragment");
            return view;
        }
        View inflate = inflater.inflate(R.layout.fragment_address_pick, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.PickAddressFragment");
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 6044, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            super.onViewCreated(view, savedInstanceState);
            this.tabLayout = (TabLayout) view.findViewById(R.id.fragment_address_pick_tab_layout);
            this.viewPager = (ViewPager) view.findViewById(R.id.fragment_address_pick_viewpager);
            // Hidden until the pre-selected address has been resolved
            if (!ListUtils.isEmpty(this.selectedIds)) {
                ViewUtils.setVisibility(this.tabLayout, View.INVISIBLE);
                ViewUtils.setVisibility(this.viewPager, View.INVISIBLE);
            }
            // Pages are child fragments, so their lifecycle follows this fragment's.
            this.adapter = new AddressListAdapter(getChildFragmentManager());
            this.viewPager.setAdapter(this.adapter);
            this.tabLayout.setupWithViewPager(this.viewPager);
            // Keeps up to five pages on each side of the current one alive, so earlier levels keep
            // their lists and selection while swiping.
            this.viewPager.setOffscreenPageLimit(5);
            // First load fills the top level; every deeper level is requested after a selection.
            requestDistricts("9000", 0);
            this.tabLayout.addOnTabSelectedListener(new PickAddressTabSelectedListener(this));
            BottomSheetUtils.attachPageListener(this.viewPager, this.adapter);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6045, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6045, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (this.adapter != null) {
            AddressListAdapter addressListAdapter = this.adapter;
            // Same work as a method of the adapter: it empties and drops the page list when the
            // view's owner is destroyed.
            if (!PatchProxy.proxy(new Object[0], addressListAdapter, AddressListAdapter.changeQuickRedirect, false, 6059, new Class[0], Void.TYPE).isSupported && addressListAdapter.fragments != null) {
                addressListAdapter.fragments.clear();
                addressListAdapter.fragments = null;
            }
        }
    }

    public final void setSelectCancelListener(SelectCancelListener pickListener) {
        this.pickListener = pickListener;
    }

    /**
     * Reuses one CityListRequest across levels and hands the callback both the requested level and
     * the one below it (level + 1).
     */
    void requestDistricts(String districtId, int level) {
        if (!PatchProxy.proxy(new Object[]{districtId, new Integer(level)}, this, changeQuickRedirect, false, 6046, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            int toLevel = level + 1;
            if (this.districtLoader == null) {
                this.districtLoader = new CityListRequest(getContext());
            }
            this.districtLoader.setDistrictAndLevel(districtId, level);
            // No loading indicator is shown while a level is being fetched.
            this.districtLoader.setShowLoading(false);
            this.districtLoader.asyncJsonRequest(new AddressLoadCallback2(this, level, toLevel));
        }
    }

    final void submitAddress() {
        // Keys 2 to 5 hold the province, city, town and street
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6047, new Class[0], Void.TYPE).isSupported && this.selectedDistricts.size() > 0) {
            Address address = new Address();
            if (this.selectedDistricts.get(2) != null) {
                address.province = this.selectedDistricts.get(2).districtName;
                address.province_id = this.selectedDistricts.get(2).districtId;
            }
            if (this.selectedDistricts.get(3) != null) {
                address.city_id = this.selectedDistricts.get(3).districtId;
                address.city = this.selectedDistricts.get(3).districtName;
            }
            if (this.selectedDistricts.get(4) != null) {
                address.town = this.selectedDistricts.get(4).districtName;
                address.town_id = this.selectedDistricts.get(4).districtId;
            }
            if (this.selectedDistricts.get(5) != null) {
                address.street = this.selectedDistricts.get(5).districtName;
                address.street_id = this.selectedDistricts.get(5).districtId;
            }
            // mContext comes from NormalFragment.
            LocationPrefs locationPrefs = new LocationPrefs(this.mContext);
            if (this.isRecordMode) {
                // A street id of "-1" is saved as an empty string, and the detail field passed is
                // whatever the new Address holds, since this method never sets it.
                locationPrefs.saveCurrentAddress(address.detailAddress, address.province, address.province_id, address.city, address.city_id, address.town, address.town_id, address.street, "-1".equals(address.street_id) ? "" : address.street_id, "", AppPreferences.getCustomId(this.mContext));
            }
            // The listener is optional; without one, the address is only saved in record mode.
            if (this.addressListener != null) {
                this.addressListener.selectCompleted(address);
            }
        }
    }

    // Marks the pre-selected district of this level on the page and loads the next level
    void selectDistrict(int level, PickAddressViewPagerItemFragment fragment) {
        if (!PatchProxy.proxy(new Object[]{new Integer(level), fragment}, this, changeQuickRedirect, false, 6048, new Class[]{Integer.TYPE, PickAddressViewPagerItemFragment.class}, Void.TYPE).isSupported) {
            District selectedDistrict;
            // i is the next page's level. The matched district gets key i + 1, which is level + 2,
            // so level 0 stores the province under key 2.
            int i = level + 1;
            // Running past the ids ends the replay, for example after the street, or after the
            // town when no street id was stored.
            if (this.selectedIds == null || level >= this.selectedIds.size()) {
                resetSelection();
                return;
            }
            String districtId = this.selectedIds.get(level);
            // Recomputed on each step from the id being replayed.
            this.isSpecialRegion = LocationPrefs.isSupportedProvince(districtId);
            // An empty id also ends the replay instead of searching for it.
            if (CommonUtils.isEmptyString(districtId)) {
                resetSelection();
                return;
            }
            this.isFetching = true;
            Iterator it = fragment.districts.iterator();
            boolean hasSelected = false;
            while (it.hasNext()) {
                selectedDistrict = (District) it.next();
                if (selectedDistrict != null) {
                    // Every other district on the page is unchecked, so only the matched one shows
                    // as selected.
                    if (selectedDistrict.districtId.equals(districtId)) {
                        selectedDistrict.checked = true;
                        selectedDistrict.districtLevel = i + 1;
                        fragment.hint = selectedDistrict.districtName;
                        fragment.selectedDistrict = selectedDistrict;
                        this.selectedDistricts.put(selectedDistrict.districtLevel, selectedDistrict);
                        hasSelected = true;
                    } else {
                        selectedDistrict.checked = false;
                    }
                }
            }
            // Without a list adapter on the page, the replay stops here without loading the next
            // level or calling resetSelection.
            if (fragment.addressAdapter == null) {
                return;
            }
            fragment.addressAdapter.notifyDataSetChanged();
            if (hasSelected) {
                // Loads the children of the matched district for the next page; the replay goes on
                // from there.
                requestDistricts(districtId, i);
                return;
            }
            // No district on the page matched the id, so the replay gives up and shows the picker
            // as it is.
            resetSelection();
        }
    }

    /**
     * Ends any replay: drops the remaining ids and shows the tabs and pager hidden by
     * onViewCreated.
     */
    void resetSelection() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6049, new Class[0], Void.TYPE).isSupported) {
            this.isFetching = false;
            this.selectedIds.clear();
            ViewUtils.setVisibility(this.tabLayout, View.VISIBLE);
            ViewUtils.setVisibility(this.viewPager, View.VISIBLE);
        }
    }

    public void onEventMainThread(AddressSelection event) {
        // Events are ignored while the fragment is not visible. A handled pick cancels any replay
        // by clearing isFetching and selectedIds.
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6050, new Class[]{AddressSelection.class}, Void.TYPE).isSupported && isVisible()) {
            this.isFetching = false;
            this.selectedIds.clear();
            if (event != null && event.district != null) {
                // "-1" ends the selection at the current level
                if (event.district.districtId.equals("-1")) {
                    event.district.districtName = "";
                    // The name is blanked so the submitted Address gets an empty name at this
                    // level.
                    this.selectedDistricts.put(event.district.districtLevel, event.district);
                    submitAddress();
                    return;
                }
                this.isSpecialRegion = LocationPrefs.isSupportedProvince(event.district.districtId);
                // For picks with code above 1, deeper pages are trimmed only if a province is
                // already stored under key 2; without one, only the next level is requested.
                if (event.code > 1) {
                    District d = this.selectedDistricts.get(2);
                    if (d != null) {
                        // When the stored province is a supported one, trimming starts one page
                        // earlier (code - 1) than otherwise. For example, with code 3 and four
                        // pages, page 2 onward is dropped instead of page 3 onward.
                        if (LocationPrefs.isSupportedProvince(d.districtId)) {
                            if (event.code - 1 < this.adapter.getCount()) {
                                this.adapter.removePagesFrom(event.code - 1);
                                this.viewPager.setCurrentItem(this.adapter.getCount() - 1);
                            }
                        } else if (event.code < this.adapter.getCount()) {
                            this.adapter.removePagesFrom(event.code);
                            this.viewPager.setCurrentItem(this.adapter.getCount() - 1);
                        }
                        this.selectedDistricts.put(event.district.districtLevel, event.district);
                        // The tab index passed is one lower here than in the branch below (code -
                        // 2 against code - 1).
                        TabLayoutUtil.adjustTabPadding(this.tabLayout, event.code - 2);
                    }
                } else {
                    // For code 0 or 1 with deeper pages present, they are removed and the map is
                    // rebuilt from the selectedDistrict of each remaining page. For example, code
                    // 1 with three pages keeps only page 0.
                    if (event.code < this.adapter.getCount()) {
                        this.adapter.removePagesFrom(event.code);
                        this.viewPager.setCurrentItem(this.adapter.getCount() - 1);
                        this.selectedDistricts.clear();
                        ArrayList<PickAddressViewPagerItemFragment> fragments = this.adapter.fragments;
                        for (int i = 0; i < fragments.size(); i++) {
                            PickAddressViewPagerItemFragment fragment = fragments.get(i);
                            if (fragment != null) {
                                District selected = fragment.selectedDistrict;
                                if (selected != null) {
                                    this.selectedDistricts.put(selected.districtLevel, selected);
                                }
                            }
                        }
                    } else {
                        // With no deeper pages yet, the pick is simply recorded under its level.
                        this.selectedDistricts.put(event.district.districtLevel, event.district);
                    }
                    TabLayoutUtil.adjustTabPadding(this.tabLayout, event.code - 1);
                }
                // Requests the children of the picked district; the loader is given the event code
                // as the level.
                requestDistricts(event.district.districtId, event.code);
            }
        }
    }

    public final void setSelectCompletedListener(SelectCompletedListener listener) {
        this.addressListener = listener;
    }

    @Override
    public final void onAddressSelected(DistrictGroup group) {
        // A null group or an empty id list is ignored, keeping the current state.
        if (!PatchProxy.proxy(new Object[]{group}, this, changeQuickRedirect, false, 6051, new Class[]{DistrictGroup.class}, Void.TYPE).isSupported && group != null && group.ids != null && group.ids.size() > 0) {
            this.selectedIds.clear();
            this.selectedDistricts.clear();
            // Only the first page survives; its list is reused as the starting point of the
            // replay.
            if (this.adapter.fragments.size() > 1) {
                this.adapter.removePagesFrom(1);
            }
            for (int i = 0; i < group.ids.size(); i++) {
                // String concatenation turns each id into its text form, and a null entry becomes
                // "null".
                this.selectedIds.add("" + group.ids.get(i));
            }
            // Unlike selectDistrict, which checks an id, this check uses the group's name.
            this.isSpecialRegion = LocationPrefs.isSupportedProvince("" + group.name);
            // Starts the same level-by-level replay used for the argument address, beginning at
            // page 0.
            selectDistrict(0, this.adapter.fragments.get(0));
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.address.fragment.PickAddressFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.PickAddressFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.address.fragment.PickAddressFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.PickAddressFragment");
    }
}
