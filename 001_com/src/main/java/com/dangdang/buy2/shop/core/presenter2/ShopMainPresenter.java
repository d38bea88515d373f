/*
 * Drives the shop main page. loadData fires the main-data and menu requests, and their callbacks
 * fill categories and shopInfo and update the view. onDataChanged turns a follow toggle into a
 * collect request, and getPageTitle builds a share URI from the loaded shopInfo. The constructor
 * registers with the link handler of the hosting context, which must implement ShopSource, and
 * keeps the shop id used by every request. Most methods first ask PatchProxy whether a patch takes
 * over and return early if one does.
 */
package com.dangdang.buy2.shop.core.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.shop.core.base.BaseShopPresenter;
import com.dangdang.buy2.shop.core.view.ShopMainViewDelegate;
import com.dangdang.buy2.shop.core.callback2.ShopSource;
import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.model.category.tree.ShopCategoryDetail;
import com.dangdang.buy2.shop.model.category.tree.ShopCategoryItem;
import com.dangdang.buy2.shop.model.menu.ShopItemModel;
import com.dangdang.buy2.shop.request.CollectShopRequest;
import com.dangdang.buy2.shop.request.ShopMainRequest;
import com.dangdang.buy2.shop.request.ShopMenuRequest;
import com.dangdang.buy2.video.c.VideoController;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class ShopMainPresenter extends BaseShopPresenter<ShopMainViewDelegate> {
    /**
     * Patch hook that the callbacks in this package also pass when they run the presenter's
     * guarded steps.
     */
    public static ChangeQuickRedirect patchRedirect224;
    /**
     * Shop detail from the main request. It stays null until CategoryListCallback succeeds, and
     * getPageTitle and FollowCallback read it.
     */
    ShopCategoryDetail shopInfo;
    /**
     * Refilled by CategoryListCallback on each successful main response.
     */
    ArrayList<ShopCategoryItem> categories = new ArrayList<>();

    public ShopMainPresenter(Context context, String str, VideoController videoController) {
        super(context);
        this.dataId = str;
        // The context is cast to ShopSource, so a context that does not implement it throws
        // ClassCastException here.
        this.callback = ((ShopSource) context).getLinkHandler().register(this);
        this.callback.setShopId(this.dataId);
        this.video = videoController;
    }

    /** Fallback bottom menu used when the shop provides no menu entries. */
    @SuppressWarnings("unchecked")
    ArrayList<ShopItemModel> defaultMenu() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect224, false, 19432, new Class[0], ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList<ShopItemModel>) proxy.result;
        }
        // The entries are added in a fixed order: shop description, all products, contact service.
        // Each has type "0" and a link key.
        ArrayList<ShopItemModel> arrayList = new ArrayList<>();
        ShopItemModel shopDescItem = new ShopItemModel();
        shopDescItem.title = "店铺简介";
        shopDescItem.type = "0";
        shopDescItem.link = "shop_desc_link";
        ShopItemModel productListItem = new ShopItemModel();
        productListItem.title = "所有商品";
        productListItem.type = "0";
        productListItem.link = "link_product_list";
        ShopItemModel serviceItem = new ShopItemModel();
        serviceItem.title = "联系客服";
        serviceItem.type = "0";
        serviceItem.link = "link_shop_service";
        arrayList.add(shopDescItem);
        arrayList.add(productListItem);
        arrayList.add(serviceItem);
        return arrayList;
    }

    @Override // com.dangdang.buy2.shop.core.base.BaseShopPresenter
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect224, false, 19428, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String str = this.dataId;
        // The two requests are independent and asynchronous, so their callbacks may arrive in
        // either order; the menu callback does not depend on shopInfo.
        if (!PatchProxy.proxy(new Object[]{str}, this, patchRedirect224, false, 19429, new Class[]{String.class}, Void.TYPE).isSupported) {
            ShopMainRequest shopMainRequest = new ShopMainRequest(this.context, str);
            shopMainRequest.asyncJsonRequest(new CategoryListCallback(this, shopMainRequest));
        }
        String str2 = this.dataId;
        if (!PatchProxy.proxy(new Object[]{str2}, this, patchRedirect224, false, 19430, new Class[]{String.class}, Void.TYPE).isSupported) {
            ShopMenuRequest shopMenuRequest = new ShopMenuRequest(this.context, str2);
            shopMenuRequest.asyncJsonRequest(new ShopLinkListCallback(this, shopMenuRequest));
        }
    }

    @Override // com.dangdang.buy2.shop.core.base.BaseShopPresenter
    public final void onDataChanged(int i, ValueHolder... valueHolderArr) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), valueHolderArr}, this, patchRedirect224, false, 19433, new Class[]{Integer.TYPE, ValueHolder[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Only change code 100 is handled; any other code returns without doing anything.
        if (i != 100) {
            return;
        }
        // Only Error subclasses are caught here; exceptions such as a wrong holder type or a short
        // array propagate to the caller.
        try {
            // Needs at least two holders. The first is the follow state before the toggle, and the
            // second is logged as has_coupon.
            boolean booleanValue = ((Boolean) valueHolderArr[0].getValue()).booleanValue();
            boolean booleanValue2 = ((Boolean) valueHolderArr[1].getValue()).booleanValue();
            if (!PatchProxy.proxy(new Object[]{Byte.valueOf(booleanValue ? (byte) 1 : 0), Byte.valueOf(booleanValue2 ? (byte) 1 : 0)}, this, patchRedirect224, false, 19434, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                // When the shop is not yet followed, event 6110 is logged with has_coupon taken
                // from the second flag; when it is already followed, event 6111 is logged with no
                // extra.
                if (!booleanValue) {
                    DebugLog.logEventDetailed(this.context, this.pageId, 6110, "", this.dataId, 0, booleanValue2 ? "has_coupon=true" : "has_coupon=false");
                } else {
                    DebugLog.logEventDetailed(this.context, this.pageId, 6111, "", this.dataId, 0, "");
                }
                // The action argument is "0" when the shop is currently followed and "1"
                // otherwise; for example, followed=false sends "1", and on success FollowCallback
                // sets selected to true.
                CollectShopRequest collectShopRequest = new CollectShopRequest(this.context, this.dataId, booleanValue ? "0" : "1");
                collectShopRequest.asyncJsonRequest(new FollowCallback(this, collectShopRequest, booleanValue));
            }
        } catch (Error unused) {
        }
    }

    @Override // com.dangdang.buy2.shop.core.base.BaseShopPresenter
    public final String getPageTitle() {
        String str;
        String str2;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect224, false, 19438, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Before the main response arrives, shopInfo is null, so both name and code fall back to
        // empty strings.
        ShopCategoryDetail shopCategoryDetail = this.shopInfo;
        String str3 = "";
        if (shopCategoryDetail != null) {
            str3 = shopCategoryDetail.name;
            str = shopCategoryDetail.getCode();
        } else {
            str = "";
        }
        str2 = URLEncoder.encode("http://images.example/upload_img/00610/h5m/shop-1548658012.jpg");
        // Content is appended raw. The title, icon, link, mina_share_url and
        // h5_jump_android_link values are URL-encoded. For example, code "123" gives
        // link=http%3A%2F%2F<host>%2Fshop.php%3Fshop_id%3D123 and
        // h5_jump_android_link=shop%3A%2F%2Fid%3D123.
        StringBuilder sb = new StringBuilder();
        sb.append("share://");
        sb.append("icon=");
        sb.append(str2);
        sb.append("&title=");
        // A null or empty shop name is replaced with a fixed default title before it is encoded.
        if (TextUtils.isEmpty(str3)) {
            str3 = "我发现了一家不错的店铺，快来>看~";
        }
        sb.append(URLEncoder.encode(str3));
        String sb2 = sb.toString();
        sb2 = sb2 + "&link=" + URLEncoder.encode("http://" + CommonUtils.getShopHost(this.context) + "/shop.php?shop_id=" + str);
        sb2 = sb2 + "&mina_share_url=" + URLEncoder.encode("/pages/shop/shop?shop_id=" + String.valueOf(str));
        // mina_app_id and channel are fixed values, added unencoded between the encoded
        // parameters.
        String str4 = ((sb2 + "&mina_app_id=YOUR_MINA_APP_ID") + "&channel=0") + "&content=刚在当当上发现一家不错的店铺，快来瞧一瞧~";
        return str4 + "&share=1&h5_jump_android_link=" + URLEncoder.encode("shop://id=" + String.valueOf(str));
    }

    @Override // com.dangdang.buy2.shop.core.base.BaseShopPresenter
    public final void release() {
        // After release, code that uses context sees null. The callbacks check isContextAlive
        // before touching presenter state.
        this.context = null;
    }
}
