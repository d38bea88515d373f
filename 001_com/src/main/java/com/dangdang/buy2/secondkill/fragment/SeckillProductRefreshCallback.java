/*
 * Handles the product refresh request. On a good response a pending pull-to-refresh is completed
 * and the list cleared before appendProducts adds productList with the response's extra JSON.
 * finishLoading runs afterwards whether or not the response checked out, and extraJson is then
 * reset to null.
 */
package com.dangdang.buy2.secondkill.fragment;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeckillProductRefreshCallback implements ApiRequest2.RequestCallback {


    public static ChangeQuickRedirect patchRedirect;
    final SecondKillFragment fragment;

    SeckillProductRefreshCallback(SecondKillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragment.productRequest.checkResponse()) {
            //下拉刷新时先结束刷新并清空列表
            if (fragment.loadingFlag) {
                // loadingFlag is set by SeckillPtrHandler at the start of a pull-down, so only
                // those loads clear the list.
                fragment.loadingFlag = false;
                fragment.refreshFrame.refreshComplete();

                if (fragment.listAdapter != null) {
                    fragment.listAdapter.clear();
                }
            }
            fragment.extraJson = fragment.productRequest.getExtraJson();
            fragment.appendProducts(fragment.productList, fragment.extraJson);
        }
        fragment.finishLoading(fragment.productList);
        // extraJson is kept only for the appendProducts call above.
        fragment.extraJson = null;
    }
}
