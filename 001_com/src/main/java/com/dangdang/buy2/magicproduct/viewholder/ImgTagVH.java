/*
 * Shows a single tag image stretched across a full-width 50 dp strip, loading the image URL held
 * in the model's justStr on each bind.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImgTagVH extends ComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView imageView;

    public ImgTagVH(Context context, View itemView) {
        super(context, itemView);
        // The item view must itself be an ImageView.
        imageView = (ImageView) itemView;
        // With FIT_XY, the image is stretched to the 50 dp strip.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context,50)));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public void bind(int position, Object data) {
        MagicModel model = (MagicModel) data;
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, patchRedirect, false, 19355, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // No click listener is set, so the strip only displays the image.
        ImageLoader.getInstance().load(context, model.justStr, imageView);
    }
}
