/*
 * Fragment that shows a product list in a two-column grid and logs which product the user scrolled
 * to. The caller hands in the list with setProducts, either before the view exists or after.
 * Before, onViewCreated builds the adapter from the stored list; after, the adapter's contents are
 * replaced. The span lookup and scroll listener hold this fragment and write goTopView,
 * toolbarMall and currentPosition directly. On pause, if the user-visible hint is true, stats
 * reports the product at currentPosition. Most methods begin with a Robust PatchProxy check that
 * returns early when a patch handles the call, and lifecycle methods report timings to the NBS
 * agent.
 */
package com.dangdang.buy2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.WorthToBuyAdapter;
import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 值得买
 */
@NBSInstrumented
public class WorthToBuyFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    //region 成员变量
    RecyclerView recyclerView = null;
    /**
     * Null until onViewCreated, which is why setProducts and stats check it before use.
     */
    private WorthToBuyAdapter adapter = null;
    private List<BaseProductInfo> products = null;
    TextView goTopView;
    ImageView toolbarMall;
    /**
     * Highest last-visible grid position seen so far, raised only by the scroll listener; 0 until
     * the user scrolls.
     */
    int currentPosition = 0;
    //endregion

    public final void setProducts(List<BaseProductInfo> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 11258, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list is stored even when no view exists yet, so onViewCreated can hand it to the
        // adapter it creates.
        this.products = products;
        if (null != adapter) {
            adapter.replaceAll(products);
        }
    }

    public static WorthToBuyFragment newInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11259, new Class[0], WorthToBuyFragment.class);
        if (patchProxyResult.isSupported) {
            return (WorthToBuyFragment) patchProxyResult.result;
        }
        WorthToBuyFragment fragment = new WorthToBuyFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        // fragmentOnCreateEnd is called on both the patched and the normal path, so the trace
        // started above is closed either way.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11260, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.WorthToBuyFragment", container);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 11261, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            View patchedView = (View) patchProxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.WorthToBuyFragment");
            return patchedView;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_worth_to_buy, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.WorthToBuyFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 11262, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        recyclerView = view.findViewById(R.id.worth_rv);
        goTopView = view.findViewById(R.id.go_top);
        goTopView.setOnClickListener(new ScrollToTopClickListener(this));
        toolbarMall = view.findViewById(R.id.toolbar_mall);
        // Two columns, and the lookup set below gives every item a span of 1, so each row holds
        // two products.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets whatever list setProducts stored, which is still null if setProducts
        // has not been called yet.
        adapter = new WorthToBuyAdapter(getContext(), products);
        recyclerView.setAdapter(adapter);
        // Both objects write this fragment's goTopView, toolbarMall and currentPosition, so they
        // are attached only after those views have been looked up above.
        layoutManager.setSpanSizeLookup(new WorthToBuyFragment$2(this));
        recyclerView.addOnScrollListener(new WorthToBuyFragment$3(this, layoutManager));
    }

    @Override
    public void onPause() {
        // The NBS pause is recorded before the patch check, so it is recorded even when a patch
        // takes over the rest.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11263, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // A fragment whose user-visible hint is false reports nothing on pause.
        if (getUserVisibleHint() == false) {
            return;
        }
        stats();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11264, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        viewCreated = false;
        super.onDestroyView();
    }

    /**
     * True from onViewCreated until onDestroyView.
     */
    private boolean viewCreated = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 11265, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
    }

    /**
     * 统计stats代码
     */
    private void stats() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11266, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // Skips logging when there is no adapter or the stored position lies outside it, for
        // example after the list was replaced by a shorter one.
        if (null == adapter || currentPosition < 0 || currentPosition >= adapter.getItemCount()) {
            return;
        }

        BaseProductInfo productInfo = adapter.getItem(currentPosition);
        // The position is reported 1-based: currentPosition 9 is sent as #position=10, alongside
        // the product's logger field, title and id.
        String extparam = productInfo.logger_for_product + "#tab=" + productInfo.mainTitle + "#position=" + (currentPosition + 1) + "#pid=" + productInfo.id;
        DebugLog.logEventDetailed(getContext(), 1754, 6547, "", "", 0, extparam);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.WorthToBuyFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.WorthToBuyFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.WorthToBuyFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.WorthToBuyFragment");
    }
}
