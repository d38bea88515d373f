/*
 * Shows the products of one shop promotion in a two-span grid and loads further pages as the user
 * scrolls. Each page load is two chained requests. A promotion detail request for the activity
 * comes first; if it succeeds, a product search follows for the shop, the page and the promotion
 * type. The second callback merges the results into the adapter and chooses between the list and
 * the empty layout. The loading flag, pageModel and lastVisiblePosition are shared with the scroll
 * listener, which calls loadMorePage. The empty flag carries the last empty-or-not choice over to
 * onResume.
 */
package com.dangdang.buy2.shop.fragment.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.shop.core.ui.ShopHost;
import com.dangdang.buy2.shop.model.product.PageModel;
import com.dangdang.buy2.shop.model.product.ProductData;
import com.dangdang.buy2.shop.request.ProductSearchRequest;
import com.dangdang.buy2.shop.request.PromotionDetailRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DDShopActivitiesMemberFragment extends NormalFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This is read from the arguments in onCreate and sent with both the promotion detail and the
     * product search requests.
     */
    private String activityId;
    /**
     * The adapter is created in onCreate, before any view exists, and receives every loaded page.
     */
    DDCommonAdapter adapter;
    /**
     * Set by onActivitiesLoaded when page 1 fails or has no products; onResume reapplies it to the
     * list and the empty layout.
     */
    private boolean empty = false;
    private LinearLayout emptyLayout;
    private RecyclerView recyclerView;
    private View rootView;
    /**
     * True from loadPage until a callback ends the request chain; the scroll listener does not
     * page while it is set.
     */
    boolean loading;
    /**
     * Written by the scroll listener just before it compares the value with the adapter's last
     * index.
     */
    int lastVisiblePosition;
    /**
     * Built in onCreateView with two spans; null until then.
     */
    GridLayoutManager layoutManager;
    private String shopId;
    /**
     * Page info from the last successful product search; while it is null, hasMorePages returns
     * false.
     */
    PageModel pageModel;

    public DDShopActivitiesMemberFragment() {
    }

    // Lets the scroll listener load the next page.
    static void loadMorePage(DDShopActivitiesMemberFragment fragment, int pageIndex) {
        fragment.loadPage(true, pageIndex);
    }

    /**
     * The ids go into an arguments Bundle so the framework can recreate the fragment with the same
     * shop and activity; onCreate reads them back under the same keys.
     */
    public static DDShopActivitiesMemberFragment newInstance(String shopId, String activityId) {
        // When an installed Robust patch reports the call as supported, its result is returned in
        // place of the body below; the other methods use the same check.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{shopId, activityId}, null,
                patchRedirect, true, 23347,
                new Class[]{String.class, String.class}, DDShopActivitiesMemberFragment.class);
        if (result.isSupported) {
            return (DDShopActivitiesMemberFragment) result.result;
        }
        DDShopActivitiesMemberFragment f = new DDShopActivitiesMemberFragment();
        Bundle args = new Bundle();
        args.putString("shopId", shopId);
        args.putString("activityId", activityId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 23348,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23352,
                new Class[0], Void.TYPE).isSupported) {
            Bundle args = getArguments();
            // Without arguments, both ids stay null and are passed to the requests that way.
            if (args != null) {
                shopId = args.getString("shopId");
                activityId = args.getString("activityId");
            }
        }
        adapter = new DDCommonAdapter(getContext());
        adapter.addFactory(new ActivitiesViewHolderFactory(this));
        // Page 1 is requested as soon as the fragment is created, with append false, so its
        // results replace the adapter's data.
        loadPage(false, 1);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.member.DDShopActivitiesMemberFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState},
                this, patchRedirect, false, 23349,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.buy2.shop.fragment.member.DDShopActivitiesMemberFragment");
            return view;
        }
        AppLogger.info("DDShopActivitiesMemberF", "----onCreateView");
        // Inflated with attachToRoot set to false because the fragment framework attaches the
        // returned view itself.
        rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.fragment_shop_activities_member, container, false);
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23353,
                new Class[0], Void.TYPE).isSupported) {
            recyclerView = rootView.findViewById(R.id.recycler_view);
            emptyLayout = rootView.findViewById(R.id.empty_layout);
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23355,
                new Class[0], Void.TYPE).isSupported) {
            // Two spans; the span lookup lets type-0 items share a row and gives every other type
            // a full row.
            layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            adapter.setModelBinder(new ActivitiesItemTypeResolver(this));
            layoutManager.setSpanSizeLookup(new DDShopActivitiesMemberFragment$3(this));
            // The scroll listener handles paging and the top button each time scrolling stops.
            recyclerView.addOnScrollListener(new DDShopActivitiesMemberFragment$4(this));
            recyclerView.setAdapter(adapter);
        }
        View localView = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.member.DDShopActivitiesMemberFragment");
        return localView;
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.member.DDShopActivitiesMemberFragment");
        if (PatchProxy
                .proxy(new Object[0], this, patchRedirect, false, 23350, new Class[0],
                        Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                    "com.dangdang.buy2.shop.fragment.member.DDShopActivitiesMemberFragment");
            return;
        }
        super.onResume();
        // Reapplies the empty choice stored by onActivitiesLoaded, so returning to the fragment
        // shows the view the last load picked.
        if (empty) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.member.DDShopActivitiesMemberFragment");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect,
                false, 23351, new Class[]{View.class, Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        AppLogger.info("DDShopActivitiesMemberF", "----onViewCreated");
    }

    /**
     * Starts a page load with the promotion detail request; the product search for pageIndex is
     * sent only from its callback. The append value travels on as loadMore and later decides
     * whether the results replace or extend the adapter's data.
     */
    private void loadPage(boolean append, final int pageIndex) {
        if (PatchProxy.proxy(new Object[]{append ? (byte) 1 : (byte) 0, pageIndex}, this, patchRedirect, false,
                23354, new Class[]{Boolean.TYPE, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // Set before the request so the scroll listener cannot start another page in the meantime.
        loading = true;
        final boolean loadMore = append;
        AppLogger.info("DDShopActivitiesMemberF", "getContext:" + getContext());
        final PromotionDetailRequest request = new PromotionDetailRequest(getContext(),
                activityId);
        // The request's own loading display and toast are switched off.
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                onFirstPageLoaded(request, pageIndex, loadMore);
            }
        });
    }

    /**
     * Runs after the promotion detail request for any page, not only the first. On success it
     * builds the product search for the same shop, page and activity; on failure it ends the
     * chain.
     */
    private void onFirstPageLoaded(final PromotionDetailRequest promotionDetailRequest,
            final int pageIndex, final boolean loadMore) {
        if (PatchProxy.proxy(
                new Object[]{promotionDetailRequest, Integer.valueOf(pageIndex),
                        loadMore ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 23360,
                new Class[]{PromotionDetailRequest.class, Integer.TYPE,
                        Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (promotionDetailRequest.checkResponse()) {
            final ProductSearchRequest request = new ProductSearchRequest(getContext(),
                    shopId, pageIndex, activityId);
            // The promotion type is set only when the detail response carries activity tips;
            // otherwise the search is sent without it.
            if (promotionDetailRequest.getActivityTips() != null) {
                request.setPromoType(promotionDetailRequest.getActivityTips().promotionType);
            }
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(new ApiRequest2.RequestCallback() {
                @Override
                public void callBack() {
                    onActivitiesLoaded(request, pageIndex, promotionDetailRequest, loadMore);
                }
            });
        } else {
            // Nothing else changes on this path: the adapter, pageModel and the empty flag keep
            // their values.
            loading = false;
        }
    }

    /**
     * Final step of a load: merges one product page into the adapter and picks the list or the
     * empty layout.
     */
    private void onActivitiesLoaded(final ProductSearchRequest request, final int pageIndex,
            final PromotionDetailRequest promotionDetailRequest, boolean loadMore) {
        if (PatchProxy
                .proxy(new Object[]{request, Integer.valueOf(pageIndex), promotionDetailRequest,
                        loadMore ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 23361,
                        new Class[]{ProductSearchRequest.class, Integer.TYPE,
                                PromotionDetailRequest.class, Boolean.TYPE},
                        Void.TYPE).isSupported) {
            return;
        }
        // loading is cleared whenever a product page request ends.
        loading = false;
        if (request.checkResponse()) {
            // pageModel is replaced only on success, so a failed page leaves hasMorePages and the
            // next page index unchanged.
            pageModel = request.pageModel;
            List productDatas = new ArrayList();
            // Page 1 starts with the activity tips as its first item, ahead of the products; later
            // pages carry only products.
            if (pageIndex == 1) {
                productDatas.add(promotionDetailRequest.getActivityTips());
            }
            if (!ListUtils.isEmpty(request.productList)) {
                productDatas.addAll(request.productList);
            }
            setHasMorePage(productDatas, loadMore);
            // Page 1 with no products counts as empty even though the tips item went into the
            // adapter. For example, with tips and 0 products, productDatas holds 1 item, yet the
            // empty layout is shown.
            if (pageModel.pageIndex == 1 && ListUtils.isEmpty(request.productList)) {
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                empty = true;
                return;
            }
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            empty = false;
            return;
        }
        // A failed page 1 shows the empty layout; a failed later page keeps the list with the
        // items already loaded.
        if (pageIndex == 1) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            empty = true;
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        empty = false;
    }

    /**
     * Rebuilds the tail of the list. It removes the load-more item, then replaces the data on a
     * first load or appends it on a load-more. An empty newData leaves the existing items alone.
     * It finishes with a load-more item while pages remain, or with a type-1 footer otherwise.
     */
    final void setHasMorePage(List newData, boolean append) {
        if (PatchProxy
                .proxy(new Object[]{newData, append ? (byte) 1 : (byte) 0}, this, patchRedirect,
                        false, 23359, new Class[]{List.class, Boolean.TYPE},
                        Void.TYPE).isSupported) {
            return;
        }
        adapter.removeLoadMore();
        if (!append) {
            if (!ListUtils.isEmpty(newData)) {
                adapter.setData(newData);
            }
        } else if (!ListUtils.isEmpty(newData)) {
            adapter.addAll(newData);
        }
        // This reads the pageModel just stored by onActivitiesLoaded. For example, page 2 of 5
        // shows a load-more item, while page 5 of 5 falls through to the footer.
        if (hasMorePages()) {
            adapter.showLoadMore(new Object());
            return;
        }
        // Footer item marking the end of the list.
        ProductData footer = new ProductData();
        footer.type = 1;
        adapter.add(footer);
    }

    /**
     * Shows the top button once an item past position 10 is visible. Does nothing before the view
     * exists or when the host is not a ShopHost.
     */
    public final void updateTopButton() {
        if (PatchProxy
                .proxy(new Object[0], this, patchRedirect, false, 23356, new Class[0],
                        Void.TYPE).isSupported) {
            return;
        }
        FragmentActivity parent = getActivity();
        if (parent instanceof ShopHost) {
            if (recyclerView == null) {
                return;
            }
            ((ShopHost) parent).setMainVisible(layoutManager.findLastVisibleItemPosition() > 10);
        }
    }

    /**
     * Jumps to the first item without animation; does nothing before the view exists.
     */
    public final void scrollToTop() {
        if (PatchProxy
                .proxy(new Object[0], this, patchRedirect, false, 23358, new Class[0],
                        Void.TYPE).isSupported) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * True while the last loaded page index is below the page count: 3 of 4 gives true, 4 of 4
     * gives false. Before any successful load it returns false.
     */
    final boolean hasMorePages() {
        if (pageModel == null) {
            return false;
        }
        return pageModel.pageIndex < pageModel.pageCount;
    }

    /**
     * This only reports the pause to the NBS session and has no patch check.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    /**
     * This only reports the start to the NBS session around the base call and has no patch check.
     */
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.member.DDShopActivitiesMemberFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.member.DDShopActivitiesMemberFragment");
    }
}
