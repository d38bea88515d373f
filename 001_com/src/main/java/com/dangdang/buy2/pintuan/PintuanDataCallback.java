/*
 * Receives the result of the category list request for the group-buy home screen and switches the
 * fragment between its content and error views. On a valid response that carries a category list,
 * it stores the list as the fragment's tabModel, which the bottom-button listeners read later, and
 * then builds the tabs and pager. A failed check or a null list shows the error view instead.
 */
package com.dangdang.buy2.pintuan;

import com.dangdang.request.ApiRequest2;
import com.dangdang.buy2.pintuan.request.CategoryListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 拼团页面请求数据回调
 *
 */
public final class PintuanDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment.
     */
    final PintuanHomeFragment fragment;

    /**
     * The result.
     */
    final CategoryListRequest result;

    /**
     * Instantiates a new Pintuan data callback.
     *
     * @param fragment the fragment
     * @param result   the result
     */
    PintuanDataCallback(PintuanHomeFragment fragment, CategoryListRequest result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20898, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both failure paths leave tabModel unchanged, so a list loaded earlier stays available to
        // the bottom buttons.
        if (this.result.checkResponse()) {
            if (this.result.categoryList != null){
                fragment.tabModel = result.categoryList;
                // The error view is hidden and the content shown before the tabs are built, which
                // undoes an earlier failure state.
                fragment.boutiqueHolder.setErrorVisible(false);
                fragment.boutiqueHolder.setContentVisible(true);
                PintuanHomeFragment.initTabsAndPager(fragment);
            } else {
                fragment.boutiqueHolder.setErrorVisible(true);
                fragment.boutiqueHolder.setContentVisible(false);
            }
            return;
        }else {
            fragment.boutiqueHolder.setErrorVisible(true);
            fragment.boutiqueHolder.setContentVisible(false);
        }
    }
}
