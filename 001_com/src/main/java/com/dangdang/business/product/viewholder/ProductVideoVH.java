/*
 * Binds a video floor by building a new ProductDetailVideoView on every bind. It fills the view
 * with the bean's cover image, video path and duration text, then adds it to the container. Its
 * callback is a VideoEventListener that reads this holder's context field.
 */
package com.dangdang.business.product.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dangdang.business.product.R;
import com.dangdang.business.product.model.BaseProductDetailBean;
import com.dangdang.business.product.model.ProductDetailBean;
import com.dangdang.business.product.widget.ProductDetailVideoView;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProductVideoVH extends BaseProductVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout videoContainer;
    /**
     * Package-private so VideoEventListener can check whether it is a MagicProductActivity.
     */
    Context context;
    public ProductVideoVH(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        videoContainer = itemView.findViewById(R.id.rl_root_video_product);
    }

    @Override
    public final void bind(BaseProductDetailBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 2194, new Class[]{BaseProductDetailBean.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductDetailBean.DetailBean detailBean = (ProductDetailBean.DetailBean) bean;
        // Clearing first keeps a recycled holder from stacking the previous item's video view
        // beside the new one.
        videoContainer.removeAllViews();
        ProductDetailVideoView videoView = new ProductDetailVideoView(context);
        // Full width and a fixed height of 211dp, converted to pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(211.0f));
        videoView.setLayoutParams(layoutParams);
        videoView.loadCoverImage(detailBean.cover_image);
        videoView.setVideoPath(detailBean.video_url);
        videoView.setLengthText(detailBean.video_duration);
        videoView.showMask();
        videoView.disableFullScreen();
        videoView.callback = new VideoEventListener(this);
        videoContainer.addView(videoView);
    }
}
