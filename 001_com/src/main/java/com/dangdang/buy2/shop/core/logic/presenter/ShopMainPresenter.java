/*
 * Presenter for the shop main screen. loadData starts two independent requests, one for shop info
 * and one for the bottom menu. Their callbacks, ShopInfoCallback and ShopProductListCallback, fill
 * shopInfo and categories and call the static notify and build helpers below to update the view.
 * onDataChanged turns a follow toggle into a follow request that FollowCallback answers by
 * updating shopInfo. getShareData builds a share-scheme string from the current shopInfo. Each
 * method first offers the call to PatchProxy and skips its own body when a patch handles it.
 */
package com.dangdang.buy2.shop.core.logic.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.shop.ShopNewActivity;
import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.core.logic.video.VideoLogic;
import com.dangdang.buy2.shop.core.view.ShopMainViewDelegate;
import com.dangdang.buy2.shop.fragment.ShopDynamicStateFragment;
import com.dangdang.buy2.shop.fragment.base.FragmentTab;
import com.dangdang.buy2.shop.fragment.member.ShopMemberFragment;
import com.dangdang.buy2.shop.fragment.shop.ShopHomeFragment;
import com.dangdang.buy2.shop.fragment.shop.ShopProductFragment;
import com.dangdang.buy2.shop.model.bottom.ShopBottomMenu;
import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.buy2.shop.model.main.shop.ShopMainInfo;
import com.dangdang.buy2.shop.request.CollectShopRequest2;
import com.dangdang.buy2.shop.request.ShopBottomMenuRequest;
import com.dangdang.buy2.shop.request.ShopMainRequest;
import com.dangdang.buy2.video.c.VideoController;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class ShopMainPresenter extends VideoLogic<ShopMainViewDelegate> {
    /**
     * Passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until ShopInfoCallback stores a successful reply; buildTabs, notifyShopInfo and
     * getShareData each check for that.
     */
    ShopMainInfo shopInfo;
    /**
     * Filled through ShopInfoCallback, which clears it and then adds either the reply's categories
     * or one placeholder.
     */
    ArrayList<ShopCategoryItem> categories = new ArrayList<>();

    /**
     * Skipped when the view is detached or the URL is empty.
     */
    static void notifyBackground(ShopMainPresenter presenter, String url) {
        if (!PatchProxy.proxy(new Object[]{url}, presenter, changeQuickRedirect, false, 23103, new Class[]{String.class}, Void.TYPE).isSupported
                && presenter.view != null && !TextUtils.isEmpty(url)) {
            presenter.view.loadBackground(url);
        }
    }

    static void notifyCategories(ShopMainPresenter presenter) {
        if (!PatchProxy.proxy(new Object[0], presenter, changeQuickRedirect, false, 23104, new Class[0], Void.TYPE).isSupported && presenter.view != null) {
            presenter.view.showCategories(presenter.categories);
        }
    }

    /**
     * Maps each shop tab to a fragment by its type: main, category, dynamic or member. Any other
     * type is left out, so the tab bar can be shorter than shopTabs. Tab order follows shopTabs.
     * If the view is null, the tabs are built but not shown.
     */
    static void buildTabs(ShopMainPresenter presenter) {
        if (!PatchProxy.proxy(new Object[0], presenter, changeQuickRedirect, false, 23099, new Class[0], Void.TYPE).isSupported && presenter.shopInfo != null) {
            ArrayList<FragmentTab> tabs = new ArrayList<>();
            for (ShopMainInfo.ShopTab shopTab : presenter.shopInfo.shopTabs) {
                String type = shopTab.type;
                if ("main".equals(type)) {
                    tabs.add(new FragmentTab(shopTab.name, ShopHomeFragment.newInstance(presenter.dataId)));
                } else if ("category".equals(type)) {
                    // Only category tabs pass their sort, name and value through to their
                    // fragment.
                    tabs.add(new FragmentTab(shopTab.name, ShopProductFragment.newInstance(presenter.dataId, shopTab.sort, shopTab.name, shopTab.value)));
                } else if ("dynamic".equals(type)) {
                    tabs.add(new FragmentTab(shopTab.name, ShopDynamicStateFragment.newInstance(presenter.dataId)));
                } else if ("member".equals(type)) {
                    tabs.add(new FragmentTab(shopTab.name, ShopMemberFragment.newInstance(presenter.dataId)));
                }
            }
            if (presenter.view != null) {
                presenter.view.setupTabs(tabs);
            }
        }
    }

    static void notifyShopInfo(ShopMainPresenter presenter) {
        if (!PatchProxy.proxy(new Object[0], presenter, changeQuickRedirect, false, 23105, new Class[0], Void.TYPE).isSupported && presenter.shopInfo != null
                && presenter.view != null) {
            presenter.view.bindShopInfo(presenter.shopInfo);
        }
    }

    /**
     * 接口未返回底部菜单时使用的默认菜单
     */
    static ArrayList getDefaultMenus(ShopMainPresenter presenter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], presenter, changeQuickRedirect, false, 23100, new Class[0], ArrayList.class);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        // Three menus in fixed order: shop description, all products and customer service, none
        // highlighted.
        ArrayList menus = new ArrayList<>();
        ShopBottomMenu descMenu = new ShopBottomMenu();
        descMenu.menuName = "店铺简介";
        descMenu.highlight = "0";
        descMenu.activityType = "shop_desc_link";
        ShopBottomMenu productMenu = new ShopBottomMenu();
        productMenu.menuName = "所有商品";
        productMenu.highlight = "0";
        productMenu.activityType = "link_product_list";
        ShopBottomMenu serviceMenu = new ShopBottomMenu();
        serviceMenu.menuName = "联系客服";
        serviceMenu.highlight = "0";
        serviceMenu.activityType = "link_shop_service";
        menus.add(descMenu);
        menus.add(productMenu);
        menus.add(serviceMenu);
        return menus;
    }

    /**
     * context must be a ShopNewActivity, or the cast throws ClassCastException.
     */
    public ShopMainPresenter(Context context, String shopId, VideoController shopVideoHelper) {
        super(context);
        this.dataId = shopId;
        // setPresenter registers this presenter with the activity's data loader and returns the
        // object kept in callback; the shop id is then handed to that object.
        callback = ((ShopNewActivity) context).getShopDataLoader().setPresenter(this);
        callback.setShopId(this.dataId);
        video = shopVideoHelper;
    }

    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The two requests below run independently, and their callbacks can arrive in either
        // order.
        String infoShopId = dataId;
        if (!PatchProxy.proxy(new Object[]{infoShopId}, this, changeQuickRedirect, false, 23097, new Class[]{String.class}, Void.TYPE).isSupported) {
            ShopMainRequest shopMainRequest = new ShopMainRequest(context, infoShopId);
            shopMainRequest.asyncJsonRequest(new ShopInfoCallback(this, shopMainRequest));
        }
        String menuShopId = dataId;
        if (!PatchProxy.proxy(new Object[]{menuShopId}, this, changeQuickRedirect, false, 23098, new Class[]{String.class}, Void.TYPE).isSupported) {
            ShopBottomMenuRequest shopBottomMenuRequest = new ShopBottomMenuRequest(context, menuShopId);
            shopBottomMenuRequest.asyncJsonRequest(new ShopProductListCallback(this, shopBottomMenuRequest));
        }
    }

    @Override
    public final void onDataChanged(int i, ValueHolder... params) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), params}, this, changeQuickRedirect, false, 23101, new Class[]{Integer.TYPE, ValueHolder[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Only event 100 is handled. Its params must hold two Boolean values: the current follow
        // state and whether a coupon is on offer.
        if (i != 100) {
            return;
        }
        try {
            boolean isFollowed = ((Boolean) params[0].getValue()).booleanValue();
            boolean hasCoupon = ((Boolean) params[1].getValue()).booleanValue();
            // The booleans are passed to the patch as bytes, 1 for true and 0 for false.
            if (!PatchProxy.proxy(new Object[]{(byte) (isFollowed ? 1 : 0), (byte) (hasCoupon ? 1 : 0)}, this, changeQuickRedirect, false, 23102, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                if (!isFollowed) {
                    AppLogger.logEvent(context, pageId, 6110, "", dataId, 0, hasCoupon ? "has_coupon=true" : "has_coupon=false");
                } else {
                    AppLogger.logEvent(context, pageId, 6111, "", dataId, 0, "");
                }
                // The request asks for the opposite state: "0" when already followed, "1"
                // otherwise. Example: isFollowed false with hasCoupon true logs event 6110 with
                // has_coupon=true and sends "1"; on success FollowCallback sets isCollect to true.
                CollectShopRequest2 collectShopRequest = new CollectShopRequest2(context, dataId, isFollowed ? "0" : "1");
                collectShopRequest.asyncJsonRequest(new FollowCallback(this, collectShopRequest, isFollowed));
            }
        } catch (Error e) {
        }
    }

    @Override
    public final String getShareData() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23106, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // With no shopInfo yet, name and id stay empty, so the fixed fallback title is used and
        // every link ends with an empty shop_id.
        String name = "";
        String id = "";
        if (shopInfo != null) {
            name = shopInfo.shopName;
            id = shopInfo.getShopId();
        }
        String icon = "share://icon=" + URLEncoder.encode("http://img.cdn.example/upload_img/00610/h5m/shop-1548658012.jpg");
        // The shop name and the page link are URL-encoded before they are appended. An empty name
        // falls back to a fixed title.
        String withLink = (icon + "&title=" + (TextUtils.isEmpty(name) ? "我发现了一家不错的店铺，快来>看~" : URLEncoder.encode(name))) + "&link=" + URLEncoder.encode("http://" + StringUtils.getHost(context) + "/shop.php?shop_id=" + id);
        // Adds the mini-program path for the same shop id, the app id, channel 0 and a fixed share
        // text.
        String withContent = ((withLink + "&mina_share_url=" + URLEncoder.encode("/pages/shop/shop?shop_id=" + id)) + "&mina_app_id=YOUR_MINI_PROGRAM_ID&channel=0") + "&content=刚在示例商城上发现一家不错的店铺，快来瞧一瞧~";
        return (withContent + "&share=1&h5_jump_android_link=" + URLEncoder.encode("shop://id=" + id));
    }

    @Override
    public final void release() {
        // Clears the context that the requests and logging above are built with.
        context = null;
    }
}
