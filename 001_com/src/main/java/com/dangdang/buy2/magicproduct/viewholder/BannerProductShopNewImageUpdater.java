/*
 * A Runnable that sizes the new-style shop floor's banner to fit beside the right container, loads
 * its image, and sets its tags and the shared click listener. It reads rightContainer.getWidth(),
 * so it must run after that view has been laid out. Before layout, that width is 0.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.ViewGroup;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.model.ProductShopFloor;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerProductShopNewImageUpdater implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final BannerProductShopNewVH holder;
    final ProductShopFloor floor;

    BannerProductShopNewImageUpdater(BannerProductShopNewVH holder, ProductShopFloor floor) {
        this.holder = holder;
        this.floor = floor;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19253, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int width = holder.rightContainer.getWidth();
        // The shift left by 1 doubles the 8dp value. So the width is the screen width, minus the
        // container width, minus 16dp, 12dp and 13dp.
        int W = StringUtils.getScreenWidth(holder.context) - width - (StringUtils.dip2px(holder.context, 8)
                << 1) - StringUtils.dip2px(holder.context, 12) - StringUtils.dip2px(holder.context, 13);
        // The height keeps a 217.8:90 ratio in double math and is cut to an int below. For
        // example, W=436 gives 180.16, which becomes 180.
        double H = 90.0 * W / 217.8;

        ViewGroup.LayoutParams lp = holder.bannerView.getLayoutParams();
        lp.width = W;
        lp.height = (int) H;
        holder.bannerView.setLayoutParams(lp);
        ImageLoader.getInstance().load(holder.context, floor.bannerImageUrl, holder.bannerView);
        holder.bannerView.setTag(R.id.tag_magic_img_carry, 90);
        holder.bannerView.setTag(Integer.MAX_VALUE, floor.bannerJumpUrl);
        holder.bannerView.setOnClickListener(holder.clickListener);
    }
}
