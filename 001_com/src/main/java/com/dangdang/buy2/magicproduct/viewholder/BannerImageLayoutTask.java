/*
 * Sizes the owner's product banner to fill the screen width left beside its right container,
 * keeping a 455:188 width-to-height ratio. It then loads the banner image, sets two view tags and
 * attaches the owner's click listener. The task only reads the owner's context and views and
 * changes the banner view.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.model.ActionButtonModel;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * {@code BannerProductShopVH}横幅图片的布局任务
 */
public final class BannerImageLayoutTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BannerProductShopVH owner;
    final ActionButtonModel bannerItem;

    BannerImageLayoutTask(BannerProductShopVH owner, ActionButtonModel bannerItem) {
        this.owner = owner;
        this.bannerItem = bannerItem;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16267, new Class[0], void.class).isSupported) {
            return;
        }
        int containerWidth = owner.rightContainer.getWidth();

        // The 16dp margin is subtracted too. Before layout, getWidth() returns 0, so the banner
        // would then span the whole screen less 16dp.
        int width = CommonUtils.getScreenWidth(owner.context) - containerWidth - CommonUtils.dpToPx(owner.context, 16);
        // Integer division runs before the cast, so the fraction is dropped: a width of 732 gives
        // 137616 / 455 = 302.
        int height = (int) (float) (width * 188 / 455);
        final ViewGroup.LayoutParams lp = owner.productBannerView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        owner.productBannerView.setLayoutParams(lp);
        ImageLoader.getInstance().load(owner.context, bannerItem.shopId, owner.productBannerView);
        owner.productBannerView.setTag(R.id.tag_magic_img_carry, 90);
        owner.productBannerView.setTag(Integer.MAX_VALUE, bannerItem.extra);
        owner.productBannerView.setOnClickListener(owner.clickListener);
    }
}
