/*
 * Renders an image floor. Big images fill the content width, with height taken from the imageScale
 * ratio. Small images are centred at their own size. One layout-params object is fetched in the
 * constructor and changed on each bind.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.ImageFloorModel;
import com.dangdang.image.ImageLoader;

/**
 * 描述 ：文章详情图片楼层
 */

public class DangDuImageVH extends DDCommonVH<ImageFloorModel> {
    private RoundedImageView ivDetailImage;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * Content width: screen width minus 18dp side margins on each side.
     */
    private int width;

    public DangDuImageVH(Context context, View itemView) {
        super(context, itemView);
        ivDetailImage = itemView.findViewById(R.id.iv_detail_image);
        layoutParams = (FrameLayout.LayoutParams) ivDetailImage.getLayoutParams();
        width = context.getResources().getDisplayMetrics().widthPixels - StringUtils.dpToPx(context, 18 * 2);
    }

    @Override
    public void onBind(int position, ImageFloorModel model) {
        if (model == null) {
            return;
        }

        if (model.isBigImage) {
            // imageScale is used as a height-to-width ratio: width 1000px with "0.75" gives 750px.
            // An empty or zero value falls back to WRAP_CONTENT, and a non-numeric string throws
            // NumberFormatException.
            if(!StringUtils.isEmpty(model.imageScale) && Float.parseFloat(model.imageScale) != 0) {
                layoutParams.height = (int) (width * Float.parseFloat(model.imageScale));
            } else {
                layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            }
            // Reassigning the changed params makes the view lay out again with the new height.
            ivDetailImage.setLayoutParams(layoutParams);
            ivDetailImage.setAdjustViewBounds(true);
            // FIT_XY stretches the image to fill the fixed box without keeping its aspect ratio.
            ivDetailImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            // Small images are centred and only scaled down when larger than the view, never up.
            // The height is reset to WRAP_CONTENT here.
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            ivDetailImage.setLayoutParams(layoutParams);
            ivDetailImage.setAdjustViewBounds(false);
            ivDetailImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        ImageLoader.getInstance().loadWithListener(context, model.detailImageUrl, ivDetailImage, null);
    }

    @Override
    public void injectCallback(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
