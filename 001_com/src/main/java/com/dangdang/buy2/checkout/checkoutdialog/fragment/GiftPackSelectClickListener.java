/*
 * Click listener for the gift-pack fragment's option views. It reads the clicked option's index
 * from the view tag and restyles every item as unselected, then the clicked one as selected.
 * Finally it passes the package at the same index in the bound gift-package list to
 * selectGiftPackage and rebinds the fragment's data. Every exit path calls onClickEventExit to
 * pair the onClickEventEnter made on entry.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.graphics.Color;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftPackageListEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 礼品包装点击监听器
 */
@NBSInstrumented
public final class GiftPackSelectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutGiftPackFragment fragment;

    GiftPackSelectClickListener(CheckoutGiftPackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8272, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The tag must be an Integer. A null itemViews, or an index at or past its size, ends the
        // click with no change.
        int index = (Integer) view.getTag();
        if (fragment.itemViews == null || index >= fragment.itemViews.size()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // 重置所有礼品包装的选中状态
        for (int i = 0; i < fragment.itemViews.size(); i++) {
            CheckoutGiftPackFragment.GiftItemViewHolder holder =
                fragment.itemViews.get(i);
            holder.insideLayout.setBackgroundResource(R.drawable.checkout_gift_pack_change_bg);
            holder.nameView.setTextColor(Color.parseColor("#353535"));
        }

        // 设置当前选中项的样式
        CheckoutGiftPackFragment.GiftItemViewHolder selectedHolder =
            fragment.itemViews.get(index);
        selectedHolder.insideLayout.setBackgroundResource(R.drawable.checkout_gift_package_select_change_bg);
        selectedHolder.nameView.setTextColor(Color.parseColor("#FF463C"));

        // 获取选中的包装并更新
        GiftPackageListEntity giftPackageResult = fragment.bindLogic.bind().getGiftPackageList().get(index);
        fragment.selectGiftPackage(giftPackageResult);
        fragment.bindData();
        NBSActionInstrumentation.onClickEventExit();
    }
}
