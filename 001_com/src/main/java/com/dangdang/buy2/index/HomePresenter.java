/*
 * Drives the home page by building network requests and handing each reply to a callback object
 * that reads this presenter's context and view and calls back into it. addMainTab starts the flow,
 * and FrameCallback passes its result to dispatchResult. dispatchResult flattens the floor groups,
 * starts the suspension-entry and keyword requests, and gives the items to the view. Tab and list
 * actions arrive through setEvent and fan out by event type and action id to category, goods and
 * paged list requests. The latest home-frame action and a reusable paging request are shared state
 * between calls.
 */
package com.dangdang.buy2.index;

import android.content.Context;

import com.dangdang.buy2.index.adapter.HomeAdapter;
import com.dangdang.buy2.index.event.IndexSettings;
import com.dangdang.buy2.index.main.HomeDataManager;
import com.dangdang.buy2.index.model.FloorGroup;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.FloorWrapper;
import com.dangdang.buy2.index.model.GroupListModule;
import com.dangdang.buy2.index.model.ImageItem2;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.model.IndexModule;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.component.TabInfo;
import com.dangdang.buy2.index.modules.ActContentRequest;
import com.dangdang.buy2.index.modules.BangTabRequest;
import com.dangdang.buy2.index.modules.CategoryListRequest;
import com.dangdang.buy2.index.modules.CommentListRequest;
import com.dangdang.buy2.index.modules.HomeDataRequest;
import com.dangdang.buy2.index.modules.IconSuspensionRequest;
import com.dangdang.buy2.index.modules.KeywordSearchRequest;
import com.dangdang.buy2.index.modules.LiveSuspensionRequest;
import com.dangdang.buy2.index.modules.LiveChannelRequest;
import com.dangdang.buy2.index.modules.TopSaleRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.BookBangRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:首页主控制器
 */
public final class HomePresenter implements IndexTabPresenter {
    /**
     * Robust hot-fix hook. Every method first offers its call to PatchProxy and returns early when
     * a patch handles it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-visible so the callback classes in this package can reach the context and view
     * directly.
     */
    Context context;
    IndexView view;
    /**
     * The action last passed to loadHomeFrame, returned by getEvent.
     */
    private IndexSettings pendingAction;
    /**
     * Paging request reused across loadHomeFrame calls. Null means the next call builds a fresh
     * one, and dispatchResult sets it back to null after each successful frame load.
     */
    CommentListRequest detailRequest;

