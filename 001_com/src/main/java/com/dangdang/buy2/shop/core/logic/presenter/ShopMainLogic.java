/*
 * Presenter for the shop home page. It keeps the ordered floor list shown by the view and starts
 * the category, hot-bang and template requests. On a tab switch it reuses products cached in
 * tabProducts or fetches them, then swaps the old tab's rows for new product floors. refreshFloors
 * and onHotBangLoaded rebuild the list tail as hot-bang floor, spacer and footer pair. Product and
 * image lookups go to an AsyncProductLoader that exists only after attachView; release clears it.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.request.ShopTemplateCheckRequest;
import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.core.floor2.PhoneVideoFloorAssembler;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.floor.ProductFloorBuilder;
import com.dangdang.buy2.shop.core.floortype.FloorTypeIds;
import com.dangdang.buy2.shop.ShopNewActivity;
import com.dangdang.buy2.shop.core.ui.ShopHost;
import com.dangdang.buy2.shop.core.logic.async.AsyncProductLoader;
import com.dangdang.buy2.shop.core.logic.async.AsyncProductSource;
import com.dangdang.buy2.shop.core.logic.async.ProductSource;
import com.dangdang.buy2.shop.core.logic.video.VideoLogic;
import com.dangdang.buy2.shop.core.view.shop.ShopBaseView;
import com.dangdang.buy2.shop.model.floor.PhoneDataWrap;
import com.dangdang.buy2.shop.model.floor.ShopHotBangData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.floor.item.ProductTabItem;
import com.dangdang.buy2.shop.model.floor.item.SubDataItem;
import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.buy2.shop.model.main.shop.ShopMainInfo;
import com.dangdang.buy2.shop.request.MixShopDataRequest;
import com.dangdang.buy2.shop.request.ShopProductListRequest2;
import com.dangdang.buy2.shop.request.ShopSaleProductRequest;
import com.dangdang.buy2.video.c.VideoController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Main presenter logic for shop template layout
 *
 */
public class ShopMainLogic extends VideoLogic<ShopBaseView> implements ProductSource {

    /**
     * Ordered floors as handed to the view. Positions used by tab switching are indexes into this
     * list.
     */
    protected List<FloorItem> floors = new ArrayList<FloorItem>();
    //各模块使用的数据
    protected ArrayList<ShopCategoryItem> categories = new ArrayList<ShopCategoryItem>();
    protected ShopMainInfo mainInfo;
    // Floor builder
    protected ProductFloorBuilder floorBuilder;
    protected ShopHotBangData hotBang;
    /**
     * Products per tab, keyed by the tab name concatenated with its productids. insertTabFloors
     * reads it to count how many rows to remove.
     */
    protected HashMap<String, ArrayList<Product2Item>> tabProducts = new HashMap<String, ArrayList<Product2Item>>();
    /**
     * Number of leading floors that refreshFloors keeps, and the insert position reported by
     * onHotBangLoaded.
     */
    protected int visibleCount = 0;
    protected ShopHost listener;

    //其他
    private AsyncProductSource asyncLoader;

    /**
     * Only a ShopNewActivity context gets a data callback assigned here, and buildLink in the tab
     * methods depends on that callback. initBuilder runs after dataId, listener and video are set.
     */
    public ShopMainLogic(Context context, String shopId, ShopHost visibility, VideoController video) {
        super(context);
        this.listener = visibility;
        this.dataId = shopId;
        if (context instanceof ShopNewActivity) {
            callback = ((ShopNewActivity) context).getShopDataLoader().setPresenter(this);
            callback.setShopId(this.dataId);
        }
        this.video = video;
        initBuilder();
    }

