/*
 * Forwards a promotion row change from CartPromotionListAdapter to the fragment's static
 * changePromotionItem helper, passing the fragment along with the chosen item.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.adapter.CartPromotionListAdapter;
import com.dangdang.buy2.cart.model.CartPromotionItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 购物车促销项item点击监听器
 */
public final class PromotionItemListener implements CartPromotionListAdapter.OnPromotionItemChangedListener {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 所属的父实例
     */
    final CartPromotionListFragment patchedOuterThis;

    /**
     * PromotionItemListener 构造函数，初始化变量
     *
     * @param outerthis 父方法实例
     */
    PromotionItemListener(CartPromotionListFragment outerthis) {
        patchedOuterThis = outerthis;
    }

    /**
     * 已经注册的回调方法，当一个事件发生时将会被调用
     *
     * @param promotionItem 当前选中的项目对象
     */
    @Override
    public final void onPromotionItemChanged(CartPromotionItem promotionItem) {
        // When PatchProxy reports the call as handled, the fragment helper is skipped.
        if (PatchProxy.proxy(new Object[]{promotionItem}, this, quickRedirect, false, 8804, new Class[]{CartPromotionItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fragment is passed explicitly because the helper is static, and the item is passed
        // exactly as the adapter supplied it.
        CartPromotionListFragment.changePromotionItem(patchedOuterThis, promotionItem);
    }
}
