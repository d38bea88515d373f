/*
 * One page of the address pager: a vertical list of address items for a single level, plus a hot
 * list, drawn by AddressListAdapter. Data arrives through newInstance, which packs it into the
 * argument bundle that onCreate unpacks, or later through updateData once the parent's request
 * returns. The parent calls setPageListener and setSelectedCity before the view is created,
 * because onViewCreated hands both to the adapter only once. Pages made with the plain constructor
 * start with no lists, and hasDetails lets the parent find them.
 */
package com.dangdang.buy2.legendfunny.address.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.legendfunny.address.AddressItem;
import com.dangdang.buy2.legendfunny.address.listener.AddressActionListener;
import com.dangdang.buy2.legendfunny.address.adapter.AddressListAdapter;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class LegendAddressListFragment extends NormalFragment {

    public static ChangeQuickRedirect quickRedirect;

    private RecyclerView recycler;
    private AddressListAdapter adapter;
    /**
     * Depth handed to AddressListAdapter. The parent passes the page index, or 1 for a page
     * appended after a reload.
     */
    private int level;
    /**
     * Read only in onViewCreated; setting it after the adapter exists does not reach that adapter.
     */
    private AddressActionListener pageListener;
    private List<AddressItem> hotList;
    private List<AddressItem> detailList;
    /**
     * Passed to the adapter as the selected id; null unless setSelectedCity was called.
     */
    private String selectedCity;
    /**
     * Keeps argument parsing to the first onCreate, so a repeated onCreate keeps lists already set
     * by updateData.
     */
    private boolean initialized = false;

    public static LegendAddressListFragment newInstance(int level, List<AddressItem> hotAddressItems, List<AddressItem> addressItems) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{level, hotAddressItems, addressItems}, null, quickRedirect, true, 14454, new Class[]{Integer.TYPE, List.class, List.class}, LegendAddressListFragment.class);
        if (result.isSupported) {
            return (LegendAddressListFragment) result.result;
        }

        LegendAddressListFragment fragment = new LegendAddressListFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads back.
        args.putInt("LEVEL", level);
        // The casts need the concrete list classes to be Serializable, otherwise they throw
        // ClassCastException.
        args.putSerializable("HOT_LIST", (Serializable) hotAddressItems);
        args.putSerializable("DETAIL_LIST", (Serializable) addressItems);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 14455, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        if (initialized) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        initialized = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle without LEVEL yields 0; with no bundle at all, both lists stay null.
            level = bundle.getInt("LEVEL");
            // Unchecked casts back to lists; the stored objects came from newInstance.
            hotList = (List<AddressItem>) bundle.getSerializable("HOT_LIST");
            detailList = (List<AddressItem>) bundle.getSerializable("DETAIL_LIST");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.legendfunny.address.fragment.LegendAddressListFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 14456, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View resultView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legendfunny.address.fragment.LegendAddressListFragment");
            return resultView;
        }

        View view = inflater.inflate(R.layout.legend_address_list_layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legendfunny.address.fragment.LegendAddressListFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 14457, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        // The adapter is created only here, so updateData must not run before this method.
        adapter = new AddressListAdapter(context, level);
        adapter.setListener(pageListener);
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // A page built with the plain constructor hands null lists to the adapter until updateData
        // arrives.
        adapter.setData(detailList, hotList, selectedCity);
    }

    public final void setSelectedCity(String cityId) {
        this.selectedCity = cityId;
    }

    public final void setPageListener(AddressActionListener pageListener) {
        this.pageListener = pageListener;
    }

    public final boolean hasDetails() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14458, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // A null or empty detail list counts as no details, and the parent then fetches data when
        // the user swipes to this page.
        return !ListUtils.isEmpty(detailList);
    }

    public final void updateData(List<AddressItem> details, List<AddressItem> hots, String selection) {
        if (PatchProxy.proxy(new Object[]{details, hots, selection}, this, quickRedirect, false, 14459, new Class[]{List.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The lists are kept so that hasDetails and a later onViewCreated see the new data.
        detailList = details;
        hotList = hots;
        // selection is passed straight to the adapter; selectedCity is left unchanged.
        adapter.setData(detailList, hotList, selection);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.legendfunny.address.fragment.LegendAddressListFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.legendfunny.address.fragment.LegendAddressListFragment");
    }

    @Override
    public void onStart() {
        // Start, resume and pause only wrap the base calls in tracing-session hooks.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.legendfunny.address.fragment.LegendAddressListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.legendfunny.address.fragment.LegendAddressListFragment");
    }
}
