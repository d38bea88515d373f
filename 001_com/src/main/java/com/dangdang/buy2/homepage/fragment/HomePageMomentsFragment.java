/*
 * Shows a paged list of moment items in the home page's recycler view and fetches more pages from
 * the presenter as the user scrolls to the end. loadData asks for the current page, and the
 * presenter answers through onDataLoaded. onDataLoaded merges the page into loadedMoments, keeps
 * one trailing "home_page_last" marker item whose lastPage flag holds the result's isLastPage
 * value, and hands the list to the adapter with setItems. onLastVisibleItemChanged requests the
 * next page when the last row shows, and onStop resets paging so the next load starts at page 1.
 */
package com.dangdang.buy2.homepage.fragment;

import com.dangdang.business.videoview.VideoPlayer;
import com.dangdang.buy2.homepage.adapter.HomePageMomentsAdapter;
import com.dangdang.buy2.homepage.model.HomePageLoadResult;
import com.dangdang.buy2.homepage.model.MomentItem;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class HomePageMomentsFragment extends HomePageBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HomePageMomentsAdapter adapter;
    /**
     * One-based page number the next request asks for; after each accepted page it becomes the
     * returned page index plus one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Holds the last result's isLastPage value; a scroll to the end triggers a load only while it
     * is false.
     */
    private boolean hasMore = false;
    private List<MomentItem> momentList = new ArrayList();
    private List<MomentItem> loadedMoments = new ArrayList();
    /**
     * Set before a scroll-triggered request and cleared on entry to onDataLoaded, so at most one
     * such request is pending.
     */
    private boolean loading = false;
    /**
     * Handed to the adapter in setupAdapter, so setVideoListener has to run before that call to
     * take effect.
     */
    private VideoPlayer videoListener;

    public static HomePageMomentsFragment newInstance() {
        // When an installed patch handles this factory its result is returned; otherwise a new
        // fragment is created.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10558, new Class[0], HomePageMomentsFragment.class);
        return proxy.isSupported ? (HomePageMomentsFragment) proxy.result : new HomePageMomentsFragment();
    }

    @Override // com.dangdang.buy2.homepage.fragment.HomePageBaseFragment
    public final void setupAdapter() {
        // When a patch reports isSupported for this method, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10559, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base setup runs first; emptyView, recyclerView and presenter are inherited fields
        // used right after it.
        super.setupAdapter();
        this.emptyView.setText("暂无动态");
        this.adapter = new HomePageMomentsAdapter(getActivity(), this.momentList);
        this.adapter.setOnItemClickListener(this.presenter);
        this.adapter.setVideoPlayer(this.videoListener);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override // com.dangdang.buy2.homepage.fragment.HomePageBaseFragment
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10560, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        // Without a presenter nothing is requested.
        if (this.presenter == null) {
            return;
        }
        // Uses the stored paging state, so after onStop this asks for page 1 with the last page
        // size returned.
        this.presenter.loadMoments(this.pageIndex, this.pageSize);
    }

    public final void onDataLoaded(List<MomentItem> list, HomePageLoadResult homePageLoadResult) {
        if (PatchProxy.proxy(new Object[]{list, homePageLoadResult}, this, changeQuickRedirect, false, 10561, new Class[]{List.class, HomePageLoadResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared first so that even a null result lets the next scroll-triggered request go out.
        this.loading = false;
        if (homePageLoadResult == null) {
            return;
        }
        // A null page flagged as last, on a non-empty list, only updates the trailing marker: its
        // lastPage flag is set, or a marker is appended when the list does not already end with
        // one. Execution then continues with the checks below.
        if (list == null && homePageLoadResult.isLastPage() && this.loadedMoments.size() > 0) {
            this.hasMore = homePageLoadResult.isLastPage();
            MomentItem momentItem = this.loadedMoments.get(this.loadedMoments.size() - 1);
            if (momentItem.getType().equals("home_page_last")) {
                momentItem.setLastPage(this.hasMore);
                if (this.adapter != null) {
                    this.adapter.setItems(this.loadedMoments, this.hasMore);
                }
            } else {
                MomentItem momentItem2 = new MomentItem();
                momentItem2.setType("home_page_last");
                momentItem2.setLastPage(this.hasMore);
                this.loadedMoments.add(momentItem2);
                if (this.adapter != null) {
                    this.adapter.setItems(this.loadedMoments, this.hasMore);
                }
            }
        }
        // A first page with no items shows the empty view and returns before pageIndex, pageSize
        // and hasMore are updated.
        if (homePageLoadResult.getPageIndex().equals("1") && (list == null || list.size() == 0)) {
            ViewUtils.hide(this.recyclerView);
            ViewUtils.show(this.emptyView);
            return;
        }
        ViewUtils.show(this.recyclerView);
        ViewUtils.hide(this.emptyView);
        // Page index and size arrive as strings; for example a pageIndex of "2" makes the next
        // request ask for page 3. A non-numeric string makes parseInt throw NumberFormatException.
        this.pageIndex = Integer.parseInt(homePageLoadResult.getPageIndex()) + 1;
        this.pageSize = Integer.parseInt(homePageLoadResult.getPageSize());
        this.hasMore = homePageLoadResult.isLastPage();
        // The old marker is removed before new items are appended, so [a, b, last] plus page [c,
        // d] becomes [a, b, c, d, last] rather than holding two markers.
        if (list != null && this.loadedMoments.size() > 0 && this.loadedMoments.get(this.loadedMoments.size() - 1).getType().equals("home_page_last")) {
            this.loadedMoments.remove(this.loadedMoments.size() - 1);
        }
        // Page 1 replaces everything loaded before it.
        if (homePageLoadResult.getPageIndex().equals("1")) {
            this.loadedMoments.clear();
        }
        // With a null list past page 1 the loaded items stay as they are and no setItems call is
        // made in this step.
        if (list != null) {
            this.loadedMoments.addAll(list);
            MomentItem momentItem3 = new MomentItem();
            momentItem3.setType("home_page_last");
            momentItem3.setLastPage(this.hasMore);
            this.loadedMoments.add(momentItem3);
            if (this.adapter != null) {
                this.adapter.setItems(this.loadedMoments, this.hasMore);
            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Paging restarts at page 1 and the loaded items are dropped, so the next load rebuilds
        // the list from the first page.
        this.pageIndex = 1;
        this.hasMore = false;
        if (this.loadedMoments != null) {
            this.loadedMoments.clear();
        }
    }

    @Override // com.dangdang.buy2.homepage.fragment.HomePageBaseFragment
    public final void onLastVisibleItemChanged(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 10563, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLastVisibleItemChanged(i);
        // Loads only when the adapter's last row becomes visible, the last result was not flagged
        // isLastPage, and no request is pending; with 11 rows, i == 10 triggers a load.
        if (this.adapter != null && i == this.adapter.getItemCount() - 1 && !this.hasMore && !this.loading) {
            this.loading = true;
            if (this.presenter != null) {
                this.presenter.loadMoments(this.pageIndex, this.pageSize);
            }
        }
    }

    public final void setVideoListener(VideoPlayer videoPlayer) {
        this.videoListener = videoPlayer;
    }
}
