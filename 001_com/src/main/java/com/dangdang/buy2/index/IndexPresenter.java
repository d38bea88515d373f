/*
 * Drives the home index screen. Each entry point builds one network request with its loading and
 * toast settings and hands it a callback class, which writes results into the floor's TabItem and
 * calls the view. Floor headers go through setHeaderView: kind 0 loads tabs first, and the tab
 * callbacks switch the item to kind 1 and re-enter dispatchByKind to load content by floorId.
 * State shared with the callbacks sits in package-private fields: the view, the paged comment
 * request and two flags that gate the recommend request. Each method except the constructor and
 * getHeaderView first asks PatchProxy and returns at once when the redirect reports support.
 */
package com.dangdang.buy2.index;

import android.content.Context;

import com.dangdang.buy2.index.adapter.HomeAdapter;
import com.dangdang.buy2.index.event.FloorItem;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.home.IndexDataManager;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.model.item.TabItem;
import com.dangdang.buy2.index.recommend.BangTabRequest;
import com.dangdang.buy2.index.recommend.CategoryListRequest;
import com.dangdang.buy2.index.recommend.CommentListRequest;
import com.dangdang.buy2.index.recommend.HomeDataRequest;
import com.dangdang.buy2.index.recommend.SocialMessageRequest;
import com.dangdang.buy2.index.recommend.TopSaleRequest;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.request.BookBangRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class IndexPresenter implements IndexCallback {

    public static ChangeQuickRedirect patchRedirect;

    Context context;
    /**
     * Callbacks such as CatalogCallback read this directly and check it for null before showing
     * anything.
     */
    IndexView view;

    /**
     * Shared paged request for the catalog floor. loadCatalog creates it, CatalogCallback reads
     * its results, and HomeFrameCallback sets it to null after a successful frame load.
     */
    CommentListRequest loadingRequest;
    /**
     * Set by HomeFrameCallback when a frame carries the guess-like code; setHeaderHeight sends
     * nothing while it is false.
     */
    boolean guessLikeEnabled = false;
    /**
     * True while a recommend request is in flight, so repeated setHeaderHeight calls don't start
     * another. RecommendCallback clears it when the reply finds the view present.
     */
    boolean recommendLoading = false;

    /**
     * The last item passed to loadCatalog, which getHeaderView returns.
     */
    private FloorItem pendingItem;

    public IndexPresenter(Context context, IndexView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public final void onItemAction(IndexDataManager dataManager, String pageId, String floorTag, boolean isIndexIndex) {
        if (PatchProxy.proxy(new Object[]{dataManager, pageId, floorTag, new Byte(isIndexIndex ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 13114, new Class[]{IndexDataManager.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        HomeDataRequest request = new HomeDataRequest(context, pageId, dataManager);
        // On the index page (isIndexIndex true) no loading indicator is shown and the source is
        // indexpage; otherwise loading is shown and the source is mixpage. The data manager goes
        // to both the request and the callback, which clears it when the reply arrives.
        request.setShowLoading(!isIndexIndex);
        request.setShowToast(false);
        request.setFloorTag(floorTag);
        request.setSourcePage(isIndexIndex ? "indexpage" : "mixpage");
        request.asyncJsonRequest(new HomeFrameCallback(this, request, dataManager));
    }

    @Override
    public final void setHeaderHeight(int categoryId) {
        // Only category 1 can trigger a request, and only when no recommend request is pending, a
        // frame enabled guess-like, and isFloatIndexDateToday returns false. Example: categoryId 1
        // with guessLikeEnabled true and the date check false sends one request; a second call
        // before the reply returns at once because recommendLoading is now true.
        if (!PatchProxy.proxy(new Object[]{categoryId}, this, patchRedirect, false, 13116, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && categoryId == 1 && !recommendLoading) {
            if (guessLikeEnabled && !HomeIndexUtils.isFloatIndexDateToday(context)) {
                recommendLoading = true;
                QuerySearchRequest request = new QuerySearchRequest(context);
                request.enablePopupPromo();
                request.setShowLoading(false);
                request.setShowToast(false);
                request.setSource("home");
                request.asyncJsonRequest(new RecommendCallback(this, request));
            }
        }
    }

    @Override
    public final void setPosition(int pageIndex) {
        if (PatchProxy.proxy(new Object[]{pageIndex}, this, patchRedirect, false, 13117, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only page 1 asks for social messages, and only when the pop-up check passes and the user
        // is logged in; every other case sends nothing.
        if (pageIndex == 1) {
            if (HomeIndexUtils.isHomeSocialMessagePop(context) && AppPreferences.isUserLoggedIn(context)) {
                SocialMessageRequest request = new SocialMessageRequest(context);
                request.setShowToast(false);
                request.setShowLoading(false);
                request.asyncJsonRequest(new GuessLikeCallback(this, request));
            } else {
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public final void bindAdapter(HomeAdapter adapter, List<FloorNode> categories) {
        // Replaces the caller's list contents in place with the adapter's frames. When the adapter
        // or list is null, or the adapter's frames are null or empty, the caller's list is left
        // unchanged.
        if (!PatchProxy.proxy(new Object[]{adapter, categories}, this, patchRedirect, false, 13118, new Class[]{HomeAdapter.class, List.class}, Void.TYPE).isSupported && adapter != null && categories != null && adapter.getFrames() != null && !adapter.getFrames().isEmpty()) {
            categories.clear();
            categories.addAll(adapter.getFrames());
        }
    }

    @Override
    public final void setHeaderView(FloorItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 13119, new Class[]{FloorItem.class}, Void.TYPE).isSupported || item == null) {
            return;
        }
        // Each loader reads item.section, so a floor without one has nothing to load from.
        if (item.section == null) {
            return;
        }
        // Kind 0 means the floor's tabs are not loaded yet. For kind 0, floorId 1 fetches bang
        // tabs and 2 fetches category tabs, and both callbacks later set kind 1 and call
        // dispatchByKind. Kind 1 loads content directly; other kinds and other kind 0 floorIds are
        // ignored.
        switch (item.kind) {
            case 0:
                // An extra patch check with its own id guards only the kind 0 branch.
                if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 13120, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
                    return;
                }
                switch (item.floorId) {
                    case 1:
                        loadTiers(item);
                        return;
                    case 2:
                        loadHotRank(item);
                        return;
                    default:
                        return;
                }
            case 1:
                dispatchByKind(item);
                return;
            default:
                return;
        }
    }

    /**
     * Maps floorId to a content loader: 1 product list, 2 sub category, 3 rank list, 4 catalog;
     * any other id sends nothing. Called from setHeaderView for kind 1 items and from the tab
     * callbacks right after they set kind 1.
     */
    final void dispatchByKind(FloorItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 13123, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (item.floorId) {
            case 1:
                loadProductList(item);
                return;
            case 2:
                loadSubCategory(item);
                return;
            case 3:
                loadRankList(item);
                return;
            case 4:
                loadCatalog(item);
                return;
            default:
                return;
        }
    }

    private void loadTiers(FloorItem item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 13121, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
            TabItem frame = item.section;
            BangTabRequest request = new BangTabRequest(context, frame.tabCate, frame.catePath, frame.price, frame.childrenCount);
            // As in each loader here, the loading indicator is shown only when the item has a
            // header.
            request.setShowLoading(item.hasHeader);
            request.setShowToast(false);
            request.setChannel(frame.channel);
            request.asyncRequest(new ColumnTabCallback(this, frame, request, item), true);
        }
    }

    private void loadHotRank(FloorItem item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 13122, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
            TabItem frame = item.section;
            CategoryListRequest request = new CategoryListRequest(context, frame.catePath);
            request.setShowLoading(item.hasHeader);
            request.setShowToast(false);
            request.setChannel(frame.channel);
            request.asyncJsonRequest(new ClassifyTabCallback(this, frame, request, item));
        }
    }

    private void loadProductList(FloorItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 13124, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        TabItem frame = item.section;

        String bangName = frame.tabCate;
        String datePath = frame.catePath;
        String timeGap = frame.timeRegion;
        String price = frame.price;
        int imgSize = frame.childrenCount;

        // A selected sub tab overrides the floor's own query values
        if (frame.showSubtab) {
            List<ProductItem4> items = frame.tabItems;
            // Bounds are checked against ListUtils.size. With five tab items, columnSpan 2 uses
            // items.get(2), while 5 or -1 keeps the floor's own values instead of throwing.
            if (item.columnSpan >= 0 && item.columnSpan < ListUtils.size(items)) {
                ProductItem4 product = items.get(item.columnSpan);
                bangName = product.bangName;
                datePath = product.catPath;
                price = product.price;

                // A sub tab query drops the child flag and the time region.
                imgSize = 0;
                timeGap = "";
            }
        }
        BookBangRequest request = new BookBangRequest(context);
        request.setShowLoading(item.hasHeader);
        request.setShowToast(false);
        request.setBangName(bangName);
        request.setCatPath(datePath);
        request.setTimeRegion(timeGap);
        // A price of -1 is sent as 0; any other value passes through unchanged.
        if ("-1".equals(price)) {
            price = "0";
        }
        request.setPriceRegion(price);
        // The image size is fixed to h; imgSize goes to setChildrenFlag instead, and the page is
        // always the first.
        request.setImgSize("h");
        request.setChildrenFlag(imgSize);
        request.setPage(1);
        request.enableChildrenMode();
        request.asyncJsonRequest(new BookBangCallback(this, frame, request, item));
    }

    private void loadSubCategory(FloorItem item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 13125, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
            TabItem frame = item.section;

            String date = frame.catePath;
            if (frame.showSubtab) {
                List<ProductItem4> products = frame.tabItems;
                // Same selected-tab rule as loadProductList, but only catPath is overridden.
                if (item.columnSpan >= 0 && item.columnSpan < ListUtils.size(products)) {
                    ProductItem4 product = products.get(item.columnSpan);
                    date = product.catPath;
                }
            }
            CategoryListRequest request = new CategoryListRequest(context, date);
            request.setShowLoading(item.hasHeader);
            request.setShowToast(false);
            request.resetPage();
            request.asyncJsonRequest(new SubListCallback(this, frame, request, item));
        }
    }

    private void loadRankList(FloorItem item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 13126, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
            TabItem frame = item.section;
            TopSaleRequest request = new TopSaleRequest(context, frame.catePath);
            request.setShowLoading(item.hasHeader);
            request.setShowToast(false);
            // Page size is sent as a string, so pageSize 20 becomes "20".
            request.setPageSize(String.valueOf(frame.pageSize));
            request.asyncJsonRequest(new RankListCallback(this, frame, request, item));
        }
    }

    private void loadCatalog(FloorItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 13127, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Recorded before the paging check, so getHeaderView returns this item even when no
        // request follows.
        pendingItem = item;
        TabItem frame = item.section;
        // The paged request is reused; stop once no further page exists
        if (loadingRequest == null) {
            // Only the first call reads catePath, pageSize and hasHeader. Later calls page this
            // same request whichever item they get, until HomeFrameCallback sets it to null.
            loadingRequest = new CommentListRequest(context, frame.catePath, frame.pageSize);
            loadingRequest.setShowLoading(item.hasHeader);
            loadingRequest.setShowToast(false);
        } else {
            // When the last reply reported no further page, nothing is sent and no CatalogCallback
            // is created.
            if (!loadingRequest.hasMore()) {
                return;
            }
            loadingRequest.nextPage();
        }
        // First and later pages all go through the same request object, which CatalogCallback
        // reaches through loadingRequest.
        loadingRequest.asyncJsonRequest(new CatalogCallback(this, frame, item));
    }

    @Override
    public final FloorItem getHeaderView() {
        // Null until loadCatalog has run once.
        return pendingItem;
    }
}
