/*
 * Shows one full-width banner image, stretched with FIT_XY to a height fixed by screen width, and
 * binds the floor's image, click tags and listener to it. The item view must be an ImageView, and
 * bind expects a ProductSingleBannerFloor.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductSingleBannerFloor;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImgSingleBannerVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView imageView;
    private OnClickListener clickListener;

    public ImgSingleBannerVH(Context context, View itemView) {
        super(context, itemView);
        imageView = (ImageView) itemView;
        // Height is screen width * 110 / 375, so a 1080 px screen gives 316 px
        // after truncation.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StringUtils.getScreenWidth(context) * 110 / 375));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void bind(int position, Object data) {
        MagicModel model = (MagicModel) data;
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, patchRedirect, false, 19354, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ProductSingleBannerFloor floor = (ProductSingleBannerFloor) model;
        ImageLoader.getInstance().load(context,  floor.bannerImg, imageView);

        // Event type and model travel on the view as tags; the listener receives this view when it
        // is clicked.
        imageView.setTag(R.id.tag_magic_img_carry, model.eventType);
        imageView.setTag(Integer.MAX_VALUE, model);
        // Uses the listener stored by setClickListener before this bind; a null value leaves the
        // view without a click handler.
        imageView.setOnClickListener(clickListener);
    }

    @Override
    public void setClickListener(OnClickListener clickListener) {
        // Only stored here; bind attaches it.
        this.clickListener = clickListener;
    }
}
