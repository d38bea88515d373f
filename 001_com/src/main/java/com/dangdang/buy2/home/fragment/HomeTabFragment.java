/*
 * One tab of the home feed, shown as a two-column staggered grid whose data arrives from
 * HomeTabPresenter through the HomeListView callbacks. The TabItem given to newInstance acts as
 * both configuration and cache: showItems and appendItems write received items back into it, so a
 * recreated view shows them without a new request. When the tab pages, a scroll listener requests
 * the next page once the last item is reached, and loadingMore blocks further requests until
 * showLoading clears it. Visibility changes hand this list to a host that implements
 * HomeLayoutView. onDestroyView drops the presenter and adapter so onViewCreated can build them
 * again.
 */
package com.dangdang.buy2.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.HomeTabAdapter;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.TabItem;
import com.dangdang.buy2.home.pit.EmptyFloor;
import com.dangdang.buy2.home.pit.HomeEmptyTip;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.home.helper.HomeAdapterDataObserver;
import com.dangdang.buy2.home.helper.HomeTabItemDecoration;
import com.dangdang.buy2.home.main.HomeActionListener;
import com.dangdang.buy2.home.main.HomeLayoutView;
import com.dangdang.buy2.home.main.HomeListView;
import com.dangdang.buy2.home.main.HomeTabPresenter;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.io.Serializable;
import java.util.List;

/**
 * 主流界面Fragment
 */
@NBSInstrumented
public class HomeTabFragment extends BaseHomeFragment implements HomeListView {

    /**
     * Robust redirect for this fragment's own methods. A supported call returns the redirect's
     * result or skips the body. The scroll listener uses scrollQuickRedirect instead.
     */
    public static ChangeQuickRedirect quickRedirect12;
    //滚动监听使用的补丁入口
    public static ChangeQuickRedirect scrollQuickRedirect;

    //数据显示
    private RecyclerView recyclerView;
    //适配器
    HomeTabAdapter adapter;
    //布局
    StaggeredGridLayoutManager layoutManager;
    //主体
    HomeActionListener presenter;
    //是否已注册数据观察者
    private boolean adapterObserverRegistered = false;
    //对用户是否可见
    private boolean userVisible = false;
    //是否自动加载更多数据
    boolean autoLoadMore = false;
    //是否正在加载更多数据
    boolean loadingMore = false;
    //是否已无更多数据
    boolean reachedEnd = false;
    //最后可见的位置
    int[] lastVisiblePositions;

    /**
     * 首页Fragment数据集合
     */
    private TabItem tabConfig;
    /**
     * 列表底部提示
     */
    private HomeEmptyTip emptyTip;
    /**
     * Placeholder floor that showEmpty shows on its own. getLoadingData creates it lazily and
     * reuses it.
     */
    private EmptyFloor loadingData;

    /**
     * 标签类型
     */
    private int sourceType;

