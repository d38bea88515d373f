/*
 * Shows a paged list of video items in the home page's recycler view and fetches more pages from
 * the presenter as the user scrolls to the end. loadData asks for the current page and the
 * presenter answers through onDataLoaded, which merges each page into videoList, ending it with
 * one "home_page_last" marker whose lastPage flag holds the result's isLastPage value. The adapter
 * is constructed over loadedVideos and later receives videoList through updateItems.
 * onLastVisibleItemChanged requests the next page, guarded by the loading flag, and onStop resets
 * paging to page 1.
 */
package com.dangdang.buy2.homepage.fragment;

import com.dangdang.business.videoview.VideoPlayer;
import com.dangdang.buy2.homepage.adapter.HomePageVideoAdapter;
import com.dangdang.buy2.homepage.model.HomePageLoadResult;
import com.dangdang.buy2.homepage.model.VideoItem;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class HomePageVideoFragment extends HomePageBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HomePageVideoAdapter adapter;
    private List<VideoItem> videoList = new ArrayList();
    private List<VideoItem> loadedVideos = new ArrayList();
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
     * Set before a scroll-triggered request and cleared on entry to onDataLoaded, so only one such
     * request is pending.
     */
    private boolean loading = false;
    /**
     * Passed to the adapter in setupAdapter, so it must be set before that call.
     */
    private VideoPlayer videoListener;

    public static HomePageVideoFragment newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10564, new Class[0], HomePageVideoFragment.class);
        return proxy.isSupported ? (HomePageVideoFragment) proxy.result : new HomePageVideoFragment();
    }

    @Override // com.dangdang.buy2.homepage.fragment.HomePageBaseFragment
    public final void setupAdapter() {
        // When a patch reports isSupported for this method, the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10565, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base setup runs first; emptyView, recyclerView and presenter are inherited fields
        // used right after it.
        super.setupAdapter();
        this.emptyView.setText("暂无视频");
        this.adapter = new HomePageVideoAdapter(getActivity(), this.loadedVideos);
        this.adapter.setOnItemClickListener(this.presenter);
        this.adapter.setVideoPlayer(this.videoListener);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override // com.dangdang.buy2.homepage.fragment.HomePageBaseFragment
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
        if (this.presenter == null) {
            return;
        }
        // Uses the stored paging state, so after onStop this asks for page 1 with the last page
        // size returned.
        this.presenter.loadVideos(this.pageIndex, this.pageSize);
    }

    public final void onDataLoaded(List<VideoItem> list, HomePageLoadResult homePageLoadResult) {
        if (PatchProxy.proxy(new Object[]{list, homePageLoadResult}, this, changeQuickRedirect, false, 10567, new Class[]{List.class, HomePageLoadResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared first so that even a null result lets the next scroll-triggered request go out.
        this.loading = false;
        if (homePageLoadResult == null) {
            return;
        }
        // A null page flagged as last, on a non-empty list, only updates the trailing marker: its
        // lastPage flag is set, or a marker is appended when the list does not end with one. The
        // method then goes on to the checks below.
        if (list == null && homePageLoadResult.isLastPage() && this.videoList.size() > 0) {
            this.hasMore = homePageLoadResult.isLastPage();
            VideoItem videoItem = this.videoList.get(this.videoList.size() - 1);
            if (videoItem.getType().equals("home_page_last")) {
                videoItem.setLastPage(this.hasMore);
                if (this.adapter != null) {
                    this.adapter.updateItems(this.videoList);
                }
            } else {
                VideoItem videoItem2 = new VideoItem();
                videoItem2.setType("home_page_last");
                videoItem2.setLastPage(this.hasMore);
                this.videoList.add(videoItem2);
                if (this.adapter != null) {
                    this.adapter.updateItems(this.videoList);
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
        // Index and size arrive as strings; a pageIndex of "3" makes the next request ask for page
        // 4, and a non-numeric string makes parseInt throw.
        this.pageIndex = Integer.parseInt(homePageLoadResult.getPageIndex()) + 1;
        this.pageSize = Integer.parseInt(homePageLoadResult.getPageSize());
        this.hasMore = homePageLoadResult.isLastPage();
        // Removing the old marker first keeps exactly one marker at the end once the new page and
        // a fresh marker are appended.
        if (list != null && this.videoList.size() > 0 && this.videoList.get(this.videoList.size() - 1).getType().equals("home_page_last")) {
            this.videoList.remove(this.videoList.size() - 1);
        }
        // Page 1 replaces everything loaded before it.
        if (homePageLoadResult.getPageIndex().equals("1")) {
            this.videoList.clear();
        }
        if (list != null) {
            this.videoList.addAll(list);
            VideoItem videoItem3 = new VideoItem();
            videoItem3.setType("home_page_last");
            videoItem3.setLastPage(this.hasMore);
            this.videoList.add(videoItem3);
            if (this.adapter != null) {
                this.adapter.updateItems(this.videoList);
            }
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10568, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Paging restarts at page 1 and videoList is emptied, so the next load rebuilds it from
        // the first page.
        this.pageIndex = 1;
        this.hasMore = false;
        if (this.videoList != null) {
            this.videoList.clear();
        }
    }

    @Override // com.dangdang.buy2.homepage.fragment.HomePageBaseFragment
    public final void onLastVisibleItemChanged(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 10569, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onLastVisibleItemChanged(i);
        // Loads only when the adapter's last row becomes visible, the last result was not flagged
        // isLastPage, and no request is pending; with 21 rows, i == 20 triggers a load.
        if (i == this.adapter.getItemCount() - 1 && !this.hasMore && !this.loading) {
            this.loading = true;
            if (this.presenter != null) {
                this.presenter.loadVideos(this.pageIndex, this.pageSize);
            }
        }
    }

    public final void setVideoListener(VideoPlayer videoPlayer) {
        this.videoListener = videoPlayer;
    }
}
