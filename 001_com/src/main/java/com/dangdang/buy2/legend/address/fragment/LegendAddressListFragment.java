/*
 * Shows one page of the address picker: a vertical RecyclerView whose AddressListAdapter gets a
 * detail list, a hot list with its title, and a selected id. Data enters through the arguments
 * packed by newInstance, which onCreate reads once, or through updateData. The adapter exists only
 * from onViewCreated on, and it then receives whatever lists are stored at that moment. setCityId
 * and setTabListener take effect only when called before onViewCreated, which reads them once.
 * onCreate, onCreateView, onStart, onResume and onPause report to NBS tracing.
 */
package com.dangdang.buy2.legend.address.fragment;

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
import com.dangdang.buy2.legend.address.AddressInfo;
import com.dangdang.buy2.legend.address.callback.AddressActionCallback;
import com.dangdang.buy2.legend.address.adapter.AddressListAdapter;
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
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Passed to the adapter constructor; stays 0 when the fragment is built without arguments.
     */
    private int     level;
    private List<AddressInfo> hotList;
    private AddressActionCallback tabListener;
    private List<AddressInfo> detailList;
    private RecyclerView      recyclerView;
    private AddressListAdapter adapter;
    /**
     * Set on the first onCreate so the arguments are read only once; a later onCreate on the same
     * instance keeps lists set by updateData instead of reloading the originals.
     */
    private boolean            created = false;
    private String             hotTitle;
    /**
     * Used as the selected id only in onViewCreated; updateData passes its own selected id
     * instead.
     */
    private String             cityId;

    public final void setCityId(String str) {
        this.cityId = str;
    }

    /**
     * The listener is copied into the adapter in onViewCreated, so setting it afterward does not
     * reach an existing adapter.
     */
    public final void setTabListener(AddressActionCallback onTabListener) {
        this.tabListener = onTabListener;
    }

    /**
     * Packs level, hot title and both lists into the argument bundle under the keys onCreate
     * reads. Each list must be Serializable at runtime or the cast throws ClassCastException; null
     * lists pass the cast.
     */
    public static LegendAddressListFragment newInstance(int i, String str, List<AddressInfo> list, List<AddressInfo> list2) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(i), str, list, list2}, null, patchRedirect, true, 13740,
                new Class[]{Integer.TYPE, String.class, List.class, List.class}, LegendAddressListFragment.class);
        if (proxyResult.isSupported) {
            return (LegendAddressListFragment) proxyResult.result;
        }
        LegendAddressListFragment legendAddressListFragment = new LegendAddressListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("LEVEL", i);
        bundle.putString("HOT_TITLE", str);
        bundle.putSerializable("HOT_LIST", (Serializable) list);
        bundle.putSerializable("DETAIL_LIST", (Serializable) list2);
        legendAddressListFragment.setArguments(bundle);
        return legendAddressListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Tracing starts before the PatchProxy check, and each return path below ends the create
        // session so start and end stay paired.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 13741, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(bundle);
        if (this.created) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        this.created = true;
        Bundle arguments = getArguments();
        // Without arguments the fields keep their prior values: level 0, and lists null unless
        // updateData already set them.
        if (arguments != null) {
            this.level = arguments.getInt("LEVEL");
            this.hotTitle = arguments.getString("HOT_TITLE");
            this.hotList = (List) arguments.getSerializable("HOT_LIST");
            this.detailList = (List) arguments.getSerializable("DETAIL_LIST");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.legend.address.fragment.LegendAddressListFragment", viewGroup);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, patchRedirect, false, 13742,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legend.address.fragment.LegendAddressListFragment");
            return view;
        }
        // attachToRoot is false: the container supplies only layout parameters, and the fragment
        // system adds the view itself.
        View inflate = layoutInflater.inflate(R.layout.legend_address_list_layout, viewGroup, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.legend.address.fragment.LegendAddressListFragment");
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, patchRedirect, false, 13743, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        // Before this point adapter is null, so updateData only stores its lists.
        this.adapter = new AddressListAdapter(this.mContext, this.level);
        this.adapter.setTabListener(this.tabListener);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setAdapter(this.adapter);
        // Pushes the stored lists, which may be null when neither arguments nor updateData
        // supplied them, with cityId as the selected id.
        this.adapter.updateData(this.detailList, this.hotList, this.cityId, this.hotTitle);
    }

    public final boolean hasDetailItems() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13744, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Reflects the stored detail list, whether or not a view or adapter exists yet.
        return !ListUtils.isEmpty(this.detailList);
    }

    /**
     * Stores the lists for a later view creation and pushes them to the adapter only when the view
     * exists. selectedId goes only to the adapter and is not kept.
     */
    public final void updateData(List<AddressInfo> newDetailList, List<AddressInfo> newHotList, String selectedId, String newHotTitle) {
        if (PatchProxy.proxy(new Object[]{newDetailList, newHotList, selectedId, newHotTitle}, this, patchRedirect, false, 13745,
                new Class[]{List.class, List.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fields are stored before the adapter check so a view created later shows these lists
        // rather than older ones.
        this.hotTitle = newHotTitle;
        this.detailList = newDetailList;
        this.hotList = newHotList;
        if (this.adapter != null) {
            this.adapter.updateData(this.detailList, this.hotList, selectedId, this.hotTitle);
        }
    }

    @Override
    public void onPause() {
        // Reports the pause, with current visibility, to the NBS session before the fragment
        // pauses.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume and start each wrap the super call in begin and end tracing calls.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.legend.address.fragment.LegendAddressListFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.legend.address.fragment.LegendAddressListFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.legend.address.fragment.LegendAddressListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.legend.address.fragment.LegendAddressListFragment");
    }
}
