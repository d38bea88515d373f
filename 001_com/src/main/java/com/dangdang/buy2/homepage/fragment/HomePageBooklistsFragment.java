/*
 * Shows a paged list of book lists that ends in a footer row typed "home_page_last". loadData asks
 * the presenter for the current page and pageSize. onDataLoaded takes a page of results and its
 * HomePageLoadResult. It advances page and pageSize, replaces the old footer with a new one
 * carrying the end flag, and hands the growing items list to the adapter. When the last row
 * becomes visible while hasMore and loadingMore are both false, the next page is requested, and
 * loadingMore blocks repeats until onDataLoaded runs. onStop resets the paging state and empties
 * the list.
 */
package com.dangdang.buy2.homepage.fragment;

import com.dangdang.buy2.homepage.adapter.HomePageBookListAdapter;
import com.dangdang.buy2.homepage.model.BooklistItem;
import com.dangdang.buy2.homepage.model.HomePageLoadResult;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class HomePageBooklistsFragment extends HomePageBaseFragment {
    /**
     * static hook for this class's PatchProxy calls, separate from the base class's redirectTarget
     */
    public static ChangeQuickRedirect redirectTarget2;
    private HomePageBookListAdapter adapter;
    /**
     * rows from all pages loaded so far, with the footer last; this is the list handed to the
     * adapter
     */
    private List<BooklistItem> items = new ArrayList();
    /**
     * the adapter's empty starting list; later updates pass items instead
     */
    private List<BooklistItem> initialItems = new ArrayList();
    /**
     * the next page to request, counting from 1; set to the returned page plus one
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * a copy of the result's end flag; scroll-triggered requests happen only while it is false
     */
    private boolean hasMore = false;
    /**
     * set when a scroll triggers a request and cleared at the start of onDataLoaded
     */
    private boolean loadingMore = false;

    public static HomePageBooklistsFragment newInstance() {
        // static method, so the proxy gets a null receiver and true for the static flag
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, redirectTarget2, true, 10540, new Class[0], HomePageBooklistsFragment.class);
        if (result.isSupported) {
            return (HomePageBooklistsFragment) result.result;
        } else {
            return new HomePageBooklistsFragment();
        }
    }

    @Override
    public final void setupAdapter() {
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget2, false, 10541, new Class[0], Void.TYPE).isSupported) {
            super.setupAdapter();
            this.emptyView.setText("暂无书单");
            this.adapter = new HomePageBookListAdapter(this.getActivity(), this.initialItems);
            // passes whatever presenter holds at this moment; assigning presenter later does not
            // reach the adapter
            this.adapter.setOnItemClickListener(this.presenter);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public final void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget2, false, 10542, new Class[0], Void.TYPE).isSupported) {
            super.loadData();
            if (this.presenter != null) {
                // the first call uses page 1 and pageSize 10 unless earlier loads changed them
                this.presenter.loadBooklists(this.page, this.pageSize);
            }
        }
    }

    public final void onDataLoaded(List<BooklistItem> items, HomePageLoadResult loadResult) {
        if (!PatchProxy.proxy(new Object[]{items, loadResult}, this, redirectTarget2, false, 10543, new Class[]{List.class, HomePageLoadResult.class}, Void.TYPE).isSupported) {
            this.loadingMore = false;
            if (loadResult != null) {
                // no new rows but the result is at its end and rows are already shown: with [A, B,
                // footer] the footer's flag becomes true; with [A, B] a footer is added
                if (items == null && loadResult.isEnd() && this.items.size() > 0) {
                    this.hasMore = loadResult.isEnd();
                    BooklistItem booklistItem = this.items.get(this.items.size() - 1);
                    if (booklistItem.getType().equals("home_page_last")) {
                        booklistItem.setEnd(this.hasMore);
                        if (this.adapter != null) {
                            this.adapter.setItems(this.items);
                        }
                    } else {
                        BooklistItem lastItem = new BooklistItem();
                        lastItem.setType("home_page_last");
                        lastItem.setEnd(this.hasMore);
                        this.items.add(lastItem);
                        if (this.adapter != null) {
                            this.adapter.setItems(this.items);
                        }
                    }
                }

                // page is compared as the string "1"; an empty or missing first page shows
                // emptyView instead of the list
                if (loadResult.getPage().equals("1") && (items == null || items.size() == 0)) {
                    ViewUtils.hide(this.recyclerView);
                    ViewUtils.show(this.emptyView);
                } else {
                    ViewUtils.show(this.recyclerView);
                    ViewUtils.hide(this.emptyView);
                    // both strings must parse as integers or NumberFormatException is thrown; page
                    // "2" makes the next request page 3
                    this.page = Integer.parseInt(loadResult.getPage()) + 1;
                    this.pageSize = Integer.parseInt(loadResult.getPageSize());
                    this.hasMore = loadResult.isEnd();
                    // drops the old footer only when new rows arrived, so exactly one footer stays
                    // at the end
                    if (items != null && this.items.size() > 0 && this.items.get(this.items.size() - 1).getType().equals("home_page_last")) {
                        this.items.remove(this.items.size() - 1);
                    }

                    // page 1 replaces the list rather than appending, which a reload from page 1
                    // needs
                    if (loadResult.getPage().equals("1")) {
                        this.items.clear();
                    }

                    // [A, B, footer] plus page 2 [C, D] becomes [A, B, C, D, footer]; a null list
                    // on a later page keeps the rows and footer as they were
                    if (items != null) {
                        this.items.addAll(items);
                        BooklistItem lastItem = new BooklistItem();
                        lastItem.setType("home_page_last");
                        lastItem.setEnd(this.hasMore);
                        this.items.add(lastItem);
                        if (this.adapter != null) {
                            this.adapter.setItems(this.items);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget2, false, 10544, new Class[0], Void.TYPE).isSupported) {
            super.onStop();
            // lets the next loadData start again from page 1; the adapter is not notified here
            this.page = 1;
            this.hasMore = false;
            if (this.items != null) {
                this.items.clear();
            }
        }
    }

    @Override
    public final void onLastVisibleItemChanged(int lastPosition) {
        if (!PatchProxy.proxy(new Object[]{lastPosition}, this, redirectTarget2, false, 10545, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            super.onLastVisibleItemChanged(lastPosition);
            // adapter must be set; with 11 rows the request fires when position 10 is the last
            // visible one
            if (lastPosition == this.adapter.getItemCount() - 1 && !this.hasMore && !this.loadingMore) {
                this.loadingMore = true;
                if (this.presenter != null) {
                    this.presenter.loadBooklists(this.page, this.pageSize);
                }
            }
        }
    }
}
