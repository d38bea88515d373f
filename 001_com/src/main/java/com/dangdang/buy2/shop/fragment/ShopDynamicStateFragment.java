/*
 * Shows a shop's update feed as a vertically scrolling RecyclerView that loads page by page.
 * newInstance stores the shop id. initData finds the empty layout and the list, posts a
 * ViewOffsetRunnable and installs a scroll listener, and initViews attaches the adapter. loadData
 * requests the current pageIndex through ShopDynamicRequest with a ShopDataCallback. onDataLoaded
 * merges a page into stateList, replacing the list on page 1 and appending on later pages.
 * Stopping at the last item increments pageIndex and loads again unless loadingMore is true.
 */
package com.dangdang.buy2.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.adapter.ShopDynamicStateAdapter;
import com.dangdang.buy2.shop.fragment.base.BaseShopFragment;
import com.dangdang.buy2.shop.model.ShopDynamicStateModel;
import com.dangdang.buy2.shop.request.ShopDynamicRequest;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示店铺动态的界面
 */
@NBSInstrumented
public class ShopDynamicStateFragment extends BaseShopFragment {
    /**
     * Robust patch hook; each method below returns early when PatchProxy reports a patch as
     * handling the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initViews; both onDataLoaded and the scroll listener dereference it, so initViews
     * must run before either of them.
     */
    ShopDynamicStateAdapter adapter;
    /**
     * Copied from onDataLoaded's second argument; while it is true the scroll listener will not
     * request another page.
     */
    boolean loadingMore = false;
    /**
     * Page number sent with each request, starting at 1. It is only ever incremented, by the
     * scroll listener, and page 1 is the only page that resets stateList.
     */
    int pageIndex = 1;
    View emptyLayout;
    private TextView emptyTextView;

    /**
     * Backing list handed to the adapter through setItems in onDataLoaded, so each page is
     * accumulated here.
     */
    List<ShopDynamicStateModel> stateList = new ArrayList<>();

    public static ShopDynamicStateFragment newInstance(String shopId) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{shopId}, null, changeQuickRedirect,
                true, 23261, new Class[]{String.class}, ShopDynamicStateFragment.class);
        if (result.isSupported) {
            return (ShopDynamicStateFragment) result.result;
        }
        ShopDynamicStateFragment fragment = new ShopDynamicStateFragment();
        Bundle args = new Bundle();
        // Stored under "shop_id"; loadData uses the inherited shopId field when it builds the
        // request.
        args.putString("shop_id", shopId);
        fragment.setArguments(args);
        return fragment;
    }

    void setEmptyLayoutTopMargin(int topMargin) {
        if (PatchProxy.proxy(new Object[]{topMargin}, this, changeQuickRedirect,
                false, 23269, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // emptyLayout is assigned only in initData, so calling this earlier throws
        // NullPointerException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) emptyLayout.getLayoutParams();
        layoutParams.topMargin = topMargin;
        emptyLayout.setLayoutParams(layoutParams);
    }

    void onDataLoaded(List<ShopDynamicStateModel> list, boolean loadingMore) {
        if (PatchProxy.proxy(new Object[]{list, loadingMore ? (byte) 1 : (byte) 0}, this, changeQuickRedirect,
                false, 23266, new Class[]{List.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // pageIndex, not the loadingMore argument, decides whether the list is reset.
        if (pageIndex == 1) {
            stateList.clear();
            // 第一页没有数据时显示空页面
            if ((list == null || list.isEmpty()) && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                    false, 23268, new Class[0], Void.TYPE).isSupported) {
                stateList.clear();
                adapter.notifyDataSetChanged();
                recyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        if (list != null) {
            // A null list adds nothing. Example: page 1 with 10 items followed by page 2 with 10
            // items leaves 20 in stateList.
            stateList.addAll(list);
        }
        this.loadingMore = loadingMore;
        // setItems runs even for an empty result, so the adapter always holds the current list.
        adapter.setItems(stateList);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.ShopDynamicStateFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState},
                this, changeQuickRedirect, false, 23262,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.buy2.shop.fragment.ShopDynamicStateFragment");
            return patched;
        }
        // Same layout as the one getLayoutId returns.
        View view = inflater.inflate(R.layout.fragment_shop_dynamic_state, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.ShopDynamicStateFragment");
        return view;
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 23263, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // recyclerView must already be assigned when this runs; in this class it is assigned in
        // initData.
        adapter = new ShopDynamicStateAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 23264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 23267, new Class[0], Void.TYPE).isSupported) {
            emptyLayout = rootView.findViewById(R.id.empty_layout);
            emptyTextView = (TextView) rootView.findViewById(R.id.empty_txt);
            // The runnable is queued on the view's UI-thread message queue instead of running
            // immediately.
            emptyLayout.post(new ViewOffsetRunnable(this));
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv);
        // The scroll listener below casts the manager back to LinearLayoutManager to find the last
        // visible position, so it must stay this type.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityRef.get());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Explicit handle to the fragment, used for its adapter, loadingMore, pageIndex and
            // loadData.
            private final ShopDynamicStateFragment outerFragment = ShopDynamicStateFragment.this;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this,
                        changeQuickRedirect, false, 23270,
                        new Class[]{RecyclerView.class, int.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);

                // Image requests are paused while the list is dragged or settling and resumed once
                // it stops.
                if (newState != RecyclerView.SCROLL_STATE_IDLE)
                    ImageLoader.getInstance().pauseRequests(outerFragment.getContext());
                else
                    ImageLoader.getInstance().resumeRequests(outerFragment.getContext());

                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Example: with 20 items, an idle stop that shows position 19 matches 20 - 1, so
                // pageIndex goes from 1 to 2 and loadData runs. With an empty adapter both sides
                // are -1 (RecyclerView.NO_POSITION), so an idle scroll there also requests the
                // next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        manager.findLastVisibleItemPosition() == outerFragment.adapter.getItemCount() - 1 &&
                        !outerFragment.loadingMore) {
                    //非滑动状态&& 当前显示的最后一项是adapter的最后一项 && 当前没有正在进行的加载更多任务
                    outerFragment.pageIndex++;
                    // pageIndex is raised before loadData, so the new request carries the next
                    // page number.
                    outerFragment.loadData();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 23271,
                        new Class[]{RecyclerView.class, int.class, int.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                // This only forwards to the parent; paging is decided in onScrollStateChanged.
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 23265, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call builds a fresh request for the current shopId and pageIndex. Apart from the
        // loadingMore check in the scroll listener, nothing here prevents a second call while one
        // is still pending.
        ShopDynamicRequest shopDynamicRequest = new ShopDynamicRequest(getContext(), shopId, pageIndex);
        shopDynamicRequest.setShowToast(false);
        shopDynamicRequest.setShowLoading(true);
        // The callback receives both this fragment and the request object.
        shopDynamicRequest.asyncJsonRequest(new ShopDataCallback(this, shopDynamicRequest));
    }


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_shop_dynamic_state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends right after it; this and the remaining
        // lifecycle overrides have no PatchProxy check.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        // The pause is recorded before super.onPause and includes the current isVisible() value.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume begin and end calls bracket super.onResume.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.ShopDynamicStateFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.ShopDynamicStateFragment");
    }

    @Override
    public void onStart() {
        // Session start and end calls bracket super.onStart, with no patch branch in between.
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                        "com.dangdang.buy2.shop.fragment.ShopDynamicStateFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dangdang.buy2.shop.fragment.ShopDynamicStateFragment");
    }
}
