/*
 * Shows a paged list of image-and-text posts that ends in a footer row typed "home_page_last".
 * loadData requests the current page and pageSize through the presenter. onDataLoaded takes each
 * page and its HomePageLoadResult, updates the paging fields from the result, appends the rows
 * after removing the old footer, adds a new footer with the end flag and gives the combined items
 * list to the adapter. Once the last row is visible and neither hasMore nor loadingMore is set,
 * the next page is requested, with loadingMore keeping it to one request at a time. onStop resets
 * paging and clears the list.
 */
package com.dangdang.buy2.homepage.fragment;

import com.dangdang.buy2.homepage.adapter.HomePageImageTextAdapter;
import com.dangdang.buy2.homepage.model.HomeImageTextItem;
import com.dangdang.buy2.homepage.model.HomePageLoadResult;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class HomePageImageTextFragment extends HomePageBaseFragment {
    /**
     * static hook used by this class's PatchProxy calls
     */
    public static ChangeQuickRedirect redirectTarget4;
    private HomePageImageTextAdapter adapter;
    /**
     * every loaded post plus one footer at the end; the adapter is handed this list on each update
     */
    private List<HomeImageTextItem> items = new ArrayList();
    /**
     * the empty list given to the adapter when it is built
     */
    private List<HomeImageTextItem> initialItems = new ArrayList();
    /**
     * page to request next, 1-based, advanced from each result's page string
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * holds the result's end flag; scroll requests go out only while it is false
     */
    private boolean hasMore = false;
    /**
     * guards against a second scroll-triggered request before the first answer arrives
     */
    private boolean loadingMore = false;

    public static HomePageImageTextFragment newInstance() {
        // the static-call form of the proxy check, with no receiver
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, redirectTarget4, true, 10552, new Class[0], HomePageImageTextFragment.class);
        if (result.isSupported) {
            return (HomePageImageTextFragment) result.result;
        } else {
            return new HomePageImageTextFragment();
        }
    }

    @Override
    public final void setupAdapter() {
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget4, false, 10553, new Class[0], Void.TYPE).isSupported) {
            super.setupAdapter();
            this.emptyView.setText("暂无图文");
            this.adapter = new HomePageImageTextAdapter(this.getActivity(), this.initialItems);
            // the listener is the presenter as it is when the adapter is built and may be null
            this.adapter.setOnItemClickListener(this.presenter);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public final void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget4, false, 10554, new Class[0], Void.TYPE).isSupported) {
            super.loadData();
            if (this.presenter != null) {
                // page and pageSize start at 1 and 10 and afterwards come from the last result
                this.presenter.loadImageTexts(this.page, this.pageSize);
            }
        }
    }

    public final void onDataLoaded(List<HomeImageTextItem> items, HomePageLoadResult loadResult) {
        if (!PatchProxy.proxy(new Object[]{items, loadResult}, this, redirectTarget4, false, 10555, new Class[]{List.class, HomePageLoadResult.class}, Void.TYPE).isSupported) {
            // reset first, so any answer, even one with a null loadResult, re-enables scroll
            // loading
            this.loadingMore = false;
            if (loadResult != null) {
                // handles a final answer with no rows while rows are shown: the footer's flag is
                // updated, or a footer is appended if the last row is not one
                if (items == null && loadResult.isEnd() && this.items.size() > 0) {
                    this.hasMore = loadResult.isEnd();
                    HomeImageTextItem typeTextItem = this.items.get(this.items.size() - 1);
                    if (typeTextItem.getType().equals("home_page_last")) {
                        typeTextItem.setEnd(this.hasMore);
                        if (this.adapter != null) {
                            this.adapter.setItems(this.items);
                        }
                    } else {
                        HomeImageTextItem lastItem = new HomeImageTextItem();
                        lastItem.setType("home_page_last");
                        lastItem.setEnd(this.hasMore);
                        this.items.add(lastItem);
                        if (this.adapter != null) {
                            this.adapter.setItems(this.items);
                        }
                    }
                }

                // an empty or missing first page shows emptyView and leaves page and the rows
                // untouched
                if (loadResult.getPage().equals("1") && (items == null || items.size() == 0)) {
                    ViewUtils.hide(this.recyclerView);
                    ViewUtils.show(this.emptyView);
                } else {
                    ViewUtils.show(this.recyclerView);
                    ViewUtils.hide(this.emptyView);
                    // page "1" makes the next request page 2; pageSize follows the server value,
                    // and non-numeric strings throw NumberFormatException
                    this.page = Integer.parseInt(loadResult.getPage()) + 1;
                    this.pageSize = Integer.parseInt(loadResult.getPageSize());
                    this.hasMore = loadResult.isEnd();
                    // removing the trailing footer first keeps a single footer after the new rows
                    // are added
                    if (items != null && this.items.size() > 0 && this.items.get(this.items.size() - 1).getType().equals("home_page_last")) {
                        this.items.remove(this.items.size() - 1);
                    }

                    // page 1 starts the list afresh instead of appending to old rows
                    if (loadResult.getPage().equals("1")) {
                        this.items.clear();
                    }

                    // with [P, Q, footer] and page 2 [R], the list becomes [P, Q, R, footer]
                    if (items != null) {
                        this.items.addAll(items);
                        HomeImageTextItem lastItem = new HomeImageTextItem();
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
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget4, false, 10556, new Class[0], Void.TYPE).isSupported) {
            super.onStop();
            // paging restarts from page 1 on the next load; the adapter keeps its rows until it is
            // next updated
            this.page = 1;
            this.hasMore = false;
            if (this.items != null) {
                this.items.clear();
            }
        }
    }

    @Override
    public final void onLastVisibleItemChanged(int lastPosition) {
        if (!PatchProxy.proxy(new Object[]{lastPosition}, this, redirectTarget4, false, 10557, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            super.onLastVisibleItemChanged(lastPosition);
            // needs adapter set by setupAdapter; with 6 rows this fires when position 5 is the
            // last visible one
            if (lastPosition == this.adapter.getItemCount() - 1 && !this.hasMore && !this.loadingMore) {
                this.loadingMore = true;
                if (this.presenter != null) {
                    this.presenter.loadImageTexts(this.page, this.pageSize);
                }
            }
        }
    }
}
