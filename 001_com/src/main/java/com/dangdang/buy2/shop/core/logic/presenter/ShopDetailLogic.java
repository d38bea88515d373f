/*
 * Drives a shop detail page on top of ShopMainLogic. loadData fires three requests whose callbacks
 * fill categories, mainInfo, floors and the two share bitmaps. onDataChanged turns view actions
 * into a follow toggle or product tab loads. Tab products are fetched in batches of pageSize ids
 * tracked by one ProductPageCursor per tab, cached in productItemsByKey, and spliced into floors
 * after the tab row by insertProductItems or appendProductItems. Both maps use tab.name +
 * tab.productids as key, and expandListAt relies on the cached list to know how many rows to
 * remove.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.shop.core.floor2.PhoneProductFloorAssembler;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.core.view.shop.ShopBaseView;
import com.dangdang.buy2.shop.core.view.shop.ShopHeaderView;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.floor.item.ProductTabItem;
import com.dangdang.buy2.shop.model.floor.item.SubDataItem;
import com.dangdang.buy2.shop.request.CollectShopRequest2;
import com.dangdang.buy2.shop.request.MixShopRequest;
import com.dangdang.buy2.shop.request.ShopCodeRequest;
import com.dangdang.buy2.shop.request.ShopMainRequest;
import com.dangdang.buy2.shop.request.ShopProductListRequest2;
import com.dangdang.buy2.shop.floorjson.ShopShareImage;
import com.dangdang.core.log.AppLogger;
import com.dangdang.business.image.ImageFileHelper;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public final class ShopDetailLogic extends ShopMainLogic {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set by BackgroundImageListener; share() uses it only when logoBitmap is also set.
   */
  public Bitmap bannerBitmap;
  /**
   * Products shown for each tab, keyed by tab.name + tab.productids. A present key means the tab
   * was loaded, even with an empty list, and expandListAt sizes its removal from this list.
   */
  HashMap<String, ArrayList<Product2Item>> productItemsByKey = new HashMap();
  /**
   * One page cursor per tab under the same key as productItemsByKey, created on first use and kept
   * for the logic's lifetime.
   */
  private HashMap<String, ShopDetailLogic.ProductPageCursor> pageCursorsByKey = new HashMap();
  /**
   * Number of product ids sent in one product list request.
   */
  private int pageSize = 10;
  /**
   * Set by LogoImageListener from the image at the shop code qrCode URL.
   */
  public Bitmap logoBitmap;

  /**
   * The base constructor receives nulls for its last two arguments, and pageId is set only after
   * it returns.
   */
  public ShopDetailLogic(Context context, String shopId, int pageId) {
    super(context, shopId, null, null);
    this.pageId = pageId;
  }

  // Removes the rows previously inserted after the given position for the key; returns how many there were.
  private int expandListAt(int position, String key) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), key}, this, changeQuickRedirect, false, 23124, new Class[]{Integer.TYPE, String.class}, Integer.TYPE);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    } else {
      ArrayList<Product2Item> items = this.productItemsByKey.get(key);
      // countProductRows is given the cached list for key; a count of zero leaves floors
      // untouched.
      int count = this.countProductRows(items);
      if (count > 0) {
        ArrayList kept = new ArrayList();
        // Keeps every row up to and including the tab row at position.
        kept.addAll(this.floors.subList(0, position + 1));
        // Example: position 2 and count 3 keep indices 0 to 2, skip 3 to 5 and resume at 6; if 6
        // is past the end, nothing more is kept.
        position += count + 1;
        if (position <= this.floors.size()) {
          kept.addAll(this.floors.subList(position, this.floors.size()));
        }

        // floors is replaced by a new list rather than edited in place.
        this.floors = kept;
      }

      return count;
    }
  }

  private ShopDetailLogic.ProductPageCursor getPageCursor(ProductTabItem tab) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 23121, new Class[]{ProductTabItem.class}, ShopDetailLogic.ProductPageCursor.class);
    if (result.isSupported) {
      return (ShopDetailLogic.ProductPageCursor)result.result;
    } else {
      String name = tab.name;
      String productIds = tab.productids;
      ShopDetailLogic.ProductPageCursor pageCursor;
      // The key matches productItemsByKey, so two tabs with the same name and ids share one
      // cursor.
      if (this.pageCursorsByKey.containsKey(name + productIds)) {
        pageCursor = (ShopDetailLogic.ProductPageCursor)this.pageCursorsByKey.get(name + productIds);
      } else {
        // A new cursor starts at batch 0, and the tab's ids are split into batches only this once.
        pageCursor = new ShopDetailLogic.ProductPageCursor((byte)0);
        pageCursor.cursor = 0;
        pageCursor.productIds = this.splitProductIds(tab.productids);
        this.pageCursorsByKey.put(name + productIds, pageCursor);
      }

      return pageCursor;
    }
  }

  // Splits the comma-separated ids into batches of pageSize ids, the remainder forming the last batch.
  private ArrayList<String> splitProductIds(String productIds) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{productIds}, this, changeQuickRedirect, false, 23125, new Class[]{String.class}, ArrayList.class);
    if (result.isSupported) {
      return (ArrayList)result.result;
    } else {
      ArrayList<String> batches = new ArrayList();
      // An empty string splits into one empty id, which becomes a single empty batch;
      // currentProductId then yields an empty string and no request is sent.
      String[] ids = productIds.split(",");
      int fullLength = ids.length;
      int size = this.pageSize;
      // Rounds down to whole batches: 23 ids with pageSize 10 give 20, so the loop makes two
      // batches of ten.
      fullLength = fullLength / size * size;
      StringBuffer batch = new StringBuffer();
      int inBatch = 0;

      for(int index = 0; index < fullLength; ++index) {
        batch.append(ids[index]);
        batch.append(",");
        int next = inBatch + 1;
        inBatch = next;
        if (next == this.pageSize) {
          // Drops the trailing comma before the batch is stored.
          batches.add(batch.toString().substring(0, batch.length() - 1));
          batch = new StringBuffer();
          inBatch = 0;
        }
      }

      // The remaining ids, 20 to 22 in the example, form a third and shorter batch; an exact
      // multiple of pageSize adds no extra batch.
      if (ids.length % this.pageSize > 0) {
        StringBuffer rest = new StringBuffer();

        for(int index = fullLength; index < ids.length; ++index) {
          rest.append(ids[index]);
          rest.append(",");
        }

        batches.add(rest.toString().substring(0, rest.length() - 1));
      }

      return batches;
    }
  }

  @Override
  public final String getShareData() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23127, new Class[0], String.class);
    if (result.isSupported) {
      return (String)result.result;
    } else {
      // Before mainInfo arrives, the shop id parts are empty and the title falls back to the fixed
      // invitation text.
      String linkShopId = "";
      String shopName = "";
      if (this.mainInfo != null) {
        shopName = this.mainInfo.shopName;
        linkShopId = this.mainInfo.getShopId();
      }
      String url = "share://icon=" + URLEncoder.encode("http://img.cdn.example/upload_img/00610/h5m/shop-1548658012.jpg") + "&title=" + (!TextUtils.isEmpty(shopName) ? URLEncoder.encode(shopName) : "我发现了一家不错的店铺，快来>看~") + "&link=" + URLEncoder.encode("http://" + StringUtils.getHost(this.context) + "/shop.php?shop_id=" + linkShopId) + "&mina_share_url=" + URLEncoder.encode("/pages/shop/shop?shop_id=" + linkShopId + "&page_id=" + this.pageId) + "&mina_app_id=" + "YOUR_MINA_APP_ID" + "&channel=0" + "&content=" + "刚在示例商城上发现一家不错的店铺，快来瞧一瞧~" + "&share=1&h5_jump_android_link=" + URLEncoder.encode("shop://id=" + linkShopId);
      return url;
    }
  }

  /**
   * Product floors for this page are assembled by PhoneProductFloorAssembler.
   */
  @Override
  public final void initBuilder() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23110, new Class[0], Void.TYPE).isSupported) {
      this.floorBuilder = new PhoneProductFloorAssembler(this.context);
    }
  }

  /**
   * Issues three requests, each with its own callback: shop main for categories and header, mixed
   * shop for the floor layout, and shop code for the share images.
   */
  @Override
  public final void loadData() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23111, new Class[0], Void.TYPE).isSupported) {
      String id = this.shopId;
      // Each request is sent unless a patch registered for that step handles it instead.
      if (!PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 23113, new Class[]{String.class}, Void.TYPE).isSupported) {
        ShopMainRequest mainRequest = new ShopMainRequest(this.context, id);
        mainRequest.asyncJsonRequest(new ShopCategoryCallback2(this, mainRequest));
      }

      id = this.shopId;
      String page = String.valueOf(this.pageId);
      if (!PatchProxy.proxy(new Object[]{id, page}, this, changeQuickRedirect, false, 23114, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
        MixShopRequest mixRequest = new MixShopRequest(this.context, id, page);
        mixRequest.asyncJsonRequest(new ProductListCallback(this, mixRequest));
      }

      if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23112, new Class[0], Void.TYPE).isSupported) {
        ShopCodeRequest codeRequest = new ShopCodeRequest(this.context, this.shopId, String.valueOf(this.pageId));
        // The shop code request shows a loading indicator but no error toast.
        codeRequest.setShowToast(false);
        codeRequest.setShowLoading(true);
        codeRequest.asyncJsonRequest(new ShopBannerCallback(this, codeRequest));
      }

    }
  }

  /**
   * Case 100 reaches the base handler after its work. Cases 102 and 103 return early and reach it
   * only if an Error is thrown. Any other code goes straight to the base handler.
   */
  @Override
  public final void onDataChanged(int action, ValueHolder... params) {
    if (PatchProxy.proxy(new Object[]{action, params}, this, changeQuickRedirect, false, 23117, new Class[]{Integer.TYPE, ValueHolder[].class}, Void.TYPE).isSupported) {
      return;
    }

    // Errors raised while handling an action are ignored and the base handler runs afterwards.
    switch(action) {
    case 100:
      try {
        // params[0] holds the current follow state and params[1] whether a coupon is bound.
        boolean collected = ((Boolean)params[0].getValue()).booleanValue();
        boolean hasCoupon = ((Boolean)params[1].getValue()).booleanValue();
        if (!PatchProxy.proxy(new Object[]{collected ? (byte)1 : 0, hasCoupon ? (byte)1 : 0}, this, changeQuickRedirect, false, 23118, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
          if (collected) {
            AppLogger.logEvent(this.context, this.pageId, 6111, "", this.shopId, 0, "");
          } else {
            StringBuffer extra = new StringBuffer();
            extra.append("has_coupon=");
            extra.append(hasCoupon);
            AppLogger.logEvent(this.context, this.pageId, 6110, "", this.shopId, 0, extra.toString());
          }

          // The request asks for the opposite of the current state: "1" to follow when not
          // collected, "0" to unfollow. FollowCallback2 gets the old state so it can flip mainInfo
          // on success.
          CollectShopRequest2 collectRequest = new CollectShopRequest2(this.context, this.shopId, !collected ? "1" : "0");
          collectRequest.asyncJsonRequest(new FollowCallback2(this, collectRequest, collected));
        }
      } catch (Error ignored) {
      }
      break;
    case 102:
      try {
        int position = (Integer)params[0].getValue();
        ProductTabItem tab = (ProductTabItem)params[1].getValue();
        ProductTabItem previousTab = (ProductTabItem)params[2].getValue();
        // params are the tab row position, the newly selected tab and the previously selected one;
        // selecting the same instance again does nothing.
        if (!PatchProxy.proxy(new Object[]{position, tab, previousTab}, this, changeQuickRedirect, false, 23119, new Class[]{Integer.TYPE, ProductTabItem.class, ProductTabItem.class}, Void.TYPE).isSupported && tab != previousTab) {
          String tabKey = tab.name + tab.productids;
          // previousKey is empty when there was no previous tab.
          String previousKey = previousTab != null ? previousTab.name + previousTab.productids : "";

          if (this.productItemsByKey.containsKey(tabKey)) {
            // A cached tab is shown at once without a request, removing the previous tab's rows,
            // or the tab's own rows when there was no previous tab.
            this.insertProductItems(position, TextUtils.isEmpty(previousKey) ? tabKey : previousKey, this.productItemsByKey.get(tabKey), tab);
            return;
          }

          ShopDetailLogic.ProductPageCursor pageCursor = this.getPageCursor(tab);
          String batch = pageCursor.currentProductId();
          // The cursor advances whether or not a request goes out, so each selection that misses
          // the cache uses up one batch.
          pageCursor.advance();
          if (!TextUtils.isEmpty(batch)) {
            ShopProductListRequest2 listRequest = new ShopProductListRequest2(this.context, this.shopId, batch);
            listRequest.setShowLoading(true);
            listRequest.setShowToast(false);
            // ProductTabCallback2 removes the previous tab's rows, not this tab's, and then caches
            // the result under tabKey.
            listRequest.asyncJsonRequest(new ProductTabCallback2(this, listRequest, position, previousKey, tab, tabKey));
          }
        }
        // Returning here skips the base handler for this action.
        return;
      } catch (Error ignored) {
      }
      break;
    case 103:
      try {
        int position = (Integer)params[0].getValue();
        ProductTabItem tab = (ProductTabItem)params[1].getValue();
        // params are the tab row position and the tab; a null tab, or a tab without ids, is
        // ignored.
        if (!PatchProxy.proxy(new Object[]{position, tab}, this, changeQuickRedirect, false, 23122, new Class[]{Integer.TYPE, ProductTabItem.class}, Void.TYPE).isSupported && tab != null && !TextUtils.isEmpty(tab.productids)) {
          String tabKey = tab.name + tab.productids;
          ShopDetailLogic.ProductPageCursor pageCursor = this.getPageCursor(tab);
          String batch = pageCursor.currentProductId();
          pageCursor.advance();
          if (!TextUtils.isEmpty(batch)) {
            ShopProductListRequest2 listRequest = new ShopProductListRequest2(this.context, this.shopId, batch);
            listRequest.setShowLoading(true);
            listRequest.setShowToast(false);
            // ProductTabRefreshCallback appends the batch to this tab's cached list and rebuilds
            // its rows.
            listRequest.asyncJsonRequest(new ProductTabRefreshCallback(this, listRequest, position, tabKey, tab));
          }
        }
        return;
      } catch (Error ignored) {
      }
      break;
    default:
      break;
    }

    super.onDataChanged(action, params);
  }

  @Override
  public final boolean shouldAddFooter() {
    return false;
  }

  /**
   * Requires context to be a NormalActivity, since it is cast to reach the window and the fragment
   * manager.
   */
  @Override
  public final void share() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23126, new Class[0], Void.TYPE).isSupported) {
      String linkShopId = "";
      String shopName = "";
      if (this.mainInfo != null) {
        shopName = this.mainInfo.shopName;
        linkShopId = this.mainInfo.getShopId();
      }

      ShareInfo shareInfo = new ShareInfo();
      // The title is the fixed invitation text followed directly by the shop name.
      StringBuilder title = new StringBuilder("我发现了一家不错的店铺，快来>看~");
      title.append(shopName);
      shareInfo.title = title.toString();
      shareInfo.shareType = 100;
      shareInfo.link = ("http://" + StringUtils.getHost(this.context) + "/shop.php?shop_id=" + linkShopId);
      shareInfo.miniProgramPath = ("/pages/shop/shop?shop_id=" + linkShopId + "&page_id=" + this.pageId);
      shareInfo.miniProgramId = "YOUR_MINA_APP_ID";
      shareInfo.content = "刚在示例商城上发现一家不错的店铺，快来瞧一瞧~";
      // Captures the window's decor view, saves it to a file, and points imagePath at the saved
      // copy.
      Bitmap screenshot = StringUtils.captureView(((NormalActivity)this.context).getWindow().getDecorView(), this.context, 70, StringUtils.getTopInset(this.context));
      ImageFileHelper.saveBitmap(this.context, screenshot, "shop_activity_screen");
      shareInfo.imagePath = ImageFileHelper.getSavedPath(this.context, "shop_activity_screen");
      // A composite image needs both bitmaps from the shop code images; until both have loaded, a
      // second window capture is shared instead.
      if (this.bannerBitmap != null && this.logoBitmap != null) {
        shareInfo.shareImage = ShopShareImage.createShareImage(this.context, screenshot, this.bannerBitmap, this.logoBitmap, shopName);
      } else {
        shareInfo.shareImage = StringUtils.captureView(((NormalActivity)this.context).getWindow().getDecorView(), this.context, 0, StringUtils.getTopInset(this.context));
      }

      // The share dialog is shown with an empty fragment tag.
      MobaShareFragment.newInstance(shareInfo, false).show(((NormalActivity)this.context).getSupportFragmentManager(), "");
    }

  }

  /**
   * Removes the rows cached under key after position, then builds product floors from items and
   * inserts them right after the tab row, refreshing the view. The new floors take the name and
   * block name of the floor at position. A null items list only removes rows. Any exception, such
   * as a position outside floors, is swallowed and leaves floors as expandListAt left them.
   */
  void insertProductItems(int position, String key, ArrayList<Product2Item> items, ProductTabItem tab) {
    if (!PatchProxy.proxy(new Object[]{position, key, items, tab}, this, changeQuickRedirect, false, 23120, new Class[]{Integer.TYPE, String.class, ArrayList.class, ProductTabItem.class}, Void.TYPE).isSupported) {
      this.expandListAt(position, key);

      try {
        FloorItem floor = this.floors.get(position);
        if (items != null) {
          SubDataItem data = new SubDataItem();
          data.productData.addAll(items);
          ArrayList<FloorItem> newFloors = this.floorBuilder.buildProductFloors(data, floor.name, floor.blockName);
          this.floors.addAll(position + 1, newFloors);
          if (this.view != null) {
            ((ShopBaseView)this.view).updateFloors(this.floors);
            // Scrolls to the tab row only when key is non-empty; a first selection with no
            // previous tab passes an empty key and does not scroll.
            if (!TextUtils.isEmpty(key)) {
              this.view.scrollToPosition(position);
            }
          }
        }
      } catch (Throwable ignored) {
      }

    }
  }

  // Adds a further batch of products to the tab's cached list and re-inserts all of its rows.
  void appendProductItems(int position, String key, ArrayList<Product2Item> items, ProductTabItem tab) {
    if (!PatchProxy.proxy(new Object[]{position, key, items, tab}, this, changeQuickRedirect, false, 23123, new Class[]{Integer.TYPE, String.class, ArrayList.class, ProductTabItem.class}, Void.TYPE).isSupported) {
      // Rows are counted from the cached list before the new items are added, so exactly the old
      // rows go. Example: 10 cached products plus 10 new ones remove the rows for 10 and insert
      // rows for all 20.
      this.expandListAt(position, key);
      String tabKey = tab.name + tab.productids;
      // The cache entry is created if missing, so addAll always has a list to extend.
      if (!this.productItemsByKey.containsKey(tabKey)) {
        this.productItemsByKey.put(tabKey, new ArrayList<Product2Item>());
      }
      if (items != null) {
        this.productItemsByKey.get(tabKey).addAll(items);
      }

      try {
        FloorItem floor = this.floors.get(position);
        if (items != null) {
          SubDataItem data = new SubDataItem();
          data.productData.addAll(this.productItemsByKey.get(tabKey));
          ArrayList<FloorItem> newFloors = this.floorBuilder.buildProductFloors(data, floor.name, floor.blockName);
          this.floors.addAll(position + 1, newFloors);
          if (this.view != null) {
            ((ShopBaseView)this.view).updateFloors(this.floors);
          }
        }
      } catch (Throwable ignored) {
      }

    }
  }

  /**
   * Rebinds the header only when shop info has arrived and the view is a ShopHeaderView.
   */
  void updateShopHeader() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23115, new Class[0], Void.TYPE).isSupported && this.mainInfo != null && this.view instanceof ShopHeaderView) {
      ((ShopHeaderView)this.view).bindShopInfo(this.mainInfo);
    }
  }

  /**
   * Walks a tab's id batches in order; cursor indexes productIds and is moved only by advance().
   */
  private class ProductPageCursor {
    public static ChangeQuickRedirect changeQuickRedirect;
    int cursor;
    ArrayList<String> productIds;

    private ProductPageCursor() {
      this.productIds = new ArrayList();
      this.cursor = 0;
    }

    /**
     * Forwards to the private constructor; the byte argument is not read.
     */
    ProductPageCursor(byte unused) {
      this();
    }

    final void advance() {
      ++this.cursor;
    }

    final String currentProductId() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23136, new Class[0], String.class);
      if (result.isSupported) {
        return (String)result.result;
      } else {
        // Past the last batch it returns an empty string, which callers treat as nothing left to
        // load.
        return this.cursor < this.productIds.size() ? (String)this.productIds.get(this.cursor) : "";
      }
    }
  }
}
