/*
 * Hosts a two-column product grid, a sliding toolbar and a back-to-top button, and logs how far
 * the user browsed when the page pauses. Products arrive through setProducts and become the
 * adapter's data in onViewCreated. That same method wires the views and attaches the scroll
 * listener that shares maxVisiblePosition, scrollOffset and toolbarVisible with this fragment. The
 * adapter's selection is cleared when the page becomes invisible to the user, pauses or stops, and
 * during flings. Most methods first give PatchProxy the chance to run a patch instead, and trace
 * and analytics calls bracket the lifecycle callbacks.
 */
package com.dangdang.buy2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.ExclusiveMallAdapter;
import com.dangdang.buy2.R;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.dangdang.core.log.AppLogger;

import java.util.List;

@NBSInstrumented
public class ExclusiveMallFragment extends Fragment {

    private List<BaseProductInfo> products;

    /**
     * Factory with no arguments; products are supplied afterwards through setProducts.
     */
    public static ExclusiveMallFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 12714, new Class[]{}, ExclusiveMallFragment.class);
        if (proxyResult.isSupported) {
            return (ExclusiveMallFragment) proxyResult.result;
        }
        return new ExclusiveMallFragment();
    }

    /**
     * Must run before onViewCreated: the list is read only when the adapter is built there, and
     * later calls change this field only.
     */
    public final void setProducts(List<BaseProductInfo> products) {
        this.products = products;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Moved by ExclusiveMallFragment$2 through translationY; that listener null-checks it in case
     * the layout lacks R.id.toolbar_mall.
     */
    View toolbarView;

    View goTopView;

    RecyclerView mallRecyclerView;

    /**
     * Stays null until onViewCreated, hence the null checks in the lifecycle methods that clear
     * its selection.
     */
    ExclusiveMallAdapter adapter;

    GridLayoutManager layoutManager;

    // 滑动中出现过的最大可见位置
    int maxVisiblePosition;

    /**
     * Scroll distance gathered toward toggling the toolbar; the scroll listener compares it
     * against ±20 and resets it to 0 on every toggle.
     */
    int scrollOffset = 0;


    /**
     * Starts true to match the toolbar's untranslated starting position.
     */
    boolean toolbarVisible = true;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.ExclusiveMallFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12715, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.ExclusiveMallFragment");
            return view;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_exclusive_mall, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.ExclusiveMallFragment");
        return view;
    }
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 12716, new Class[]{View.class, Bundle.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        mallRecyclerView = view.findViewById(R.id.mall_rv);
        toolbarView = view.findViewById(R.id.toolbar_mall);
        goTopView = view.findViewById(R.id.go_top);
        goTopView.setOnClickListener(new ExclusiveMallScrollTopListener(this));

        // Two columns; the scroll listener takes its first and last visible positions from this
        // manager, so the field must be set before scrolling starts.
        layoutManager = new GridLayoutManager(getContext(), 2);
        mallRecyclerView.setLayoutManager(layoutManager);

        // Attached before the adapter exists, but the adapter is assigned a few lines later in
        // this same call, before any scroll event can be dispatched.
        mallRecyclerView.addOnScrollListener(new ExclusiveMallFragment$2(this));

        // products is still null here if setProducts was never called, and it is passed on to the
        // adapter as is.
        adapter = new ExclusiveMallAdapter(getContext(), products);
        mallRecyclerView.setAdapter(adapter);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12717, new Class[]{Boolean.TYPE}, Void.TYPE);
        if (proxyResult.isSupported) {
            SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Clears the selection only on becoming invisible; becoming visible leaves it unchanged.
        if (!isVisibleToUser && adapter != null) {
            adapter.clearSelection();
        }
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12718, new Class[]{}, Void.TYPE).isSupported) {
            super.onStop();
            if (adapter != null) {
                adapter.clearSelection();
            }
        }
    }

    @Override
    public void onPause() {
        // The session pause is reported before the patch check, so it happens even when a patch
        // replaces the rest of onPause.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12719, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (adapter != null) {
            adapter.clearSelection();
        }
        // 上报浏览到的最远商品位置
        if (getUserVisibleHint() && !PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12720, new Class[]{}, Void.TYPE).isSupported && adapter != null && maxVisiblePosition >= 0 && maxVisiblePosition < adapter.getItemCount()) {
            BaseProductInfo productInfo = adapter.getItem(maxVisiblePosition);
            // Builds the event extra as logger#tab=title#position=N#pid=id with a 1-based
            // position, e.g. maxVisiblePosition 11 yields #position=12.
            String extra = new StringBuilder()
                    .append(productInfo.logger_for_product)
                    .append("#tab=").append(productInfo.mainTitle)
                    .append("#position=").append(maxVisiblePosition + 1)
                    .append("#pid=").append(productInfo.id)
                    .toString();
            AppLogger.logEvent(getContext(), 1754, 6547, "", "", 0, extra);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        // No PatchProxy check here, so super.onCreate always runs between the trace start and the
        // create-end call.
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.ExclusiveMallFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.ExclusiveMallFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.ExclusiveMallFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.ExclusiveMallFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }
}
