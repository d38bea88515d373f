/*
 * Handles one page of flash-sale products for a session fragment. On a good response it records
 * the first product id, adds a load-more footer if missing and hides it on page 1, and stores the
 * products. If products came back, a requested head product may be moved to the front before the
 * list goes to requestBuyingProgress; an empty page marks the bottom as reached.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.SecondKillProductInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeckillProductCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final SecondKillFragment fragment;

    SeckillProductCallback(SecondKillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        // When an installed patch supports this method, the patch runs instead and the body is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22540, new Class[0], Void.TYPE).isSupported) {

            return;
        }
        //检查是否返回成功
        if (fragment.listRequest.checkResponse()) {
            // fallbackProductId is taken before the list may be reordered, so it is the response's
            // own first product.
            fragment.fallbackProductId = fragment.listRequest.getFirstProductId();
            //往下加载商品的时候没有FooterView 就加一个
            if (fragment.listAdapter != null && !fragment.listAdapter.hasFooterView()) {
                fragment.footerView = LayoutInflater.from(fragment.appContext).inflate(R.layout.footer_load_more, null);
                fragment.footerView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
                fragment.footerView.findViewById(R.id.pb_indicator).setVisibility(View.VISIBLE);
                fragment.footerView.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
                fragment.listAdapter.addFooterView(fragment.footerView);
            }
            //第一页时隐藏
            if (fragment.footerView != null && fragment.pageNumber == 1) {
                fragment.footerView.setVisibility(View.GONE);
            }

            //获取到的商品列表
            fragment.productList = fragment.listRequest.getProducts();

            // 商品数量
            fragment.pendingCount = ListUtils.size(fragment.productList);
            //获取的商品数量>0
            if (fragment.pendingCount > 0) {
                //传入的商品id与返回的第一个商品id不同时，找到该商品并移到第一位
                if (!"1".equals(fragment.recommendFlag) && !TextUtils.isEmpty(fragment.headProductId)
                        && !fragment.headProductId.equals(fragment.productList.get(0).product_id)) {
                    // changeIndex stays 0 when the head product is not found, and the list is then
                    // left as it came.
                    int changeIndex = 0;
                    SecondKillProductInfo info = null;
                    //找到列表中id 为headProductId的 商品info 和对应index
                    for (int i = 0; i < fragment.pendingCount; i++) {
                        // info is set on every pass, so after the loop it holds the matched
                        // product, or the last one when nothing matched; it is used only when a
                        // match moved changeIndex.
                        info = fragment.productList.get(i);
                        // clearHeadProduct runs only when a match is found.
                        if (fragment.headProductId.equals(fragment.productList.get(i).product_id)) {
                            changeIndex = i;
                            //清除商品的头部
                            fragment.clearHeadProduct();
                            break;
                        }
                    }
                    // Example: products A, B, C with headProductId C give changeIndex 2; C is
                    // removed and inserted at 0, giving C, A, B.
                    if (changeIndex != 0) {
                        //从原位置删除
                        fragment.productList.remove(changeIndex);
                        //放到第一位
                        fragment.productList.add(0, info);
                    }
                }
                //绑定商品到 ListView
                fragment.requestBuyingProgress(fragment.productList);
                // A non-empty page clears reachedBottom, so further pages may still be requested.
                fragment.reachedBottom = false;
            } else {
                //到底部了
                fragment.reachedBottom = true;
            }

        }

    }
}