    /**
     * 新建实例
     */
    public static HomeTabFragment newInstance(BaseHomeItem info) {
        // The item is stored under key_info. onCreate keeps it only if it is a TabItem; otherwise
        // the tab has no config, sourceType stays 0 and paging stays off.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{info}, null, quickRedirect12, true, 14067, new Class[]{BaseHomeItem.class}, HomeTabFragment.class);
        if (proxyResult.isSupported) {
            return (HomeTabFragment) proxyResult.result;
        } else {
            HomeTabFragment fragment = new HomeTabFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_info", info);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the redirect check, so fragmentOnCreateEnd is reported on both
        // paths.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect12, false, 14068, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        } else {
            super.onCreate(savedInstanceState);
            // The presenter is created here. onViewCreated creates it again if onDestroyView has
            // set it to null.
            this.presenter = new HomeTabPresenter(this.getContext(), this);
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                Serializable serializable = arguments.getSerializable("key_info");
                if (serializable instanceof TabItem) {
                    this.tabConfig = (TabItem) serializable;
                    // tabType chooses the footer text in getEmptyTip, and isPaging turns on
                    // scroll-driven loading.
                    this.sourceType = this.tabConfig.tabType;
                    this.autoLoadMore = this.tabConfig.isPaging;
                }
            }

            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.home.fragment.HomeTabFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect12, false, 14069, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        View contentView;
        if (proxyResult.isSupported) {
            contentView = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.home.fragment.HomeTabFragment");
            return contentView;
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView = inflater.inflate(R.layout.home_tab_fragment, container, false);
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.home.fragment.HomeTabFragment");
            return contentView;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect12, false, 14070, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        if (this.presenter == null) {
            this.presenter = new HomeTabPresenter(this.getContext(), this);
        }
        // tab_rv must exist in home_tab_fragment; if it is missing, the next line fails on a null
        // list.
        this.recyclerView = (RecyclerView) view.findViewById(R.id.tab_rv);
        // Two spans. The scroll listener reads exactly two entries from the last-visible array, so
        // this count and that code must change together.
        this.layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Added only when no decoration is present, so the spacing is never applied twice.
        if (this.recyclerView.getItemDecorationCount() == 0) {
            this.recyclerView.addItemDecoration(new HomeTabItemDecoration(this.getContext()));
        }

        this.adapter = new HomeTabAdapter(this.getContext());
        this.recyclerView.setAdapter(this.adapter);
        // Must come after recyclerView is assigned above, because the listener is attached to that
        // list directly.
        initScrollListener();
        // The observer is registered only once per adapter, guarded by
        // adapterObserverRegistered.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect12, false, 14075, new Class[0], Void.TYPE).isSupported && !this.adapterObserverRegistered) {
            this.adapterObserverRegistered = true;
            this.adapter.registerAdapterDataObserver(new HomeAdapterDataObserver(this.adapter));
        }

        if (!PatchProxy.proxy(new Object[0], this, quickRedirect12, false, 14076, new Class[0], Void.TYPE).isSupported) {
            // Set on every new adapter, because onDestroyView discards the previous adapter along
            // with its callback.
            this.adapter.setTabCallback(new HomeTabFragmentListener(this));
        }

        if (!PatchProxy.proxy(new Object[0], this, quickRedirect12, false, 14077, new Class[0], Void.TYPE).isSupported && this.tabConfig != null) {
            // With no cached items, the first page is requested with paging false. Cached items
            // from an earlier view are shown directly and get no footer tip.
            if (ListUtils.isEmpty(this.tabConfig.items)) {
                this.requestNextPage(false);
            } else {
                if (this.adapter != null) {
                    this.adapter.setItems(this.tabConfig.items);
                }
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean userVisibleHint) {
        // Visible: hands this list to the host HomeLayoutView. Hidden: clears the adapter's
        // selection through hideLoading.
        if (PatchProxy.proxy(new Object[]{userVisibleHint ? (byte) 1 : 0}, this, quickRedirect12, false, 14071, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        super.setUserVisibleHint(userVisibleHint);
        // Remembered so that onResume rebinds the list and showError redraws only while the tab is
        // on screen.
        this.userVisible = userVisibleHint;
        if (userVisibleHint) {
            this.notifyParentRecycler();
        } else {
            this.hideLoading();
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.home.fragment.HomeTabFragment");
        if (PatchProxy.proxy(new Object[0], this, quickRedirect12, false, 14072, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.home.fragment.HomeTabFragment");
        } else {
            super.onResume();
            if (this.userVisible) {
                this.notifyParentRecycler();
            }

            // isLoaded is set by setLoading(true) and used up once here: it is cleared and the
            // list scrolls to the top, so later resumes keep the scroll position.
            if (this.tabConfig != null && this.tabConfig.isLoaded) {
                this.tabConfig.isLoaded = false;
                if (this.layoutManager != null) {
                    this.layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }

            NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.home.fragment.HomeTabFragment");
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect12, false, 14073, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.presenter != null) {
            // The presenter is refreshed before being dropped. Until onViewCreated runs again,
            // requestNextPage does nothing.
            this.presenter.refresh();
            this.presenter = null;
        }

        if (this.adapter != null) {
            this.adapter.clear();
        }

        if (this.recyclerView != null) {
            // The adapter is cleared and detached before both references are set to null.
            this.recyclerView.setAdapter((RecyclerView.Adapter) null);
            this.recyclerView = null;
        }

        this.adapter = null;
        // Reset so that the adapter built by the next onViewCreated gets its own observer;
        // otherwise the guard would skip registration.
        this.adapterObserverRegistered = false;
        super.onDestroyView();
    }

    private void initScrollListener() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect12, false, 14074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Added once per created view. Every scroll callback runs this logic on the UI thread.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, scrollQuickRedirect, false, 14089, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll clears the adapter's selection, even when paging is off.
                hideLoading();
                // No request is made when paging is off, before setup, while a page is loading, or
                // once the end is reached.
                if (!autoLoadMore || layoutManager == null || adapter == null || loadingMore || reachedEnd) {
                    return;
                }
                // Passing the previous array lets the layout manager refill it. The first call
                // passes null and gets a new array with one entry per span.
                lastVisiblePositions = layoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                //获取最后一个可见view的位置
                int lastVisibleItemPosition = Math.max(lastVisiblePositions[0], lastVisiblePositions[1]);
                //获取总共的item数量
                int itemCount = adapter.getItemCount();
                // Example: with 20 items and last positions 17 and 19, the maximum is 19, and 19
                // >= 19 requests a page. The > 0 check means a list whose last visible item is at
                // position 0 never pages.
                if (lastVisibleItemPosition > 0 && lastVisibleItemPosition >= itemCount - 1) {
                    // Set before the request so that further scroll events send no duplicates.
                    // showLoading clears it again.
                    loadingMore = true;
                    requestNextPage(true);
                }
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestNextPage(boolean paging) {
        if (PatchProxy.proxy(new Object[]{paging ? (byte) 1 : 0}, this, quickRedirect12, false, 14078, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (this.presenter != null) {
            // paging false fetches a first page and true fetches the next one. Without a
            // presenter, nothing is requested.
            this.presenter.updateItem(this.tabConfig, paging);
        }

    }

    @Override
    public final void showItems(List<ViewTypeItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, quickRedirect12, false, 14079, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (this.adapter != null) {
            // Saved first so that the TabItem holds the current first page before it is displayed.
            this.saveData(items, false);
            this.adapter.setItems(items);
            // The footer tip is added only when paging is on and the page had items, so an empty
            // page shows no footer.
            if (this.autoLoadMore && !ListUtils.isEmpty(items)) {
                this.adapter.addItem(this.getEmptyTip());
            }
        }
    }

    @Override
    public final void appendItems(List<ViewTypeItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, quickRedirect12, false, 14080, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        if (this.adapter != null) {
            // The footer is removed first so that new items land above it, then added back.
            // getEmptyTip returns the same cached instance, so the removal refers to the footer
            // that was added.
            this.adapter.removeItem(this.getEmptyTip());
            this.saveData(items, true);
            this.adapter.addItems(items);
            if (this.autoLoadMore && !ListUtils.isEmpty(items)) {
                this.adapter.addItem(this.getEmptyTip());
            }
        }

    }

    @Override
    public final void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect12, false, 14081, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.adapter != null) {
            // The list is replaced by the single placeholder floor.
            this.adapter.clear();
            this.adapter.addItem(this.getLoadingData());
        }
    }

    @Override
    public final void showLoading() {
        // Only clears loadingMore, which lets scrolling request the next page again. No loading
        // indicator is shown.
        this.loadingMore = false;
        //不使用loading
    }

    /**
     * 需要时回到顶部, 并记录该标记.
     */
    @Override
    public final void setLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{loading ? (byte) 1 : 0}, this, quickRedirect12, false, 14082, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Only a true value scrolls to the top. Either value is stored in the TabItem for onResume
        // to read.
        if (loading && this.layoutManager != null)
            this.layoutManager.scrollToPositionWithOffset(0, 0);
        if (this.tabConfig != null) {
            this.tabConfig.isLoaded = loading;
        }
    }

    @Override
    public final void hideLoading() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect12, false, 14083, new Class[0], Void.TYPE).isSupported) {
            if (this.adapter != null) {
                // The adapter's selection is cleared. Nothing else is hidden here.
                this.adapter.clearSelected();
            }

        }
    }

    @Override
    public final void showError() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect12, false, 14084, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Ignored while the tab is off screen. Otherwise it only redraws the current items.
        if (this.userVisible && this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    private void saveData(List<ViewTypeItem> items, boolean isAppend) {
        if (PatchProxy.proxy(new Object[]{items, isAppend ? (byte) 1 : 0}, this, quickRedirect12, false, 14085, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported)
            return;

        if (this.tabConfig != null) {
            if (!isAppend) {
                // Replace mode stores the received list itself as the cache.
                this.tabConfig.items = items;
            } else if (!ListUtils.isEmpty(items)) {
                // An empty page changes nothing. When the cache list is null, appended pages are
                // not cached at all.
                if (this.tabConfig.items != null) {
                    //追加分页数据
                    this.tabConfig.items.addAll(items);
                }
            }
        }
    }

    private HomeEmptyTip getEmptyTip() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect12, false, 14086, new Class[0], HomeEmptyTip.class);
        if (proxyResult.isSupported) {
            return (HomeEmptyTip) proxyResult.result;
        } else {
            // The text is fixed when the tip is first created, from sourceType: 2 gives the
            // book-list text, 3 gives the book-review text, and any other value gives the loading
            // text.
            if (this.emptyTip == null) {
                String tipText = "加载中...";
                if (this.sourceType == 2) {
                    tipText = "为您推荐品质书单";
                } else if (this.sourceType == 3) {
                    tipText = "为您推荐品质书评";
                }

                this.emptyTip = new HomeEmptyTip(tipText);
            }

            return this.emptyTip;
        }
    }

    private EmptyFloor getLoadingData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect12, false, 14087, new Class[0], EmptyFloor.class);
        if (proxyResult.isSupported) {
            return (EmptyFloor) proxyResult.result;
        } else {
            // Created once and reused on every showEmpty call.
            if (this.loadingData == null) {
                this.loadingData = new EmptyFloor();
            }

            return this.loadingData;
        }
    }

    private void notifyParentRecycler() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect12, false, 14088, new Class[0], Void.TYPE).isSupported) {
            Context context = this.getContext();
            // Only a host that implements HomeLayoutView receives the list. recyclerView is null
            // before onViewCreated and after onDestroyView.
            if (context instanceof HomeLayoutView) {
                ((HomeLayoutView) context).bindRecyclerView(this.recyclerView);
            }

        }
    }

    @Override
    public void onPause() {
        // NBS tracing wraps the pause and start callbacks. Neither callback goes through the
        // redirect.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.home.fragment.HomeTabFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.home.fragment.HomeTabFragment");
    }

}
