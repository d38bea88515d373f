/*
 * Click listener for the small previews in the green-pack preview fragment, where the clicked
 * view's Integer tag is the package index. The listener clears every highlight, marks that preview
 * with choose_pack, stores the index in selectedIndex, moves the banner to it and applies the
 * package at that index.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftPackageListEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 绿色包装选择点击监听器
 */
@NBSInstrumented
public final class GreenPackSelectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutGreenPackPreviewFragment fragment;

    GreenPackSelectClickListener(CheckoutGreenPackPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8285, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // 清除所有选中状态
        CheckoutGreenPackPreviewFragment.clearSelection(fragment);

        // 设置当前选中项的样式
        int position = (Integer) view.getTag();
        // Highlights are cleared first so that only the clicked preview stays highlighted. The tag
        // must be a valid index into both smallPreviewViews and giftPackages.
        View itemView = (View) fragment.smallPreviewViews.get(position);
        FrameLayout selectFrame = (FrameLayout) itemView.findViewById(R.id.select_frame);
        selectFrame.setBackgroundResource(R.drawable.choose_pack);

        // 更新选中索引并设置大图
        fragment.selectedIndex = (Integer) view.getTag();
        // The banner moves to the stored index, which equals the position used above because both
        // are read from the same tag.
        fragment.banner.setCurrentItem(fragment.selectedIndex, false);

        // 应用选中的绿色包装
        CheckoutGreenPackPreviewFragment.applyGreenPackage(fragment,
            (GiftPackageListEntity) fragment.giftPackages.get((Integer) view.getTag()));
        NBSActionInstrumentation.onClickEventExit();
    }
}
