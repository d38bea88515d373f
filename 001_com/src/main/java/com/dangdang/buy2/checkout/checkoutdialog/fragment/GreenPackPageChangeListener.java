/*
 * Position listener for the green-pack preview banner. It maps the banner position onto the
 * package list and clears the highlight from all small previews. It then marks the matching
 * preview with the choose_pack background and applies that package through the fragment's
 * applyGreenPackage.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.GiftPackageListEntity;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 绿色包装横幅页面切换监听器
 */
public final class GreenPackPageChangeListener implements Banner.PositionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutGreenPackPreviewFragment fragment;

    GreenPackPageChangeListener(CheckoutGreenPackPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositionSelected(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 8283, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // 计算实际选中的位置（考虑循环）
        int actualPosition = position % fragment.giftPackages.size();

        // 清除所有选中状态
        CheckoutGreenPackPreviewFragment.clearSelection(fragment);

        // 设置当前选中项的样式
        View itemView = (View) fragment.smallPreviewViews.get(actualPosition);
        // The position is wrapped by the package count, so with 3 packages position 7 selects
        // index 1. giftPackages must be non-empty, and smallPreviewViews must hold one view per
        // package in the same order.
        FrameLayout selectFrame = (FrameLayout) itemView.findViewById(R.id.select_frame);
        selectFrame.setBackgroundResource(R.drawable.choose_pack);

        // 应用选中的绿色包装
        CheckoutGreenPackPreviewFragment.applyGreenPackage(fragment,
            (GiftPackageListEntity) fragment.giftPackages.get(actualPosition));
    }
}
