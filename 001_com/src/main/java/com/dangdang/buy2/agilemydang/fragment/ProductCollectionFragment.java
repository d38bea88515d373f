/*
 * Fragment that lists the user's wish-list items page by page from WishListRequest and can delete
 * one with DeleteWishlistRequest. The first page is requested once the fragment both has a view
 * and is visible to the user, whichever of onViewCreated or setUserVisibleHint comes last. Later
 * pages come from the scroll listener ProductCollectionFragment$2 through loadWishes(true). Page
 * results go to ProductCollectionLoadCallback and delete results to WishRemoveCallback, each given
 * this fragment. page, hasMore, loadingMore, wishes and wishIds are package-visible state shared
 * with those helpers.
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
import com.dangdang.buy2.agilemydang.adapter.ProductCollectionAdapter;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.DeleteWishlistRequest;
import com.dangdang.request.WishListRequest;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Product  Collection  Fragment
 */
@NBSInstrumented
public class ProductCollectionFragment extends AgileBaseCollectionsFragment implements View.OnClickListener {

    /**
     * Redirect passed to every PatchProxy.proxy call in this class; when a patch claims a method,
     * that method returns right after the check.
     */
    public static ChangeQuickRedirect patchRedirect;
    private RecyclerView recyclerView;

    /**
     * Page number sent with each WishListRequest; it starts at 1 and this class only reads it.
     */
    int page = 1;
    /**
     * Read by the scroll listener before a load-more; while it is false, scrolling to the end
     * requests nothing.
     */
    boolean hasMore = false;
    /**
     * Keeps load-more requests from overlapping; the scroll listener sets it to true before
     * calling loadWishes(true).
     */
    boolean loadingMore = false;
    /**
     * Handed to the adapter at creation. onViewCreated and setUserVisibleHint take an empty list
     * to mean the first page is still needed.
     */
    List<BaseProductInfo.Wish> wishes = new ArrayList<>();
    ProductCollectionAdapter adapter;
    View emptyView;
    View topView;
    View footerView;
    /**
     * Ids of every wish accepted by filterNewWishes; onReload empties it.
     */
    Set<String> wishIds = new HashSet<>();
    private RecyclerView.OnScrollListener scrollListener = new ProductCollectionFragment$2(this);
    ProductCollectionAdapter.OnWishItemListener adapterListener = new ProductCollectionRemoveListener(this);

    public ProductCollectionFragment() {
    }

