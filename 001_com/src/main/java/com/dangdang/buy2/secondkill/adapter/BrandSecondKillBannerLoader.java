/*
 * Sizes a banner image from its current width at a fixed height ratio, then starts loading the
 * product's banner image into it. getWidth is 0 until the view has been laid out, so running this
 * before layout gives a banner of zero size.
 */
package com.dangdang.buy2.secondkill.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BrandSecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BrandSecondKillBannerLoader implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandSecondKillListAdapter adapter;
    final CustomRoundAngleImageView imageView;
    final BrandSecondKillProductInfo productInfo;

    BrandSecondKillBannerLoader(BrandSecondKillListAdapter brandSecondKillListAdapter, CustomRoundAngleImageView customRoundAngleImageView, BrandSecondKillProductInfo brandSecondKillProductInfo) {
        this.adapter = brandSecondKillListAdapter;
        this.imageView = customRoundAngleImageView;
        this.productInfo = brandSecondKillProductInfo;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18890, new Class[0], Void.TYPE).isSupported) {
            // banner keeps a 358:106 aspect ratio
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = this.imageView.getWidth();
            // Integer arithmetic truncates: a width of 1080 gives 1080 * 106 / 358 = 319 pixels.
            layoutParams.height = (layoutParams.width * 106) / 358;
            this.imageView.setLayoutParams(layoutParams);
            ImageLoader.getInstance().load(this.adapter.context, this.productInfo.bannerImg, this.imageView);
        }
    }
}