    public HomePresenter(Context context, IndexView view) {
        this.context = context;
        this.view = view;
    }
    @Override
    public void addMainTab(HomeDataManager listener, String pos, String marketReferIds) {
        if (PatchProxy.proxy(new Object[]{listener, pos, marketReferIds}, this, changeQuickRedirect, false, 15911, new Class[]{HomeDataManager.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The listener goes both into the request and into FrameCallback, which disables its
        // tracking before the result is dispatched.
        HomeDataRequest request = new HomeDataRequest(context, pos, listener);
        // Unlike every other request here, this one always shows loading; the others use false,
        // the action's flag or the model's wrapped state.
        request.setShowLoading(true);
        request.setShowToast(false);
        request.setRecoId(marketReferIds);
        request.setSourcePage("mixpage");
        request.asyncJsonRequest(new FrameCallback(this, request, listener));
    }

    /**
     * 处理首页框架数据，收集楼层并触发悬浮入口和关键词请求
     */
    void dispatchResult(IndexModule module) {
        if (PatchProxy.proxy(new Object[]{module}, this, changeQuickRedirect, false, 15912, new Class[]{IndexModule.class}, Void.TYPE).isSupported) {
            return;
        }
        // Anything other than a GroupListModule with at least one group falls through to the
        // failure path at the end, which hides loading and logs an error.
        if (module instanceof GroupListModule) {
            List<FloorGroup> groups = ((GroupListModule) module).groups;
            if (groups != null && !groups.isEmpty()) {
                // The groups are flattened in order into one list, skipping null groups and groups
                // with no items, so index below counts positions in this flat list.
                List<IndexItem> items = new ArrayList<>();
                for (FloorGroup group : groups) {
                    if (group != null && !ListUtils.isEmpty(group.items)) {
                        items.addAll(group.items);
                    }
                }
                // couponIndex stays -1 unless a coupon item is found. With several matches the
                // last one wins; for example, matches at flat positions 2 and 5 give 5.
                int couponIndex = -1;
                List<IndexItem> suspensions = new ArrayList<>();
                boolean liveAdded = false;
                boolean keywordLoaded = false;
                int index = 0;
                for (IndexItem item : items) {
                    if ("san_he_yi".equals(item.linkUrl)) {
                        // After this, parent points at the item itself.
                        item.parent = item;
                    }
                    // Every icon suspension item is collected, but only the first live item is
                    // added.
                    if ("guan_icon_suspension".equals(item.linkUrl)) {
                        item.key = "img";
                        suspensions.add(item);
                    }
                    if (!liveAdded && "guan_live_suspension".equals(item.linkUrl)) {
                        item.key = "video";
                        suspensions.add(item);
                        liveAdded = true;
                    }
                    if ("newcust_order_coupon".equals(item.linkUrl)) {
                        couponIndex = index;
                    }
                    // The keyword request is sent at most once, for the first matching item, with
                    // that item's subTitle as the keyword.
                    if (!keywordLoaded && "guan_keyword_search".equals(item.linkUrl)) {
                        loadKeywordSearch(item.subTitle);
                        keywordLoaded = true;
                    }
                    index++;
                }
                showSuspensionEntries(suspensions);
                view.showPageIndex(couponIndex);
                view.showContent();
                view.showIndexItems(items);
                // Clearing this makes the next loadHomeFrame start a new CommentListRequest
                // instead of continuing the old paging.
                detailRequest = null;
                return;
            }
        }
        view.hideLoading();
        AppLogger.logError(context, "HomeLoadFailed", "首页框架列表为空");
    }

    private void loadKeywordSearch(String keyword) {
        if (PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 15917, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        KeywordSearchRequest request = new KeywordSearchRequest(context, keyword);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new ModuleCallback(this, request));
    }

    private void showSuspensionEntries(List<IndexItem> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 15913, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(list)) {
            return;
        }
        // With one entry, it is loaded by its kind. With two entries, the icon takes priority and
        // the live item is passed as its fallback: icon plus live gives
        // loadIconSuspension(icon.subTitle, live). Three or more entries, which means several icon
        // items, load nothing.
        if (list.size() == 1) {
            IndexItem item = list.get(0);
            if ("guan_icon_suspension".equals(item.linkUrl)) {
                loadIconSuspension(item.subTitle, null);
            } else if ("guan_live_suspension".equals(item.linkUrl)) {
                loadLiveSuspension(item.subTitle);
            }
        } else if (list.size() == 2) {
            IndexItem icon = null;
            IndexItem live = null;
            for (IndexItem item : list) {
                if ("guan_icon_suspension".equals(item.linkUrl)) {
                    icon = item;
                }
                if ("guan_live_suspension".equals(item.linkUrl)) {
                    live = item;
                }
            }
            // With two icon items and no live item, the second icon is loaded, because the loop
            // keeps the last match.
            if (icon != null) {
                loadIconSuspension(icon.subTitle, live);
            } else if (live != null) {
                loadLiveSuspension(live.subTitle);
            }
        }
    }

    @Override
    public void bindAdapter(HomeAdapter adapter, List<IndexItem> items) {
        if (PatchProxy.proxy(new Object[]{adapter, items}, this, changeQuickRedirect, false, 15914, new Class[]{HomeAdapter.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (adapter == null || items == null) {
            return;
        }
        // An adapter with no data leaves items untouched, so an empty adapter never wipes the
        // caller's list.
        if (adapter.getData() == null || adapter.getData().isEmpty()) {
            return;
        }
        // The caller's list is refilled in place with the adapter's current data.
        items.clear();
        items.addAll(adapter.getData());
    }

    @Override
    public void setEvent(IndexSettings event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 15915, new Class[]{IndexSettings.class}, Void.TYPE).isSupported) {
            return;
        }
        // Events without TabInfo are dropped. Type 0 routes to tab category loads, type 1 to list
        // loads, and any other type does nothing.
        if (event == null || event.info == null) {
            return;
        }
        switch (event.type) {
            case 0:
                processTab(event);
                break;
            case 1:
                dispatchByType(event);
                break;
        }
    }

    private void processTab(final IndexSettings action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 15921, new Class[]{IndexSettings.class}, Void.TYPE).isSupported) {
            return;
        }
        // Id 1 loads the category tab together with goods, id 2 the category list alone; other ids
        // do nothing.
        switch (action.id) {
            case 1:
                queryCategoryAndGoodsList(action);
                break;
            case 2:
                queryCategoryList(action);
                break;
        }
    }

    private void queryCategoryAndGoodsList(final IndexSettings action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 15922, new Class[]{IndexSettings.class}, Void.TYPE).isSupported) {
            return;
        }
        TabInfo frame = action.info;
        BangTabRequest tabRequest = new BangTabRequest(context, frame.tabCate, frame.catePath, frame.price, frame.children);
        // Loading is shown only when the action's flag is set; errors never toast.
        tabRequest.setShowLoading(action.flag);
        tabRequest.setShowToast(false);
        tabRequest.setTabInfo(frame.subItem);
        // This request is sent with asyncRequest and a true argument, not asyncJsonRequest, and
        // its reply goes to CategoryCallback.
        tabRequest.asyncRequest(new CategoryCallback(this, frame, tabRequest, action), true);
    }

    private void queryCategoryList(final IndexSettings action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 15923, new Class[]{IndexSettings.class}, Void.TYPE).isSupported) {
            return;
        }
        TabInfo frame = action.info;
        CategoryListRequest listRequest = new CategoryListRequest(context, frame.catePath);
        listRequest.setShowLoading(action.flag);
        listRequest.setShowToast(false);
        listRequest.setTabInfo(frame.subItem);
        listRequest.asyncJsonRequest(new AllCategoryCallback(this, frame, listRequest, action));
    }

    @Override
    public void applyProductData(final FloorWrapper model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 15916, new Class[]{FloorWrapper.class}, Void.TYPE).isSupported) {
            return;
        }
        ActContentRequest request = new ActContentRequest(context, model.getSubtitle());
        // Loading shows only when model.wrapped is false.
        request.setShowLoading(!model.wrapped);
        request.setShowToast(false);
        request.asyncJsonRequest(new ProductDetailCallback(this, model, request));
    }

    private void loadLiveSuspension(String actKey) {
        if (PatchProxy.proxy(new Object[]{actKey}, this, changeQuickRedirect, false, 15918, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        LiveSuspensionRequest request = new LiveSuspensionRequest(context, actKey);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new FloorModuleCallback(this, request));
    }

    /**
     * Package-visible for callers in this package. The two extra strings are passed unchanged into
     * QueryResultCallback together with the request.
     */
    void loadSuspensionInfo(String actKey, String firstExtra, String secondExtra) {
        if (PatchProxy.proxy(new Object[]{actKey, firstExtra, secondExtra}, this, changeQuickRedirect, false, 15919, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LiveChannelRequest request = new LiveChannelRequest(context, actKey);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new QueryResultCallback(this, request, firstExtra, secondExtra));
    }

    /**
     * 加载icon类型的悬浮入口
     */
    private void loadIconSuspension(String actKey, final IndexItem live) {
        if (PatchProxy.proxy(new Object[]{actKey, live}, this, changeQuickRedirect, false, 15920, new Class[]{String.class, IndexItem.class}, Void.TYPE).isSupported) {
            return;
        }
        IconSuspensionRequest request = new IconSuspensionRequest(context, actKey);
        request.setShowLoading(false);
        request.setShowToast(false);
        // The lambda captures live so handleIconSuspension can fall back to the live entry.
        request.asyncJsonRequest(() -> handleIconSuspension(request, live));
    }

    private void handleIconSuspension(IconSuspensionRequest request, IndexItem live) {
        if (PatchProxy.proxy(new Object[]{request, live}, this, changeQuickRedirect, false, 15929, new Class[]{IconSuspensionRequest.class, IndexItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context stops handling entirely, which also skips the live fallback.
        if (context == null) {
            return;
        }
        // Each failure path loads the live entry when one was passed: a failed response, an empty
        // module, a null first item, or an image with an empty picUrl. A first item that is not an
        // ImageItem2 shows nothing and loads no fallback.
        if (request.checkResponse()) {
            FloorModule model = request.getSuspension();
            if (model != null && !ListUtils.isEmpty(model.items)) {
                // Only the first item of the module is used.
                FloorItem item = model.items.get(0);
                if (item != null) {
                    if (item instanceof ImageItem2) {
                        ImageItem2 image = (ImageItem2) item;
                        if (image != null) {
                            if (!StringUtils.isEmpty(image.picUrl)) {
                                // The image is tagged with the module's track key before the view
                                // shows it.
                                image.type = model.getTrackKey();
                                view.showModuleData(image);
                            } else if (live != null) {
                                loadLiveSuspension(live.subTitle);
                            }
                        }
                    }
                } else if (live != null) {
                    loadLiveSuspension(live.subTitle);
                }
            } else {
                // An empty module also makes the view refresh before the fallback request is sent.
                if (view != null) {
                    view.refreshView();
                }
                if (live != null) {
                    loadLiveSuspension(live.subTitle);
                }
            }
        } else {
            if (live != null) {
                loadLiveSuspension(live.subTitle);
            }
        }
    }

    void dispatchByType(final IndexSettings action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 15924, new Class[]{IndexSettings.class}, Void.TYPE).isSupported) {
            return;
        }
        // Id 1 loads goods by category through BookBangRequest, 2 a category list through
        // RankListCallback, 3 a TopSaleRequest page through GoodsCallback, and 4 the next
        // CommentListRequest page; other ids do nothing.
        switch (action.id) {
            case 1:
                loadGoodsList(action);
                break;
            case 2:
                loadAggregateItem(action);
                break;
            case 3:
                loadPageItem(action);
                break;
            case 4:
                loadHomeFrame(action);
                break;
        }
    }

    /**
     * 加载商品列表
     */
    private void loadGoodsList(IndexSettings action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 15925, new Class[]{IndexSettings.class}, Void.TYPE).isSupported) {
            return;
        }
        TabInfo frame = action.info;
        // The defaults come from the tab itself and are replaced below when a sub tab item is
        // selected.
        String category_id = frame.tabCate;
        String category_path = frame.catePath;
        String timeRegion = frame.timeRegion;
        String price = frame.price;
        int children = frame.children;
        if (frame.showSubTab) {
            List<ProductItem4> list = frame.items;
            // action.span selects a sub tab item, and an out-of-range or negative span keeps the
            // tab defaults. For example, span 2 with three items takes item 2's category id, path
            // and price, empties timeRegion and sets children to 0.
            if (action.span >= 0 && action.span < ListUtils.size(list)) {
                ProductItem4 item = frame.items.get(action.span);
                category_id = item.categoryId;
                category_path = item.categoryPath;
                price = item.price;
                timeRegion = "";
                children = 0;
            }
        }
        BookBangRequest goodRequest = new BookBangRequest(context);
        goodRequest.setShowLoading(action.flag);
        goodRequest.setShowToast(false);
        goodRequest.setCategoryId(category_id);
        goodRequest.setCategoryPath(category_path);
        goodRequest.setTimeRegion(timeRegion);
        // A price of "-1" is sent as "0"; any other price passes through unchanged.
        goodRequest.setPrice("-1".equals(price) ? "0" : price);
        goodRequest.setMode("h");
        goodRequest.setChildren(children);
        // The page is fixed at 1, and prepare() runs after all setters and before the request is
        // sent.
        goodRequest.setPage(1);
        goodRequest.prepare();
        goodRequest.asyncJsonRequest(new BookBangCallback(this, frame, goodRequest, action));
    }

    private void loadAggregateItem(IndexSettings action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 15926, new Class[]{IndexSettings.class}, Void.TYPE).isSupported) {
            return;
        }
        TabInfo frame = action.info;
        String category_path = frame.catePath;
        if (frame.showSubTab) {
            List<ProductItem4> list = frame.items;
            // Uses the same span rule as loadGoodsList, but takes only the category path from the
            // selected item.
            if (action.span >= 0 && action.span < ListUtils.size(list)) {
                ProductItem4 item = frame.items.get(action.span);
                category_path = item.categoryPath;
            }
        }
        CategoryListRequest request = new CategoryListRequest(context, category_path);
        request.setShowLoading(action.flag);
        request.setShowToast(false);
        // Paging is reset before each send, which queryCategoryList does not do.
        request.resetPage();
        request.asyncJsonRequest(new RankListCallback(this, frame, request, action));
    }

    private void loadPageItem(IndexSettings action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 15927, new Class[]{IndexSettings.class}, Void.TYPE).isSupported) {
            return;
        }
        TabInfo frame = action.info;
        TopSaleRequest goodRequest = new TopSaleRequest(context, frame.catePath);
        goodRequest.setShowLoading(action.flag);
        goodRequest.setShowToast(false);
        // The page size is sent as a string.
        goodRequest.setPageSize(String.valueOf(frame.pageSize));
        goodRequest.asyncJsonRequest(new GoodsCallback(this, frame, goodRequest, action));
    }

    private void loadHomeFrame(IndexSettings action) {
        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 15928, new Class[]{IndexSettings.class}, Void.TYPE).isSupported) {
            return;
        }
        // Recorded before the paging check, so getEvent reports this action even when no request
        // goes out.
        pendingAction = action;
        final TabInfo frame = action.info;
        // The first call builds the request from this action's path, page size and loading flag,
        // and later calls only advance a page, ignoring those values in newer actions. Once
        // hasMore is false, nothing is sent until dispatchResult clears detailRequest.
        if (detailRequest == null) {
            detailRequest = new CommentListRequest(context, frame.catePath, frame.pageSize);
            detailRequest.setShowLoading(action.flag);
            detailRequest.setShowToast(false);
        } else {
            if (!detailRequest.hasMore()) {
                return;
            }
            detailRequest.nextPage();
        }
        detailRequest.asyncJsonRequest(new CategoryListCallback(this, frame, action));
    }

    @Override
    public IndexSettings getEvent() {
        // Null until loadHomeFrame has run once.
        return pendingAction;
    }

}
