/*
 * Shows a single full-width banner image for a floor and opens its jump URL when tapped. The
 * constructor fixes the banner height once from the screen width and rounds its corners. onBind
 * logs an exposure event, loads the image through a listener that applies it on success, and
 * installs a click listener that captures this bind's model.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBannerFloorModel;
import com.dangdang.image.ImageLoadListener;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RichRecommendBannerVH extends DDCommonVH<RichBannerFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;


    RoundedImageView rivBanner;


    public RichRecommendBannerVH(Context context, View itemView) {
        super(context, itemView);

        rivBanner = (RoundedImageView) itemView.findViewById(R.id.riv_banner);
        // The cast requires the banner's parent to be a FrameLayout. Height is (screen width - 24
        // dp) × 0.2963, truncated; at 1080 px and 3 px per dp that is 1008 × 0.2963 = 298.67, so
        // 298 px. Width is left to the layout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rivBanner.getLayoutParams();
        layoutParams.height = (int) ((context.getResources().getDisplayMetrics().widthPixels - StringUtils
                .dpToPx(context, 24)) * 0.2963);

        rivBanner.setLayoutParams(layoutParams);
        rivBanner.setCornerRadius(StringUtils.dpToPx(context, 8));
    }

    @Override
    public void onBind(int position, final RichBannerFloorModel richBannerFloorModel) {
        if (PatchProxy.proxy(new Object[]{position, richBannerFloorModel}, this, changeQuickRedirect, false, 33042,
                new Class[]{Integer.TYPE, RichBannerFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // richBannerFloorModel is read without a null check, both here and in the click listener.
        AppLogger.logEvent(context, 2106, 6403
                ,"","",0,
                "floor=" + richBannerFloorModel.floorType + "#title=" + richBannerFloorModel.floorTitle +
                        "#position=" + position + "#articleId=" + richBannerFloorModel.floorContentId + "#" +
                        richBannerFloorModel.pointInfo,"");

        // The drawable is set only in onLoadCompleted; the failure and cancel callbacks do nothing
        // to the view.
        ImageLoader.getInstance().loadWithListener(context, richBannerFloorModel.bannerUrl, rivBanner, new ImageLoadListener() {
            public void onLoadStarted() {

            }

            @Override
            public void onLoadCompleted(Drawable drawable) {
                if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 33043,
                        new Class[]{Drawable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // CENTER_CROP fills the fixed-height view and trims the image's overflow instead
                // of stretching it.
                rivBanner.setScaleType(ImageView.ScaleType.CENTER_CROP);
                rivBanner.setImageDrawable(drawable);
            }

            @Override
            public void onLoadFailed() {
            }

            public void onLoadCancelled() {

            }
        });

        // A new listener replaces the last one on every bind, so a tap always uses the model from
        // the latest bind.
        rivBanner.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33044, new Class[]{View.class},
                        Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Floor info is "floor=" followed by bannerJumpUrl itself, and page info is the
                // fixed string pageId=2118.
                UrlDispatcher.getInstance().resolveAction(context, richBannerFloorModel
                        .bannerJumpUrl)
                        .withFloorInfo("floor=" + richBannerFloorModel.bannerJumpUrl)
                        .withPageInfo("pageId=2118")
                        .dispatch();
                // Both exit paths call onClickEventExit and trackViewOnClick to pair with
                // onClickEventEnter.
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
