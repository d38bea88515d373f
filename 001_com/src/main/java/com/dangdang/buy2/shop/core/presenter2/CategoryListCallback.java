/*
 * Handles the response of the shop main request by refilling the presenter's category list,
 * storing the shop detail as shopInfo, and then using that detail to load the header background,
 * build the tabs and bind the header. It does this only while the presenter's context is alive and
 * the response passes checkResponse. Each presenter step here is guarded by its own PatchProxy
 * call with the presenter's patch hook, so an installed patch can take over any single step. The
 * callback writes straight into the presenter's package-private fields, so later presenter calls
 * such as getPageTitle see the new shopInfo.
 */
package com.dangdang.buy2.shop.core.presenter2;

import android.text.TextUtils;

import com.dangdang.buy2.shop.core.view.ShopMainViewDelegate;
import com.dangdang.buy2.shop.fragment.ShopDynamicStateFragment;
import com.dangdang.buy2.shop.fragment.base.FragmentHolder;
import com.dangdang.buy2.shop.fragment.member.ShopMemberFragment;
import com.dangdang.buy2.shop.fragment.shop.ShopHomeFragment;
import com.dangdang.buy2.shop.fragment.shop.ShopProductFragment;
import com.dangdang.buy2.shop.model.category.tree.ShopCategoryDetail;
import com.dangdang.buy2.shop.model.category.tree.ShopCategoryItem;
import com.dangdang.buy2.shop.request.ShopMainRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class CategoryListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Presenter whose categories, shopInfo and view this callback reads and writes. Because the
     * constructor is package-private, only code in this package, such as
     * ShopMainPresenter.loadData, creates it.
     */
    final ShopMainPresenter presenter;
    /**
     * The same request object that was sent; its categories and mainData are read only after
     * checkResponse passes.
     */
    final ShopMainRequest request;

    CategoryListCallback(ShopMainPresenter shopMainPresenter, ShopMainRequest shopMainRequest) {
        this.presenter = shopMainPresenter;
        this.request = shopMainRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        // State changes only when no patch handles the call, the context is still alive and the
        // response passes checkResponse; a rejected or late response leaves the old categories and
        // shopInfo in place.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19439, new Class[0], Void.TYPE).isSupported && this.presenter.isContextAlive() && this.request.checkResponse()) {
            // Clearing first means a repeated response replaces the list rather than appending to
            // it.
            this.presenter.categories.clear();
            if (!this.request.categories.isEmpty()) {
                this.presenter.categories.addAll(this.request.categories);
            } else {
                // An empty category list becomes a single item with only a label set, so the view
                // always receives at least one entry.
                ShopCategoryItem shopCategoryItem = new ShopCategoryItem();
                shopCategoryItem.label = "此店铺无分类";
                this.presenter.categories.add(shopCategoryItem);
            }
            if (!PatchProxy.proxy(new Object[0], this.presenter, ShopMainPresenter.patchRedirect224, false, 19436, new Class[0], Void.TYPE).isSupported) {
                if (this.presenter.view != null) {
                    ((ShopMainViewDelegate) this.presenter.view).setCategories(this.presenter.categories);
                }
            }
            // shopInfo is assigned before the background, tab and header steps because each of
            // them reads it.
            this.presenter.shopInfo = this.request.mainData;
            ShopMainPresenter shopMainPresenter = this.presenter;
            String str = shopMainPresenter.shopInfo.description;
            // The shop description is passed as the background source; an empty or null
            // description skips loadBackground.
            if (!PatchProxy.proxy(new Object[]{str}, shopMainPresenter, ShopMainPresenter.patchRedirect224, false, 19435, new Class[]{String.class}, Void.TYPE).isSupported) {
                if (shopMainPresenter.view != null && !TextUtils.isEmpty(str)) {
                    shopMainPresenter.view.loadBackground(str);
                }
            }
            ShopMainPresenter shopMainPresenter2 = this.presenter;
            if (!PatchProxy.proxy(new Object[0], shopMainPresenter2, ShopMainPresenter.patchRedirect224, false, 19431, new Class[0], Void.TYPE).isSupported && shopMainPresenter2.shopInfo != null) {
                // Tabs keep badge order, and each FragmentHolder pairs the badge code with a
                // fragment created for this shop's dataId.
                ArrayList<FragmentHolder> arrayList = new ArrayList<>();
                for (ShopCategoryDetail.ShopCategoryBadge shopCategoryBadge : shopMainPresenter2.shopInfo.badges) {
                    String str2 = shopCategoryBadge.text;
                    // Only the texts main, category, dynamic and member create a tab, and any
                    // other text is skipped; for example, badges [main, video, member] give two
                    // tabs.
                    if ("main".equals(str2)) {
                        arrayList.add(new FragmentHolder(shopCategoryBadge.code, ShopHomeFragment.newInstance(shopMainPresenter2.dataId)));
                    } else {
                        if ("category".equals(str2)) {
                            // Product tabs are the only ones that also receive the badge's
                            // background colour, code and colour as fragment arguments.
                            arrayList.add(new FragmentHolder(shopCategoryBadge.code, ShopProductFragment.newInstance(shopMainPresenter2.dataId, shopCategoryBadge.backgroundColor, shopCategoryBadge.code, shopCategoryBadge.color)));
                        } else {
                            if ("dynamic".equals(str2)) {
                                arrayList.add(new FragmentHolder(shopCategoryBadge.code, ShopDynamicStateFragment.newInstance(shopMainPresenter2.dataId)));
                            } else {
                                if ("member".equals(str2)) {
                                    arrayList.add(new FragmentHolder(shopCategoryBadge.code, ShopMemberFragment.newInstance(shopMainPresenter2.dataId)));
                                }
                            }
                        }
                    }
                }
                // setTabs is called even when no badge matched, so the view then receives an empty
                // list.
                if (shopMainPresenter2.view != null) {
                    ((ShopMainViewDelegate) shopMainPresenter2.view).setTabs(arrayList);
                }
            }
            ShopMainPresenter shopMainPresenter3 = this.presenter;
            if (!PatchProxy.proxy(new Object[0], shopMainPresenter3, ShopMainPresenter.patchRedirect224, false, 19437, new Class[0], Void.TYPE).isSupported) {
                // The header is bound last, after the categories, background and tabs.
                if (!(shopMainPresenter3.shopInfo == null || shopMainPresenter3.view == null)) {
                    shopMainPresenter3.view.bindHeader(shopMainPresenter3.shopInfo);
                }
            }
        }
    }
}
