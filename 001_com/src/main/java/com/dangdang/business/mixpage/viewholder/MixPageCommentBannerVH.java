/*
 * Shows an optional full-width background image sized from the screen width and a ratio from a
 * BackgroundComponent. The constructor caches the image view, its FrameLayout params and the
 * screen width. onBind sets the height, then either hides the view when the URL is empty or loads
 * the image with transparent placeholder, fallback and error images and no listener.
 */
package com.dangdang.business.mixpage.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dangdang.business.R;
import com.dangdang.business.mixpage.component.BackgroundComponent;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MixPageCommentBannerVH extends DDCommonVH {
    public static ChangeQuickRedirect patchRedirect;
    /** banner图 */
    private ImageView bannerView;
    /** 布局参数 */
    private FrameLayout.LayoutParams bannerParams;
    /** 网络图片的配置 */
    private RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable.transparent).setPlaceholderRes(R.drawable.transparent).setError(R.drawable.transparent);
    /** 屏幕宽度 */
    private int screenWidth;

    @Override
    public void onBind(int position, Object data) {
        final BackgroundComponent mixBanner = (BackgroundComponent) data;
        if (PatchProxy.proxy(new Object[]{position, mixBanner}, this, patchRedirect, false, 1820, new Class[]{Integer.TYPE, BackgroundComponent.class}, Void.TYPE).isSupported) {
            return;
        }
        // 按屏幕宽度和图片比例计算高度
        bannerParams.height = (int) (screenWidth * mixBanner.getBannerRatio());
        // The height is applied before the visibility check, so a hidden view still carries the
        // size for the latest ratio; for example, a width of 720 and a ratio of 0.6 give 432 px.
        bannerView.setLayoutParams(bannerParams);
        if (TextUtils.isEmpty(mixBanner.getImageUrl())) {
            bannerView.setVisibility(View.GONE);
        } else {
            bannerView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadWithOptionsAndListener(context, mixBanner.getImageUrl(), bannerView, imageOptions, null);
        }
    }

    public MixPageCommentBannerVH(Context context, View view) {
        super(context, view);
        bannerView = (ImageView) view.findViewById(R.id.iv_banner);
        bannerParams = (FrameLayout.LayoutParams) bannerView.getLayoutParams();
        // The width is read once here, so the holder keeps the width it had when it was created.
        screenWidth  = context.getResources().getDisplayMetrics().widthPixels;
    }
}
