/*
 * Shows a full-width banner whose height follows the component's ratio, and opens its link on tap.
 * The constructor caches the image view, its FrameLayout params and the screen width. onBind
 * resizes the view from them and loads the image with transparent placeholder, fallback and error
 * images and a BannerImageCallback. It also sets a click listener that calls onBannerClick, which
 * dispatches the link through UrlDispatcher and then reports the click.
 */
package com.dangdang.business.mixpage.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dangdang.business.R;
import com.dangdang.business.mixpage.component.BannerComponent;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MixPageBannerVH extends DDCommonVH {
    /** 补丁类 */
    public static ChangeQuickRedirect patchRedirect;
    /** banner图 */
    ImageView bannerView;
    /** 网络图片的配置 */
    private RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent);
    /** 布局参数 */
    private FrameLayout.LayoutParams bannerParams;
    /** 屏幕宽度 */
    private int screenWidth;

    @Override
    public void onBind(int position, Object data) {
        // The cast runs before the patch check, so data of another type throws ClassCastException
        // even with a redirect installed.
        final BannerComponent mixBanner = (BannerComponent) data;
        if (PatchProxy.proxy(new Object[]{position, mixBanner}, this, patchRedirect, false, 1813, new Class[]{Integer.TYPE, BannerComponent.class}, Void.TYPE).isSupported) {
            return;
        }
        // 按屏幕宽度和图片比例计算高度
        bannerParams.height = (int) (screenWidth * mixBanner.getBannerRatio());
        // setLayoutParams makes the view lay out again with the new height; a width of 1080 and a
        // ratio of 0.5 give 540 px, and the cast drops any fraction.
        bannerView.setLayoutParams(bannerParams);
        ImageLoader.getInstance().loadWithOptionsAndListener(context, mixBanner.getBannerUrl(), bannerView, imageOptions,
                        new BannerImageCallback(MixPageBannerVH.this));
        bannerView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBannerClick(mixBanner, v);
            }
        });
    }

    /** 初始化视图和布局参数。*/
    public MixPageBannerVH(Context context, View view) {
        super(context, view);
        bannerView = (ImageView) view.findViewById(R.id.iv_banner);
        // The params are cast to FrameLayout.LayoutParams, so iv_banner must sit directly in a
        // FrameLayout or this line throws ClassCastException.
        bannerParams = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
        // 竖屏的时候screenWidth是小分辨率，横屏的时候是大分辨率。
        screenWidth  = context.getResources().getDisplayMetrics().widthPixels;
    }

    /** banner点击 */
    @SensorsDataInstrumented
    private void onBannerClick(BannerComponent mixBanner, View view) {
        if (PatchProxy.proxy(new Object[]{mixBanner, view}, this, patchRedirect, false, 1814, new Class[]{BannerComponent.class, View.class}, Void.TYPE).isSupported) {
            // Even on the redirected path, the click is still reported before returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(context, mixBanner.getBannerLink()).dispatch();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
