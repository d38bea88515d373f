/*
 * Loads the coupon category tabs and feeds that one tab list to the view for refresh, load-more
 * and page selection. onRefresh is the only method that makes a request. Its callback stores the
 * result in tabData, which onLoadMore and onCategorySelected read afterwards, so both do nothing
 * until a refresh has returned at least one tab. setListener must run first, because onRefresh
 * returns at once without a view.
 */
package com.dangdang.buy2.coupon.presenter;

import android.content.Context;

import com.dangdang.buy2.coupon.CouponContract;
import com.dangdang.buy2.coupon.model.ShareTabs;
import com.dangdang.buy2.coupon.request.CouponCategoryRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 优惠券流Presenter
 */
public final class CouponListPresenter implements CouponContract.CouponCategoryListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /** 上下文 */
    private Context context;
    /** 优惠券列表分类数据 */
    ShareTabs tabData;
    /** 优惠券流View */
    CouponContract.CouponCategoryView view;

    /** 构造方法 */
    public CouponListPresenter(Context context) {
        this.context = context;
    }

    /** 设置优惠券流View */
    @Override
    public final void setListener(CouponContract.CouponCategoryView view) {
        this.view = view;
    }

    /** 优惠券列表刷新 */
    @Override
    public final void onRefresh() {
        // When a registered patch handles this method, PatchProxy reports isSupported and the body
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{null}, this, changeQuickRedirect, false, 10008, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view == null) {
            return;
        }
        final CouponCategoryRequest request = new CouponCategoryRequest(context);
        request.setShowLoading(true);
        request.setShowToast(true);
        request.asyncJsonRequest(new ApiRequest.RequestCallback2() {
            @Override
            public final void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10011, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // A failed reply or one without tabs leaves tabData and the view untouched, so any
                // earlier tab list is kept.
                if (request.checkResponse()) {
                    if (request.data != null && !ListUtils.isEmpty(request.data.getTabs())) {
                        tabData = request.data;
                        // The view gets the tab list as items first, then the whole ShareTabs as
                        // categories.
                        view.onItemsLoaded(request.data.getTabs());
                        view.onCategoriesLoaded(tabData);
                    }
                }
            }
        });
    }

    /** 加载更多 */
    @Override
    public final void onLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10009, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (view != null && tabData != null && !ListUtils.isEmpty(tabData.getTabs())) {
            // No new request is made; the cached tabs are appended again unchanged.
            view.onItemsAppended(tabData.getTabs());
        }
    }

    /** 分类选择 */
    @Override
    public final void onCategorySelected(ShareTabs.TabItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 10010,
                new Class[]{ShareTabs.TabItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view != null && tabData != null && !ListUtils.isEmpty(tabData.getTabs())) {
            // The page index is the item's position in the cached list, found with List.indexOf
            // (equals), so an item not in that list gives -1.
            view.onPageChanged(tabData.getTabs().indexOf(item));
        }
    }
}
