/*
 * Shows one level of the region picker as a page. The page is a vertical list of District rows; on
 * level 1 it also has a header with a four-column grid of hot cities. newInstance packs the
 * districts, hot cities and level into the arguments, onCreate copies them into the fragment's
 * lists once, and onCreateView inflates the layout once and reuses it later. Each District's
 * checked flag drives its red text and selected mark, and setCheckedPosition leaves at most one
 * row checked. Row taps go to AddressItemSelectListener and hot-city taps to
 * AddressItemClickListener2.
 */
package com.dangdang.buy2.address.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.address.bean.DistrictGroup;
import com.dangdang.buy2.address.bean.District;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 地址选择列表
 */
@NBSInstrumented
public class PickAddressViewPagerItemFragment extends NormalFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Static, so one value is shared by every page of the picker.
     */
    static long lastClickTime;
    public String hint = "请选择";
    /**
     * 区域级别
     */
    public int level = -1;
    /**
     * 地址列表
     */
    public List<District> districts;
    /**
     * 顶部热门城市列表
     */
    List<DistrictGroup> hotCities;
    /**
     * 顶部热门城市布局
     */
    private LinearLayout hotCityLayout;
    /**
     * 顶部热门城市列表
     */
    private RecyclerView hotCityListView;
    /**
     * 顶部热门城市列表布局头部
     */
    private View headerView;
    /**
     * 地址选择列表
     */
    public AddressListAdapter addressAdapter = null;
    District selectedDistrict;
    OnAddressSelectListener onAddressSelectListener;
    private View rootView;
    private RecyclerView districtListView;
    /**
     * Set on the first onCreate so the argument lists are copied only once. Without it, a second
     * onCreate on the same instance would append the districts and hot cities again and duplicate
     * every row.
     */
    private boolean initialized;

    /**
     * Both lists start empty and non-null, so the adapters can be built even when no arguments
     * were set.
     */
    public PickAddressViewPagerItemFragment() {
        this.hotCities = new ArrayList();
        this.districts = new ArrayList();
    }

    /**
     * 只把指定位置的地址标记为选中
     */
    static void setCheckedPosition(PickAddressViewPagerItemFragment fragment, int position) {
        // Static helper that takes the fragment explicitly. Every district's checked flag is
        // rewritten: the one at position becomes true and the rest false. For example, position 2
        // in a list of 4 gives false, false, true, false, and a position outside the list clears
        // them all. The adapter is not refreshed here, so the caller must notify it before the
        // rows repaint.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, fragment, patchRedirect, false, 7163, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list is left untouched.
        if (fragment.districts != null && fragment.districts.size() > 0) {
            for (int index = 0; index < fragment.districts.size(); index++) {
                if (position == index) {
                    fragment.districts.get(index).checked = true;
                } else {
                    fragment.districts.get(index).checked = false;
                }
            }
        }
    }

    /**
     * districts go in as a parcelable list and hotCities as a Serializable ArrayList, matching the
     * reads in onCreate. The keys and put methods here must stay in step with the get calls there.
     */
    public static PickAddressViewPagerItemFragment newInstance(ArrayList<District> districts, ArrayList<DistrictGroup> hotCities, int level) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{districts, hotCities, Integer.valueOf(level)}, null, patchRedirect, true, 7159, new Class[]{ArrayList.class, ArrayList.class, Integer.TYPE}, PickAddressViewPagerItemFragment.class);
        if (patchResult.isSupported) {
            return (PickAddressViewPagerItemFragment) patchResult.result;
        }
        PickAddressViewPagerItemFragment fragment = new PickAddressViewPagerItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        bundle.putParcelableArrayList("cityList", districts);
        bundle.putSerializable("hotCityList", hotCities);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 7160, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // A repeated onCreate only finishes the trace session and skips the copy.
        if (this.initialized) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        this.initialized = true;
        Bundle args = getArguments();
        // With no arguments, both lists stay empty and level stays -1, so the header is never
        // added.
        if (args != null) {
            // The arguments must contain both lists, as newInstance puts them. A missing
            // hotCityList or cityList yields null, and addAll then throws.
            this.hotCities.addAll((ArrayList) args.getSerializable("hotCityList"));
            this.level = args.getInt("level");
            ArrayList<District> districtList = args.getParcelableArrayList("cityList");
            this.districts.addAll(districtList);
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.address.fragment.PickAddressViewPagerItemFragment", container);
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 7161, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchResult.isSupported) {
            View result = (View) patchResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.PickAddressViewPagerItemFragment");
            return result;
        }
        // The root view is built once and cached. On later calls, such as when a pager recreates
        // this page's view, the cached view is first detached from its old parent, because a view
        // can have only one parent.
        if (this.rootView == null) {
            // Inflated with a null parent so the cached view is not tied to the first container.
            this.rootView = inflater.inflate(R.layout.fragment_address_pick_list, null);
            /**地址列表*/
            this.districtListView = (RecyclerView) rootView.findViewById(R.id.list_district);
            this.districtListView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter is given the districts list filled in onCreate, so onCreate must have
            // run first.
            this.addressAdapter = new AddressListAdapter(this.getContext(), districts);
            this.districtListView.setAdapter(this.addressAdapter);
            // The header is always built, but only a level-1 page adds it above the rows; other
            // levels leave it unattached.
            initHotCityLayoutAndListView();
            if (headerView != null && this.level == 1) {
                this.addressAdapter.addHeaderView(headerView);
            }
        } else {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        }
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.PickAddressViewPagerItemFragment");
        return view;
    }

    /**
     * 初始化热门城市布局及列表
     */
    private void initHotCityLayoutAndListView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7162, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        /**头部城市*/
        headerView = View.inflate(mContext, R.layout.fragment_address_pick_list_header, null);
        hotCityLayout = (LinearLayout) headerView.findViewById(R.id.ll_hot_city_layout);
        hotCityListView = (RecyclerView) headerView.findViewById(R.id.ry_hot_city);
        // Four columns; HotCityAdapter's margin rule uses the same count, so change both together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        hotCityListView.setLayoutManager(gridLayoutManager);
        HotCityAdapter hotCityAdapter = new HotCityAdapter(mContext, hotCities);
        hotCityListView.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(new AddressItemClickListener2(this));
        // Each call adds another decoration. This method runs only on the first onCreateView, so
        // the 13 dp gap is not stacked.
        hotCityListView.addItemDecoration(new PickAddressViewPagerItemFragment$2(this));
        // With no hot cities, the level-1 header stays attached, but its hot-city block is hidden.
        if (hotCities == null || hotCities.isEmpty()) {
            hotCityLayout.setVisibility(View.GONE);
        }
    }

    public final void setOnAddressSelectListener(OnAddressSelectListener onAddressSelectListener) {
        this.onAddressSelectListener = onAddressSelectListener;
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The begin and end session calls wrap super.onResume, the same pattern onStart uses.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.address.fragment.PickAddressViewPagerItemFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.PickAddressViewPagerItemFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.address.fragment.PickAddressViewPagerItemFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.address.fragment.PickAddressViewPagerItemFragment");
    }

    /**
     * Receives a DistrictGroup, the hot-city item type, rather than a District row.
     */
    public interface OnAddressSelectListener {
        void onAddressSelected(DistrictGroup addressItem);
    }

    public class AddressListAdapter extends SuperAdapter {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Enclosing fragment kept in a field, so the AddressItemSelectListener built in onBind,
         * which receives this adapter, can reach it.
         */
        final PickAddressViewPagerItemFragment fragment = PickAddressViewPagerItemFragment.this;

        public AddressListAdapter(Context context, List<District> items) {
            super(context, items, R.layout.fragment_address_pick_list_item);
        }

        @Override
        public void onBind(Object viewHolder, int viewType, int layoutPosition, Object item) {
            SuperViewHolder holder = (SuperViewHolder) viewHolder;
            if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(viewType), Integer.valueOf(layoutPosition), item}, this, patchRedirect, false, 7166, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, District.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null item leaves the recycled row showing whatever it was last bound to.
            if (item == null) {
                return;
            }
            TextView mTvGroupName = (TextView) holder.getView(R.id.tv_group_name);
            // Empty extraInfo hides the group label with INVISIBLE rather than GONE, so the label
            // keeps its space.
            if (StringUtils.isEmpty(((District) item).extraInfo)) {
                mTvGroupName.setVisibility(View.INVISIBLE);
            } else {
                mTvGroupName.setVisibility(View.VISIBLE);
                mTvGroupName.setText(((District) item).extraInfo);
            }
            TextView mAddressSelectedFlag = (TextView) holder.getView(R.id.fragment_address_pick_list_item_selected_flag);
            TextView mAddressName = (TextView) holder.getView(R.id.fragment_address_pick_list_item_name);
            mAddressName.setText(((District) item).districtName);
            // Both branches set the color and the flag visibility, which a recycled holder needs
            // so a formerly checked row does not keep red text.
            if (((District) item).checked) {
                mAddressName.setTextColor(Color.parseColor("#FF463C"));
                mAddressSelectedFlag.setVisibility(View.VISIBLE);
            } else {
                mAddressName.setTextColor(Color.parseColor("#353535"));
                mAddressSelectedFlag.setVisibility(View.GONE);
            }
            // A new listener is attached on every bind, carrying the bound District and its
            // position.
            holder.itemView.setOnClickListener(new AddressItemSelectListener(this, (District) item, layoutPosition));
        }

    }

    private class HotCityAdapter extends SuperAdapter {
        public static ChangeQuickRedirect patchRedirect;

        public HotCityAdapter(Context context, List items) {
            super(context, items, R.layout.hot_city_item);
        }

        @Override
        public void onBind(Object viewHolder, int viewType, int layoutPosition, Object item) {
            SuperViewHolder holder = (SuperViewHolder) viewHolder;
            DistrictGroup addressItem = (DistrictGroup) item;
            // The item is cast to DistrictGroup before the patch check, so a non-DistrictGroup
            // item throws even when a patch would handle it.
            if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(viewType), Integer.valueOf(layoutPosition), addressItem}, this, patchRedirect, false, 7168, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, DistrictGroup.class}, Void.TYPE).isSupported) {
                return;
            }
            TextView hotCityTextView = (TextView) holder.getView(R.id.tv_hot_city);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hotCityTextView.getLayoutParams();
            // In a four-column grid, (layoutPosition + 1) % 4 == 1 holds for positions 0, 4, 8 and
            // so on, the first column, which gets no left margin. Position 5, for example, gives 6
            // % 4 = 2 and so gets 10 dp.
            if ((layoutPosition + 1) % 4 == 1) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = StringUtils.dip2px(mContext, 10);
            }
            // The margin is reassigned on every bind because holders are recycled between columns.
            hotCityTextView.setLayoutParams(layoutParams);
            // A hot city with an empty name keeps its grid cell, but its text view is GONE and
            // shows nothing.
            if (!StringUtils.isEmpty(addressItem.name)) {
                hotCityTextView.setVisibility(View.VISIBLE);
                hotCityTextView.setText(addressItem.name);
            } else {
                hotCityTextView.setVisibility(View.GONE);
            }
        }
    }
}
