/*
 * Drives the shop main page. The constructor registers with the activity's shop data loader.
 * loadData starts the shop info and category requests and builds the three page tabs at once.
 * ShopInfoCallback stores shopInfo and calls showInfo; showInfo and showCategories draw only when
 * a view is attached. onDataChanged handles follow changes by logging an event and sending a
 * ShopCollectRequest, and getPageTitle builds a share string from the loaded shop info.
 */
package com.dangdang.buy2.shop.core.callback;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.shop.ShopNewActivity;
import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.core.base.BaseShopPresenter;
import com.dangdang.buy2.shop.core.view.ShopMainViewDelegate;
import com.dangdang.buy2.shop.fragment.base.FragmentHolder;
import com.dangdang.buy2.shop.fragment.ddshop.DDShopHomeFragment;
import com.dangdang.buy2.shop.fragment.ddshop.DDShopProductFragment;
import com.dangdang.buy2.shop.model.category.tree.ShopCategoryItem;
import com.dangdang.buy2.shop.model.info.ShopCategoryNodeImpl;
import com.dangdang.buy2.shop.request.ShopCategoryRequest;
import com.dangdang.buy2.shop.request.ShopCollectRequest;
import com.dangdang.buy2.shop.request.ShopInfoRequest;
import com.dangdang.buy2.video.c.VideoController;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class ShopMainPresenter extends BaseShopPresenter<ShopMainViewDelegate> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by ShopInfoCallback. Until then showInfo does nothing and getPageTitle uses an empty
     * name and code.
     */
    ShopCategoryNodeImpl shopInfo;
    /**
     * Starts empty, so showCategories before any data passes an empty list.
     */
    ArrayList<ShopCategoryItem> tabs = new ArrayList<>();

    void showInfo() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19395, new Class[0], Void.TYPE).isSupported || this.shopInfo == null || this.view == null) {
            return;
        }
        this.view.showShopInfo(this.shopInfo);
    }

    void showCategories() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19394, new Class[0], Void.TYPE).isSupported || this.view == null) {
            return;
        }
        ((ShopMainViewDelegate) this.view).setCategories(this.tabs);
    }

    public ShopMainPresenter(Context context, String dataId, VideoController video) {
        super(context);
        this.dataId = dataId;
        // Requires the context to be a ShopNewActivity, or the cast fails. The returned callback
        // at once receives dataId as the page title.
        this.callback = ((ShopNewActivity) context).getShopDataLoader().setPresenter(this);
        this.callback.onPageTitle(this.dataId);
        this.video = video;
    }

    @Override // com.dangdang.buy2.shop.core.presenter.ShopPresenter
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19390, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both requests are asynchronous. loadTab is not, so its tabs reach the view only if a
        // view is already attached when loadData runs.
        loadShopInfo(this.dataId);
        loadShopTab(this.dataId);
        loadTab(this.dataId);
    }

    private void loadShopInfo(String shopId) {
        if (PatchProxy.proxy(new Object[]{shopId}, this, patchRedirect, false, 19392, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ShopInfoRequest request = new ShopInfoRequest(this.context, shopId);
        request.asyncJsonRequest(new ShopInfoCallback(this, request));
    }

    private void loadShopTab(String shopId) {
        if (PatchProxy.proxy(new Object[]{shopId}, this, patchRedirect, false, 19393, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ShopCategoryRequest request = new ShopCategoryRequest(this.context, shopId);
        request.asyncJsonRequest(new CategoryCallback(this, request));
    }

    private void loadTab(String shopId) {
        if (PatchProxy.proxy(new Object[]{shopId}, this, patchRedirect, false, 19391, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Three tabs: the home fragment, then two product fragments, the last of which also gets
        // the "time" argument.
        ArrayList<FragmentHolder> fragments = new ArrayList<>();
        fragments.add(new FragmentHolder("首页", DDShopHomeFragment.newInstance(shopId)));
        fragments.add(new FragmentHolder("商品", DDShopProductFragment.newInstance(shopId, "商品")));
        fragments.add(new FragmentHolder("上新", DDShopProductFragment.newInstance(shopId, "time", "上新")));
        if (this.view != null) {
            ((ShopMainViewDelegate) this.view).setTabs(fragments);
        }
    }

    @Override // com.dangdang.buy2.shop.core.presenter.ShopPresenter
    public final void onDataChanged(int token, ValueHolder... holder) {
        // Only token 100 is handled; any other token returns at once.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(token), holder}, this, patchRedirect, false, 19396, new Class[]{Integer.TYPE, ValueHolder[].class}, Void.TYPE).isSupported || token != 100) {
            return;
        }
        try {
            // The first holder is read as isFollowed and the second as hasCoupon, so both must
            // carry Boolean values.
            boolean isFollowed = ((Boolean) holder[0].getValue()).booleanValue();
            boolean hasCoupon = ((Boolean) holder[1].getValue()).booleanValue();
            // A second redirect check covers the follow handling, with the two unwrapped flags
            // passed as bytes.
            if (PatchProxy.proxy(new Object[]{Byte.valueOf(isFollowed ? (byte) 1 : (byte) 0), Byte.valueOf(hasCoupon ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 19397, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // When isFollowed is true, event 6111 is logged with no extra text. Otherwise event
            // 6110 is logged with has_coupon=true or has_coupon=false.
            if (isFollowed) {
                DebugLog.logEventDetailed(this.context, this.pageId, 6111, "", this.dataId, 0, "");
            } else {
                DebugLog.logEventDetailed(this.context, this.pageId, 6110, "", this.dataId, 0, hasCoupon ? "has_coupon=true" : "has_coupon=false");
            }
            // The request flag is the inverse of isFollowed: "0" when it is true and "1" when it
            // is false. The callback also receives isFollowed.
            ShopCollectRequest request = new ShopCollectRequest(this.context, this.dataId, isFollowed ? "0" : "1");
            request.asyncJsonRequest(new FollowCouponCallback(this, request, isFollowed));
        } catch (Error e) {
        }
    }

    @Override // com.dangdang.buy2.shop.core.presenter.ShopPresenter
    public final String getPageTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19398, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String shopName = "";
        String shopCode = "";
        if (this.shopInfo != null) {
            shopName = this.shopInfo.getName();
            shopCode = this.shopInfo.getCode();
        }
        // Each value placed in a parameter is URL-encoded so that its own & and = characters do
        // not split the outer query; the content text is appended as it is.
        String str = "share://icon=" + URLEncoder.encode("http://img.cdn.example/upload_img/00610/h5m/shop-1548658012.jpg") + "&title=" + (TextUtils.isEmpty(shopName) ? "我发现了一家不错的店铺，快来>看~" : URLEncoder.encode(shopName)) + "&content=刚刚在示例商城发现了一个不错的店铺，好东西不私藏，分享积攒人品，快点击看看～" + ("&link=" + URLEncoder.encode("http://" + CommonUtils.getShopHost(this.context) + "/ddshop.php?dd_shop_id=" + shopCode)) + ("&mina_share_url=" + URLEncoder.encode("/pages/shop/ddshop?shop_id=" + shopCode)) + "&mina_app_id=YOUR_MINA_APP_ID&channel=0";
        // The Android jump link is the ddshop scheme with the shop code, added after the share and
        // channel flags.
        return str + "&share=1&channel=0&h5_jump_android_link=" + URLEncoder.encode("ddshop://id=" + shopCode);
    }

    /**
     * Only the context is dropped; shopInfo, tabs and the view are kept.
     */
    @Override // com.dangdang.buy2.shop.core.presenter.ShopPresenter
    public final void release() {
        this.context = null;
    }
}
