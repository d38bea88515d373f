/*
 * Fragment that shows the locally stored browsing history in a vertical RecyclerView.
 * onViewCreated finds the views and wraps the products list in a BrowsingHistoryAdapter. If that
 * list is still empty, it fills it from BrowseHistoryStore and shows or hides the empty view to
 * match. The scroll listener and the top view share the inherited headerHeight: scrolling adds to
 * it, and a tap on the top view resets it to zero and jumps to the first row. Most methods first
 * offer the call to a PatchProxy hot patch and return at once when a patch handles it.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.BrowsingHistoryAdapter;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.BrowseHistoryStore;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 最近浏览
 */
@NBSInstrumented
public class BrowsingHistoryFragment extends AgileBaseCollectionsFragment implements View.OnClickListener {

    /**
     * Redirect passed to every PatchProxy.proxy call in this class; when a patch claims a method,
     * that method returns right after the check.
     */
    public static ChangeQuickRedirect patchRedirect;
    private RecyclerView historyList;
    /**
     * Shown or hidden by BrowsingHistoryFragment$1 as the scroll sum changes; a tap on it scrolls
     * back to the first row.
     */
    View topView;
    View emptyView;

    /**
     * Starts null and is filled from BrowseHistoryStore in onViewCreated. onDestroyView does not
     * clear it, so a later view creation with a non-empty list skips the load.
     */
    List<BaseProductInfo> products;
    BrowsingHistoryAdapter adapter;
    /**
     * Created once with the fragment, so the same listener instance is added to each RecyclerView
     * built in onViewCreated.
     */
    private RecyclerView.OnScrollListener scrollListener = new BrowsingHistoryFragment$1(this);
    private BrowsingHistoryAdapter.OnHistoryItemListener adapterListener = new BrowsingHistoryItemListener(this);

    public BrowsingHistoryFragment() {
    }

    // asks for confirmation before removing the item from the history
    void showDeleteDialog(BaseProductInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 6262, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The confirm button receives the product through HistoryDeleteListener; the cancel
        // button's listener only receives the fragment.
        new CommonDialog.CommonDialogBuilder(getContext()).asDeleteConfirm()
                .setPositiveButton(R.string.sure, new HistoryDeleteListener(this, info))
                .setNegativeButton(R.string.cancel, new HistoryDialogClickListener(this)).show();
    }

    /**
     * Returns a new fragment with no arguments unless a patch supplies the instance.
     */
    public static BrowsingHistoryFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 6258, new Class[0], BrowsingHistoryFragment.class);
        return proxy.isSupported ? (BrowsingHistoryFragment) proxy.result : new BrowsingHistoryFragment();
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        ViewGroup viewGroup2 = viewGroup;
        // The monitoring begin call comes before the patch check so that both return paths below
        // can close it with fragmentOnCreateViewEnd.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.BrowsingHistoryFragment", viewGroup2);
        Object[] objArr = {layoutInflater, viewGroup2, bundle};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 6259, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.BrowsingHistoryFragment");
            return view;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view2 = layoutInflater.inflate(R.layout.agile_mydd_browsing_history, viewGroup2, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.BrowsingHistoryFragment");
        return view2;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Object[] objArr = {view, bundle};
        if (PatchProxy.proxy(objArr, this, patchRedirect, false, 6260, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        this.topView = view.findViewById(R.id.top_iv);
        this.emptyView = view.findViewById(R.id.history_empty_view);
        this.historyList = view.findViewById(R.id.browsing_history_rv);
        this.historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.historyList.addOnScrollListener(this.scrollListener);
        view.findViewById(R.id.start_home_tv).setOnClickListener(this);
        this.topView.setOnClickListener(this);
        // The adapter is built from products as it is now, which on first creation is still null;
        // the loaded list reaches it through replaceAll below.
        this.adapter = new BrowsingHistoryAdapter(getContext(), this.products);
        this.adapter.setOnHistoryItemListener(this.adapterListener);
        this.historyList.setAdapter(this.adapter);
        // Loading runs only when products is null or empty and no patch takes over this load step.
        if (ListUtils.isEmpty(this.products) && !PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6261, new Class[0], Void.TYPE).isSupported) {
            this.products = BrowseHistoryStore.loadBrowseHistory(getContext());
            if (!ListUtils.isEmpty(this.products)) {
                // A non-empty result replaces the adapter contents and hides the empty view. A
                // null or empty result leaves the adapter untouched and shows the empty view.
                this.adapter.replaceAll(this.products);
                this.emptyView.setVisibility(View.GONE);
                return;
            }
            this.emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6263, new Class[0], Void.TYPE).isSupported) {
            // Detaches the adapter and drops the list reference. products and the listener objects
            // stay with the fragment for the next onViewCreated.
            super.onDestroyView();
            if (this.historyList != null) {
                this.historyList.setAdapter(null);
                this.historyList = null;
            }
        }
    }

    public void onClick(View view) {
        // Both the patched path and the normal path pair onClickEventEnter with onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6264, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            case R.id.start_home_tv:
                // Opens the page with id 0 through PageNavigator.
                PageNavigator.openPageById(getContext(), 0);
                break;
            case R.id.top_iv:
                // headerHeight is reset along with the jump so that the scroll listener's running
                // sum starts again from the top offset.
                this.headerHeight = 0;
                this.historyList.scrollToPosition(0);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The flag switches the adapter's delete mode; calls that arrive before onViewCreated has
     * built the adapter are ignored.
     */
    @Override
    public final void onVisibilityChanged(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6265, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported && this.adapter != null) {
            this.adapter.setDeleteMode(z);
        }
    }
    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end mark follows it, so the base-class work
        // falls inside the measured span.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(bundle);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }
    @Override
    public void onPause() {
        // Reports the pause to the monitoring session, passing whether the fragment is currently
        // visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }
    @Override
    public  void onResume() {
        // The resume and start hooks below bracket the super call with begin and end marks, like
        // onCreateView.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.BrowsingHistoryFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.BrowsingHistoryFragment");
    }
    @Override
    public  void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.BrowsingHistoryFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.BrowsingHistoryFragment");
    }
}