    /**
     * Rebuild the tail of the floor list once the hot bang data is available
     */
    void onHotBangLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23084, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (floors == null || floors.isEmpty()) {
            return;
        }
        int size = floors.size();
        // drop the footer floor and its empty floor before appending
        int end = shouldAddFooter() ? size - 2 : size;
        // Taking a subList view keeps the leading floors, and the floors added below go at its
        // end. With 10 floors and a footer, end is 8, so the hot-bang floor becomes index 8,
        // followed by its spacer and a new footer pair. floors then refers to this 12-item view.
        List<FloorItem> floorList = floors.subList(0, end);
        if (hotBang != null) {
            FloorItem hotBangFloor = new FloorItem<ShopHotBangData>();
            hotBangFloor.name = "";
            hotBangFloor.blockName = "";
            hotBangFloor.type = FloorTypeIds.typeIdOf(hotBang.name);
            hotBangFloor.setData(hotBang);
            floorList.add(hotBangFloor);
            floorList.add(floorBuilder.newEmptyFloor());
        }
        addExtraFloor(floorList);
        floors = floorList;
        if (view != null) {
            view.insertItems(floors, visibleCount, 1);
        }
    }

    /**
     * Uses PhoneVideoFloorAssembler as the floor builder. A subclass can override this method to
     * supply another ProductFloorBuilder.
     */
    public void initBuilder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23070, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        floorBuilder = new PhoneVideoFloorAssembler(context);
    }

    /**
     * Starts the three shop requests together. Each reports through its own callback, so their
     * results can arrive in any order.
     */
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadCategories(dataId);
        loadHotBang(dataId);
        loadTemplate(dataId);
    }

    /**
     * Creates the async loader against the attached view so that loader notifications reach it.
     * Calling this again replaces the loader and its caches.
     */
    @Override
    public final void attachView(ShopBaseView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23072, new Class[]{ShopBaseView.class}, Void.TYPE).isSupported) {
            return;
        }
        super.attachView(view);
        asyncLoader = new AsyncProductLoader(context, dataId, view);
    }

    /**
     * Request shop data
     */
    private void loadCategories(String shopId) {
        if (PatchProxy.proxy(new Object[]{shopId}, this, changeQuickRedirect, false, 23073, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        MixShopDataRequest data = new MixShopDataRequest(context, shopId);
        data.asyncJsonRequest(new ShopCategoryCallback(this, data));
    }

    /**
     * Request shop hot bang
     */
    private void loadHotBang(String shopId) {
        if (PatchProxy.proxy(new Object[]{shopId}, this, changeQuickRedirect, false, 23074, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ShopSaleProductRequest hook = new ShopSaleProductRequest(context, shopId);
        hook.asyncJsonRequest(new HotBangCallback(this, hook));
    }

    /**
     * Request shop template
     */
    private void loadTemplate(String shopId) {
        if (PatchProxy.proxy(new Object[]{shopId}, this, changeQuickRedirect, false, 23075, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ShopTemplateCheckRequest request = new ShopTemplateCheckRequest(context);
        request.setShopId(shopId);
        request.asyncJsonRequest(new ShopTabUrlCallback(this, request, shopId));
    }


    /**
     * Handles only view id 101, a tab switch, whose values arrive as position, last tab and next
     * tab. The products come from tabProducts when cached under name plus productids. Otherwise a
     * ShopProductListRequest2 fetches them, and ProductTabCallback carries the same arguments
     * forward.
     */
    @Override
    public void onDataChanged(int viewId, ValueHolder... items) {
        if (PatchProxy.proxy(new Object[]{viewId, items}, this, changeQuickRedirect, false, 23076, new Class[]{int.class, ValueHolder[].class}, Void.TYPE).isSupported) {
            return;
        }
        // tab switch event
        if (viewId == 101) {
            try {
                final int tabPosition = (Integer) items[0].getValue();
                final ProductTabItem last = (ProductTabItem) items[1].getValue();
                final ProductTabItem next = (ProductTabItem) items[2].getValue();
                if (PatchProxy.proxy(new Object[]{new Integer(tabPosition), last, next}, this, changeQuickRedirect, false, 23077, new Class[]{Integer.TYPE, ProductTabItem.class, ProductTabItem.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The same tab object on both sides, or both null, means no change.
                if (last == next) {
                    return;
                }
                // The cache key joins the tab name and productids with no separator. For example,
                // name "A" and ids "12" give "A12".
                String tabFirstTitle = last.name + last.productids;
                String tabSecondTitle = "";
                // When next is null the key stays empty. In insertTabFloors, the failed next.type
                // access is caught and leaves the link empty.
                if (next != null) {
                    tabSecondTitle = next.name + next.productids;
                }
                if (tabProducts.containsKey(tabFirstTitle)) {
                    insertTabFloors(tabPosition, tabSecondTitle, tabProducts.get(tabFirstTitle), last, next);
                } else {
                    ShopProductListRequest2 request = new ShopProductListRequest2(context, dataId, last.productids);
                    request.asyncJsonRequest(new ProductTabCallback(this, request,
                            tabPosition, tabSecondTitle, last, next, tabFirstTitle));
                }
            } catch (Error e) {
            }

        }
    }

    /**
     * Remove the floors of the previous tab and add the product floors of the clicked tab
     *
     * @param position        position of clicked title floor
     * @param title2nd        key of the products of the previous tab
     * @param items           products who will add to under the floor
     * @param last            tab whose products are added
     * @param next            tab whose floors are removed
     */
    void insertTabFloors(int position, String title2nd, ArrayList<Product2Item> items, ProductTabItem last, ProductTabItem next) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), title2nd, items, last, next}, this, changeQuickRedirect, false, 23078, new Class[]{Integer.TYPE, String.class, ArrayList.class, ProductTabItem.class, ProductTabItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Counts the rows to drop below the tab floor: one per two cached products of the other
        // tab, plus one when its link is non-empty, matching the title floor addTabTitleFloor
        // appends. For example, 5 products give 3 rows, and a link makes it 4.
        int size = countProductRows(tabProducts.get(title2nd));
        String outerLink = "";
        // A failed link build, including a null next or callback, leaves the link empty, so no
        // title row is counted.
        try {
            outerLink = callback.buildLink(next.type, new String[]{next.value});
        } catch (RuntimeException e) {
        }
        if (!TextUtils.isEmpty(outerLink)) {
            size++;
        }
        if (size > 0) {
            ArrayList<FloorItem> floorList = new ArrayList<FloorItem>();
            // Keeps floors up to and including the tab floor, skips size floors after it, and
            // keeps the rest. With position 3 and size 4, indexes 4 to 7 are dropped.
            floorList.addAll(floors.subList(0, position + 1));
            floorList.addAll(floors.subList(position + size + 1, floors.size()));
            floors = floorList;
            notifyFloorsInserted(floorList, position + 1, size);
        }
        // Runs whether or not rows were removed, so the new products go directly after the tab
        // floor.
        addTabProductFloor(position, items, last);
    }

    /**
     * Tells the view that size items starting at position were removed from floorList.
     */
    private void notifyFloorsInserted(ArrayList<FloorItem> floorList, int position, int size) {
        if (PatchProxy.proxy(new Object[]{floorList, position, new Integer(size)}, this, changeQuickRedirect, false, 23079, new Class[]{ArrayList.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (view != null) {
            view.removeItems(floorList, position, size);
        }
    }

    /**
     * Add products floor when user click tab button
     *
     * @param position clicked tab floor position
     * @param items    new add products
     * @param last     new add long short title data
     */
    private void addTabProductFloor(int position, ArrayList<Product2Item> items, ProductTabItem last) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), items, last}, this, changeQuickRedirect, false, 23080, new Class[]{Integer.TYPE, ArrayList.class, ProductTabItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null items adds nothing. An empty list still goes through splitIntoFloors.
        if (items != null) {
            SubDataItem<Product2Item> data = new SubDataItem<Product2Item>();
            data.productData.addAll(items);
            // A runtime failure here, such as a position outside floors or a missing callback, is
            // swallowed. If it happens before addAll, floors and the view are unchanged.
            try {
                FloorItem parent = floors.get(position);
                ArrayList<FloorItem> subFloors = floorBuilder.splitIntoFloors(data, parent.name, parent.blockName);
                String outerLink = callback.buildLink(last.type, new String[]{last.value});
                // A non-empty link adds a title floor after the product floors. insertTabFloors
                // counts that extra floor when this tab is later left.
                if (!TextUtils.isEmpty(outerLink)) {
                    addTabTitleFloor(subFloors, last, parent.blockName);
                }
                floors.addAll(position + 1, subFloors);
                if (view != null) {
                    view.insertItems(floors, position + 1, subFloors.size());
                }
            } catch (RuntimeException e) {
            }
        }
    }

    /**
     * Wraps the tab in a PhoneDataWrap and appends a phone_tab_product10 floor whose key is that
     * name plus "#" and the block name.
     */
    private void addTabTitleFloor(ArrayList<FloorItem> floorList, ProductTabItem data, String blockName) {
        if (PatchProxy.proxy(new Object[]{floorList, data, blockName}, this, changeQuickRedirect, false, 23081, new Class[]{ArrayList.class, ProductTabItem.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        PhoneDataWrap<ProductTabItem> wrap = new PhoneDataWrap<ProductTabItem>();
        wrap.data = data;
        floorList.add(floorList.size(), floorBuilder.newNamedFloor(wrap, "phone_tab_product10", "phone_tab_product10#" + blockName));
    }

    /**
     * Add a footer floor to bottom of shop home
     *
     * @return True if add a new floor
     */
    public boolean shouldAddFooter() {
        // Overriding this to return false removes the footer pair from addExtraFloor. It also
        // stops onHotBangLoaded from trimming two floors.
        return true;
    }

    /**
     * Rounds half the product count up, giving rows of two. For example, 5 products give 3, 4 give
     * 2, and null or empty give 0.
     */
    public final int countProductRows(ArrayList<Product2Item> products) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 23082, new Class[]{ArrayList.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (products == null || products.isEmpty()) {
            return 0;
        }
        int size = products.size();
        int rest = size % 2;
        if (rest > 0) {
            return size / 2 + 1;
        } else {
            return size / 2;
        }
    }


    /**
     * Keeps the first visibleCount floors and appends the hot-bang floor with a spacer when
     * loaded, then the footer pair. The whole list is handed to the view. With no floors it starts
     * from a new list.
     */
    public final void refreshFloors() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23085, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (floors == null || floors.isEmpty()) {
            floors = new ArrayList<FloorItem>();
        } else {
            // floors becomes a subList view, so later adds also extend the list it was taken from.
            // visibleCount must not exceed the current size.
            floors = floors.subList(0, visibleCount);
        }

        if (hotBang != null) {
            FloorItem hotBangFloor = new FloorItem<ShopHotBangData>();
            hotBangFloor.name = "";
            hotBangFloor.blockName = "";
            hotBangFloor.type = FloorTypeIds.typeIdOf(hotBang.name);
            hotBangFloor.setData(hotBang);
            floors.add(hotBangFloor);
            floors.add(floorBuilder.newEmptyFloor());
        }
        addExtraFloor(floors);

        if (view != null) {
            view.setItems(floors);
        }
    }

    /**
     * Appends a type-12 footer floor and an empty spacer when shouldAddFooter is true. These are
     * the two trailing floors that onHotBangLoaded trims.
     */
    private void addExtraFloor(List<FloorItem> floors) {
        if (PatchProxy.proxy(new Object[]{floors}, this, changeQuickRedirect, false, 23086, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (shouldAddFooter()) {
            FloorItem footer = new FloorItem<ShopMainInfo>();
            footer.name = "";
            footer.blockName = "";
            // footer floor type
            footer.type = 12;
            floors.add(footer);
            floors.add(floorBuilder.newEmptyFloor());
        }
    }

    /**
     * Delegates to the async loader. Before attachView the call is ignored and the floor's status
     * is not touched.
     */
    @Override
    public final void loadPhoneData(FloorItem floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 23087, new Class[]{FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (asyncLoader != null) {
            asyncLoader.loadPhoneData(floor);
        }
    }

    /**
     * Returns null before attachView, or when the loader has not cached the pid.
     */
    @Override
    public final Product2Item getProduct(String pid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pid}, this, changeQuickRedirect, false, 23088, new Class[]{String.class}, Product2Item.class);
        if (result.isSupported) {
            return (Product2Item) result.result;
        }
        if (asyncLoader != null) {
            return asyncLoader.getProduct(pid);
        }
        return null;
    }

    @Override
    public final ImageItem getImage(String pid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pid}, this, changeQuickRedirect, false, 23089, new Class[]{String.class}, ImageItem.class);
        if (result.isSupported) {
            return (ImageItem) result.result;
        }
        if (asyncLoader != null) {
            return asyncLoader.getImage(pid);
        }
        return null;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Forwards the flag to the ShopHost passed as visibility in the constructor.
     */
    public final void notifyVisibility(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23090, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (listener != null) {
            listener.setMainVisible(visible);
        }
    }

    /**
     * Drops the context and clears the loader, whose own context is then null, so pending
     * responses are ignored. The view is then told to destroy itself. The loader field itself is
     * kept, so later lookups read the emptied caches.
     */
    @Override
    public final void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23091, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        context = null;
        if (asyncLoader != null) {
            asyncLoader.clear();
        }

        if (view != null) {
            view.onDestroyView();
        }
    }

}
