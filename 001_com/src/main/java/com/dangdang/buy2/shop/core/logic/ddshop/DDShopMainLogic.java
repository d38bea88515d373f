/*
 * Drives the main shop page. loadData sends the shop info and category requests, installs three
 * fixed tabs and starts two rank loads. The rank and activities tabs are added later through the
 * observers wired in the constructor, and the rank observer is what starts the activities load.
 * Event 100 sends a collect or uncollect request, and its callback updates shopInfo, which the
 * share string and isCollected read. The context must be a ShopNewActivity that also serves as a
 * ViewModelStoreOwner and a LifecycleOwner.
 */
package com.dangdang.buy2.shop.core.logic.ddshop;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.dangdang.buy2.shop.ShopNewActivity;
import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.core.logic.video.VideoLogic;
import com.dangdang.buy2.shop.core.view.ShopMainViewDelegate;
import com.dangdang.buy2.shop.fragment.base.FragmentTab;
import com.dangdang.buy2.shop.fragment.ddshop.DDShopActivitiesFragment;
import com.dangdang.buy2.shop.fragment.ddshop.DDShopHomeFragment;
import com.dangdang.buy2.shop.fragment.ddshop.DDShopProductFragment;
import com.dangdang.buy2.shop.fragment.ddshop.DDShopRankFragment;
import com.dangdang.buy2.shop.model.main.ddshop.DDShopMainInfo;
import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.buy2.shop.request.CollectShopRequest;
import com.dangdang.buy2.shop.request.ShopCategoryRequest;
import com.dangdang.buy2.shop.request.ShopInfoRequest;
import com.dangdang.buy2.shop.viewmodel.ActivitiesDataViewModel;
import com.dangdang.buy2.shop.viewmodel.RankShareDataViewModel;
import com.dangdang.buy2.video.c.VideoController;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class DDShopMainLogic extends VideoLogic<ShopMainViewDelegate> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled in place by DDShopCategoryCallback, which clears it on a successful response before
     * refilling it.
     */
    ArrayList<ShopCategoryItem> categoryItems = new ArrayList<>();
    ActivitiesDataViewModel activitiesViewModel;
    /**
     * Stays null until the info callback succeeds. setCollected, isCollected and getShareData each
     * handle the null case.
     */
    DDShopMainInfo shopInfo;
    private RankShareDataViewModel rankViewModel;

    public DDShopMainLogic(Context context, String shopId, VideoController helper) {
        super(context);
        this.dataId = shopId;
        // The cast needs the context to be ShopNewActivity. The loader's setPresenter returns the
        // callback stored here, which then gets the shop id.
        this.callback = ((ShopNewActivity) this.context).getShopDataLoader().setPresenter(this);
        this.callback.setShopId(shopId);
        this.video = helper;
        // Both view models come from the activity's ViewModelStore, so anything scoped to the same
        // activity gets the same instances. Each is keyed with the shop id before observation
        // starts.
        this.rankViewModel = new ViewModelProvider((ViewModelStoreOwner) this.context, new ViewModelProvider.NewInstanceFactory()).get(RankShareDataViewModel.class);
        this.rankViewModel.setRankType(shopId);
        this.activitiesViewModel = new ViewModelProvider((ViewModelStoreOwner) this.context, new ViewModelProvider.NewInstanceFactory()).get(ActivitiesDataViewModel.class);
        this.activitiesViewModel.setRequestKey(shopId);
        // The activity is the lifecycle owner, so these observers fire only while it is at least
        // started and are removed when it is destroyed.
        this.rankViewModel.getTabLiveData().observe((LifecycleOwner) this.context, new RankTabObserver(this));
        this.activitiesViewModel.getTabLiveData().observe((LifecycleOwner) this.context, new ActivitiesTabObserver(this));
    }

    @Override
    public final void loadData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23054, new Class[0], Void.TYPE).isSupported) {
            String s = this.dataId;
            loadShopInfo(s);
            if (!PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 23059, new Class[]{String.class}, Void.TYPE).isSupported) {
                ShopCategoryRequest request = new ShopCategoryRequest(this.context, s);
                request.asyncJsonRequest(new DDShopCategoryCallback(this, request));
            }
            String shopId = this.dataId;
            if (!PatchProxy.proxy(new Object[]{shopId}, this, changeQuickRedirect, false, 23055, new Class[]{String.class}, Void.TYPE).isSupported) {
                ArrayList<FragmentTab> tabs = new ArrayList<>();
                // The fixed tabs are home, products, and new arrivals sorted by time. Rank and
                // activities tabs are appended after these by the observers.
                tabs.add(new FragmentTab("首页", DDShopHomeFragment.newInstance(shopId)));
                tabs.add(new FragmentTab("商品", DDShopProductFragment.newInstance(shopId, "商品")));
                tabs.add(new FragmentTab("上新", DDShopProductFragment.newInstance(shopId, "time", "上新")));
                if (this.view != null) {
                    this.view.setupTabs(tabs);
                }
                RankShareDataViewModel rankShareDataViewModel = this.rankViewModel;
                Context context = this.context;
                // Two rank loads start, keyed "2" then "1". This proxy check is keyed to
                // RankShareDataViewModel, so a redirect there skips both loads.
                if (!PatchProxy.proxy(new Object[]{context}, rankShareDataViewModel, RankShareDataViewModel.changeQuickRedirect, false, 23766, new Class[]{Context.class}, Void.TYPE).isSupported) {
                    rankShareDataViewModel.loadRank(context, "2");
                    rankShareDataViewModel.loadRank(context, "1");
                }
            }
        }
    }

    /**
     * Appends a rank tab after the fixed ones. RankTabObserver calls this when the rank flag is
     * true.
     */
    public final void addRankTab() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23056, new Class[0], Void.TYPE).isSupported) {
            FragmentTab fragmentTab = new FragmentTab("榜单", DDShopRankFragment.newInstance(this.dataId));
            if (this.view != null) {
                this.view.addTab(fragmentTab);
            }
        }
    }

    /**
     * The activities tab also needs the stored shop_promo_tab switch, which is false when unset.
     * Without it, a true flag from ActivitiesTabObserver adds nothing.
     */
    public final void addActivitiesTab() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23057, new Class[0], Void.TYPE).isSupported && KvStore.getInstance().getBoolean("shop_promo_tab", false)) {
            FragmentTab fragmentTab = new FragmentTab("活动", DDShopActivitiesFragment.newInstance(this.dataId));
            if (this.view != null) {
                this.view.addTab(fragmentTab);
            }
        }
    }

    /**
     * Can also be called on its own to refresh shopInfo. DDShopInfoCallback stores the result and
     * rebinds the view.
     */
    public final void loadShopInfo(String shopId) {
        if (PatchProxy.proxy(new Object[]{shopId}, this, changeQuickRedirect, false, 23058, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ShopInfoRequest shopInfoRequest = new ShopInfoRequest(this.context, shopId);
        shopInfoRequest.asyncJsonRequest(new DDShopInfoCallback(this, shopInfoRequest));
    }

    // Event 100 toggles the collect state of the shop: values are [isCollected, hasCoupon].
    @Override
    public final void onDataChanged(int i, ValueHolder... valueHolderArr) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), valueHolderArr}, this, changeQuickRedirect, false, 23062, new Class[]{Integer.TYPE, ValueHolder[].class}, Void.TYPE).isSupported && i == 100) {
            try {
                boolean booleanValue = ((Boolean) valueHolderArr[0].getValue()).booleanValue();
                boolean booleanValue2 = ((Boolean) valueHolderArr[1].getValue()).booleanValue();
                if (!PatchProxy.proxy(new Object[]{Byte.valueOf(booleanValue ? (byte) 1 : 0), Byte.valueOf(booleanValue2 ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 23063, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
                    if (!booleanValue) {
                        // A shop not yet collected logs event 6110 with the has_coupon flag. An
                        // already collected shop logs 6111 with an empty extra.
                        AppLogger.logEvent(this.context, this.pageId, 6110, "", this.dataId, 0, booleanValue2 ? "has_coupon=true" : "has_coupon=false");
                    } else {
                        AppLogger.logEvent(this.context, this.pageId, 6111, "", this.dataId, 0, "");
                    }
                    // The request flag is the inverse of the current state: true sends "0" and
                    // false sends "1". The callback gets the current state so it can flip shopInfo
                    // on success.
                    CollectShopRequest collectShopRequest = new CollectShopRequest(this.context, this.dataId, booleanValue ? "0" : "1");
                    collectShopRequest.asyncJsonRequest(new DDShopCollectCallback(this, collectShopRequest, booleanValue));
                }
            } catch (Error ignored) {
            }
        }
    }

    @Override
    public final void release() {
        // Only the context is dropped here. The view models, observers and shopInfo stay
        // referenced.
        this.context = null;
    }

    @Override
    public final String getShareData() {
        String shopName;
        String shopId;
        String format;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23064, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Before shop info arrives, the name and id are empty. The title then falls back to the
        // fixed text, and each link ends without a shop id.
        if (this.shopInfo != null) {
            shopName = this.shopInfo.getShopName();
            shopId = this.shopInfo.getShopId();
        } else {
            shopName = "";
            shopId = "";
        }
        // Each URL-valued parameter is URL-encoded so its own ? and & do not split the share
        // string, and so is the shop name. The fixed title and content are appended as they are.
        StringBuilder sb = new StringBuilder();
        sb.append("share://icon=").append(URLEncoder.encode("http://img.shop.example/upload_img/00610/h5m/shop-1548658012.jpg"));
        // The fallback title is used only when the name is empty. A real name is URL-encoded, so a
        // space becomes +.
        sb.append("&title=").append(TextUtils.isEmpty(shopName) ? "我发现了一家不错的店铺，快来>看~" : URLEncoder.encode(shopName));
        sb.append("&content=刚刚在好物街发现了一个不错的店铺，好东西不私藏，分享积攒人品，快点击看看～");
        sb.append("&link=").append(URLEncoder.encode("http://" + StringUtils.getWebHost(this.context) + "/ddshop.php?dd_shop_id=" + shopId));
        sb.append("&mina_share_url=").append(URLEncoder.encode("/pages/shop/ddshop?shop_id=" + shopId));
        sb.append("&mina_app_id=YOUR_MINA_APP_ID&channel=0");
        sb.append("&share=1&channel=0&h5_jump_android_link=").append(URLEncoder.encode("ddshop://id=" + shopId));
        format = sb.toString();
        return format;
    }

    /**
     * Overwrites the stored collect state without sending a request. It does nothing while
     * shopInfo is null.
     */
    public final void setCollected(boolean collect) {
        if (this.shopInfo != null) {
            this.shopInfo.isCollect = collect;
        }
    }

    /**
     * Returns false until shop info has loaded.
     */
    public final boolean isCollected() {
        if (this.shopInfo == null) {
            return false;
        }
        return this.shopInfo.isCollect;
    }
}
