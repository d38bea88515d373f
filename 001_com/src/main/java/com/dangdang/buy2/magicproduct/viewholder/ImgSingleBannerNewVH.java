/*
 * Shows one full-width banner image with rounded corners and 8 dp side margins, sized to a fixed
 * aspect ratio, and makes it clickable. The item view itself must be a RoundImageView. bind loads
 * the floor's image, stores the event type and the model on the view as tags, and attaches the
 * listener given earlier through setClickListener.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductSingleBannerFloor;
import com.dangdang.buy2.widget.round.RoundImageView;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImgSingleBannerNewVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    private RoundImageView imageView;
    private int margin;
    private OnClickListener clickListener;

    public ImgSingleBannerNewVH(Context context, View itemView) {
        super(context, itemView);
        imageView = (RoundImageView) itemView;
        imageView.setCornerRadius(StringUtils.dp2px(context,8));
        margin = StringUtils.dp2px(context, 8);
        // Height is the width left after both margins, times 105/359. If 8 dp is 24 px on a 1080
        // px screen, that is 1032 * 105 / 359 = 301 after integer division. Multiplying first
        // avoids losing the fraction early.
        int height = (StringUtils.getScreenWidth(context) - 2* margin) * 105 / 359;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void bind(int position, Object data) {
        MagicModel model = (MagicModel) data;
        if (PatchProxy.proxy(new Object[]{position, model}, this, patchRedirect, false, 19353, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // data must be a ProductSingleBannerFloor, or the cast throws.
        ProductSingleBannerFloor floor = (ProductSingleBannerFloor) model;
        ImageLoader.getInstance().load(context, floor.bannerImg, imageView);

        imageView.setTag(R.id.tag_magic_img_carry, model.eventType);
        // The whole model is stored under the key Integer.MAX_VALUE, next to the event type, so
        // the clicked view carries both to the listener.
        imageView.setTag(Integer.MAX_VALUE, model);
        imageView.setOnClickListener(clickListener);
    }


    @Override
    public void setClickListener(OnClickListener clickListener) {
        // Only stored here; it reaches the view on the next bind.
        this.clickListener = clickListener;
    }
}
