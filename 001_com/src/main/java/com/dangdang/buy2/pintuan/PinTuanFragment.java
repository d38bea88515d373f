/*
 * Shows a horizontal row of sub-tabs above a two-column product grid for one tab entry, and
 * switches between content, empty and error states. newInstance stores the entry in the arguments,
 * and onViewCreated reads it back, builds a SubTabPresenter, wires both lists to adapters that
 * share it, and calls setLabelWithFlag with the entry's id. The fragment hands itself to that
 * presenter through setPresenter and implements ThemeColors.StyledPresenter: setItem loads data
 * into both adapters, setEnabled sets the footer and span sizes, setName shows the error state,
 * setNameAndValue routes elsewhere, and refresh redraws both lists. Each method first asks
 * PatchProxy, and returns early when it reports isSupported.
 */
package com.dangdang.buy2.pintuan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.a.ThemeColors;
import com.dangdang.buy2.pintuan.adapter.PinTuanAdapter;
import com.dangdang.buy2.pintuan.adapter.PinTuanFragmentTabAdapter;
import com.dangdang.buy2.pintuan.model.GenericHolder;
import com.dangdang.buy2.pintuan.model.TabListResponse;
import com.dangdang.buy2.pintuan.model.TabsResponse;
import com.dangdang.buy2.pintuan.presenter.SubTabPresenter;
import com.dangdang.buy2.pintuan.utils.GoBackTopList;
import com.dangdang.buy2.pintuan.viewholder.section.StatusLayoutHolder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class PinTuanFragment extends PinTuanBaseFragment implements ThemeColors.StyledPresenter {
    /**
     * Read by every PatchProxy.proxy call in this class, including the scroll listener's; each
     * method passes its own number, and non-void methods return the proxy's result when
     * isSupported is true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in initListForSubTabs, so it is null until the view exists; setItem, setEnabled and
     * refresh use it without a check.
     */
    PinTuanAdapter adapter;

    /**
     * Shared by both adapters and the scroll listener; the first load and the end-of-list load
     * both go through its setLabelWithFlag.
     */
    ThemeColors.StyledView<TabListResponse> presenter;

    private TextView emptyView;

    /**
     * Entry taken from the arguments; it is given to the presenter through setCallback and its id
     * goes into the first setLabelWithFlag call.
     */
    TabsResponse.TabEntry pinTuanData;

    /**
     * Holds the content views and the error view; its retry listener receives this fragment.
     */
    StatusLayoutHolder viewHolder;

    private GoBackTopList layoutHelper;

    /**
     * Last visible grid position, updated on each scroll-state change; it starts at 0.
     */
    int lastVisiblePosition;

    private GridLayoutManager gridLayoutManager;

    /**
     * Product count from the latest setItem, or 0; setEnabled uses it to decide which positions
     * take a full row.
     */
    private int dataCount;

    private RecyclerView tabRecyclerView;
    private RecyclerView listRecyclerView;
    private PinTuanFragmentTabAdapter tabAdapter;

    @Override
    public final void setItem(Object data) {
        TabListResponse tabData = (TabListResponse) data;
        if (PatchProxy.proxy(new Object[]{tabData}, this, changeQuickRedirect, false, 17507, new Class[]{TabListResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        adapter.setPinTuanData(tabData);
        if (tabData == null) {
            emptyView.setVisibility(View.VISIBLE);
        } else if (tabData.getProducts() != null && tabData.getProducts().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        tabAdapter.setTabData(tabData);

        // Runs after the adapters are updated; for example, 6 products give dataCount 6, so a
        // later setEnabled(true) gives positions 6 and up two columns.
        if (tabData != null && tabData.getProducts() != null && tabData.getProducts().size() > 0) {
            dataCount = tabData.getProducts().size();
        } else {
            dataCount = 0;
        }
    }

    /**
     * Stores the holder under "data", the key onViewCreated reads back, so the two must stay in
     * step; the holder must be Serializable for putSerializable.
     */
    public static PinTuanFragment newInstance(GenericHolder<TabsResponse.TabEntry> data) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17500, new Class[]{GenericHolder.class}, PinTuanFragment.class);
        if (proxyResult.isSupported) {
            return (PinTuanFragment) proxyResult.result;
        }
        PinTuanFragment fragment = new PinTuanFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The NBS create-view timing begun here is ended on both return paths, the patched one and
        // the normal one.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.pintuan.PinTuanFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17501, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View resultView = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.pintuan.PinTuanFragment");
            return resultView;
        }
        layoutHelper = new GoBackTopList(getContext());
        View view = inflater.inflate(R.layout.fragment_pintuan_layout, container, false);
        // attach takes the inflated layout and its product list, and returns the view the fragment
        // actually uses as its root.
        View retView = layoutHelper.attach(view, (RecyclerView) view.findViewById(R.id.recycler_list));
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.pintuan.PinTuanFragment");
        return retView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 17502, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        //noinspection unchecked
        GenericHolder<TabsResponse.TabEntry> holder = (GenericHolder<TabsResponse.TabEntry>) getArguments().getSerializable("data");
        // With no entry, setup stops here, and no presenter, adapter or state holder is created.
        if (holder == null) {
            return;
        }
        pinTuanData = holder.value;

        emptyView = (TextView)view.findViewById(R.id.coupon_empty_view);

        viewHolder = new StatusLayoutHolder();
        viewHolder.bindViews((ViewGroup) view);
        // Both recycler views are registered as content, so setContentVisible hides or shows the
        // tab row and the grid together.
        viewHolder.contentViews.add(view.findViewById(R.id.recycler_list_h));
        viewHolder.contentViews.add(view.findViewById(R.id.recycler_list));
        viewHolder.setRetryListener(new PinTuanTabClickListener(this));

        // initPresenter must run first, because both adapters take the presenter and
        // initListForSubTabs ends by calling it.
        initPresenter();
        initListForSubTabs(view);
    }

    private void initPresenter() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17505, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        presenter = new SubTabPresenter(getContext());
        presenter.setCallback(pinTuanData);
        presenter.setPresenter(this);
    }

    private void initListForSubTabs(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17506, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        tabRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_list_h);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new PinTuanFragmentTabAdapter(presenter);
        tabRecyclerView.setAdapter(tabAdapter);

        listRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_list);
        adapter = new PinTuanAdapter(presenter);
        // Two columns by default; enable swaps in a span lookup so that positions past the
        // products can fill a whole row.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        listRecyclerView.setLayoutManager(gridLayoutManager);

        listRecyclerView.addItemDecoration(new PinTuanDecoration(getContext(), 10));
        listRecyclerView.setAdapter(adapter);

        // Loads the next page once the list has scrolled to its last item
        listRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Runs on every scroll-state change; the patch check passes the listener itself, not
            // the fragment, as the target.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 17514, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    // Only a GridLayoutManager updates the position; any other manager would leave
                    // the previous value in place.
                    lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
                // Fires only when scrolling stops and the last visible position is the final
                // adapter item, for example position 6 with 7 items. Unlike the first call, it
                // passes null for the id and true for the flag.
                if (adapter != null && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    presenter.setLabelWithFlag(null, null, true);
                }
            }
        });

        // The first call, with this entry's id and the flag false; it runs once each time the view
        // is created.
        presenter.setLabelWithFlag(pinTuanData.getId(), null, false);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public final void setName(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 17508, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        viewHolder.setContentVisible(false);
        viewHolder.setErrorVisible(true);
    }

    @Override
    public final void setNameAndValue(String name, String value) {
        if (PatchProxy.proxy(new Object[]{name, value}, this, changeQuickRedirect, false, 17510, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null name or value becomes an empty string before routing, so the dispatcher never
        // receives null from here.
        UrlDispatcher.getInstance().route(getContext(), StringUtils.nullToEmpty(name))
                .withValue(StringUtils.nullToEmpty(value))
                .start();
    }

    @Override
    public final void setEnabled(boolean enable) {
        if (PatchProxy.proxy(new Object[]{enable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 17511, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        final int count = dataCount;
        enable(enable, count);
        adapter.setFooterVisible(enable);
    }

    private void enable(final boolean enable, final int count) {
        if (PatchProxy.proxy(new Object[]{enable?(byte)1:0, count}, this, changeQuickRedirect, false, 17509, new Class[]{boolean.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Items after the data rows span both columns while enabled
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // enable and count are captured when the lookup is built, so a new product count
                // takes effect only through another setEnabled call. For example, count 4 with
                // enable true gives positions 0 to 3 one column each and 4 onward two columns;
                // with enable false, every position gets one column.
                if (enable) {
                    if (position >= count) {
                        return 2;
                    }
                } else {
                    return 1;
                }
                return 1;
            }
        });
    }

    @Override
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        adapter.notifyDataSetChanged();
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create phase is closed after it, so the
        // timing covers the superclass work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // Reports the pause, with whether the fragment is visible, before the superclass runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // The resume and start callbacks below wrap the superclass call in matching begin and end
        // reports.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.pintuan.PinTuanFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.pintuan.PinTuanFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.pintuan.PinTuanFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.pintuan.PinTuanFragment");
    }
}
