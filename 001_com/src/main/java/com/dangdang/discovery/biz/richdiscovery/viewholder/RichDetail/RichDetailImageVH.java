/*
 * Shows one article image sized to the content width. The constructor computes that width once, as
 * the screen width minus 36dp, and keeps the image's FrameLayout params. onBind either stretches a
 * big image to a height taken from its scale ratio, or lets a small image wrap its content and sit
 * centered. It then loads the image URL.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 详情图
 */
public class RichDetailImageVH extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RoundedImageView ivDetailImage;
    private RichDetailContextModel richDetailContextModel;
    private View view;

    private View.OnClickListener onClickListener;
    /**
     * Reused across binds. Every branch of onBind sets the height, so a recycled holder never
     * keeps a stale height.
     */
    private FrameLayout.LayoutParams layoutParams;
    private Context mContext;

    private int width;

    public RichDetailImageVH(Context context, View view) {
        super(context, view);
        this.mContext = context;
        this.view = view;
        ivDetailImage = (RoundedImageView) this.view.findViewById(R.id.iv_detail_image);
        layoutParams = (FrameLayout.LayoutParams) ivDetailImage.getLayoutParams();
        // Pixel width available to the image. For example, a 1080px screen at density 3 gives 1080
        // - 108 = 972.
        width = context.getResources().getDisplayMetrics().widthPixels - StringUtils.dp2px(this.mContext, 36);


    }

    @Override
    public void onBind(int position, RichDetailFloorModel model) {
        if (PatchProxy.proxy(new Object[]{position, model}, this, changeQuickRedirect, false, 32888, new Class[]{int.class, RichDetailFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }

        if (model == null) {
            return;
        }
        richDetailContextModel = model.getRichDetailContextModel();
        if (richDetailContextModel == null) {
            return;
        }
        if (richDetailContextModel.isBigImage) {
            // An empty or zero scale falls back to a wrap-content height, since a zero height
            // would hide the image.
            if (StringUtils.isEmpty(richDetailContextModel.imageScale) || Float.parseFloat(richDetailContextModel.imageScale) == 0) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                // The scale is height over width: with a width of 972 and a scale of "0.75", the
                // height becomes 729px.
                layoutParams.height = (int) (width * Float.parseFloat(richDetailContextModel.imageScale));
            }
            ivDetailImage.setLayoutParams(layoutParams);
            ivDetailImage.setAdjustViewBounds(true);
            // FIT_XY fills the computed box, so the image is stretched to exactly the ratio the
            // scale gives.
            ivDetailImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivDetailImage.setLayoutParams(layoutParams);
            ivDetailImage.setAdjustViewBounds(false);
            ivDetailImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }


        ImageLoader.getInstance().loadWithListener(mContext, richDetailContextModel.detailImageUrl, ivDetailImage, null);

    }

    @Override
    public void injectCallback(View.OnClickListener clickListener) {
        this.onClickListener = clickListener;
    }


}
