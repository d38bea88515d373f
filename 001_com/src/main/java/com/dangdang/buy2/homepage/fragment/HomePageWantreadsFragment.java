/*
 * Shows a paged list of "want to read" components in the home page's recycler view and loads
 * further pages from the presenter as the user scrolls. loadData requests the current page, and
 * the presenter answers through onDataLoaded, which merges the page into wantReads, keeps one
 * trailing "home_page_last" marker whose lastPage flag holds the result's isLastPage value, and
 * passes the list to adapter.updateItems. The adapter itself is constructed over loadedWantReads.
 * onLastVisibleItemChanged asks for the next page when the last row appears, and onStop resets
 * paging to page 1.
 */
package com.dangdang.buy2.homepage.fragment;

import com.dangdang.buy2.homepage.adapter.HomePageWantReadAdapter;
import com.dangdang.buy2.homepage.model.HomePageComponent;
import com.dangdang.buy2.homepage.model.HomePageLoadResult;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class HomePageWantreadsFragment extends HomePageBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HomePageWantReadAdapter adapter;
    private List<HomePageComponent> wantReads = new ArrayList();
    private List<HomePageComponent> loadedWantReads = new ArrayList();
    /**
     * One-based page number for the next request; after each accepted page it becomes the returned
     * index plus one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Holds the last result's isLastPage value; scroll-triggered loads happen only while it is
     * false.
     */
    private boolean hasMore = false;
    /**
     * Set when a scroll-triggered request starts and cleared on entry to onDataLoaded, so only one
     * such request is pending.
     */
    private boolean loading = false;

    public static HomePageWantreadsFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10570, new Class[0], HomePageWantreadsFragment.class);
        return proxy.isSupported ? (HomePageWantreadsFragment) proxy.result : new HomePageWantreadsFragment();
    }

    @Override // com.dangdang.buy2.homepage.fragment.HomePageBaseFragment
    public final void setupAdapter() {
        // When a patch reports isSupported for this method, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base setup runs first; emptyView, recyclerView and presenter are inherited fields
        // used right after it.
        super.setupAdapter();
        this.emptyView.setText("暂无想读");
        this.adapter = new HomePageWantReadAdapter(getActivity(), this.loadedWantReads);
        this.adapter.setItemClickListener(this.presenter);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override // com.dangdang.buy2.homepage.fragment.HomePageBaseFragment
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        if (this.presenter == null) {
            return;
        }
        // Uses the stored paging state, so after onStop this asks for page 1 with the last page
        // size returned.
        this.presenter.loadWantReads(this.pageIndex, this.pageSize);
    }

    public final void onDataLoaded(List<HomePageComponent> list, HomePageLoadResult homePageLoadResult) {
        if (PatchProxy.proxy(new Object[]{list, homePageLoadResult}, this, changeQuickRedirect, false, 10573, new Class[]{List.class, HomePageLoadResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared first so that even a null result lets the next scroll-triggered request go out.
        this.loading = false;
        if (homePageLoadResult == null) {
            return;
        }
        // A null page flagged as last, on a non-empty list, only updates the trailing marker: its
        // lastPage flag is set, or a new marker is appended when the list does not end with one.
        // Execution then continues with the checks below.
        if (list == null && homePageLoadResult.isLastPage() && this.wantReads.size() > 0) {
            this.hasMore = homePageLoadResult.isLastPage();
            HomePageComponent homePageComponent = this.wantReads.get(this.wantReads.size() - 1);
            if (homePageComponent.getType().equals("home_page_last")) {
                homePageComponent.setLastPage(this.hasMore);
                if (this.adapter != null) {
                    this.adapter.updateItems(this.wantReads);
                }
            } else {
                HomePageComponent homePageComponent2 = new HomePageComponent();
                homePageComponent2.setType("home_page_last");
                homePageComponent2.setLastPage(this.hasMore);
                this.wantReads.add(homePageComponent2);
                if (this.adapter != null) {
                    this.adapter.updateItems(this.wantReads);
                }
            }
        }
        // A first page with no items shows the empty view and returns before the paging fields
        // change.
        if (homePageLoadResult.getPageIndex().equals("1") && (list == null || list.size() == 0)) {
            ViewUtils.hide(this.recyclerView);
            ViewUtils.show(this.emptyView);
            return;
        }
        // Index and size arrive as strings; a pageIndex of "1" makes the next request ask for page
        // 2, and a non-numeric string makes parseInt throw.
        this.pageIndex = Integer.parseInt(homePageLoadResult.getPageIndex()) + 1;
        this.pageSize = Integer.parseInt(homePageLoadResult.getPageSize());
        this.hasMore = homePageLoadResult.isLastPage();
        // Dropping the old marker first means [a, last] plus page [b] ends as [a, b, last] with a
        // single marker.
        if (list != null && this.wantReads.size() > 0 && this.wantReads.get(this.wantReads.size() - 1).getType().equals("home_page_last")) {
            this.wantReads.remove(this.wantReads.size() - 1);
        }
        // Page 1 replaces everything loaded before it.
        if (homePageLoadResult.getPageIndex().equals("1")) {
            this.wantReads.clear();
        }
        if (list != null) {
            this.wantReads.addAll(list);
            HomePageComponent homePageComponent3 = new HomePageComponent();
            homePageComponent3.setType("home_page_last");
            homePageComponent3.setLastPage(this.hasMore);
            this.wantReads.add(homePageComponent3);
            if (this.adapter != null) {
                this.adapter.updateItems(this.wantReads);
            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10574, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Paging restarts at page 1 and wantReads is emptied, so the next load rebuilds it from
        // the first page.
        this.pageIndex = 1;
        this.hasMore = false;
        if (this.wantReads != null) {
            this.wantReads.clear();
        }
    }

    @Override // com.dangdang.buy2.homepage.fragment.HomePageBaseFragment
    public final void onLastVisibleItemChanged(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 10575, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLastVisibleItemChanged(i);
        // Loads only when the adapter's last row becomes visible, the last result was not flagged
        // isLastPage, and no request is pending; this method reads adapter and presenter directly.
        if (i == this.adapter.getItemCount() - 1 && !this.hasMore && !this.loading) {
            this.loading = true;
            this.presenter.loadWantReads(this.pageIndex, this.pageSize);
        }
    }
}
