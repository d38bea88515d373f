/*
 * Binds a single-image floor. bind sets the image height from the info's model name, loads the
 * image and attaches a click listener carrying the info. Under component "377" the floor is
 * reported only at some positions, by a modulo rule for each model name. Every other component
 * reports on each bind.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 单张图片楼层ViewHolder
 */
public class ImageVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView imageView;

    public ImageVH(final View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.guan_img_iv);
    }

    @Override
    public final void bind(Context context, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{context, guanInfo}, this, patchRedirect, false, 11540, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (guanInfo == null) {
            return;
        }
        trackImage(context, guanInfo);
        // The cast requires the image's parent to be a RelativeLayout; the same params object is
        // edited and then set back.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Model names not listed here leave the height as the params already hold it, which on a
        // recycled holder is whatever the last bind set.
        if ("brand_day".equals(guanInfo.modelName)) {
            layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.guan_brand_day_height);
        } else if ("new_brand".equals(guanInfo.modelName)) {
            layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.guan_new_brand_height);
        } else if ("hot_brand".equals(guanInfo.modelName)) {
            layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.guan_hot_brand_height);
        } else if ("tail_article".equals(guanInfo.modelName)) {
            layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.guan_tail_article_height);
        } else if ("shopping_mall".equals(guanInfo.modelName)) {
            // Positions repeat in groups of five: remainders 3 and 4 get the shopping-mall height
            // and 0 to 2 the hot-brand height. For example, position 7 has remainder 2 and gets
            // hot-brand, while position 8 has remainder 3 and gets shopping-mall.
            if (guanInfo.position % 5 > 2) {
                layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.guan_shopping_mall_height);
            } else {
                layoutParams.height = context.getResources().getDimensionPixelOffset(R.dimen.guan_hot_brand_height);
            }
        }
        imageView.setLayoutParams(layoutParams);
        ImageLoader.getInstance().load(context, guanInfo.imgUrl, imageView);
        imageView.setOnClickListener(new ImageClickListener(this, guanInfo));
    }

    @Override
    public final void recycle() {

    }

    /**
     * Decides whether this image's bind reports the floor, based on component id, model name and
     * position.
     */
    private void trackImage(Context context, GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{context, info}, this, patchRedirect, false, 11541, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Within component "377", brand_day reports on even positions, hot_brand on multiples of
        // 3, shopping_mall on multiples of 5, and any other model name on every bind. For example,
        // hot_brand positions 0, 3 and 6 report, but 1, 2, 4 and 5 do not.
        if ("377".equals(info.componentId)) {
            if ("brand_day".equals(info.modelName)) {
                if (info.position % 2 == 0) {
                    trackFloor(context, info.floorIdentification);
                }
            } else if ("hot_brand".equals(info.modelName)) {
                if (info.position % 3 == 0) {
                    trackFloor(context, info.floorIdentification);
                }
            } else if ("shopping_mall".equals(info.modelName)) {
                if (info.position % 5 == 0) {
                    trackFloor(context, info.floorIdentification);
                }
            } else {
                trackFloor(context, info.floorIdentification);
            }
        } else {
            trackFloor(context, info.floorIdentification);
        }
    }
}
