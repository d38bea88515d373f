/*
 * Builds and maintains the floor list for a shop home page. loadData fires three independent
 * requests whose callbacks write back here: shop info builds the base floors and sets keepCount,
 * the sales search stores the ranking block, and the template check sets the host's page URL. The
 * code handles the first two finishing in either order, with refreshFloors adding a stored ranking
 * block and refreshHotBangTab splicing in a late one. Selecting a product tab swaps the rows under
 * its header, using productsByKey as a per-tab cache before asking the server.
 */
package com.dangdang.buy2.shop.core.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.request.ShopTemplateCheckRequest;
import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.core.callback2.ShopCallback;
import com.dangdang.buy2.shop.core.callback2.ShopSource;
import com.dangdang.buy2.shop.core.process.ShopBannerMapper;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.data.FloorPageBuilder;
import com.dangdang.buy2.shop.core.floor.type.FloorTypeMap;
import com.dangdang.buy2.shop.core.base.BaseShopPresenter;
import com.dangdang.buy2.shop.core.async.AsyncLoader;
import com.dangdang.buy2.shop.core.async.AsyncProductLoader;
import com.dangdang.buy2.shop.core.async.ProductLoader;
import com.dangdang.buy2.shop.core.view.shop.ShopBaseView;
import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.buy2.shop.model.main.shop.ShopMainInfo;
import com.dangdang.buy2.shop.model2.GenericBlock;
import com.dangdang.buy2.shop.model2.HotBangBlock;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.product.ShopDetailText;
import com.dangdang.buy2.shop.model.product.ShopItemInfo;
import com.dangdang.buy2.shop.model.product.ShopPagedList;
import com.dangdang.buy2.shop.request.MixShopLazyRequest;
import com.dangdang.buy2.shop.request.ShopSalesSearch;
import com.dangdang.buy2.shop.request.TabProductInfo;
import com.dangdang.buy2.video.c.VideoController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopFloorPresenter extends BaseShopPresenter<ShopBaseView> implements ProductLoader {
    /**
     * Robust patch hook: each method first offers its call to PatchProxy, and when a registered
     * patch reports isSupported the patched result is used and the body here is skipped
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected ShopMainInfo floorData;
    /**
     * set by HotBangCallback; stays null until a non-empty ranking arrives, and while null no
     * ranking floors are added
     */
    protected HotBangBlock hotBang;
    /**
     * receives the page URL and loading state; each use checks it for null
     */
    protected ShopCallback host;
    protected FloorPageBuilder shopInfo;
    private AsyncLoader tabPresenter;
    /**
     * the first keepCount rows come from shop info; refreshFloors trims back to that count and
     * appends the ranking and extra-tab floors, and tab product rows are inserted right after
     * their tab header
     */
    protected List<FloorItem> items = new ArrayList();
    protected ArrayList<ShopCategoryItem> categoryItems = new ArrayList<>();
    /**
     * products per tab, keyed by the tab's extra followed by its remark; any entry, even an empty
     * list, stops the tab from being fetched again
     */
    protected HashMap<String, ArrayList<Product2Item>> productsByKey = new HashMap<>();
    protected int keepCount = 0;

    /**
     * splices a newly arrived ranking block into an existing floor list; with items empty it does
     * nothing, and a ranking that came before shop info is picked up by refreshFloors instead
     */
    static void refreshHotBangTab(ShopFloorPresenter shopFloorPresenter) throws Error {
        if (!PatchProxy.proxy(new Object[0], shopFloorPresenter, changeQuickRedirect, false, 19416, new Class[0], Void.TYPE).isSupported && shopFloorPresenter.items != null && !shopFloorPresenter.items.isEmpty()) {
            int size = shopFloorPresenter.items.size();
            // with the extra tab on, the view stops two items short, e.g. 7 items give a 5-item
            // view; adds through it go into the backing list ahead of those two, and items then
            // refers to the view
            List<FloorItem> subList = shopFloorPresenter.items.subList(0, shopFloorPresenter.hasExtraTab() ? size - 2 : size);
            if (shopFloorPresenter.hotBang != null) {
                FloorItem floorItem = new FloorItem();
                floorItem.name = "";
                floorItem.blockName = "";
                floorItem.type = FloorTypeMap.getTypeId(shopFloorPresenter.hotBang.imageUrl);
                floorItem.setData(shopFloorPresenter.hotBang);
                subList.add(floorItem);
                subList.add(shopFloorPresenter.shopInfo.createFloor());
            }
            shopFloorPresenter.addExtraTab(subList);
            shopFloorPresenter.items = subList;
            if (shopFloorPresenter.view != null) {
                shopFloorPresenter.view.insertItems(shopFloorPresenter.items, shopFloorPresenter.keepCount, 1);
            }
        }
    }

    /**
     * overridable switch; true here, so addExtraTab appends its pair and refreshHotBangTab trims
     * two trailing items
     */
    public boolean hasExtraTab() {
        return true;
    }

    /**
     * callback, used for link building and sort indices, is assigned here only when the context
     * implements ShopSource, binding the link handler to this presenter and shop id
     */
    public ShopFloorPresenter(Context context, String str, ShopCallback shopCallback, VideoController videoController) {
        super(context);
        this.host = shopCallback;
        this.dataId = str;
        if (context instanceof ShopSource) {
            this.callback = ((ShopSource) context).getLinkHandler().setPresenter(this);
            this.callback.setShopId(str);
        }
        this.video = videoController;
        initShopInfo();
    }

    /**
     * overridable factory for the floor builder used by every floor-building step below
     */
    public void initShopInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.shopInfo = new ShopBannerMapper(this.context);
    }

    /**
     * starts the three shop requests with dataId as the shop id; each has its own PatchProxy
     * check, so a patch can replace one request without the others
     */
    @Override
    public void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19403, new Class[0], Void.TYPE).isSupported) {
            String str = this.dataId;
            if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19405, new Class[]{String.class}, Void.TYPE).isSupported) {
                MixShopLazyRequest shopInfoRequest = new MixShopLazyRequest(this.context, str);
                shopInfoRequest.asyncJsonRequest(new ShopInfoCallback(this, shopInfoRequest));
            }
            String str2 = this.dataId;
            if (!PatchProxy.proxy(new Object[]{str2}, this, changeQuickRedirect, false, 19406, new Class[]{String.class}, Void.TYPE).isSupported) {
                ShopSalesSearch shopSalesSearch = new ShopSalesSearch(this.context, str2);
                shopSalesSearch.asyncJsonRequest(new HotBangCallback(this, shopSalesSearch));
            }
            String str3 = this.dataId;
            if (!PatchProxy.proxy(new Object[]{str3}, this, changeQuickRedirect, false, 19407, new Class[]{String.class}, Void.TYPE).isSupported) {
                ShopTemplateCheckRequest shopSetTemplateRequest = new ShopTemplateCheckRequest(this.context);
                shopSetTemplateRequest.setShopId(str3);
                shopSetTemplateRequest.asyncJsonRequest(new PageUrlCallback(this, shopSetTemplateRequest, str3));
            }
        }
    }

    /**
     * the product loader is created only here, so requestProducts, getProduct and getPromotion do
     * nothing or return null before a view is attached
     */
    @Override
    public final void attachView(ShopBaseView shopHomeView) {
        if (!PatchProxy.proxy(new Object[]{shopHomeView}, this, changeQuickRedirect, false, 19404, new Class[]{ShopBaseView.class}, Void.TYPE).isSupported) {
            super.attachView(shopHomeView);
            this.tabPresenter = new AsyncProductLoader(this.context, this.dataId, shopHomeView);
        }
    }

    /**
     * handles only event 101, whose three holders carry the tab header position, the selected tab
     * and the previously selected tab; other events are ignored
     */
    @Override
    public void onDataChanged(int what, ValueHolder... holders) {
        if (!PatchProxy.proxy(new Object[]{what, holders}, this, changeQuickRedirect, false, 19408, new Class[]{Integer.TYPE, ValueHolder[].class}, Void.TYPE).isSupported && what == 101) {
            try {
                int position = ((Integer) holders[0].getValue()).intValue();
                ShopDetailText tab = (ShopDetailText) holders[1].getValue();
                ShopDetailText previousTab = (ShopDetailText) holders[2].getValue();
                if (!PatchProxy.proxy(new Object[]{position, tab, previousTab}, this, changeQuickRedirect, false, 19409, new Class[]{Integer.TYPE, ShopDetailText.class, ShopDetailText.class}, Void.TYPE).isSupported) {
                    // reselecting the same tab object does nothing
                    if (tab != previousTab) {
                        // e.g. extra "A" and remark "12" give key "A12"; a null previous tab
                        // leaves previousKey empty
                        String key = tab.extra + tab.remark;
                        String previousKey = "";
                        if (previousTab != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(previousTab.extra);
                            sb.append(previousTab.remark);
                            previousKey = sb.toString();
                        }
                        if (this.productsByKey.containsKey(key)) {
                            insertCachedProducts(position, previousKey, this.productsByKey.get(key), tab, previousTab);
                            return;
                        }
                        // on a cache miss the tab is fetched by its remark, and
                        // ProductListCallback does the same swap and caches the result under key
                        TabProductInfo tabProductInfo = new TabProductInfo(this.context, this.dataId, tab.remark);
                        tabProductInfo.asyncJsonRequest(new ProductListCallback(this, tabProductInfo, position, previousKey, tab, previousTab, key));
                    }
                }
            } catch (Error unused) {
            }
        }
    }

    /**
     * replaces the rows under the tab header at position: it removes the previous tab's rows and
     * then inserts rows for the given products through insertProductsAt
     */
    void insertCachedProducts(int position, String previousKey, ArrayList<Product2Item> arrayList, ShopDetailText tab, ShopDetailText previousTab) {
        if (PatchProxy.proxy(new Object[]{position, previousKey, arrayList, tab, previousTab}, this, changeQuickRedirect, false, 19410, new Class[]{Integer.TYPE, String.class, ArrayList.class, ShopDetailText.class, ShopDetailText.class}, Void.TYPE).isSupported) {
            return;
        }
        // rows of the previously selected tab, plus its link row if it had one
        int removeCount = pageCount(this.productsByKey.get(previousKey));
        String link = "";
        // a failing link lookup, including a null previousTab, leaves link empty, so no link row
        // is counted
        try {
            link = this.callback.buildLink(previousTab.title, new String[]{previousTab.content});
        } catch (RuntimeException unused) {
        }
        if (!TextUtils.isEmpty(link)) {
            removeCount++;
        }
        // e.g. the previous tab had 5 products (3 rows) and a link, so removeCount is 4 and items
        // keeps 0..position, skips the next 4 and keeps the rest
        if (removeCount > 0) {
            ArrayList arrayList2 = new ArrayList();
            arrayList2.addAll(this.items.subList(0, position + 1));
            arrayList2.addAll(this.items.subList(position + 1 + removeCount, this.items.size()));
            this.items = arrayList2;
            notifyInserted(arrayList2, position + 1, removeCount);
        }
        insertProductsAt(position, arrayList, tab);
    }

    /**
     * reports count rows removed from start to the attached view, if any
     */
    private void notifyInserted(ArrayList<FloorItem> arrayList, int start, int count) {
        if (PatchProxy.proxy(new Object[]{arrayList, start, count}, this, changeQuickRedirect, false, 19411, new Class[]{ArrayList.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.view != null) {
            this.view.removeItems(arrayList, start, count);
        }
    }

    /**
     * builds floors under the header floor's name and block name, adds a link floor when the tab
     * has a link, and inserts them after position; a null list inserts nothing, and any
     * RuntimeException is swallowed
     */
    private void insertProductsAt(int i, ArrayList<Product2Item> arrayList, ShopDetailText shopDetailText) {
        if (PatchProxy.proxy(new Object[]{i, arrayList, shopDetailText}, this, changeQuickRedirect, false, 19412, new Class[]{Integer.TYPE, ArrayList.class, ShopDetailText.class}, Void.TYPE).isSupported) {
            return;
        }
        if (arrayList != null) {
            ShopPagedList shopPagedList = new ShopPagedList();
            shopPagedList.items.addAll(arrayList);
            try {
                FloorItem floorItem = this.items.get(i);
                ArrayList<FloorItem> buildFloors = this.shopInfo.buildFloors(shopPagedList, floorItem.name, floorItem.blockName);
                if (!TextUtils.isEmpty(this.callback.buildLink(shopDetailText.title, new String[]{shopDetailText.content}))) {
                    addProductTab(buildFloors, shopDetailText, floorItem.blockName);
                }
                this.items.addAll(i + 1, buildFloors);
                if (this.view != null) {
                    this.view.insertItems(this.items, i + 1, buildFloors.size());
                }
            } catch (RuntimeException unused) {
            }
        }
    }

    /**
     * appends a floor wrapping the tab text at the end of the built floors, its key suffixed with
     * # and the block name, e.g. block "b1" gives "phone_tab_product10#b1"
     */
    private void addProductTab(ArrayList<FloorItem> arrayList, ShopDetailText shopDetailText, String str) {
        if (!PatchProxy.proxy(new Object[]{arrayList, shopDetailText, str}, this, changeQuickRedirect, false, 19413, new Class[]{ArrayList.class, ShopDetailText.class, String.class}, Void.TYPE).isSupported) {
            GenericBlock genericBlock = new GenericBlock();
            genericBlock.data = shopDetailText;
            arrayList.add(arrayList.size(), this.shopInfo.createFloorFor(genericBlock, "phone_tab_product10", "phone_tab_product10#" + str));
        }
    }

    /**
     * half the product count rounded up: 5 products give 3 and 4 give 2, while null or empty gives
     * 0
     */
    public final int pageCount(ArrayList<Product2Item> arrayList) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{arrayList}, this, changeQuickRedirect, false, 19414, new Class[]{ArrayList.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (arrayList == null || arrayList.isEmpty()) {
            return 0;
        }
        int size = arrayList.size();
        return size % 2 > 0 ? (size / 2) + 1 : size / 2;
    }

    /**
     * rebuilds the list from the shop-info floors: it keeps the first keepCount items, appends the
     * ranking pair when hotBang is set and then the extra-tab pair, and hands the whole list to
     * the view
     */
    public final void refreshFloors() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19417, new Class[0], Void.TYPE).isSupported) {
            if (this.items == null || this.items.isEmpty()) {
                this.items = new ArrayList();
            } else {
                // everything past the first keepCount items is dropped, so calling this again does
                // not duplicate the appended floors
                this.items = this.items.subList(0, this.keepCount);
            }
            if (this.hotBang != null) {
                FloorItem floorItem = new FloorItem();
                floorItem.name = "";
                floorItem.blockName = "";
                floorItem.type = FloorTypeMap.getTypeId(this.hotBang.imageUrl);
                floorItem.setData(this.hotBang);
                this.items.add(floorItem);
                this.items.add(this.shopInfo.createFloor());
            }
            addExtraTab(this.items);
            if (this.view != null) {
                this.view.setItems(this.items);
            }
        }
    }

    /**
     * when hasExtraTab allows, appends a type-12 floor with empty names, followed by the floor
     * from createFloor
     */
    private void addExtraTab(List<FloorItem> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 19418, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (hasExtraTab()) {
            FloorItem floorItem = new FloorItem();
            floorItem.name = "";
            floorItem.blockName = "";
            floorItem.type = 12;
            list.add(floorItem);
            list.add(this.shopInfo.createFloor());
        }
    }

    @Override
    public final void requestProducts(FloorItem floorItem) {
        if (!PatchProxy.proxy(new Object[]{floorItem}, this, changeQuickRedirect, false, 19419, new Class[]{FloorItem.class}, Void.TYPE).isSupported && this.tabPresenter != null) {
            this.tabPresenter.requestProducts(floorItem);
        }
    }

    @Override
    public final Product2Item getProduct(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19420, new Class[]{String.class}, Product2Item.class);
        return proxy.isSupported ? (Product2Item) proxy.result : this.tabPresenter != null ? this.tabPresenter.getProduct(str) : null;
    }

    @Override
    public final ShopItemInfo getPromotion(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19421, new Class[]{String.class}, ShopItemInfo.class);
        return proxy.isSupported ? (ShopItemInfo) proxy.result : this.tabPresenter != null ? this.tabPresenter.getPromotion(str) : null;
    }

    public final void setLoading(boolean z) {
        if (!PatchProxy.proxy(new Object[]{z ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 19422, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported && this.host != null) {
            this.host.showLoading(z);
        }
    }

    /**
     * nulls the context, releases the product loader and pauses the view; the view and host
     * references are kept
     */
    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19423, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.context = null;
        if (this.tabPresenter != null) {
            this.tabPresenter.release();
        }
        if (this.view != null) {
            this.view.onPause();
        }
    }
}
