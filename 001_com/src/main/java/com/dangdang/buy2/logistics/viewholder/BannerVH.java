/*
 * Binds an ExpressInfo to a banner row. The image is loaded through ImageLoader into a
 * BannerImageCallback instead of straight into the view, and tapping the banner opens an action
 * resolved by UrlDispatcher. The item's getExpressNo value is passed as the image source and
 * getExpressCompany as the link. bannerWidth is the screen width minus 30dp, computed once for
 * each holder.
 */
package com.dangdang.buy2.logistics.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.logistics.model.ExpressInfo;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BannerVH extends DDCommonVH {

    public static ChangeQuickRedirect changeQuickRedirect;
    final RoundedImageView bannerImage;
    int bannerWidth;

    public BannerVH(Context context, View itemView) {
        super(context, itemView);
        this.bannerImage = (RoundedImageView) itemView.findViewById(R.id.iv_banner);
        // For example, on a 1080px-wide screen at density 3, 30dp is 90px, which gives a
        // bannerWidth of 990.
        this.bannerWidth = context.getResources().getDisplayMetrics().widthPixels - StringUtils.dpToPx(context, 30);
    }

    @Override // com.dangdang.business.vh.common.base.DDCommonVH
    public void onBind(int position, Object object) {
        ExpressInfo expressData = (ExpressInfo) object;
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), expressData}, this, changeQuickRedirect, false, 17751, new Class[]{Integer.TYPE, ExpressInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second PatchProxy check guards the binding body on its own, separate from onBind, so a
        // patch can replace only that part.
        if (!PatchProxy.proxy(new Object[]{expressData}, this, changeQuickRedirect, false, 17752, new Class[]{ExpressInfo.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().loadCallbackOnly(this.context, expressData.getExpressNo(), new BannerImageCallback(this));
            // The listener is set again on every bind, so a recycled holder always opens the link
            // of the item it currently shows.
            this.bannerImage.setOnClickListener(view -> openBannerLink(expressData, view));
        }
    }

    @SensorsDataInstrumented
    private void openBannerLink(ExpressInfo expressData, View view) {
        if (PatchProxy.proxy(new Object[]{expressData, view}, this, changeQuickRedirect, false, 17753, new Class[]{ExpressInfo.class, View.class}, Void.TYPE).isSupported) {
            // trackViewOnClick runs on both exits, so the analytics click is recorded whether or
            // not a patch handled the tap.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(this.context, expressData.getExpressCompany()).execute();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
