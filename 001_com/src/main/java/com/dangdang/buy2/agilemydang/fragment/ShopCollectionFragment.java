/*
 * Shows the user's shop collections in a vertical list and loads them the first time the page is
 * both built and visible. Loading starts from onViewCreated or setUserVisibleHint, whichever runs
 * second, and again from onReload. Load and delete replies come back through callback objects that
 * are given this fragment. headerHeight is shared with the scroll listener, which uses it to
 * toggle the top view, and the adapter's delete mode follows onVisibilityChanged. Each patched
 * method first asks the patch proxy and returns early when a patch handles the call.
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

import com.dangdang.request.ShopCollectListRequest;
import com.dangdang.request.ShopCollectRequest2;
import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.adapter.ShopCollectionAdapter;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.ShopCollection;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class ShopCollectionFragment extends AgileBaseCollectionsFragment implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    View topView;
    View emptyView;
    List<ShopCollection> collections;
    ShopCollectionAdapter adapter;
    private RecyclerView collectionList;
    /**
     * Each listener is built once per fragment instance and holds this fragment, so a view rebuilt
     * after onDestroyView reuses the same objects.
     */
    private org.byteam.superadapter.OnItemClickListener itemClickListener = new ShopCollectionItemClickListener(this);
    private RecyclerView.OnScrollListener scrollListener = new ShopCollectionFragment$3(this);
    private ShopCollectionAdapter.ShopCollectionListener adapterListener = new ShopCollectionRemoveListener(this);

    /**
     * Takes the fragment as an argument instead of using this. It sends a request for the
     * collection's shopId with toasts off, and the delete callback receives both the request and
     * the collection so it can act on the reply.
     */
    static void removeCollection(ShopCollectionFragment fragment, ShopCollection collection) {
        if (!PatchProxy.proxy(new Object[]{collection}, fragment, patchRedirect, false, 6294, new Class[]{ShopCollection.class}, Void.TYPE).isSupported) {
            ShopCollectRequest2 request = new ShopCollectRequest2(fragment.getContext(), collection.shopId, "0");
            request.setShowToast(false);
            request.asyncJsonRequest(new ShopCollectionDeleteCallback(fragment, request, collection));
        }
    }

    /**
     * Returns a patch-supplied instance when there is one, otherwise a plain instance with no
     * arguments bundle.
     */
    public static ShopCollectionFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 6285, new Class[0], ShopCollectionFragment.class);
        return proxy.isSupported ? (ShopCollectionFragment) proxy.result : new ShopCollectionFragment();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.ShopCollectionFragment", container);
        // Both return paths close the instrumentation opened above, so each begin call is matched
        // by exactly one end call.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 6286, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.ShopCollectionFragment");
            return view;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.agile_mydd_shop_collection, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.ShopCollectionFragment");
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 6287, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        topView = view.findViewById(R.id.top_iv);
        emptyView = view.findViewById(R.id.shop_empty_view);
        collectionList = view.findViewById(R.id.shop_collection_rv);
        collectionList.setLayoutManager(new LinearLayoutManager(getContext()));
        collectionList.addOnScrollListener(scrollListener);
        view.findViewById(R.id.start_home_tv).setOnClickListener(this);
        topView.setOnClickListener(this);
        // The adapter gets the current collections, which may be empty here. A load starts only
        // when nothing is held yet and the page is already visible; the hidden case is left to
        // setUserVisibleHint.
        adapter = new ShopCollectionAdapter(getContext(), collections);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setListener(adapterListener);
        collectionList.setAdapter(adapter);
        if (ListUtils.isEmpty(collections) && getUserVisibleHint()) {
            requestCollections();
        }
    }

    private void requestCollections() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6288, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fragment shows its own loading view, so the request's toast and loading indicator
        // are turned off. The load callback receives both the fragment and the request.
        showLoading();
        ShopCollectListRequest request = new ShopCollectListRequest(getContext());
        request.setShowToast(false);
        request.setShowLoading(false);
        request.asyncJsonRequest(new ShopCollectionLoadCallback(this, request));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 6289, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists. The getView() check blocks a load before
        // onViewCreated has built the list, and the empty check stops a new load each time the
        // page becomes visible again.
        if (isVisibleToUser && getView() != null && ListUtils.isEmpty(collections)) {
            requestCollections();
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6290, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Detaching the adapter and dropping the list lets the old RecyclerView be released while
        // the fragment instance lives on. The null check makes a second call harmless.
        if (collectionList != null) {
            collectionList.setAdapter(null);
            collectionList = null;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6291, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // start_home_tv opens the page with id 0 through the navigator. top_iv zeroes the shared
        // scroll offset and jumps to the first row, so the offset matches the list position again.
        int id = v.getId();
        if (id != R.id.start_home_tv) {
            if (id == R.id.top_iv) {
                headerHeight = 0;
                collectionList.scrollToPosition(0);
            }
        } else {
            PageNavigator.openPageById(getContext(), 0);
        }
        // The enter and exit calls bracket both paths, including the early patch return.
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 6292, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter exists only after onViewCreated, so earlier calls are ignored. Delete mode
        // follows the visible flag.
        if (adapter != null) {
            adapter.setDeleteMode(visible);
        }
    }

    @Override
    public final void onReload() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unlike the visibility paths, this reloads even when collections are already held.
        requestCollections();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides from here on wrap the superclass call in instrumentation session
        // calls and do not consult the patch proxy.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.ShopCollectionFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.ShopCollectionFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.ShopCollectionFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.ShopCollectionFragment");
    }
}
