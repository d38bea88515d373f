/*
 * A Runnable that sizes the shop floor's banner image next to the right container, loads the
 * image, and sets its click tags and listener. It reads rightContainer.getWidth(), so it has to
 * run after that view is laid out. Before layout the width is 0, and the banner takes the whole
 * screen width minus 16dp.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.ViewGroup;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.ProductShopFloor;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerProductShopImageUpdater implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final BannerProductShopVH holder;
    final ProductShopFloor floor;

    BannerProductShopImageUpdater(BannerProductShopVH holder, ProductShopFloor floor) {
        this.holder = holder;
        this.floor = floor;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19255, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int width = holder.rightContainer.getWidth();
        int W = StringUtils.getScreenWidth(holder.context) - width - StringUtils.dip2px(holder.context, 16);
        // The height keeps a 455:188 ratio using integer math, and the float cast only comes after
        // the division truncates. For example, W=455 gives H=188, and W=300 gives 56400/455 = 123.
        int H = (int) (float) (W * 188 / 455);

        ViewGroup.LayoutParams lp = holder.bannerView.getLayoutParams();
        lp.width = W;
        lp.height = H;
        holder.bannerView.setLayoutParams(lp);
        ImageLoader.getInstance().load(holder.context, floor.bannerImageUrl, holder.bannerView);
        // Tag 90 under tag_magic_img_carry and the jump URL under key Integer.MAX_VALUE are set
        // before the holder's shared click listener is attached.
        holder.bannerView.setTag(R.id.tag_magic_img_carry, 90);
        holder.bannerView.setTag(Integer.MAX_VALUE, floor.bannerJumpUrl);
        holder.bannerView.setOnClickListener(holder.clickListener);
    }
}