    // keeps only the wishes whose id has not been seen yet and remembers their ids
    List<BaseProductInfo.Wish> filterNewWishes(List<BaseProductInfo.Wish> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 6278, new Class[]{List.class}, List.class);
        if (proxy.isSupported) {
            return (List<BaseProductInfo.Wish>) proxy.result;
        }
        // Null or empty input returns null rather than an empty list, so callers have to check for
        // null.
        if (ListUtils.isEmpty(list)) {
            return null;
        }
        List<BaseProductInfo.Wish> newWishes = new ArrayList<>();
        // With wishIds {a, b} and input [b, c, c]: b is skipped, the first c is kept and recorded,
        // and the second c is skipped because it was just added. The result is [c].
        for (BaseProductInfo.Wish wish : list) {
            if (!this.wishIds.contains(wish.id)) {
                this.wishIds.add(wish.id);
                newWishes.add(wish);
            }
        }
        return newWishes;
    }

    void deleteWish(BaseProductInfo.Wish wish) {
        if (PatchProxy.proxy(new Object[]{wish}, this, patchRedirect, false, 6279, new Class[]{BaseProductInfo.Wish.class}, Void.TYPE).isSupported) {
            return;
        }
        // The delete is keyed by wish.id with the toast off; the callback gets both the request
        // and the wish to act on the result.
        DeleteWishlistRequest deleteWishRequest = new DeleteWishlistRequest(getContext(), wish.id);
        deleteWishRequest.setShowToast(false);
        deleteWishRequest.asyncJsonRequest(new WishRemoveCallback(this, deleteWishRequest, wish));
    }

    /**
     * Returns a new fragment with no arguments unless a patch supplies the instance.
     */
    public static ProductCollectionFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 6269, new Class[0], ProductCollectionFragment.class);
        return proxy.isSupported ? (ProductCollectionFragment) proxy.result : new ProductCollectionFragment();
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        ViewGroup viewGroup2 = viewGroup;
        // The monitoring begin call comes before the patch check so that both return paths below
        // can close it.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.ProductCollectionFragment", viewGroup2);
        Object[] objArr = {layoutInflater, viewGroup2, bundle};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 6270, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.ProductCollectionFragment");
            return view;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view2 = layoutInflater.inflate(R.layout.agile_mydd_product_collection, viewGroup2, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.ProductCollectionFragment");
        return view2;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Object[] objArr = {view, bundle};
        if (PatchProxy.proxy(objArr, this, patchRedirect, false, 6271, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // Inflated with a null parent, so its XML root layout params are not applied until it is
        // added to some parent.
        this.footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_guan_footer, null);
        this.emptyView = view.findViewById(R.id.product_empty_view);
        this.recyclerView = view.findViewById(R.id.product_collection_rv);
        this.topView = view.findViewById(R.id.top_iv);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.start_home_tv).setOnClickListener(this);
        this.topView.setOnClickListener(this);
        this.adapter = new ProductCollectionAdapter(getContext(), this.wishes);
        this.adapter.setOnWishItemListener(this.adapterListener);
        this.recyclerView.addOnScrollListener(this.scrollListener);
        this.recyclerView.setAdapter(this.adapter);
        // Loads only when the list is empty and the fragment is visible to the user; otherwise the
        // first load waits for setUserVisibleHint(true).
        if (ListUtils.isEmpty(this.wishes) && getUserVisibleHint()) {
            loadWishes(false);
        }
    }

    /**
     * z true marks a load-more from the scroll listener, which leaves the screen as it is. z
     * false, for a first load or reload, first shows the base class's loading state. The request's
     * own loading view and toast are off, and the callback receives z to tell the two cases apart.
     */
    final void loadWishes(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6272, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (!z) {
                showLoading();
            }
            WishListRequest wishListRequest = new WishListRequest(getContext(), this.page);
            wishListRequest.setShowLoading(false);
            wishListRequest.setShowToast(false);
            wishListRequest.asyncJsonRequest(new ProductCollectionLoadCallback(this, wishListRequest, z));
        }
    }

    public void setUserVisibleHint(boolean z) {
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6273, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            super.setUserVisibleHint(z);
            // getView() != null skips hints that arrive before the view exists; onViewCreated
            // performs the first load in that case.
            if (z && getView() != null && ListUtils.isEmpty(this.wishes)) {
                loadWishes(false);
            }
        }
    }

    public void onDestroyView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6274, new Class[0], Void.TYPE).isSupported) {
            super.onDestroyView();
            // Removes every scroll listener, detaches the adapter and drops the field. wishes and
            // wishIds stay with the fragment, so a recreated view with a non-empty list skips the
            // first load.
            if (this.recyclerView != null) {
                this.recyclerView.clearOnScrollListeners();
                this.recyclerView.setAdapter(null);
                this.recyclerView = null;
            }
        }
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6275, new Class[]{View.class}, Void.TYPE).isSupported) {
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
                this.recyclerView.scrollToPosition(0);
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
        if (!PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 6276, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported && this.adapter != null) {
            this.adapter.setDeleteMode(z);
        }
    }

    @Override
    public final void onReload() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6277, new Class[0], Void.TYPE).isSupported) {
            // Clearing the ids first lets every item of the reloaded data pass filterNewWishes
            // again instead of being dropped as already seen.
            this.wishIds.clear();
            loadWishes(false);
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
        // The resume and start hooks bracket the super call with begin and end marks, like
        // onCreateView.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.ProductCollectionFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.ProductCollectionFragment");
    }
    @Override
    public  void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.ProductCollectionFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.agilemydang.fragment.ProductCollectionFragment");
    }
}
